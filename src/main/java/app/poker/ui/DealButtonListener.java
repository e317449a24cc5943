/*
 * Handles the deal click. It disables four buttons and advances the activity's dialogStep, then,
 * while that counter stays at most 5, plays a sound, starts a countdown effect on the second
 * button and posts DelayedAction code 27 after 2500 ms.
 */
package app.poker.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

import app.util.DelayedAction;

// Disabilita i pulsanti della scelta e avvia il conto alla rovescia
public final class DealButtonListener implements View.OnClickListener {

    public final Main activity;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;

    public final Dialog dialog;

    // Costruttore standard
    public DealButtonListener(Main act,
                       Button b1,
                       Button b2,
                       Button b3,
                       Button b4,
                       Dialog d) {

        activity = act;
        firstButton = b1;
        secondButton = b2;
        thirdButton = b3;
        fourthButton = b4;
        dialog = d;

    }

    @Override
    public final void onClick(View v) {

        // The buttons are disabled before the step check, so a click that pushes dialogStep past 5
        // still leaves all four disabled.
        firstButton.setEnabled(false);
        secondButton.setEnabled(false);
        thirdButton.setEnabled(false);
        fourthButton.setEnabled(false);

        activity.dialogStep++;

        // Example: a dialogStep of 5 becomes 6, and the method returns before any sound, animation
        // or follow-up.
        if (activity.dialogStep > 5) return;

        if (activity.isSoundOn)
            Main.soundPool.play(activity.soundIds[5], 1, 1, 0, 0, 1);

        secondButton.setBackgroundResource(R.drawable.countdown_two);
        // The cast requires countdown_two to be an animation drawable. The frame animation and the
        // view animation below run at the same time.
        AnimationDrawable countdownTwo =
                (AnimationDrawable) secondButton.getBackground();
        if (countdownTwo != null) {
            countdownTwo.start();
        }

        Animation animTwo = AnimationUtils.loadAnimation(activity,R.anim.countdown_two);
        secondButton.startAnimation(animTwo);

        android.os.Handler handler4 = new android.os.Handler();
        // The follow-up with code 27 runs on the main thread 2500 ms after the click.
        handler4.postDelayed(new DelayedAction(this, 27),2500);
    }
}
