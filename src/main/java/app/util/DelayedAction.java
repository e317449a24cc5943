/*
 * Runs one deferred step, chosen by kind, on an untyped target, so one Runnable class can be
 * posted for many unrelated callers. Each case casts target to the type that case expects, so kind
 * and target must be paired correctly or run throws ClassCastException. Kind 0 drives list
 * auto-scrolling: ListViewAutoScroller creates it with itself as target, and the case reposts this
 * same instance each animation frame until scrolling ends. The cash-bonus cases share the Main
 * game's cash, unit and display fields. The invalidation case works with
 * collectInvalidatedTableIds, which reads the same tracker.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.work.Worker;

import api.ApiClient;
import appset.AppSetIdManager;
import collection.ObserverIterator;
import connection.ConnectionStatus;
import consent.ConsentError;
import consent.ConsentFormLoader;
import consent.ConsentRequest;
import consent.FormLoadCallback;
import drawable.FadingDrawableContainer;
import persistence.InvalidationMonitor;
import persistence.TableObserverEntry;
import persistence.TrackedDatabase;
import query.SqlQuery;
import sqlite.SqliteDatabaseWrapper;
import widgets.OverflowPresenter;
import widgets.PopupListView;
import work.WorkResult;

import com.google.android.gms.common.api.internal.v_2;
import com.google.android.gms.common.api.internal.y_2;
import com.google.android.ump.ConsentInformation;
import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

import app.poker.ui.BetLevelListener;
import app.poker.ui.ButtonClickListener;
import app.poker.ui.DealButtonListener;
import app.poker.ui.GlowLongClickListener;
import app.poker.ui.InfoButtonListener;
import app.poker.ui.MainButtonListener;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

/**
 * Runnable that performs one of several deferred actions on its target; {@code kind} selects which.
 */
@SuppressWarnings("all")
public final class DelayedAction implements Runnable {
	/**
	 * Stores kind and target as given with no check linking them, so a mismatch only shows up when
	 * run casts target.
	 */
	public final int kind; public DelayedAction(Object target,int kind){this.kind=kind;this.target=target;}
	public final Object target;
	public void run(){
		switch(kind){
		case 17:
			@SuppressLint("RestrictedApi")androidx.appcompat.widget.ActionMenuView menuView=((androidx.appcompat.widget.Toolbar)target).mMenuView;
			// Either menuView or its presenter may be null, and then nothing is shown.
			if(menuView!=null){
				OverflowPresenter presenter=menuView.mPresenter;
				if(presenter!=null)presenter.showOverflowMenu();
			}
			    return;
		case 15:
			// Clears hoverRunnable before refreshing the drawable state, so the state is
			// recomputed with no hover action pending.
			PopupListView popupList=(PopupListView)target; popupList.hoverRunnable=null;popupList.drawableStateChanged();  return;
		case 10:
			com.google.android.gms.common.api.internal.m_2 connectionManager=(com.google.android.gms.common.api.internal.m_2)target;connectionManager.e(); return;
		case 5:
			setValueOnMainThread(); return;
		case 7:
			ConsentRequest consentRequest=(ConsentRequest)target;consentRequest.process(); return;
		case 12:
			com.google.android.gms.common.api.internal.v_2 apiCallback=(com.google.android.gms.common.api.internal.v_2)target;
			apiCallback.h.b(new ConnectionStatus(4));return;
		case 8:
			((ConsentInformation.OnConsentInfoUpdateSuccessListener)target).onConsentInfoUpdateSuccess();return;
		// Kinds 20 to 26 are identical: each only dismisses the BetLevelListener's dialog.
		case 20:
			((BetLevelListener)target).dialog.dismiss(); return;
		case 21:
			((BetLevelListener)target).dialog.dismiss(); return;
		case 22:
			((BetLevelListener)target).dialog.dismiss(); return;
		case 23:
			((BetLevelListener)target).dialog.dismiss(); return;
		case 24:
			((BetLevelListener)target).dialog.dismiss(); return;
		case 25:
			((BetLevelListener)target).dialog.dismiss(); return;
		case 26:
			((BetLevelListener)target).dialog.dismiss(); return;
		case 18:
			((MainButtonListener)target).dialog.dismiss();return;
		case 19:{
			InfoButtonListener listener=(InfoButtonListener)target;
			listener.dialog.dismiss();
			// The dialog is dismissed before the owner's dialog is canceled.
			listener.owner.dialog.cancel();
			return;
		}
		case 28:{
			ButtonClickListener listener=(ButtonClickListener)target;
			Main game=listener.game;
			// Plays the first sound id only when sound is on. It then adds 100 only while cash is
			// below 50000; the cap is checked before adding, so 49950 becomes 50050.
			if(game.isSoundOn)Main.soundPool.play(game.soundIds[0],1f,1f,0,0,1.0f);
			if(game.cash<50000){
				game.cash+=100;
			}
			game.actionCount=0;
			TextView textView=game.findViewById(R.id.txt_money);
			// Cash above 999999 uses intFormat, otherwise decimalFormat. With showCash off, the
			// label shows cash times the current unit multiplier, truncated to int: 2500 with a
			// multiplier of 0.1 shows 250.
			if(game.showCash){
				if(game.cash>999999d){
					textView.setText(Main.intFormat.format(game.cash));
				}else{
					textView.setText(Main.decimalFormat.format(game.cash));
				}
			}else{
				textView.setText("" + ((int) (game.cash*Main.unitMultipliers[game.units])));
			}
			((Dialog)listener.customButton).dismiss();
			return;
		}
		case 27:{
			DealButtonListener listener=(DealButtonListener)target;
			Main game=listener.activity;
			// Same steps as kind 28 but adds 1000 and dismisses the listener's own dialog.
			if(game.isSoundOn)Main.soundPool.play(game.soundIds[0],1f,1f,0,0,1.0f);
			if(game.cash<50000){
				game.cash+=1000;
			}
			game.actionCount=0;
			TextView textView=game.findViewById(R.id.txt_money);
			if(game.showCash){
				if(game.cash>999999d){
					textView.setText(Main.intFormat.format(game.cash));
				}else{
					textView.setText(Main.decimalFormat.format(game.cash));
				}
			}else{
				textView.setText("" + ((int) (game.cash*Main.unitMultipliers[game.units])));
			}
			listener.dialog.dismiss();
			return;
		}
		case 1:{
			InvalidationMonitor tracker=(InvalidationMonitor)target;
			// Holding the read side of closeLock keeps the database from being closed while tables
			// are checked. The finally block releases it on every path, including the early
			// returns.
			Lock closeLock=tracker.database.closeLock.readLock();
			Set invalidatedTableIds=null;
			try{
				closeLock.lock();
				if(!tracker.ensureInitialized()){
					return;
				}
				// compareAndSet lets only one of several queued runs consume a pending refresh;
				// later runs find false and return.
				if(!tracker.pendingRefresh.compareAndSet(true,false)){
					return;
				}
				if(((SQLiteDatabase)tracker.database.openHelper.getWritableDatabase().delegate).inTransaction()){
					return;
				}
				TrackedDatabase db=tracker.database;
				// Without write-ahead logging, the query runs directly. With it, the read and the
				// reset run inside one non-exclusive transaction, so they commit together.
				if(!db.writeAheadLogging){
					invalidatedTableIds=collectInvalidatedTableIds();
				}else{
					SqliteDatabaseWrapper writable=db.openHelper.getWritableDatabase();
					writable.beginTransactionNonExclusive();
					try{
						invalidatedTableIds=collectInvalidatedTableIds();
						writable.setTransactionSuccessful();
					}finally{
						writable.endTransaction();
					}
				}
			}catch(IllegalStateException|SQLiteException e){
				// A closed database shows up as one of these exceptions. It is logged,
				// invalidatedTableIds stays null, and the observer block below is skipped.
				Log.e("ROOM","Cannot run invalidation tracker. Is the db closed?",e);
			}finally{
				closeLock.unlock();
			}
			if(invalidatedTableIds!=null&&!invalidatedTableIds.isEmpty()){
				synchronized(tracker.observers){
					ObserverIterator iterator=(ObserverIterator)tracker.observers.iterator();
					if(iterator.hasNext()){
						((TableObserverEntry)((Map.Entry)iterator.next()).getValue()).getClass();
						throw null;
					}
				}
			}
		    return;
		}
		case 0:
			ListViewAutoScroller autoScroller=(ListViewAutoScroller)target;
			// A run that fires after animating was cleared does nothing and does not repost, which
			// ends the frame loop.
			if(!autoScroller.animating){
				return;
			}
			ScrollState state=autoScroller.scroller;
			boolean reset=autoScroller.needsReset;
			// onTouch sets needsReset when scrolling starts. The first frame stamps the start and
			// delta times to now and clears any earlier stop time.
			if(reset){
				autoScroller.needsReset=false;
				state.stopTime=-1L;
				state.deltaTime=state.startTime=AnimationUtils.currentAnimationTimeMillis();
				state.stopValue=0.5f;
			}
			// Scrolling stops once startScroller has set a stop time and the ramp-down window
			// after it has passed. It also stops as soon as the list cannot move further in the
			// current direction.
			if(state.stopTime>0L&&AnimationUtils.currentAnimationTimeMillis()>state.stopTime+state.effectiveRampDown||!autoScroller.canScrollFurther()){
				autoScroller.animating=false;
				return;
			}
			// The first frame of a gesture sends a synthetic ACTION_CANCEL to the view, so the
			// view's own touch handling ends while the list is scrolled.
			if(autoScroller.needsCancel){
				autoScroller.needsCancel=false;
				long cancelTime=SystemClock.uptimeMillis();
				MotionEvent cancelEvent=MotionEvent.obtain(cancelTime,cancelTime,MotionEvent.ACTION_CANCEL,0.0f,0.0f,0);
				autoScroller.view.onTouchEvent(cancelEvent);
				cancelEvent.recycle();
			}
			if(state.deltaTime==0L){
				throw new RuntimeException("Cannot compute scroll delta before calling start()");
			}
			long now=AnimationUtils.currentAnimationTimeMillis();
			float value=state.getValueAt(now);
			long elapsed=now-state.deltaTime;
			state.deltaTime=now;
			// The factor 4v-4v² is 1 at v=0.5 and 0 at v=0 or 1. For example, 16 ms elapsed, v=0.5
			// and targetVelocityY=2 scroll 16*1*2 = 32 pixels; the cast truncates toward zero.
			int delta=(int)(elapsed*(4.0f*value+-4.0f*value*value)*state.targetVelocityY);
			autoScroller.listView.scrollListBy(delta);
			View targetView=autoScroller.view;
		      // Reposting this same instance runs it again on the next animation frame.
		      targetView.postOnAnimation(this);
			return;
		case 13:throw null;
		case 9:
			Worker worker = (Worker) target;
		      try {
		        // Any Throwable from doWork completes mFuture exceptionally instead of escaping
		        // run, so the future is completed either way.
		        WorkResult result = worker.doWork();
		        worker.mFuture.set(result);
		      } catch (Throwable t) {
		        worker.mFuture.setException(t);
		      }
		    return;
		case 2:
			AppSetIdManager appSetIds=(AppSetIdManager)target;
			// A missing timestamp reads as -1, which means no expiry and nothing is cleared.
			long lastUsed=AppSetIdManager.getPreferences((Context)appSetIds.context).getLong("app_set_id_last_used_time",-1L);
		      long expiry=lastUsed==-1?-1L:lastUsed+33696000000L;
		      // Once the current time is past the last-used time plus the fixed offset, the id and
		      // its timestamp are removed. Each commit result is checked separately, and a failure
		      // is only logged.
		      if(expiry!=-1L&&System.currentTimeMillis()>expiry) {
		        Context context=(Context)appSetIds.context;
		        if(!AppSetIdManager.getPreferences(context).edit().remove("app_set_id").commit()){
		          Log.e("AppSet","Failed to clear app set ID generated for App "+context.getPackageName());
		        }
		        if(!context.getSharedPreferences("app_set_id_storage",Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit()){
		          Log.e("AppSet","Failed to clear app set ID last used time for App "+context.getPackageName());
		        }
		      }
		    return;
		case 3:
			androidx.fragment.app.e_2 dialogFragment=(androidx.fragment.app.e_2)target;
			dialogFragment.k.onDismiss(null);
		    return;
		case 4:
			androidx.fragment.app.i_2 fragmentAction=(androidx.fragment.app.i_2)target;
			fragmentAction.f();
			throw null;
		case 6:
			ConsentError formError=new ConsentError(4, "Web view timed out.");
			// getAndSet(null) takes the callback atomically. If another path already took it, this
			// timeout reports nothing, and the failure is reported at most once.
			FormLoadCallback callback=(FormLoadCallback)((ConsentFormLoader)target).pendingCallback.getAndSet(null);
			if(callback!=null){
				callback.onConsentFormLoadFailure(formError.toFormError());
			}
			return;
		case 11:
			ApiClient client=((com.google.android.gms.common.api.internal.m_2)((ClientConnectionHolder)target).connection).b;
			// The disconnect message is the client's class name followed by a fixed suffix.
			client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
			return;
		case 16:
			SearchView.SearchAutoComplete searchView=(SearchView.SearchAutoComplete)target;
			// The keyboard is requested only while a request is pending. The flag is then cleared,
			// so later runs do nothing.
			if(searchView.mHasPendingShowSoftInputRequest){
				((InputMethodManager)searchView.getContext().getSystemService("input_method")).showSoftInput(searchView,0);
				searchView.mHasPendingShowSoftInputRequest=false;
			}
		return;
		case 14:
			FadingDrawableContainer drawableContainer=(FadingDrawableContainer)target;
			// invalidateSelf follows animate so the container redraws with its new animation
			// state.
			drawableContainer.animate(true);
			drawableContainer.invalidateSelf();
		return;
		default: {
			// Any kind without its own case lands here and needs a GlowLongClickListener target.
			// It adds 5000 under the same below-50000 rule as kind 28.
			final GlowLongClickListener listener=(GlowLongClickListener)target;
			Main game=listener.game;
			if(game.isSoundOn)Main.soundPool.play(game.soundIds[0],1f,1f,0,0,1.0f);
			if(game.cash<50000){
				game.cash+=5000;
			}
			game.actionCount=0;
			TextView textView=game.findViewById(R.id.txt_money);
			if(game.showCash){
				if(game.cash>999999d){
					textView.setText(Main.intFormat.format(game.cash));
				}else{
					textView.setText(Main.decimalFormat.format(game.cash));
				}
			}else{
				textView.setText("" + ((int) (game.cash*Main.unitMultipliers[game.units])));
			}
			listener.dialog.dismiss();
			return;
		}
		}
	}
	/**
	 * Ignores source and fixes kind to 13.
	 */
	public DelayedAction(com.google.android.gms.common.api.internal.k_2 source,y_2 target){this.target=target;kind=13;}
	private void setValueOnMainThread() {
		    Object value;
		    // Takes the pending value and resets it to NOT_SET under mDataLock, so a later
		    // postValue sees NOT_SET and schedules a new dispatch.
		    synchronized (((LiveData)target).mDataLock) {
		      value = ((LiveData)target).mPendingData;
		      ((LiveData)target).mPendingData = LiveData.NOT_SET;
		    }
		    LiveData liveData=(LiveData)target;
		    if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
		      throw new IllegalStateException("Cannot invoke setValue on a background thread");
		    }
		    // mVersion is incremented for each value set, so a new value can be told apart from
		    // the last one delivered.
		    liveData.mVersion++;
		    liveData.mData = value;
		    liveData.b(null);
		  }
	 
	@SuppressLint("RestrictedApi")
	/** Collects the ids of tables flagged as invalidated. */
	public HashSet collectInvalidatedTableIds() {
	    HashSet invalidatedTableIds = new HashSet();
	    // Reads column 0 of every row flagged invalidated = 1 into a set, so duplicate ids
	    // collapse.
	    Cursor cursor = ((InvalidationMonitor)target).database.query(
	        new SqlQuery(
	            "SELECT * FROM room_table_modification_log WHERE invalidated = 1;",4));
	    try {
	      while (cursor.moveToNext()) {
	        invalidatedTableIds.add(cursor.getInt(0));
	      }
	    } finally {
	      cursor.close();
	    }

	    // resetStatement is executed only when at least one id was found.
	    if (!invalidatedTableIds.isEmpty()) {
	      InvalidationMonitor tracker=((InvalidationMonitor)target);
	      tracker.resetStatement.execute();

	    }

	    // When no rows are flagged, the result is an empty set rather than null.
	    return invalidatedTableIds;
	  }
}
