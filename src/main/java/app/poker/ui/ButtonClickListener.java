/*
 * Handles taps for two button roles, chosen by mode. Mode 0 locks the four buttons and counts taps
 * in game.dialogStep. For the first five taps it also plays a sound, animates the deal button and
 * posts DelayedAction code 28 to run 1.5 seconds later. Any other mode starts a round: it refuses
 * when there is no credit or the draw stage is past 1, and picks a hand count and bet per hand
 * that the credit covers. It then charges the stake, updates statistics, calls clearBoard,
 * enableButtons and initialDeal on the game, and locks the buttons.
 */
package app.poker.ui;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.Toast;

import com.weldazo.hundred_play_poker.CustomButtonThree;
import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

import app.util.DelayedAction;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects the animated tap path, and every other value selects the deal path.
     */
    public final int mode;

    public final Main game;

    public final Button dealButton;

    public final Button secondButton;

    public final Button thirdButton;

    public final Button fourthButton;

    /**
     * Cast to Animation in mode 0 and to Button in the deal path, so the caller must pass the type
     * that matches the mode.
     */
    public final Object target;

    /**
     * Used only in the deal path, where it is cast to CustomButtonThree and disabled.
     */
    public final KeyEvent.Callback customButton;

    public ButtonClickListener(Main game, Button dealButton, Button secondButton, Button thirdButton, Button fourthButton, Object target, KeyEvent.Callback customButton, int mode) {

        this.mode = mode;
        this.game = game;
        this.dealButton = dealButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.target = target;
        this.customButton = customButton;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dealButton.setEnabled(false);
                this.secondButton.setEnabled(false);
                this.thirdButton.setEnabled(false);
                this.fourthButton.setEnabled(false);
                this.game.dialogStep++;
                // After dialogStep passes 5, taps only keep the buttons disabled and play
                // nothing.
                if (this.game.dialogStep <= 5) {

                    if (this.game.isSoundOn) {
                        Main.soundPool.play(this.game.soundIds[5], 1.0F, 1.0F, 0, 0, 1.0F);
                    }
                    this.dealButton.startAnimation((Animation) this.target);
                    (new Handler()).postDelayed(new DelayedAction(this, 28), 1500);
                    return;
                }

                return;
            default:
                float currentCash = this.game.cash;
                // With no credit, the first two taps show a hint and the third opens the options
                // dialog. actionCount is reset to 0 when credit is added in ResultTask.
                if (currentCash == 0.0F) {
                    this.game.actionCount++;
                    if (this.game.actionCount > 2) {
                        this.game.showOptions();
                    } else {

                        Toast.makeText(this.game, R.string.empty_credit_hint, Toast.LENGTH_SHORT).show();
                    }

                    return;
                }

                // The deal path sets drawing to 1; this guard rejects only values above 1.
                if (this.game.drawing > 1) {

                    return;
                }

                int unitIndex = this.game.units;
                // The full stake of 100 hands at 5 per hand costs 500 units. When the credit
                // covers that, the else branch uses it; otherwise the search below scales the
                // stake down.
                if (!(Main.unitValues[unitIndex] * 500.0F <= currentCash)) {
                    // Find the bet and hand count that the remaining credit covers.
                    int affordable = (int) (currentCash * Main.unitMultipliers[unitIndex]);
                    int bet = 1;
                    int multiplier = 0;
                    int factor = 0;
                    // For each bet from 1 to 5, multiplier becomes the largest count up to 100
                    // whose count × bet stays within affordable, and the first exact product wins.
                    // Example: with affordable 250, bets 1 to 4 reach 100, 200, 249 and 248, and
                    // bet 5 stops at 5 × 50. With affordable 301 no bet matches exactly, so bet
                    // falls back to the last bet that overflowed (5) and multiplier keeps its last
                    // value, 60.
                    while (true) {
                        if (bet > 5) {
                            bet = factor;
                            break;
                        }
                        for (int count = 1; count <= 100; count++) {
                            if (count * bet > affordable) {
                                factor = bet;
                                break;
                            }
                            multiplier = count;
                        }
                        // With affordable 0, bet 1 overflows at count 1 and leaves multiplier at
                        // 0. Then 1 × 0 matches, so handCount becomes 0.
                        if (bet * multiplier == affordable) {
                            break;
                        }
                        bet++;
                    }
                    this.game.handCount = multiplier;
                    this.game.betsPer = bet;
                } else {
                    this.game.handCount = 100;
                    this.game.betsPer = 5;
                }

                // A zero bet or hand count means the credit cannot cover a single hand, and the
                // else branch handles it.
                if (this.game.betsPer != 0 && this.game.handCount != 0) {

                    Main current = this.game;
                    current.holdCard1 = false;
                    current.holdCard2 = false;
                    current.holdCard3 = false;
                    current.holdCard4 = false;
                    current.holdCard5 = false;
                    if (current.isSoundOn) {
                        Main.soundPool.play(current.soundIds[13], 1.0F, 1.0F, 0, 0, 1.0F);

                        if (current.betsPer == 5 && current.handCount == 100) {
                            Main.soundPool.play(current.soundIds[3], 1.0F, 1.0F, 1, 0, 1.0F);
                        }
                    }
                    double cash = current.cash;
                    float betPerHand = current.betsPer;
                    // Deducts betsPer × unit value × handCount and rounds to cents with
                    // Math.round(x × 100) / 100, so float drift such as 4.9999995 is stored as
                    // 5.0.
                    current.cash = (float) (Math.round((cash - betPerHand * Main.unitValues[current.units] * current.handCount) * 100.0) / 100.0);

                    int handCount = current.handCount;
                    current.stats_hands += handCount;

                    current.stats_games++;

                    // stats_cash_loaded accumulates the same stake that was just deducted from
                    // cash.
                    current.stats_cash_loaded += current.betsPer * Main.unitValues[current.units] * handCount;

                    current.adc++;

                    current.displayCurrency();

                    current.clearBoard();

                    current.enableButtons(0);

                    current.drawing = 1;

                    current.rowCount = 0;

                    current.initialDeal();

                    // After dealing, all six buttons end disabled, the deal button included.
                    this.dealButton.setText(R.string.btn_deal_text);
                    this.secondButton.setEnabled(false);
                    this.thirdButton.setEnabled(false);
                    this.fourthButton.setEnabled(false);
                    ((Button) this.target).setEnabled(false);
                    this.dealButton.setEnabled(false);
                    ((CustomButtonThree) this.customButton).setEnabled(false);
                    return;
                } else {
                    // Raises a zero hand count to 1 and switches the money display to currency
                    // mode before refreshing it.
                    Main current = this.game;
                    if (current.handCount == 0) {
                        current.handCount = 1;
                    }

                    current.showCash = true;
                    current.displayCurrency();
                    return;
                }
        }
    }
}
