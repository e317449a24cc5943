/*
 * Opens a full-screen pay table for the variant in activity.gameType. Each click builds a new
 * dialog from pay_dialog, then picks a title, a copied payout array, a row count and hand-name
 * overrides for that variant. It fills one name column and five payout columns, listing rows from
 * the highest index down, and for several variants it reorders entries 8 to 13 so the payouts line
 * up with the rewritten names. Two dialog buttons are wired to InfoButtonListener with this opener
 * as owner: mode 0 turns helpPay on, and mode 1 turns it off and dismisses the dialog.
 */
package app.poker.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

// Gestisce la tabella dei premi
public final class PayTableOpener implements View.OnClickListener {

    /**
     * InfoButtonListener rescales this button's text for es and fr when the table is closed.
     */
    public final Button infoButton;
    public final Main activity;
    /**
     * InfoButtonListener compares it with "es" and "fr" by calling equals on it, so it must not be
     * null.
     */
    public final String language;
    public final Dialog dialog;

    // Costruttore con un pulsante info
    public PayTableOpener(Main mainActivity, String lang, Dialog d, Button b) {

        activity = mainActivity;
        language = lang;
        dialog = d;
        infoButton = b;
    }

    @Override
    public final void onClick(View v) {

        // Riproduce il suono del clic se il suono è attivo e l'aiuto non è attivo
        if (activity.isSoundOn && !activity.helpPay)
            Main.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);

        // Costruisce il dialog personalizzato con la tabella dei premi
        final Dialog payGraph = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        payGraph.setContentView(R.layout.pay_dialog);
        payGraph.show();

        // Adatta la scala orizzontale della tabella
        if (activity.screenScaleX != 1) {
            // Applied only when screenScaleX differs from 1. pay_dialog must contain a paytable
            // view.
            RelativeLayout rl = payGraph.findViewById(R.id.paytable);
            rl.setScaleX(activity.screenScaleX);
        }

        // Variabili locali da utilizzare per la composizione della tabella dei premi
        String actualString = "";
        // Every variant from 0 to 6 replaces this with a clone. If gameType is outside that range,
        // localHands stays 0 and the title stays empty, so no rows are filled.
        int[] localPay = new int[13];
        int localHands = 0;
        // Cloned so the overrides below never change activity.handText. Variants 3, 5 and 6 write
        // index 13, so it needs at least 14 entries.
        String[] localHandsNames = activity.handText.clone();

        // Crea la tabella adatta alla variante selezionata
        if (activity.gameType == 0) {
            actualString = activity.getString(R.string.gameTypeZero);
            localPay = Main.payTableGame0.clone();
            // Nine rows, indices 1 to 9, with no reordering and no name overrides.
            localHands = 9;
        }

        if (activity.gameType == 1) {
            actualString = activity.getString(R.string.gameTypeOne);
            localPay = Main.payTableGame1.clone();
            localHands = 11;

            localHandsNames[7] = activity.getString(R.string.gameOneSeven);
            localHandsNames[11] = activity.getString(R.string.gameOneSix);
            localHandsNames[10] = activity.getString(R.string.gameOneFive);
            localHandsNames[9] = activity.getString(R.string.gameOneTwo);
            localHandsNames[8] = activity.getString(R.string.gameOneOne);

            // These read from Main.payTableGame1 rather than the clone, so each assignment sees an
            // unchanged value. The result is two pairwise swaps: 8 with 10, and 9 with 11.
            localPay[11] = Main.payTableGame1[9];
            localPay[10] = Main.payTableGame1[8];
            localPay[9] = Main.payTableGame1[11];
            localPay[8] = Main.payTableGame1[10];

        }

        if (activity.gameType == 2) {
            actualString = activity.getString(R.string.gameTypeTwo);
            localPay = Main.payTableGame2.clone();
            localHands = 10;
        }

        if (activity.gameType == 3) {

            actualString = activity.getString(R.string.gameTypeThree);
            localPay = Main.payTableGame3.clone();
            localHands = 13;

            localHandsNames[12] = activity.getString(R.string.gameOneFive);
            localHandsNames[13] = activity.getString(R.string.gameOneSix);

            localHandsNames[11] = activity.getString(R.string.gameThreeFour);
            localHandsNames[10] = activity.getString(R.string.gameThreeOne);
            localHandsNames[9] = activity.getString(R.string.gameOneTwo);
            localHandsNames[8] = activity.getString(R.string.gameOneOne);
            localHandsNames[7] = activity.getString(R.string.gameOneSeven);

            // Entries 8 to 13 are rotated by two: new[k] is old[k+2] for k from 8 to 11, and old 8
            // and 9 move to 12 and 13. payTableGame3 needs at least 14 entries.
            localPay[13] = Main.payTableGame3[9];
            localPay[12] = Main.payTableGame3[8];
            localPay[11] = Main.payTableGame3[13];
            localPay[10] = Main.payTableGame3[12];
            localPay[9] = Main.payTableGame3[11];
            localPay[8] = Main.payTableGame3[10];

        }

        if (activity.gameType == 4) {
            actualString = activity.getString(R.string.gameTypeFour);
            localPay = Main.payTableGame4.clone();
            localHands = 11;

            localHandsNames[11] = activity.getString(R.string.gameOneSix);
            localHandsNames[10] = activity.getString(R.string.gameFour);
            localHandsNames[9] = activity.getString(R.string.gameTwo);
            localHandsNames[8] = activity.getString(R.string.gameOneFive);

            // The same pairwise swaps as variant 1, 8 with 10 and 9 with 11, with names 8 to 11
            // replaced to match.
            localPay[11] = Main.payTableGame4[9];
            localPay[10] = Main.payTableGame4[8];
            localPay[9] = Main.payTableGame4[11];
            localPay[8] = Main.payTableGame4[10];
        }

        if (activity.gameType == 5) {
            actualString = activity.getString(R.string.gameTypeFive);
            localPay = Main.payTableGame5.clone();
            localHands = 13;

            localHandsNames[12] = activity.getString(R.string.gameOneFive);
            localHandsNames[13] = activity.getString(R.string.gameOneSix);

            localHandsNames[11] = activity.getString(R.string.gameThreeFour);
            localHandsNames[10] = activity.getString(R.string.gameThreeOne);
            localHandsNames[9] = activity.getString(R.string.gameOneTwo);
            localHandsNames[8] = activity.getString(R.string.gameOneOne);
            localHandsNames[7] = activity.getString(R.string.gameOneSeven);

            // The same rotation by two as variant 3, read from the unchanged payTableGame5.
            localPay[13] = Main.payTableGame5[9];
            localPay[12] = Main.payTableGame5[8];
            localPay[11] = Main.payTableGame5[13];
            localPay[10] = Main.payTableGame5[12];
            localPay[9] = Main.payTableGame5[11];
            localPay[8] = Main.payTableGame5[10];

        }

        if (activity.gameType == 6) {

            actualString = activity.getString(R.string.gameTypeSix);
            localPay = Main.payTableGame6.clone();
            localHands = 13;

            localHandsNames[7] = activity.getString(R.string.gameOneOne_);

            // Entries 10 to 13 are rotated by one: new 10 to 12 are old 11 to 13, and old 10 moves
            // to 13. Index 7 keeps its payout and only its name changes.
            localPay[13] = Main.payTableGame6[10];
            localPay[12] = Main.payTableGame6[13];
            localPay[11] = Main.payTableGame6[12];
            localPay[10] = Main.payTableGame6[11];

            localHandsNames[13] = activity.getString(R.string.gameSix);
            localHandsNames[12] = activity.getString(R.string.gameThree);
            localHandsNames[11] = activity.getString(R.string.gameOneFour);
            localHandsNames[10] = activity.getString(R.string.gameOneThree);
        }

        // Inizializza il nome della varianate di gioco nel titolo della tabella dei premi
        TextView d3 = payGraph.findViewById(R.id.payTable_title);
        d3.setText(actualString);

        // Imposta i nomi delle mani della tabella dei premi
        TextView[] payTableNames = new TextView[15];
        // There are 15 slots, enough for the largest row count of 13. Each payName_i id must exist
        // in pay_dialog.
        for (int i = 1; i <= localHands; i++) {

            int idResource = activity.getResources().getIdentifier("payName_" + i, "id",
                    activity.getPackageName());

            payTableNames[i] = payGraph.findViewById(idResource);
            // Row i shows entry localHands-(i-1), so the top row holds the highest index. With 13
            // hands, row 1 shows entry 13 and row 13 shows entry 1. The rows listed in the
            // condition below keep their text's own case; all others are shown in upper case.
            int localPos = localHands - (i - 1);

            // Puntini di riempimento dopo il nome della mano
            String dots = "..................................";

            // Alcune mani restano senza maiuscolo
            if ((activity.gameType == 1 && (i == 4 || i == 5))
                    || ((activity.gameType == 3 || activity.gameType == 5) && (i == 4 || i == 6 || i == 7))
                    || (activity.gameType == 6 && (i == 4 || i == 7)))
                payTableNames[i].setText(localHandsNames[localPos] + dots);
            else
                payTableNames[i].setText(localHandsNames[localPos].toUpperCase() + dots);

            // Rows are made visible only for tables longer than nine. For a 9-row table the
            // visibility is left as pay_dialog defines it.
            if (localHands > 9) payTableNames[i].setVisibility(View.VISIBLE);
        }

        // Imposta le vincite nella tabella dei premi
        TextView[] payTableWins = new TextView[15];
        // Column i multiplies each payout by i. For example, a stored payout of 50 shows 50, 100,
        // 150, 200 and 250 across its row.
        for (int i = 1; i < 6; i++) {
            for (int j = 1; j <= localHands; j++) {

                String hand = "payouts";
                int idResource = activity.getResources().getIdentifier(hand + i + "_" + j, "id",
                        activity.getPackageName());

                payTableWins[j] = payGraph.findViewById(idResource);
                // The row index mirrors the name column, so each payout sits beside its hand. The
                // trailing space is part of the displayed text.
                payTableWins[j].setText(localPay[localHands - (j - 1)] * i + " ");

                // Vincita massima fissa a 4000
                if (i==5 && j==1)
                    payTableWins[j].setText("4000 ");

                // For variant 5, row 3 of column 5 is also replaced by the same fixed text as row
                // 1, overriding the computed product.
                if (activity.gameType==5 && i==5 && j==3) payTableWins[j].setText("4000 ");

                if (localHands > 9) payTableWins[j].setVisibility(View.VISIBLE);
            }
        }

        // Pulsante per l'aiuto sulla tabella dei premi
        Button closeButton1 = payGraph.findViewById(R.id.close_pay_graph);
        // Platform click sounds are turned off because InfoButtonListener plays its own sound from
        // soundPool when isSoundOn is set.
        closeButton1.setSoundEffectsEnabled(false);
        // Mode 0 sets helpPay, writes the help text into the activity's empty_message view and
        // posts DelayedAction code 19, without dismissing payGraph here.
        closeButton1.setOnClickListener(new InfoButtonListener(this, payGraph, 0));

        // Pulsante per uscire dalla tabella dei premi
        Button closeButton2 = payGraph.findViewById(R.id.help_payTable);
        closeButton2.setSoundEffectsEnabled(false);
        // Mode 1 clears helpPay and dismisses payGraph. While helpPay stays true, a later click on
        // this opener plays no click sound.
        closeButton2.setOnClickListener(new InfoButtonListener(this, payGraph, 1));

    }
}
