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
			// Bets may only change before a round is dealt or while the board is being set up
			// (phase 0 or 1).
			if (g.drawPhase <= 1) {
				if (g.cash == 0.0f) {
					// After three zero-cash taps the options dialog opens instead of the toast.
					if (++g.spareCounter > 2) g.showOptionsDialog();
					else Toast.makeText(g, R.string.less_than_one_dollar, Toast.LENGTH_SHORT).show();
				} else if (!(Main.unitValues[g.unitIndex] > g.cash)) {
					// The count wraps from 100 back to 1, and falls back to 1 whenever the total
					// stake would exceed the cash.
					if (++g.handCount > 100) g.handCount = 1;
					if (g.handCount * g.betPerHand * Main.unitValues[g.unitIndex] > g.cash) g.handCount = 1;
					if (g.soundEnabled) {
						// Pitch rises with the hand count, from 1.0 at one hand to 2.98 at 100.
						float f1 = 1.0f + (float) (g.handCount - 1) / 50.0f;
						Main.soundPool.play(g.soundIds[7], 1.0f, 1.0f, 0, 0, f1);
					}
					// Entering phase 1 from any other phase clears all holds and the board and
					// locks the related controls.
					if (g.drawPhase != 1) {
						g.holdFirst = false; g.holdSecond = false;
						g.holdThird = false; g.holdFourth = false; g.holdFifth = false;
						g.drawPhase = 1;
						g.clearBoard();
						g.enableButtons(0);
						button2.setEnabled(false);
						customView.setEnabled(false);
					} else if (g.handCount == 1) {
						g.clearBoard();
					} else {
						// mode 0 specific: visual card background update
						TextView[][] cards = new TextView[101][6];
						for (int i = 1; i <= 5; i++) {
							int identifier = g.getResources().getIdentifier(
									"card" + (g.handCount - 1) + "_" + i, "id", g.getPackageName());
							cards[g.handCount][i] = (TextView) g.findViewById(identifier);
						}
						Resources resources = g.getResources();
						ThreadLocal threadlocal = resutil.TypedValueCache.values;
						Drawable drawable = resutil.DrawableLoader.load(resources, 0x7f080141, null);
						if (!g.holdFirst) cards[g.handCount][1].setBackground(drawable);
						if (!g.holdSecond) cards[g.handCount][2].setBackground(drawable);
						if (!g.holdThird) cards[g.handCount][3].setBackground(drawable);
						if (!g.holdFourth) cards[g.handCount][4].setBackground(drawable);
						if (!g.holdFifth) cards[g.handCount][5].setBackground(drawable);
					}
					g.refreshStatus();
				}
			}
			break;

		default:
			if (g.drawPhase <= 1) {
				if (g.cash == 0.0f) {
					if (++g.spareCounter > 2) g.showOptionsDialog();
					else Toast.makeText(g, R.string.less_than_one_dollar, Toast.LENGTH_SHORT).show();
				} else if (!(Main.unitValues[g.unitIndex] > g.cash)) {
					// Bet per hand wraps from 5 back to 1 and falls back to 1 when the total stake
					// would exceed the cash.
					if (++g.betPerHand > 5) g.betPerHand = 1;
					if (g.handCount * g.betPerHand * Main.unitValues[g.unitIndex] > g.cash) g.betPerHand = 1;
					if (g.soundEnabled)
						Main.soundPool.play(g.soundIds[g.betPerHand + 7], 1.0f, 1.0f, 1, 0, 1.0f);
					if (g.drawPhase != 1) {
						g.drawPhase = 1;
						g.holdFirst = false; g.holdSecond = false;
						g.holdThird = false; g.holdFourth = false; g.holdFifth = false;
						g.clearBoard();
						g.enableButtons(0);
					}
					g.refreshStatus();
					button2.setEnabled(false);
					customView.setEnabled(false);
				}
			}
			break;
		}
	}
}
