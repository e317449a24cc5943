package app.poker.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.weldazo.hundred_play_poker.CustomButtonThree;
import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

/**
 * Click listener for the deal/draw button. Before the draw it takes the bet
 * and deals; in the draw phase it replaces the cards that are not held and
 * starts the draw animation.
 */
public final class DrawClickListener implements View.OnClickListener {

	public final Main game;
	public final Button drawButton;
	public final Button betButton;
	public final Button holdButton1;
	public final Button holdButton2;
	public final Button holdButton3;
	public final View cardView1;
	public final View cardView2;
	public final View cardView3;
	public final View cardView4;
	public final View cardView5;

	public DrawClickListener(Main game, Button drawButton, Button betButton,
			Button holdButton1, Button holdButton2, Button holdButton3,
			View cardView1, View cardView2, View cardView3,
			View cardView4, View cardView5) {
		this.game = game;
		this.drawButton = drawButton;
		this.betButton = betButton;
		this.holdButton1 = holdButton1;
		this.holdButton2 = holdButton2;
		this.holdButton3 = holdButton3;
		this.cardView1 = cardView1;
		this.cardView2 = cardView2;
		this.cardView3 = cardView3;
		this.cardView4 = cardView4;
		this.cardView5 = cardView5;
	}

	@Override
	public final void onClick(View view) {
		Main g = game;
		View draw = drawButton;
		Button bet = betButton;
		View hold1 = holdButton1, hold2 = holdButton2, hold3 = holdButton3;
		View card1 = cardView1, card2 = cardView2, card3 = cardView3, card4 = cardView4, card5 = cardView5;
		// Zero cash blocks only the deal; a draw already in phase 2 still proceeds.
		if (g.cash == 0.0f && g.drawPhase < 2) {
			if (++g.spareCounter > 2) g.showOptionsDialog();
			else Toast.makeText(g, R.string.less_than_one_dollar, Toast.LENGTH_SHORT).show();
			return;
		}
		if (g.drawPhase >= 2) {
			// Phases above 2 mean a draw is already running, so clicks are ignored.
			if (g.drawPhase != 2) {
				return;
			}
			if (g.soundEnabled) {
				Main.soundPool.play(g.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			bet.setEnabled(false);
			card1.setEnabled(false);
			card2.setEnabled(false);
			card3.setEnabled(false);
			card4.setEnabled(false);
			card5.setEnabled(false);
			g.clearBoard();
			g.drawInProgress = true;
			g.payoutRowCount = 0;
			g.payoutCounts[0][1] = 0;
			// replacement cards start at position 7 of the first hand's deck and at 2 of the others
			int nextCard[] = new int[100];
			int next;
			nextCard[0] = next = 7;
			for (int i = 1; i < 100; i++) {
				nextCard[i] = 2;
			}
			int deck[][] = g.deck;
			int hands[][] = g.hands;
			if (!g.holdFirst) {
				hands[0][1] = deck[0][next];
				nextCard[0] = ++next;
			}
			if (!g.holdSecond) {
				hands[0][2] = deck[0][next];
				nextCard[0] = ++next;
			}
			if (!g.holdThird) {
				hands[0][3] = deck[0][next];
				nextCard[0] = ++next;
			}
			if (!g.holdFourth) {
				hands[0][4] = deck[0][next];
				nextCard[0] = ++next;
			}
			if (!g.holdFifth) {
				hands[0][5] = deck[0][next];
			}
			g.firstHandType = 0;
			// Hands 1 to handCount − 1 take replacements for the same held positions as hand 0,
			// each from its own deck.
			if (g.drawPhase == 2 && g.handCount > 1) {
				for (int hand = 1; hand <= g.handCount - 1; hand++) {
					if (!g.holdFirst) {
						hands[hand][1] = deck[hand][nextCard[hand]];
						nextCard[hand]++;
					}
					if (!g.holdSecond) {
						hands[hand][2] = deck[hand][nextCard[hand]];
						nextCard[hand]++;
					}
					if (!g.holdThird) {
						hands[hand][3] = deck[hand][nextCard[hand]];
						nextCard[hand]++;
					}
					if (!g.holdFourth) {
						hands[hand][4] = deck[hand][nextCard[hand]];
						nextCard[hand]++;
					}
					if (!g.holdFifth) {
						hands[hand][5] = deck[hand][nextCard[hand]];
						nextCard[hand]++;
					}
				}
			}
			g.currentHand = 0;

			// The animation starts with hand 0; currentHand must be reset before it.
			g.startDrawAnimation(0);

			return;
		}
		float totalBet = g.betPerHand * Main.unitValues[g.unitIndex] * g.handCount;
		// If the stake no longer fits the cash, the click is passed to the draw button instead of
		// dealing.
		if (totalBet > g.cash) {
			draw.performClick();
			return;
		}
		g.enableButtons(0);
		// A running animation is cancelled, its pending callbacks dropped and its sound stopped
		// before a new deal.
		if (g.animating) {
			g.enableButtons(1);
			g.drawPhase = 0;
			g.pendingHandler.removeCallbacksAndMessages(null);
			g.resultHandler.removeCallbacksAndMessages(null);
			((RelativeLayout) g.findViewById(2131361795)).clearAnimation();
			if (g.soundEnabled) {
				Main.soundPool.stop(g.loopStreamId);
				Main.soundPool.play(g.soundIds[16], 1.0f, 1.0f, 1, 0, 1.0f);
			}
			g.animating = false;
		}
		if (g.soundEnabled) {
			Main.soundPool.play(g.soundIds[13], 1.0f, 1.0f, 0, 0, 1.0f);
		}
		g.holdFirst = false;
		g.holdSecond = false;
		g.holdThird = false;
		g.holdFourth = false;
		g.holdFifth = false;
		// Cash is reduced by the full stake and rounded to cents, e.g. 50.00 − 5 × 0.25 × 10 =
		// 37.50.
		g.cash = (float) (Math.round(((double) g.cash
				- g.betPerHand * Main.unitValues[g.unitIndex] * g.handCount) * 100D) / 100D);
		g.moneyPlayed += g.betPerHand * Main.unitValues[g.unitIndex] * (float) g.handCount;
		g.handsPlayed += g.handCount;
		g.gamesPlayed++;
		// Each deal advances the ad counter used by the ad-layout runnable.
		g.adCounter++;
		g.refreshStatus();
		g.clearBoard();
		g.enableButtons(0);
		g.drawPhase = 1;
		g.payoutRowCount = 0;
		g.updateHandNames();
		bet.setText(0x7f11008f);
		hold1.setEnabled(false);
		hold2.setEnabled(false);
		hold3.setEnabled(false);
		draw.setEnabled(false);
		bet.setEnabled(false);
		((CustomButtonThree) g.findViewById(2131361977)).setEnabled(false);
	}
}
