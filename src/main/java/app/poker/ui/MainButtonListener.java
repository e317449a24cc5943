package app.poker.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

import app.util.DelayedAction;

// Classe che gestisce le azioni relative ai pulsanti dell'interfaccia utente principale
public final class MainButtonListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 settings text, 1 and 4 dismiss, 2 options, 3 statistics, 5
     * reset confirmation; any other value cancels the dialog.
     */
    public final int mode;
    public final Main activity;

    // Dialog su cui agisce il pulsante
    public final Dialog dialog;

    // Costruttore per il listener con il dialog
    public MainButtonListener(Main act, Dialog d, int op) {
        mode = op;
        activity = act;
        dialog = d;
    }

    @Override
    public final void onClick(View v) {

        // Every branch first plays soundIds[0] when sound is enabled, so that index must always be
        // loaded.
        switch (mode) {

            // Mostra il testo delle impostazioni e avvia l'azione ritardata
            case 0:
                // Riproduce il suono del clic se il suono è attivo
                if (activity.isSoundOn)
                    Main.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                TextView d1 = activity.findViewById(R.id.empty_message);
                String d1Text = activity.getString(R.string.settingsText1);
                d1.setText(d1Text);
                d1.setTextScaleX(1.2f);
                android.os.Handler handler31 = new android.os.Handler();
                // DelayedAction code 18 runs 5 ms later, after the new text has been set on the
                // view.
                handler31.postDelayed(new DelayedAction(this, 18), 5);
                break;

            // Chiude il dialog
            case 1:
                // Riproduce il suono del clic se il suono è attivo
                if (activity.isSoundOn)
                    Main.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                dialog.dismiss();
                break;

            // Apre le impostazioni
            case 2:
                // Riproduce il suono del clic se il suono è attivo
                if (activity.isSoundOn)
                    Main.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                dialog.dismiss();
                activity.showOptions();
                break;

            // Apre il Dialog delle statistiche
            case 3:

            // Riproduce il suono del clic se il suono è attivo
            if (activity.isSoundOn)
                Main.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
            dialog.dismiss();

            // Dialog personalizzato in cui vi sono le statistiche
            final Dialog dialogStats = new Dialog(activity);
            Window window3 = dialogStats.getWindow();
            if (window3 != null) {
                // requestFeature must run before setContentView, or the platform throws; that is
                // why it comes ahead of line 83.
                window3.requestFeature(Window.FEATURE_NO_TITLE);
            }
            dialogStats.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialogStats.setContentView(R.layout.stats_dialog);
            // Not cancelable, so it closes only through the reset (5) or OK (6) buttons.
            dialogStats.setCancelable(false);
            // show() comes before the findViewById calls below, so the views are already inflated
            // when they are filled in.
            dialogStats.show();

            // Button Reset
            Button resetButton = dialogStats.findViewById(R.id.reset_button);
            resetButton.setOnClickListener(new MainButtonListener(activity, dialogStats, 5));

            // Button OK
            Button confirmButton = dialogStats.findViewById(R.id.confirm_button);
            confirmButton.setOnClickListener(new MainButtonListener(activity, dialogStats, 6));

            // TextView delle statistiche
            TextView textView = dialogStats.findViewById(R.id.stats_games_played);
            textView.setText("" + activity.stats_games);

            textView = dialogStats.findViewById(R.id.stats_hands_played);
            textView.setText("" + activity.stats_hands);

            // Imposta le colonne del dialog
            TextView textView11 = dialogStats.findViewById(
                    R.id.stats_money_played);
            textView11.setText("" + Main.decimalFormat.format(activity.stats_cash_loaded));

            TextView textView12 = dialogStats.findViewById(
                    R.id.stats_money_won);
            textView12.setText("" + Main.decimalFormat.format(activity.stats_cash_won));

            // Profit stays 0 until at least one hand is played, even if the money counters hold
            // values.
            float profit = 0;
            if (activity.stats_hands != 0)
                profit = activity.stats_cash_won - activity.stats_cash_loaded;

            TextView textView13 = dialogStats.findViewById(R.id.stats_current_profit);
            textView13.setText("" + Main.decimalFormat.format(profit));

            // TextView delle vincite per ogni mano (l'indice 14 viene saltato)
            TextView statsWinTextView[] = new TextView[activity.numHandTypes];
            for (int h = 1; h <= 20; h++) {

                // Id 14 is skipped: stats_14 is never looked up and handsWon[14] is never
                // shown. For example, after h=13 come 15, 16 and so on up to 20.
                if (h == 14) h = 15;

                // Looks up the id by name; a missing stats_N gives 0, then a null view and a crash
                // on setText.
                int idResource = activity.getResources().getIdentifier("stats_" + h,
                        "id", activity.getPackageName());

                statsWinTextView[h] = dialogStats.findViewById(idResource);

                statsWinTextView[h].setText("" + activity.handsWon[h]);
            }
            break;

            // Chiude il dialog
            case 4:
                // Riproduce il suono del clic se il suono è attivo
                if (activity.isSoundOn)
                    Main.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                dialog.dismiss();
                break;

            // Resetta le statistiche con un alert dialog
            case 5:
                // Riproduce il suono del clic se il suono è attivo
                if (activity.isSoundOn)
                    Main.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);

                final Dialog resetDialog = new Dialog(activity);
                Window window4 = resetDialog.getWindow();
                if (window4 != null) {
                    window4.requestFeature(Window.FEATURE_NO_TITLE);
                }
                resetDialog.setContentView(R.layout.reset_dialog);
                resetDialog.setCancelable(false);
                resetDialog.show();

                // Testo nella descrizione
                TextView textView3 = resetDialog.findViewById(R.id.confirmation_tv);
                String text = "" + activity.getString(R.string.resetStatsDescription);
                textView3.setText(text);

                // Button per confermare
                Button resetClear = resetDialog.findViewById(R.id.clear_button);
                // The reset listeners receive this listener, so they reach the activity and the
                // stats dialog through it.
                resetClear.setOnClickListener(new ResetClickListener(this, resetDialog, 1));

                // Button per annullare
                Button resetCancel = resetDialog.findViewById(R.id.cancel_button);
                resetCancel.setOnClickListener(new ResetClickListener(this, resetDialog, 0));
                break;

            // Azione da eseguire a tasto OK pressato (cancel)
            default:
                // Riproduce il suono del clic se il suono è attivo
                if (activity.isSoundOn)
                    Main.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);
                // cancel(), unlike dismiss(), also fires any cancel listener set on the dialog.
                dialog.cancel();
                break;
        }
    }
}
