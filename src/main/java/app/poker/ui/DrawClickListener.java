package app.poker.ui;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

/**
 * Click listener for the deal/draw button. Before the draw it takes the bet
 * and deals; in the draw phase it replaces the cards that are not held and
 * starts the draw animation.
 */
public final class DrawClickListener implements View.OnClickListener {

	public final Main game;
	public final Button betMaxButton;
	public final Button dealDrawButton;
	public final Button gamesButton;
	public final Button handsButton;
	public final Button betPerHandButton;
	public final View cardView1;
	public final View cardView2;
	public final View cardView3;
	public final View cardView4;
	public final View cardView5;

	public DrawClickListener(Main game, Button betMaxButton, Button dealDrawButton,
			Button gamesButton, Button handsButton, Button betPerHandButton,
			View cardView1, View cardView2, View cardView3,
			View cardView4, View cardView5) {
		this.game = game;
		this.betMaxButton = betMaxButton;
		this.dealDrawButton = dealDrawButton;
		this.gamesButton = gamesButton;
		this.handsButton = handsButton;
		this.betPerHandButton = betPerHandButton;
		this.cardView1 = cardView1;
		this.cardView2 = cardView2;
		this.cardView3 = cardView3;
		this.cardView4 = cardView4;
		this.cardView5 = cardView5;
	}

	@Override
	public final void onClick(View view) {
		Main g = game;
		View card1 = cardView1, card2 = cardView2, card3 = cardView3, card4 = cardView4, card5 = cardView5;
		// Zero cash blocks only the deal; a draw already in phase 2 still proceeds.
		if (g.cash == 0.0f && g.drawing < 2) {
			if (++g.actionCount > 2) g.showOptions();
			else Toast.makeText(g, R.string.less_than_one_dollar, Toast.LENGTH_SHORT).show();
			return;
		}
		if (g.drawing >= 2) {
			// Phases above 2 mean a draw is already running, so clicks are ignored.
			if (g.drawing != 2) {
				return;
			}
			if (g.isSoundOn) {
				Main.soundPool.play(g.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			dealDrawButton.setEnabled(false);
			card1.setEnabled(false);
			card2.setEnabled(false);
			card3.setEnabled(false);
			card4.setEnabled(false);
			card5.setEnabled(false);
			g.clearBoard();
			g.freePaysound = true;
			g.rowCount = 0;
			g.payCounts[0][1] = 0;
			// replacement cards start at position 7 of the first hand's deck and at 2 of the others
			int nextCard[] = new int[100];
			int next;
			nextCard[0] = next = 7;
			for (int i = 1; i < 100; i++) {
				nextCard[i] = 2;
			}
			int deck[][] = g.deck;
			int hands[][] = g.hands;
			if (!g.holdCard1) {
				hands[0][1] = deck[0][next];
				nextCard[0] = ++next;
			}
			if (!g.holdCard2) {
				hands[0][2] = deck[0][next];
				nextCard[0] = ++next;
			}
			if (!g.holdCard3) {
				hands[0][3] = deck[0][next];
				nextCard[0] = ++next;
			}
			if (!g.holdCard4) {
				hands[0][4] = deck[0][next];
				nextCard[0] = ++next;
			}
			if (!g.holdCard5) {
				hands[0][5] = deck[0][next];
			}
			g.winningTypeNum = 0;
			// Hands 1 to handCount − 1 take replacements for the same held positions as hand 0,
			// each from its own deck.
			if (g.drawing == 2 && g.handCount > 1) {
				for (int hand = 1; hand <= g.handCount - 1; hand++) {
					if (!g.holdCard1) {
						hands[hand][1] = deck[hand][nextCard[hand]];
						nextCard[hand]++;
					}
					if (!g.holdCard2) {
						hands[hand][2] = deck[hand][nextCard[hand]];
						nextCard[hand]++;
					}
					if (!g.holdCard3) {
						hands[hand][3] = deck[hand][nextCard[hand]];
						nextCard[hand]++;
					}
					if (!g.holdCard4) {
						hands[hand][4] = deck[hand][nextCard[hand]];
						nextCard[hand]++;
					}
					if (!g.holdCard5) {
						hands[hand][5] = deck[hand][nextCard[hand]];
						nextCard[hand]++;
					}
				}
			}
			g.currentHand = 0;

			// The animation starts with hand 0; currentHand must be reset before it.
			g.delay(0);

			return;
		}
		// A running animation is cancelled, its pending callbacks dropped and its sound stopped
		// before a new deal, or before the click is passed on below.
		if (g.animating) {
			g.enableButtons(1);
			g.drawing = 0;
			g.delayHandler.removeCallbacksAndMessages(null);
			g.resultHandler.removeCallbacksAndMessages(null);
			g.findViewById(R.id.notice_panel).clearAnimation();
			if (g.isSoundOn) {
				Main.soundPool.stop(g.loopId);
				Main.soundPool.play(g.soundIds[16], 1.0f, 1.0f, 1, 0, 1.0f);
			}
			g.animating = false;
		}
		float totalBet = g.betsPer * Main.unitValues[g.units] * g.handCount;
		// If the stake no longer fits the cash, the click is passed to the BET MAX button,
		// which deals what the credit covers, instead of dealing.
		if (totalBet > g.cash) {
			betMaxButton.performClick();
			return;
		}
		g.enableButtons(0);
		if (g.isSoundOn) {
			Main.soundPool.play(g.soundIds[13], 1.0f, 1.0f, 0, 0, 1.0f);
		}
		g.holdCard1 = false;
		g.holdCard2 = false;
		g.holdCard3 = false;
		g.holdCard4 = false;
		g.holdCard5 = false;
		// Cash is reduced by the full stake and rounded to cents, e.g. 50.00 − 5 × 0.25 × 10 =
		// 37.50.
		g.cash = (float) (Math.round(((double) g.cash
				- g.betsPer * Main.unitValues[g.units] * g.handCount) * 100D) / 100D);
		g.stats_cash_loaded += g.betsPer * Main.unitValues[g.units] * (float) g.handCount;
		g.stats_hands += g.handCount;
		g.stats_games++;
		// Each deal advances the ad counter used by the ad-layout runnable.
		g.adc++;
		g.displayCurrency();
		g.clearBoard();
		g.enableButtons(0);
		g.drawing = 1;
		g.rowCount = 0;
		g.initialDeal();
		dealDrawButton.setText(R.string.btn_deal_text);
		gamesButton.setEnabled(false);
		handsButton.setEnabled(false);
		betPerHandButton.setEnabled(false);
		betMaxButton.setEnabled(false);
		dealDrawButton.setEnabled(false);
		g.findViewById(R.id.handNewControl).setEnabled(false);
	}
}
