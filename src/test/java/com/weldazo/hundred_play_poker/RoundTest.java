/*
 * Plays whole rounds on the main activity through its buttons, with the choreographer paused and
 * the main looper moved on in 10 ms steps, so card reveals and the win count-up can be checked
 * midway. A card is stored as suit × 100 + rank with suits 1 to 4 and ranks 1 to 13, and
 * cardLabels is indexed by rank. Tests fix outcomes by writing cards into hands[0] and the decks
 * after the deal, because the scoring and the draw read those arrays only when they run. The field
 * drawing reads 0 between rounds, 1 while dealing and 2 while the dealt hand waits for DRAW.
 */
package com.weldazo.hundred_play_poker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class RoundTest
{
    @Before
    public void holdFramesToTheClock()
    {
        // otherwise every redraw runs a frame at once and moves the clock on by 15 ms
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void dealTakesTheStakeAndShowsAndScoresTheBaseHandCardByCard()
    {
        Main main = start();
        tap(main, R.id.button11);
        // The deal takes 100 hands × 1 credit × 0.25 = 25 from 2500, so 2475 is left, or 9900
        // credits.
        assertEquals(2475f, main.cash, 0f);
        assertEquals(25f, main.stats_cash_loaded, 0f);
        assertEquals("9900", text(main, R.id.txt_money));
        assertEquals("DRAW", text(main, R.id.button11));
        assertFalse(main.findViewById(R.id.button11).isEnabled());
        // Cloned because the next step overwrites hands[0] while the views still show the dealt
        // cards.
        int[] dealt = main.hands[0].clone();
        // the reveals already hold the dealt cards; the scoring step reads hands[0] when it runs
        put(main.hands[0], 1, 113, 213, 303, 405, 109);

        // At 140 ms only the first card is face up and DEAL/DRAW stays disabled; after 440 ms all
        // five are up.
        idle(140);
        assertEquals(main.cardLabels[dealt[1] % 100], text(main, card(main, 0, 1)));
        assertEquals("", text(main, card(main, 0, 2)));
        assertFalse(main.findViewById(R.id.button11).isEnabled());
        idle(300);
        for(int c = 1; c <= 5; c++)
        {
            assertEquals("card " + c, main.cardLabels[dealt[c] % 100], text(main, card(main, 0, c)));
        }
        assertEquals(2, main.drawing);
        assertTrue(main.findViewById(R.id.button11).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.win_hand0).getVisibility());
        // The rigged hand 113 213 303 405 109 holds a pair of kings, the win in handText[1], which
        // pays 1 credit at a bet of 1.
        assertEquals(main.handText[1], text(main, R.id.win_hand0_txt));
        assertEquals("1", text(main, R.id.win_hand0_pay));
        assertEquals("1", text(main, R.id.payout_count1));

        // every other hand draws from its own shuffle of the 47 cards the base hand left
        int[] rest = Arrays.copyOfRange(main.deck[0], 6, 53);
        Arrays.sort(rest);
        // deck[0][1..52] holds the whole deck; the base hand took the top five, and indices 6 to
        // 52 hold the 47 cards compared below.
        int[] full = Arrays.copyOfRange(main.deck[0], 1, 53);
        Arrays.sort(full);
        for(int i = 0; i < 52; i++)
        {
            // Sorted index i must be suit i / 13 + 1 and rank i % 13 + 1; for example i = 14 gives
            // 202.
            assertEquals((i / 13 + 1) * 100 + i % 13 + 1, full[i]);
        }
        for(int h = 1; h < 100; h++)
        {
            // Each other hand's deck uses indices 1 to 47.
            int[] row = Arrays.copyOfRange(main.deck[h], 1, 48);
            Arrays.sort(row);
            assertArrayEquals("deck of hand " + h, rest, row);
        }
    }

    @Test
    public void holdCopiesTheBaseCardIntoEveryHandAndASecondTapReleasesIt()
    {
        Main main = start();
        dealAndSettle(main);
        int card = main.hands[0][3];

        // Holding is allowed only while drawing is 2, after dealAndSettle.
        tap(main, R.id.hold_button3);
        assertTrue(main.holdCard3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.held_mark3).getVisibility());
        for(int h = 1; h < 100; h++)
        {
            assertEquals(card, main.hands[h][3]);
            assertEquals(main.cardLabels[card % 100], text(main, card(main, h, 3)));
        }

        tap(main, R.id.hold_button3);
        assertFalse(main.holdCard3);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.held_mark3).getVisibility());
        // Releasing clears the held card from rows 1 to 99 but leaves it shown in the base row.
        assertEquals(main.cardLabels[card % 100], text(main, card(main, 0, 3)));
        for(int h = 1; h < 100; h++)
        {
            assertEquals("", text(main, card(main, h, 3)));
        }
    }

    @Test
    public void drawReplacesTheUnheldCardsScoresEveryHandAndCountsUpTheWin()
    {
        Main main = start();
        dealAndSettle(main);
        // Hand 0 becomes 101 201 303 405 109, a pair of aces in positions 1 and 2, and those two
        // are held.
        put(main.hands[0], 1, 101, 201, 303, 405, 109);
        tap(main, R.id.hold_button1);
        tap(main, R.id.hold_button2);
        // hand 0 draws from deck[0][7], the others from deck[h][2]: odd hands make three aces
        put(main.deck[0], 7, 304, 407, 110);
        for(int h = 1; h < 100; h++)
        {
            // Unheld positions take cards in order from the index given, so position 3 gets
            // deck[h][2]. Odd hands get 101 201 301 for three aces paying 3, and even hands get
            // 101 201 304 for a pair paying 1.
            put(main.deck[h], 2, h % 2 == 1 ? 301 : 304, 407, 110);
        }

        tap(main, R.id.button11);
        assertFalse(main.findViewById(R.id.hold_button1).isEnabled());
        // Waits up to 5 s for the count-up to start.
        for(int i = 0; i < 500 && !main.animating; i++)
        {
            idle(10);
        }
        idle(500);
        // 500 ms into the count-up, the shown credits must be past 0 and short of the full 200.
        int counted = Integer.parseInt(text(main, R.id.numHands2));
        assertTrue("count-up under way: " + counted, counted > 0 && counted < 200);
        assertFalse(main.findViewById(R.id.button11).isEnabled());
        finish(main);

        // Winnings are 50 × 3 + 50 × 1 = 200 credits, or 50 in cash, so 2475 + 50 = 2525.
        assertEquals(2525f, main.cash, 0f);
        assertEquals("10100", text(main, R.id.txt_money));
        assertEquals("200", text(main, R.id.numHands2));
        for(int h = 0; h < 100; h++)
        {
            assertEquals("hand " + h, h % 2 == 1 ? 301 : 304, main.hands[h][3]);
            assertEquals(101, main.hands[h][1]);
            assertEquals(h % 2 == 1 ? 3 : 1, main.payHands[h]);
            if(h > 0)
            {
                assertEquals(View.VISIBLE, main.findViewById(id(main, "win_hand" + h)).getVisibility());
            }
        }
        // The payout table counts 50 hands in each of the two winning rows.
        assertEquals("50", text(main, R.id.payout_count1));
        assertEquals(main.handText[3], text(main, R.id.payout_hand2));
        assertEquals("50", text(main, R.id.payout_count2));
        assertEquals("3", text(main, R.id.payout_win2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.status_text).getVisibility());
        assertEquals(main.getString(R.string.status_press_deal), text(main, R.id.status_text));
        assertEquals("DEAL", text(main, R.id.button11));
        // tap() asserts the hold button is enabled, so the hold is refused by the game itself, not
        // by a disabled view.
        tap(main, R.id.hold_button3);
        assertFalse("no hold after the round", main.holdCard3);
    }

    @Test
    public void dealDuringALongCountUpStopsItAndDealsTheStakeOrWhatTheCreditCovers()
    {
        Main main = start();
        dealAndSettle(main);
        // 103 203 303 405 105 is a full house, and holding all five keeps it in every hand.
        put(main.hands[0], 1, 103, 203, 303, 405, 105);
        // 100 full houses pay 900 credits, counted up over 4.5 s; DEAL comes back after 200 ticks
        holdDrawAndWaitForDeal(main, 5);
        assertTrue(main.animating);
        // 900 credits are 225 in cash, so 2475 + 225 = 2700 while the count-up is still running.
        assertEquals(2700f, main.cash, 0f);

        // Dealing stops the count-up at once, takes the next 25 stake and starts a new deal.
        tap(main, R.id.button11);
        assertFalse(main.animating);
        assertEquals(1, main.drawing);
        assertEquals(2675f, main.cash, 0f);
        idle(6000);
        // The stopped count-up leaves an empty numHands2 and never resumes; the balance reads 2675
        // / 0.25 = 10700.
        assertEquals("", text(main, R.id.numHands2));
        assertEquals("10700", text(main, R.id.txt_money));
        assertEquals(2, main.drawing);

        // $125 staked as 5 on 100 hands; 60 pairs of aces win back 300 credits, $75
        main = start();
        // 5 credits on 100 hands at 0.25 costs exactly 125, so the deal leaves no cash.
        main.cash = 125f;
        main.betsPer = 5;
        dealAndSettle(main);
        put(main.hands[0], 1, 101, 212, 303, 405, 109);
        // The fifth card is the only one drawn. 201 makes a pair of aces in hand 0 and hands 1 to
        // 59, 60 hands in all; 209 pairs nothing in the rest.
        put(main.deck[0], 7, 201);
        for(int h = 1; h < 100; h++)
        {
            put(main.deck[h], 2, h < 60 ? 201 : 209);
        }
        holdDrawAndWaitForDeal(main, 4);
        assertTrue(main.animating);
        assertEquals(75f, main.cash, 0f);

        tap(main, R.id.button11);
        assertFalse(main.animating);
        // 75 in cash is 300 credits, enough for 3 credits on each of 100 hands, so the stake drops
        // from 5 to 3 and takes the whole balance.
        assertEquals("BET MAX deals what the credit covers", 3, main.betsPer);
        assertEquals(100, main.handCount);
        assertEquals(0f, main.cash, 0f);
        idle(6000);
        assertEquals("the stopped count-up ends no round", 2, main.drawing);
        tap(main, R.id.button11);
        finish(main);
        int won = 0;
        for(int h = 0; h < 100; h++)
        {
            won += main.payHands[h];
        }
        assertTrue(won > 0);
        // payHands holds credits won per hand, bet included, so their sum times 0.25 is the new
        // cash.
        assertEquals(won * 0.25f, main.cash, 0.001f);
    }

    @Test
    public void everyGameAtEverySpeedFinishesAHundredHandRound()
    {
        Main main = start();
        for(int game = 0; game <= 6; game++)
        {
            // Games 0 to 6 are each played once, and game % 3 + 1 cycles the speed through 1, 2
            // and 3.
            main.gameType = game;
            main.setSelectedGameNames();
            main.speedLevel = game % 3 + 1;
            String at = "game " + game + " speed " + main.speedLevel;
            dealAndSettle(main);
            float cash = main.cash;
            tap(main, R.id.button11);
            finish(main);
            int won = 0;
            for(int h = 0; h < 100; h++)
            {
                for(int c = 1; c <= 5; c++)
                {
                    // With no holds, hand 0 takes deck[0][7..11] and hand h takes deck[h][2..6].
                    int from = h == 0 ? main.deck[0][6 + c] : main.deck[h][1 + c];
                    assertEquals(at + " hand " + h, from, main.hands[h][c]);
                    // Each card is compared with every earlier card of the same hand, so no hand
                    // holds a card twice.
                    for(int d = 1; d < c; d++)
                    {
                        assertTrue(at + " hand " + h, main.hands[h][d] != main.hands[h][c]);
                    }
                }
                if(h > 0)
                {
                    int shown = main.findViewById(id(main, "win_hand" + h)).getVisibility();
                    // The win mark must show exactly when the hand paid something.
                    assertEquals(at + " mark " + h, main.payHands[h] > 0, shown == View.VISIBLE);
                }
                won += main.payHands[h];
            }
            assertEquals(at, cash + won * 0.25f, main.cash, 0.001f);
            assertEquals(at, "DEAL", text(main, R.id.button11));
        }
    }

    @Test
    public void betMaxBetsFiveOnAHundredHandsOrWhatTheCreditCovers()
    {
        // cash, bet per hand, hands, cash left; 250 credits and 7 credits are the comment's examples
        float[][] cases = { { 2500f, 5, 100, 2375f }, { 62.5f, 5, 50, 0f }, { 1.75f, 1, 7, 0f } };
        for(float[] c : cases)
        {
            Main main = start();
            main.cash = c[0];
            tap(main, R.id.bet_max_button);
            String at = "cash " + c[0];
            assertEquals(at, (int) c[1], main.betsPer);
            assertEquals(at, (int) c[2], main.handCount);
            assertEquals(at, c[3], main.cash, 0f);
            // BET MAX deals as well, so drawing goes to 1 and the button reads DRAW.
            assertEquals(at, 1, main.drawing);
            assertEquals(at, "" + (int) c[2], text(main, R.id.hands_count));
            assertEquals(at, "DRAW", text(main, R.id.button11));
        }
        Main main = start();
        // 0.1 cash is 0.4 credits, less than one credit, so BET MAX leaves the cash alone and the
        // balance switches to money.
        main.cash = 0.1f;
        tap(main, R.id.bet_max_button);
        assertEquals("less than a credit deals nothing", 0, main.drawing);
        assertEquals(0.1f, main.cash, 0f);
        assertEquals("0.10", text(main, R.id.txt_money));
        assertEquals(main.getString(R.string.currency), text(main, R.id.creditsText));
    }

    @Test
    public void withNoCashTheBetButtonsHintTwiceThenOpenTheCreditOptions()
    {
        Main main = start();
        main.cash = 0f;
        int[] buttons = { R.id.button11, R.id.bet_max_button, R.id.hands_button, R.id.bet_per_hand_button };
        for(int b : buttons)
        {
            String name = main.getResources().getResourceEntryName(b);
            // the tap counter is shared by the four buttons; adding credit resets it
            main.actionCount = 0;
            int toasts = ShadowToast.shownToastCount();
            Dialog before = ShadowDialog.getLatestDialog();
            tap(main, b);
            tap(main, b);
            assertEquals(name, toasts + 2, ShadowToast.shownToastCount());
            // BET MAX shows its own hint; the other three buttons share the less-than-a-dollar
            // hint.
            int hint = b == R.id.bet_max_button ? R.string.empty_credit_hint : R.string.less_than_one_dollar;
            assertEquals(name, main.getString(hint), ShadowToast.getTextOfLatestToast());
            // Compared by reference: the two warning taps must not open a new dialog.
            assertTrue(name, before == ShadowDialog.getLatestDialog());
            tap(main, b);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The third tap opens the options dialog instead of showing a third toast.
            assertTrue(name, dialog != before && dialog.isShowing());
            assertNotNull(name, dialog.findViewById(R.id.options_add_1000));
            assertEquals(name, toasts + 2, ShadowToast.shownToastCount());
            dialog.dismiss();
        }
    }

    private static Main start()
    {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    private static void tap(Main main, int id)
    {
        View button = main.findViewById(id);
        // Fails the test if a player could not have pressed the button.
        assertTrue(main.getResources().getResourceEntryName(id) + " enabled", button.isEnabled());
        button.performClick();
    }

    private static void idle(long ms)
    {
        // small steps: a step that meets a pending redraw runs no more than that frame
        for(long t = 0; t < ms; t += 10)
        {
            // The last step is cut short so the total is exactly ms; idle(25) runs steps of 10, 10
            // and 5.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, ms - t)));
        }
    }

    private static void dealAndSettle(Main main)
    {
        tap(main, R.id.button11);
        // 500 ms covers the five card reveals, which end before 440 ms at the default speed.
        idle(500);
        assertEquals(2, main.drawing);
    }

    /** Holds the first cards of the base hand, draws, and waits until DEAL is enabled again. */
    private static void holdDrawAndWaitForDeal(Main main, int held)
    {
        for(int c = 1; c <= held; c++)
        {
            tap(main, id(main, "hold_button" + c));
        }
        tap(main, R.id.button11);
        // Gives up after 1000 steps of 10 ms, 10 s of looper time.
        for(int i = 0; i < 1000 && !main.findViewById(R.id.button11).isEnabled(); i++)
        {
            idle(10);
        }
    }

    private static void finish(Main main)
    {
        // Waits up to 30 s of looper time for the round to end and the count-up to stop, then 100
        // ms more for any last posted work.
        for(int i = 0; i < 3000 && (main.drawing != 0 || main.animating); i++)
        {
            idle(10);
        }
        idle(100);
        assertEquals(0, main.drawing);
        assertFalse(main.animating);
    }

    private static void put(int[] row, int from, int... cards)
    {
        // Writes cards into row starting at index from and overwrites what was there; past the
        // row's end, arraycopy throws.
        System.arraycopy(cards, 0, row, from, cards.length);
    }

    static int id(Main main, String name)
    {
        // getIdentifier returns 0 for an unknown name, so a misspelt view name gives a null view
        // later.
        return main.getResources().getIdentifier(name, "id", main.getPackageName());
    }

    private static int card(Main main, int hand, int c)
    {
        // Row hand 0 is the base hand; rows 1 to 99 are the other hands.
        return id(main, "card" + hand + "_" + c);
    }

    static String text(Main main, int id)
    {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
