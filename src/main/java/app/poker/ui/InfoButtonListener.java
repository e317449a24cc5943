package app.poker.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

import app.util.DelayedAction;

// Gestisce l'interaccione con i pulsanti
public final class InfoButtonListener implements View.OnClickListener {

    /**
     * 0 opens the help text; any other value closes the pay table dialog.
     */
    public final int mode;

    public final PayTableOpener owner;

    // Dialog per chiudere la tabella dei premi
    public final Dialog dialog;

    // Costruttore senza bottoni aggiuntivi
    public InfoButtonListener(PayTableOpener tableOpener, Dialog d, int op) {
        mode = op;
        owner = tableOpener;
        dialog = d;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {

            // Aiuto macchinetta
            case 0:
                // Riproduce il suono del clic se il suono è attivo
                if (owner.activity.isSoundOn)
                    Main.soundPool.play(owner.activity.soundIds[0], 1, 1, 0, 0, 1);

                // While this flag is true, PayTableOpener does not play its click sound.
                owner.activity.helpPay = true;

                TextView d0 = owner.activity.findViewById(R.id.empty_message);
                String d0Text = owner.activity.getString(R.string.helpBaseText);
                d0.setText(d0Text);
                d0.setTextScaleX(0.95F);

                // Spanish and French text is compressed further (0.65) than the default 0.95, so
                // that the longer text fits.
                if (owner.language.equals("es")) d0.setTextScaleX(0.65F);

                if (owner.language.equals("fr")) d0.setTextScaleX(0.65F);

                android.os.Handler handler3 = new android.os.Handler();
                // DelayedAction code 19 runs 5 ms after the help text is set.
                handler3.postDelayed(new DelayedAction(this, 19), 5);
                break;

            // Chiude il dialog della tabella dei premi
            default:
                // Riproduce il suono del clic se il suono è attivo
                if (owner.activity.isSoundOn)
                    Main.soundPool.play(owner.activity.soundIds[0], 1, 1, 0, 0, 1);

                // Clears the help flag so that the next opening of the pay table plays its sound
                // again.
                owner.activity.helpPay = false;

                if (owner.language.equals("es")) owner.infoButton.setTextScaleX(0.65F);
                if (owner.language.equals("fr")) owner.infoButton.setTextScaleX(0.65F);

                dialog.dismiss();
                break;
        }
    }

}
