/*
 * On a long press this disables the four buttons and optionally plays sound slot 5. It swaps the
 * start button's background to the button_glow animation and runs anim_one_time on the button. It
 * then posts DelayedAction code 29 to run 2.5 seconds later, with this listener as its target.
 */
package app.poker.ui;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

import app.util.DelayedAction;

public final class GlowLongClickListener implements View.OnLongClickListener {

    public final Button secondButton;

    public final Button thirdButton;

    public final Button fourthButton;

    public final Dialog dialog;

    public final Button startButton;

    public final Main game;

    public GlowLongClickListener(Main game, Button startButton, Button secondButton, Button thirdButton, Button fourthButton, Dialog dialog) {

        this.game = game;
        this.startButton = startButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.dialog = dialog;
    }

    @Override
    public final boolean onLongClick(View view) {
        AnimationDrawable drawable;
        this.startButton.setEnabled(false);
        this.secondButton.setEnabled(false);
        this.thirdButton.setEnabled(false);
        this.fourthButton.setEnabled(false);
        if (this.game.isSoundOn) {
            Main.soundPool.play(this.game.soundIds[5], 1.0F, 1.0F, 0, 0, 1.0F);
        }
        this.startButton.setBackgroundResource(R.drawable.button_glow);
        // getBackground returns the drawable just set. The cast requires button_glow to load as an
        // AnimationDrawable, and the null check skips start when there is no background.
        drawable = (AnimationDrawable) this.startButton.getBackground();
        if (drawable != null) {
            drawable.start();
        }
        this.startButton.startAnimation(AnimationUtils.loadAnimation(this.game, R.anim.anim_one_time));
        (new Handler()).postDelayed(new DelayedAction(this, 29), 2500);
        // Returning true consumes the press, so no ordinary click follows.
        return true;
    }
}
