/*
 * Each run advances dialogStep. It shows dialogStep times multiplier in the hand counter, and cash
 * minus offset plus that many units in the money view.
 */
package app.poker.ui;

import android.widget.Button;
import android.widget.TextView;

import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

/**
 * Runnable that increments the counter, shows the counter times the multiplier
 * and updates the score display.
 */
public final class ScoreUpdateRunnable implements Runnable {

	public final Main game;
	public final int multiplier;
	public final float offset;

	public ScoreUpdateRunnable(Main game, int multiplier, float offset) {
		this.game = game;
		this.multiplier = multiplier;
		this.offset = offset;
	}

	@Override
	public final void run() {
		Main g = game;
		g.dialogStep += 1;
		((TextView) g.findViewById(R.id.numHands2)).setText("" + g.dialogStep * multiplier);
		// Example: step 3, multiplier 10, unit value 0.25 and cash minus offset of 20 show 27.5,
		// rounded to two decimals.
		double y = (double) Main.unitValues[g.units]
				* (double) (g.dialogStep * multiplier) + (double) (g.cash - offset);
		double d = Math.round(y * 100.0) / 100.0;
		TextView scoreView = (TextView) g.findViewById(R.id.txt_money);
		if (g.showCash) {
			if (d > 999999.0) scoreView.setText(Main.intFormat.format(d));
			else scoreView.setText(Main.decimalFormat.format(d));
		} else {
			// Without showCash the amount is shown in units, truncated by the int cast.
			scoreView.setText("" + (int) (d * (double) Main.unitMultipliers[g.units]));
		}
		if (g.dialogStep >= 200)
			((Button) g.findViewById(R.id.button11)).setEnabled(true);
	}
}
