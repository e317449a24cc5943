/*
 * On a long press this locks all four buttons, optionally plays sound slot 5 and starts the
 * supplied animation on the second button. After 1.5 seconds it hands itself to ResultTask in mode
 * 0, which reads game and dialog back from these public fields. That task adds 500 credit when
 * cash is below 50000, resets actionCount, refreshes the money text and dismisses the dialog.
 */
package app.poker.ui;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.weldazo.hundred_play_poker.Main;

public final class AnimatedLongClickListener implements View.OnLongClickListener {

    public final Button secondButton;

    public final Button thirdButton;

    public final Button fourthButton;

    public final Dialog dialog;

    public final Animation animation;

    public final Button startButton;

    public final Main game;

    public AnimatedLongClickListener(Main game, Button startButton, Button secondButton, Button thirdButton, Button fourthButton, Animation animation, Dialog dialog) {

        this.game = game;
        this.startButton = startButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.animation = animation;
        this.dialog = dialog;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Neither this listener nor ResultTask mode 0 re-enables these buttons.
        this.startButton.setEnabled(false);
        this.secondButton.setEnabled(false);
        this.thirdButton.setEnabled(false);
        this.fourthButton.setEnabled(false);
        if (this.game.isSoundOn) {
            Main current = this.game;
            Main.soundPool.play(current.soundIds[5], 1.0F, 1.0F, 0, 0, 1.0F);
        }

        this.secondButton.startAnimation(this.animation);
        (new Handler()).postDelayed(new ResultTask(this, 0), 1500);
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
