package app.poker.ui;

import android.app.Dialog;
import android.view.View;

import com.weldazo.hundred_play_poker.Main;

/**
 * Mode 0 closes only this dialog. Any other mode also closes the owner's dialog and clears all
 * play statistics.
 */
public final class ResetClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public final int mode;

    public final MainButtonListener owner;

    public ResetClickListener(MainButtonListener owner, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.mode != 0) {
            Main activity = this.owner.activity;
            if (activity.soundEnabled) {
                Main.soundPool.play(activity.soundIds[0], 1.0F, 1.0F, 0, 0, 1.0F);
            }

            this.dialog.cancel();
            this.owner.dialog.cancel();
            activity.gamesPlayed = 0;
            activity.handsPlayed = 0;
            activity.moneyPlayed = 0.0F;
            activity.moneyWon = 0.0F;

            // Clears only the first handTypeCount entries of handTypeWins.
            for (int i = 0; i < activity.handTypeCount; ++i) {
                activity.handTypeWins[i] = 0;
            }
        } else {
            Main activity = this.owner.activity;
            if (activity.soundEnabled) {
                Main.soundPool.play(activity.soundIds[0], 1.0F, 1.0F, 0, 0, 1.0F);
            }

            this.dialog.cancel();
        }

    }
}
