/*
 * Handles a click that picks one of seven game variants. The mode number picks the variant, which
 * is written to the activity's gameType before the activity refreshes its selected names and its
 * UI. When the stored level differs from that new gameType, images 1 to 99, the given layout and
 * nine rows of payout count, hand and win labels are hidden. Each branch then posts a
 * DelayedAction 5 ms later with its own code, 20 to 26, so the follow-up runs after this handler
 * returns. The state read and changed here is the activity's gameType, isSoundOn and soundIds,
 * plus the shared Main.soundPool.
 */
package app.poker.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldazo.hundred_play_poker.Main;

import app.util.DelayedAction;

// Gestisce la selezione delle varianti di gioco
public final class BetLevelListener implements View.OnClickListener {

    /**
     * Compared with the gameType each branch has just set, so hiding happens only when the two
     * differ. It is fixed at construction and never changes, so the same listener gives the same
     * outcome on every click.
     */
    public final int level;
    /**
     * Must hold at least 100 entries, because the hide loops index 1 to 99 with no bounds check.
     * Index 0 is never touched, so its visibility is left as it was.
     */
    public final ImageView[] images;
    public final Main activity;
    /**
     * Hidden with GONE rather than INVISIBLE, so unlike the images it also stops taking space in
     * its parent.
     */
    public final RelativeLayout layout;

    /**
     * Chooses the branch in onClick. Values 0 to 5 set gameType to the same number, and any other
     * value, negative or larger, falls to the default branch and sets 6.
     */
    public final int mode;

    public final Dialog dialog;

    // Costruttore base
    public BetLevelListener(Main act,
                     int i,
                     ImageView[] ivs,
                     RelativeLayout dialogLayout,
                     Dialog b,
                     int op) {

        // Only stores its arguments. Nothing is checked here, so a null array, layout or activity
        // only fails later, inside onClick.
        mode = op;
        activity = act;
        level = i;
        images = ivs;
        layout = dialogLayout;
        dialog = b;
    }

    /**
     * Every branch follows the same steps and differs only in two numbers. It plays the click
     * sound, writes gameType, refreshes, hides views if the level differs, then posts the delayed
     * follow-up.
     */
    @Override
    public final void onClick(View v) {
        switch (mode) {

            // Example: with mode 0 and level 2, gameType becomes 0, and since 2 differs from 0 the
            // images and payout rows are hidden. With level 0 the hiding is skipped and only the
            // refresh and the delayed action happen.
            case 0:

                // Riproduce il suono del clic se il suono è attivo
                if (activity.isSoundOn)
                    Main.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);

                // gameType must be set before setSelectedGameNames and initUI, which are called
                // right after.
                activity.gameType = 0;
                activity.setSelectedGameNames();
                activity.initUI();

                // Se la variante è cambiata nasconde le immagini e i pagamenti
                if (level != activity.gameType) {
                    // Starts at 1, so images[0] keeps its visibility. The layout is set to GONE on
                    // each of the 99 passes, which has the same effect as setting it once.
                    for (int b = 1; b < 100; b++) {
                        images[b].setVisibility(View.INVISIBLE);
                        layout.setVisibility(View.GONE);
                    }

                    for (int a = 1; a <= 9; a++) {

                        // Ids are resolved by name, payout_count1 to payout_count9. Each must
                        // exist in the activity's current layout, because getIdentifier returns 0
                        // for an unknown name and the lookup result is used without a null check.
                        TextView textHandCount = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_count" + a, "id", activity.getPackageName()));

                        TextView textHandWin = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_hand" + a, "id", activity.getPackageName()));

                        // The third label of each row is hidden together with the count and hand
                        // labels, so the whole row disappears.
                        TextView d = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_win" + a, "id", activity.getPackageName()));

                        textHandCount.setVisibility(View.INVISIBLE);
                        textHandWin.setVisibility(View.INVISIBLE);
                        d.setVisibility(View.INVISIBLE);
                    }

                }

                // A Handler made with no arguments binds to the current thread's Looper, which
                // here is the main thread. DelayedAction with code 20 is queued behind the work
                // already pending there and runs about 5 ms later.
                android.os.Handler handler0 = new android.os.Handler();
                handler0.postDelayed(new DelayedAction(this, 20), 5);
                break;


            // The braces only scope this case's locals. The steps match case 0, using gameType 1
            // and follow-up code 21.
            case 1: {

                // Riproduce il suono del clic se il suono è attivo
                if (activity.isSoundOn)
                    Main.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);

                activity.gameType = 1;
                activity.setSelectedGameNames();
                activity.initUI();

                // gameType was just set to 1 above, so this test is in effect level != 1.
                if (level != activity.gameType) {
                    for (int b = 1; b < 100; b++) {
                        images[b].setVisibility(View.INVISIBLE);
                        layout.setVisibility(View.GONE);
                    }

                    for (int a = 1; a <= 9; a++) {

                        TextView textHandCount = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_count" + a, "id", activity.getPackageName()));

                        TextView textHandWin = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_hand" + a, "id", activity.getPackageName()));

                        TextView d = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_win" + a, "id", activity.getPackageName()));

                        textHandCount.setVisibility(View.INVISIBLE);
                        textHandWin.setVisibility(View.INVISIBLE);
                        d.setVisibility(View.INVISIBLE);
                    }
                }

                // Each branch makes a new Handler, so nothing is shared between clicks except the
                // main thread's queue.
                android.os.Handler handler1 = new android.os.Handler();
                handler1.postDelayed(new DelayedAction(this, 21), 5);
                break;
            }

            // Same steps with gameType 2. For example, level 2 skips the hiding, while level 5
            // hides every image and payout row before code 22 is posted.
            case 2:
                if (activity.isSoundOn)
                    Main.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);

                activity.gameType = 2;
                activity.setSelectedGameNames();
                activity.initUI();

                // Because setSelectedGameNames and initUI run first, any change they make is in
                // place before the hiding below.
                if (level != activity.gameType) {
                    for (int b = 1; b < 100; b++) {
                        images[b].setVisibility(View.INVISIBLE);
                        layout.setVisibility(View.GONE);
                    }

                    for (int a = 1; a <= 9; a++) {

                        TextView textHandCount = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_count" + a, "id", activity.getPackageName()));

                        TextView textHandWin = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_hand" + a, "id", activity.getPackageName()));

                        TextView d = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_win" + a, "id", activity.getPackageName()));

                        textHandCount.setVisibility(View.INVISIBLE);
                        textHandWin.setVisibility(View.INVISIBLE);
                        d.setVisibility(View.INVISIBLE);
                    }
                }

                android.os.Handler handler2 = new android.os.Handler();
                handler2.postDelayed(new DelayedAction(this, 22), 5);
                break;

            // Same steps with gameType 3 and follow-up code 23.
            case 3:
                if (activity.isSoundOn)
                    Main.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);

                activity.gameType = 3;
                activity.setSelectedGameNames();
                activity.initUI();

                // Only a level other than 3 reaches the hiding loops.
                if (level != activity.gameType) {
                    for (int b = 1; b < 100; b++) {
                        images[b].setVisibility(View.INVISIBLE);
                        layout.setVisibility(View.GONE);
                    }

                    for (int a = 1; a <= 9; a++) {

                        TextView textHandCount = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_count" + a, "id", activity.getPackageName()));

                        TextView textHandWin = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_hand" + a, "id", activity.getPackageName()));

                        TextView d = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_win" + a, "id", activity.getPackageName()));

                        textHandCount.setVisibility(View.INVISIBLE);
                        textHandWin.setVisibility(View.INVISIBLE);
                        d.setVisibility(View.INVISIBLE);
                    }
                }

                android.os.Handler handler3 = new android.os.Handler();
                handler3.postDelayed(new DelayedAction(this, 23), 5);
                break;

            // Same steps with gameType 4 and follow-up code 24.
            case 4:
                if (activity.isSoundOn)
                    Main.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);

                activity.gameType = 4;
                activity.setSelectedGameNames();
                activity.initUI();

                if (level != activity.gameType) {
                    for (int b = 1; b < 100; b++) {
                        images[b].setVisibility(View.INVISIBLE);
                        layout.setVisibility(View.GONE);
                    }

                    for (int a = 1; a <= 9; a++) {

                        TextView textHandCount = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_count" + a, "id", activity.getPackageName()));

                        TextView textHandWin = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_hand" + a, "id", activity.getPackageName()));

                        TextView d = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_win" + a, "id", activity.getPackageName()));

                        textHandCount.setVisibility(View.INVISIBLE);
                        textHandWin.setVisibility(View.INVISIBLE);
                        d.setVisibility(View.INVISIBLE);
                    }
                }

                android.os.Handler handler4 = new android.os.Handler();
                handler4.postDelayed(new DelayedAction(this, 24), 5);
                break;

            // Same steps with gameType 5 and follow-up code 25.
            case 5:
                if (activity.isSoundOn)
                    Main.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);

                activity.gameType = 5;
                activity.setSelectedGameNames();
                activity.initUI();

                if (level != activity.gameType) {
                    for (int b = 1; b < 100; b++) {
                        images[b].setVisibility(View.INVISIBLE);
                        layout.setVisibility(View.GONE);
                    }

                    for (int a = 1; a <= 9; a++) {

                        TextView textHandCount = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_count" + a, "id", activity.getPackageName()));

                        TextView textHandWin = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_hand" + a, "id", activity.getPackageName()));

                        TextView d = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_win" + a, "id", activity.getPackageName()));

                        textHandCount.setVisibility(View.INVISIBLE);
                        textHandWin.setVisibility(View.INVISIBLE);
                        d.setVisibility(View.INVISIBLE);
                    }
                }

                android.os.Handler handler5 = new android.os.Handler();
                handler5.postDelayed(new DelayedAction(this, 25), 5);
                break;

            // Reached for any mode outside 0 to 5, for example 6, 9 or -1. Every such value
            // selects gameType 6 and posts code 26.
            default:
                if (activity.isSoundOn)
                    Main.soundPool.play(activity.soundIds[0], 1, 1, 0, 0, 1);

                activity.gameType = 6;
                activity.setSelectedGameNames();
                activity.initUI();

                // Only a level other than 6 triggers hiding in this branch.
                if (level != activity.gameType) {
                    for (int b = 1; b < 100; b++) {
                        images[b].setVisibility(View.INVISIBLE);
                        layout.setVisibility(View.GONE);
                    }

                    for (int a = 1; a <= 9; a++) {

                        TextView textHandCount = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_count" + a, "id", activity.getPackageName()));

                        TextView textHandWin = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_hand" + a, "id", activity.getPackageName()));

                        TextView d = activity.findViewById(activity.getResources()
                                .getIdentifier("payout_win" + a, "id", activity.getPackageName()));

                        textHandCount.setVisibility(View.INVISIBLE);
                        textHandWin.setVisibility(View.INVISIBLE);
                        d.setVisibility(View.INVISIBLE);
                    }
                }

                android.os.Handler handler6 = new android.os.Handler();
                // The code is gameType plus 20, the same offset every branch uses: 0 gives 20, 5
                // gives 25 and 6 gives 26.
                handler6.postDelayed(new DelayedAction(this, 26), 5);
                break;
        }
    }
}
