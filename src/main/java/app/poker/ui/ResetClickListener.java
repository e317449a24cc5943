/*
 * Handles the two buttons of a reset confirmation dialog owned by a MainButtonListener. A nonzero
 * mode confirms the reset: it closes this dialog and the owner's dialog, then zeroes games, hands,
 * loaded and won cash, and the win counts per hand type. Mode 0 only closes this dialog. Both
 * paths play sound slot 0 when sound is on.
 */
package app.poker.ui;

import android.app.Dialog;
import android.view.View;

import com.weldazo.hundred_play_poker.Main;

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
            if (activity.isSoundOn) {
                Main.soundPool.play(activity.soundIds[0], 1.0F, 1.0F, 0, 0, 1.0F);
            }

            this.dialog.cancel();
            // Cancelling the owner's dialog as well means a confirmed reset closes both dialogs at
            // once.
            this.owner.dialog.cancel();
            activity.stats_games = 0;
            activity.stats_hands = 0;
            activity.stats_cash_loaded = 0.0F;
            activity.stats_cash_won = 0.0F;

            // Clears only the first numHandTypes entries of handsWon.
            for (int i = 0; i < activity.numHandTypes; ++i) {
                activity.handsWon[i] = 0;
            }
        } else {
            Main activity = this.owner.activity;
            if (activity.isSoundOn) {
                Main.soundPool.play(activity.soundIds[0], 1.0F, 1.0F, 0, 0, 1.0F);
            }

            this.dialog.cancel();
        }

    }
}
