/*
 * Runs one of several deferred actions chosen by mode, casting target to the type that case
 * expects, so the caller must pair mode and target correctly. Mode 0 finishes the credit top-up
 * started by AnimatedLongClickListener. Mode 1 hands a ConstraintTrackingWorker over to the worker
 * class named in its input, or sets its future to failure or retry. Modes 2 to 5 send failure or
 * completion notices to ad callbacks. Modes 6 to 8 and the default branch read a held value or run
 * a scheduled, pending or background job.
 */
package app.poker.ui;

import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.ja;
import com.google.android.gms.internal.ads.nd;
import com.google.common.util.concurrent.ListenableFuture;
import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

import java.util.Collections;

import adsclient.AdEventListener;
import adsclient.StubAdLoader;
import adsclient.StubAdRequest;
import adsclient.StubInitializer;

import adslog.AdLog;

import background.BackgroundJob;

import common.ValueHolder;

import constraints.ConstraintWatcher;

import scheduling.ScheduledTask;

import tasks.PendingTask;

import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;

import workimpl.WorkRuntime;

import workmodel.WorkRecord;

import workutil.ListenerTask;

public final class ResultTask implements Runnable {
    /**
     * Selects the case in run; any value not listed there falls to the default branch.
     */
    public final int mode;

    public final Object target;

    /**
     * The mode argument is ignored here: any task built from a ValueHolder runs case 6.
     */
    public ResultTask(ValueHolder holder, int mode) {
        this.mode = 6;
        this.target = holder;
    }

    public ResultTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                AnimatedLongClickListener listener = (AnimatedLongClickListener) this.target;
                Main game = listener.game;
                if (game.isSoundOn) {
                    Main.soundPool.play(game.soundIds[0], 1.0F, 1.0F, 0, 0, 1.0F);
                }

                float cash = game.cash;
                // The cap is checked before adding, so 49800 becomes 50300, while 50000 or more
                // stays unchanged.
                if (cash < 50000.0F) {
                    game.cash = cash + 500.0F;
                }

                game.actionCount = 0;
                TextView moneyView = (TextView) game.findViewById(R.id.txt_money);
                if (game.showCash) {
                    // Above 999999 the integer format is used, otherwise the decimal one. In unit
                    // mode the text is cash × the unit multiplier, truncated.
                    if (game.cash > 999999.0F) {
                        moneyView.setText(Main.intFormat.format(game.cash));
                    } else {
                        moneyView.setText(Main.decimalFormat.format(game.cash));
                    }
                } else {
                    moneyView.setText("" + (int) (game.cash * Main.unitMultipliers[game.units]));
                }

                // The long-click listener's dialog is dismissed only after the new balance is
                // shown.
                listener.dialog.dismiss();
                return;
            }
            case 1: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                String className = worker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // Each failure exit below sets the future once and stops. The delegate starts only
                // when a class name, a factory result and a stored work record all exist.
                if (TextUtils.isEmpty(className)) {
                    WorkLogger.get().error(ConstraintTrackingWorker.l, "No worker to delegate to.");
                    FailureResult failure = new FailureResult();
                    worker.future.set(failure);
                } else if ((worker.k = worker.getWorkerFactory().a(worker.getApplicationContext(), className, worker.g)) == null) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.l, "No worker to delegate to.");
                    FailureResult failure = new FailureResult();
                    worker.future.set(failure);
                } else {
                    // The work record is looked up by this worker's id, and a missing record fails
                    // the work.
                    WorkRecord record = WorkRuntime.getInstance(worker.getApplicationContext()).database.workRecords().findById(worker.getId().toString());
                    if (record == null) {
                        FailureResult failure = new FailureResult();
                        worker.future.set(failure);
                    } else {
                        ConstraintWatcher watcher = new ConstraintWatcher(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
                        watcher.track(Collections.singletonList(record));
                        // Constraints are tracked for this single record and checked by id before
                        // the delegate starts.
                        if (watcher.areConstraintsMet(worker.getId().toString())) {
                            WorkLogger.get().debug(ConstraintTrackingWorker.l, "Constraints met for delegate " + className);
                            try {
                                ListenableFuture result = worker.k.startWork();
                                // The delegate's future is observed through ListenerTask mode 3 on
                                // the background executor.
                                result.addListener(new ListenerTask(3, worker, result), worker.getBackgroundExecutor());
                            } catch (Throwable e) {
                                WorkLogger logger = WorkLogger.get();
                                String tag = ConstraintTrackingWorker.l;
                                logger.debugWithCause(tag, "Delegated worker " + className + " threw exception in startWork.", e);
                                // A startWork exception ends in retry when worker.i is true under
                                // worker.h's lock, and in failure otherwise.
                                synchronized (worker.h) {
                                    if (worker.i) {
                                        WorkLogger.get().debug(tag, "Constraints were unmet, Retrying.");
                                        RetryResult retry = new RetryResult();
                                        worker.future.set(retry);
                                    } else {
                                        FailureResult failure = new FailureResult();
                                        worker.future.set(failure);
                                    }
                                }
                            }
                        } else {
                            // Unmet constraints request a retry rather than a failure.
                            WorkLogger.get().debug(ConstraintTrackingWorker.l, "Constraints not met for delegate " + className + ". Requesting retry.");
                            RetryResult retry = new RetryResult();
                            worker.future.set(retry);
                        }
                    }
                }
                return;
            }
            case 2: {
                // Modes 2 and 3 both report code 1 to the listener when one is set; a
                // RemoteException is only logged.
                AdEventListener listener = ((StubAdLoader) this.target).request.listener;
                if (listener != null) {
                    try {
                        listener.onAdFailed(1);
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 3: {
                AdEventListener listener = ((StubAdRequest) this.target).listener;
                if (listener != null) {
                    try {
                        listener.onAdFailed(1);
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            // Reports completion with an empty list. A missing callback is skipped, and a
            // RemoteException is only logged.
            case 4: {
                ja callback = ((StubInitializer) this.target).callback;
                if (callback != null) {
                    try {
                        callback.t1(Collections.emptyList());
                    } catch (RemoteException e) {
                        AdLog.warn("Could not notify onComplete event.", e);
                    }
                }
                return;
            }
            case 5: {
                // A null target is skipped, and a RemoteException from o(1) is only logged.
                nd remote = (nd) this.target;
                if (remote != null) {
                    try {
                        remote.o(1);
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                }
                return;
            }
            case 6: {
                Object value = ((ValueHolder) this.target).value;
                return;
            }
            case 7:
                ((ScheduledTask) this.target).execute();
                return;
            case 8: {
                PendingTask task = (PendingTask) this.target;
                task.complete();
                return;
            }
            // Any mode not listed above, negative values included, treats the target as a
            // BackgroundJob.
            default:
                ((BackgroundJob) this.target).perform();
        }
    }
}
