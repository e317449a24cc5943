/*
 * Sets the hand count to 100 when the full stake fits the cash. Otherwise it uses the largest
 * count whose betsPer units fit the cash measured in units. Zero cash or drawing above 1 returns
 * false, and a zero result only shows the cash. Otherwise it clears the holds and the board, sets
 * drawing to 1 and returns true to consume the press.
 */
package app.poker.ui;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.weldazo.hundred_play_poker.CustomButtonThree;
import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

/**
 * Long-press listener that sets the hand count to the most hands the cash
 * covers at the current bet per hand, up to 100, and starts the round.
 */
public final class MaxBetLongClickListener implements View.OnLongClickListener {

	public final Main game;
	public final Button button;
	public final CustomButtonThree customButton;

	public MaxBetLongClickListener(Main game, Button button, CustomButtonThree customButton) {
		this.game = game;
		this.button = button;
		this.customButton = customButton;
	}

	@Override
	public final boolean onLongClick(View view) {
		Main g = game;
		if (g.cash == 0.0f) {
			if (++g.actionCount > 2) g.showOptions();
			else Toast.makeText(g, R.string.less_than_one_dollar, Toast.LENGTH_SHORT).show();
			return false;
		} else {
			if (g.drawing > 1) return false;
			if (g.betsPer * 100 * Main.unitValues[g.units] <= g.cash) {
				g.handCount = 100;
			} else {
				// Example: cash 12.5 at multiplier 4 gives 50 units; with betsPer 5 the loop stops
				// at count 11, so handCount is 10.
				int i = (int) (g.cash * Main.unitMultipliers[g.units]);
				int count = 1;
				while (count <= 100 && count * g.betsPer <= i) ++count;
				g.handCount = count - 1;
			}
			if (g.betsPer == 0 || g.handCount == 0) {
				if (g.handCount == 0) g.handCount = 1;
				g.showCash = true;
				g.displayCurrency();
				return false;
			} else {
				g.holdCard1 = false; g.holdCard2 = false;
				g.holdCard3 = false; g.holdCard4 = false; g.holdCard5 = false;
				if (g.isSoundOn) {
					Main.soundPool.play(g.soundIds[13], 1.0f, 1.0f, 0, 0, 1.0f);
					// This extra sound plays only for the largest stake, 5 bets on 100 hands.
					if (g.betsPer == 5 && g.handCount == 100)
						Main.soundPool.play(g.soundIds[3], 1.0f, 1.0f, 1, 0, 1.0f);
				}
				g.clearBoard();
				g.enableButtons(0);
				g.displayCurrency();
				g.drawing = 1;
				button.setEnabled(false);
				customButton.setEnabled(false);
				return true;
			}
		}
	}
}
