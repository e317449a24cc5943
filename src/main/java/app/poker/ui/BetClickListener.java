/*
 * Steps the hand count through 1 to 100 (mode 0) or the bet per hand through 1 to 5, but only
 * while drawing is 0 or 1. If the new stake (hands times bets times unit value) exceeds cash, the
 * stepped value falls back to 1. The first step from drawing 0 clears the holds and the board,
 * sets drawing to 1 and disables the buttons. Later steps in mode 0 only repaint card rows.
 */
package app.poker.ui;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.weldazo.hundred_play_poker.CustomButtonThree;
import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

/**
 * Click listener for bet buttons (increment bet per hand / hand count).
 * Mode 0 cycles the hand count, any other mode cycles the bet per hand.
 */
public final class BetClickListener implements View.OnClickListener {

	private static final int MODE_MULTI_HAND = 0;

	public final int mode;
	public final Main game;
	public final Button button;
	public final CustomButtonThree customButton;

	public BetClickListener(Main game, Button button, CustomButtonThree customButton, int mode) {
		this.mode = mode;
		this.game = game;
		this.button = button;
		this.customButton = customButton;
	}

	@Override
	public final void onClick(View view) {
		View customView = customButton, button2 = button;
		Main g = game;

		switch (mode) {
		case MODE_MULTI_HAND:
			if (g.drawing <= 1) {
				// With no cash, each tap raises actionCount: the first two taps show a toast, and
				// later taps open the options. With cash below one unit value, the tap does
				// nothing.
				if (g.cash == 0.0f) {
					if (++g.actionCount > 2) g.showOptions();
					else Toast.makeText(g, R.string.less_than_one_dollar, Toast.LENGTH_SHORT).show();
				} else if (!(Main.unitValues[g.units] > g.cash)) {
					if (++g.handCount > 100) g.handCount = 1;
					// Example: handCount 40, betsPer 5 and a unit value of 0.25 give a stake of
					// 50; with cash 40 the count resets to 1.
					if (g.handCount * g.betsPer * Main.unitValues[g.units] > g.cash) g.handCount = 1;
					if (g.isSoundOn) {
						// The pitch rises with the count: 1 plays at rate 1.0, 51 at 2.0 and 100
						// at 2.98.
						float f1 = 1.0f + (float) (g.handCount - 1) / 50.0f;
						Main.soundPool.play(g.soundIds[7], 1.0f, 1.0f, 0, 0, f1);
					}
					if (g.drawing != 1) {
						g.holdCard1 = false; g.holdCard2 = false;
						g.holdCard3 = false; g.holdCard4 = false; g.holdCard5 = false;
						g.drawing = 1;
						g.clearBoard();
						g.enableButtons(0);
						button2.setEnabled(false);
						customView.setEnabled(false);
					} else if (g.handCount == 1) {
						g.clearBoard();
					} else {
						// mode 0 specific: visual card background update
						TextView[][] cards = new TextView[101][6];
						// The views card{handCount-1}_1 to _5 are looked up, so reaching 3 hands
						// repaints row card2; only row handCount of the array is filled.
						for (int i = 1; i <= 5; i++) {
							int identifier = g.getResources().getIdentifier(
									"card" + (g.handCount - 1) + "_" + i, "id", g.getPackageName());
							cards[g.handCount][i] = (TextView) g.findViewById(identifier);
						}
						Resources resources = g.getResources();
						Drawable drawable = resutil.DrawableLoader.load(resources, R.drawable.cardsm_blank, null);
						if (!g.holdCard1) cards[g.handCount][1].setBackground(drawable);
						if (!g.holdCard2) cards[g.handCount][2].setBackground(drawable);
						if (!g.holdCard3) cards[g.handCount][3].setBackground(drawable);
						if (!g.holdCard4) cards[g.handCount][4].setBackground(drawable);
						if (!g.holdCard5) cards[g.handCount][5].setBackground(drawable);
					}
					g.displayCurrency();
				}
			}
			break;

		default:
			if (g.drawing <= 1) {
				if (g.cash == 0.0f) {
					if (++g.actionCount > 2) g.showOptions();
					else Toast.makeText(g, R.string.less_than_one_dollar, Toast.LENGTH_SHORT).show();
				} else if (!(Main.unitValues[g.units] > g.cash)) {
					if (++g.betsPer > 5) g.betsPer = 1;
					if (g.handCount * g.betsPer * Main.unitValues[g.units] > g.cash) g.betsPer = 1;
					if (g.isSoundOn)
						Main.soundPool.play(g.soundIds[g.betsPer + 7], 1.0f, 1.0f, 1, 0, 1.0f);
					if (g.drawing != 1) {
						g.drawing = 1;
						g.holdCard1 = false; g.holdCard2 = false;
						g.holdCard3 = false; g.holdCard4 = false; g.holdCard5 = false;
						g.clearBoard();
						g.enableButtons(0);
					}
					g.displayCurrency();
					button2.setEnabled(false);
					customView.setEnabled(false);
				}
			}
			break;
		}
	}
}
