/*
 * Serves two buttons of a dialog opened from MenuClickListener, reaching the game through
 * owner.activity. A nonzero mode cancels the dialog, wipes the credit to zero and rewrites the
 * money text. Mode 0 only plays a click and cancels.
 */
package app.poker.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

public final class DialogCancelClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public final int mode;

    public final MenuClickListener owner;

    public DialogCancelClickListener(MenuClickListener owner, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.mode != 0) {
            this.dialog.cancel();
            Main activity = this.owner.activity;
            if (activity.isSoundOn) {
                float cash = activity.cash;
                // Sound slot 4 plays only when there was credit to clear; clearing an already
                // empty balance stays silent.
                if (cash != 0.0F) {
                    Main.soundPool.play(activity.soundIds[4], 1.0F, 1.0F, 0, 0, 1.0F);
                }
            }

            activity.cash = 0.0F;
            TextView moneyView = (TextView) activity.findViewById(R.id.txt_money);
            // Matches the two display modes: "0.00" in currency mode and "0" in unit mode.
            if (this.owner.activity.showCash) {
                moneyView.setText("0.00");
            } else {
                moneyView.setText("0");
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
