package tasks;

import android.widget.TextView;

import com.weldazo.hundred_play_poker.Main;

import app.poker.ui.GameActionRunnable;

/**
 * Posted by Main.delay once a hand's cards are shown. On the deal (drawing 1) it scores the base
 * hand, then opens the draw: drawing becomes 2 and the draw button is enabled. During the draw
 * (drawing 2) it scores its hand, and the evaluator moves on through the hands by itself.
 */
public final class DrawStepTask implements Runnable {

    public final Main game;
    public final int hand;
    public final TextView drawButton;
    public final int mode;

    public DrawStepTask(Main game, int hand, TextView drawButton, int mode) {
        this.game = game;
        this.hand = hand;
        this.drawButton = drawButton;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Read once, so the phase check and the switch to 2 both act on the same value.
        int phase = game.drawing;
        // Any other phase, such as 0 between rounds, skips scoring, so a task that runs late does
        // nothing.
        if (phase != 1 && phase != 2) {
            return;
        }
        // Scored as with five held cards, so without the deal sound.
        new GameActionRunnable(game, 5, hand).run();
        // Only the deal step opens the draw. The draw step leaves drawing for the evaluator to
        // change.
        if (phase == 1) {
            game.drawing = 2;
            drawButton.setEnabled(true);
        }
    }
}
