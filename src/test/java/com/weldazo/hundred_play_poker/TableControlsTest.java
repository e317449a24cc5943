/*
 * Drives the table's bet controls on a fresh activity and checks the counters, the card rows and
 * the balance text they leave: hands, bet per hand, the denomination button with its three lamps,
 * and the balance toggle between money and credits. It also covers the warnings when cash is
 * empty, and that pausing saves the table for the next start. Cash is held in money, and a stake
 * in credits costs credits × unit value. tap() clicks without checking that the view is enabled
 * and then runs the main looper until idle, so posted work is done before the asserts.
 */
package com.weldazo.hundred_play_poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TableControlsTest
{
    @Test
    public void handsButtonAddsHandsWrapsAndFallsBackToOne()
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        // Starting from 100, one more hand wraps to 1. The tap also sets drawing to 1 and clears
        // the base row's labels.
        tap(main, R.id.hands_button);
        assertEquals("100 wraps to 1", 1, main.handCount);
        assertEquals(1, main.drawing);
        assertCounters(main, "1", "1", "1");
        assertEquals("board cleared", "", card(main, 0, 1).getText().toString());
        // Rows at or past handCount get the unused card background; rows in play get the blank
        // one.
        assertEquals(R.drawable.cardsm_unused, background(main, 1, 1));
        assertEquals(R.drawable.cardsm_unused, background(main, 99, 5));

        tap(main, R.id.hands_button);
        assertEquals(2, main.handCount);
        assertCounters(main, "2", "1", "2");
        assertEquals("row 1 now in play", R.drawable.cardsm_blank, background(main, 1, 3));
        assertEquals(R.drawable.cardsm_unused, background(main, 2, 3));

        main.cash = 0.5f; // covers two hands at 0.25, not three
        tap(main, R.id.hands_button);
        // 3 hands × 1 × 0.25 = 0.75 is more than 0.5 cash, so the count falls back to 1 and does
        // not stop at 2.
        assertEquals("stake above cash falls back to 1", 1, main.handCount);
        assertCounters(main, "1", "1", "1");
        assertEquals(R.drawable.cardsm_unused, background(main, 1, 3));
    }

    @Test
    public void longPressOnHandsSetsTheMostHandsTheCashCovers()
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        for(int i = 0; i < 4; i++)
        {
            // Four taps step the bet from 1 to 5.
            tap(main, R.id.bet_per_hand_button);
        }
        main.cash = 9.25f; // 37 credits at 0.25: seven hands of 5

        // performLongClick returns true when the listener handled the press.
        assertTrue(main.findViewById(R.id.hands_button).performLongClick());
        idle();

        assertEquals(7, main.handCount);
        assertEquals(1, main.drawing);
        assertCounters(main, "7", "5", "35");
        // Rows 0 to 6 are now in play and row 7 is not.
        assertEquals(R.drawable.cardsm_blank, background(main, 6, 1));
        assertEquals(R.drawable.cardsm_unused, background(main, 7, 1));
    }

    @Test
    public void longPressCapsAtOneHundredAndStartsNothingWhenNoHandFits()
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.betsPer = 5;
        main.handCount = 3;
        assertTrue(main.findViewById(R.id.hands_button).performLongClick());
        // 10000 credits cover 2000 hands of 5, so the count is capped at 100, for a total of 500.
        assertEquals("2500 covers 100 hands of 5", 100, main.handCount);
        assertCounters(main, "100", "5", "500");

        main = Robolectric.buildActivity(Main.class).setup().get();
        main.betsPer = 5;
        main.cash = 1f; // 4 credits, not one hand of 5
        // The long press returns false when no hand fits. The hand count drops to 1, but the
        // counters still show a total of 5.
        assertFalse(main.findViewById(R.id.hands_button).performLongClick());
        assertEquals(1, main.handCount);
        assertEquals("round not started", 0, main.drawing);
        assertCounters(main, "1", "5", "5");
        assertEquals("balance switched to money", "1.00", text(main, R.id.txt_money));
        assertEquals(main.getString(R.string.currency), text(main, R.id.creditsText));
    }

    @Test
    public void betPerHandCyclesOneToFiveAndFallsBackToOne()
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        for(int bet = 2; bet <= 5; bet++)
        {
            tap(main, R.id.bet_per_hand_button);
            assertEquals(bet, main.betsPer);
            // The total is bet × 100 hands, shown as a credit count.
            assertCounters(main, "100", "" + bet, "" + bet * 100);
        }
        tap(main, R.id.bet_per_hand_button);
        assertEquals("5 wraps to 1", 1, main.betsPer);
        assertCounters(main, "100", "1", "100");

        main.cash = 50f; // 200 credits: 100 hands of 2, not of 3
        // 100 hands × 2 = 200 credits fits the 50 cash exactly.
        tap(main, R.id.bet_per_hand_button);
        assertEquals(2, main.betsPer);
        tap(main, R.id.bet_per_hand_button);
        // 100 hands × 3 = 300 credits is more than 200, so the bet falls back to 1 and does not
        // stay at 2.
        assertEquals("stake above cash falls back to 1", 1, main.betsPer);
        assertCounters(main, "100", "1", "100");
    }

    @Test
    public void denominationCyclesLampsAndCreditsOnlyBetweenRounds()
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals("100", lamps(main));
        // The unit index starts at 1 and steps up to 4 before wrapping to 0.
        int[] units = { 2, 3, 4, 0, 1 };
        String[] lamps = { "010", "110", "111", "000", "100" };
        // The credit count is always 2500 cash divided by the unit value, so these give values of
        // 0.5, 1, 5, 0.05 and 0.25.
        String[] credits = { "5000", "2500", "500", "50000", "10000" };
        for(int i = 0; i < units.length; i++)
        {
            tap(main, R.id.handNewControl);
            assertEquals(units[i], main.units);
            assertEquals("lamps at units " + units[i], lamps[i], lamps(main));
            assertEquals("credits at units " + units[i], credits[i], text(main, R.id.txt_money));
            assertEquals(main.getString(R.string.credit), text(main, R.id.creditsText));
        }

        // Set by hand to mark a round in play; the tap then changes neither the unit, the lamps
        // nor the balance.
        main.drawing = 2; // a round is in play
        tap(main, R.id.handNewControl);
        assertEquals(1, main.units);
        assertEquals("100", lamps(main));
        assertEquals("10000", text(main, R.id.txt_money));
    }

    @Test
    public void balanceTapSwitchesBetweenMoneyAndCredits()
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        tap(main, R.id.txt_money);
        assertTrue(main.showCash);
        // Money mode shows two decimals and the currency label.
        assertEquals("2500.00", text(main, R.id.txt_money));
        assertEquals(main.getString(R.string.currency), text(main, R.id.creditsText));

        tap(main, R.id.txt_money);
        assertFalse(main.showCash);
        assertEquals("10000", text(main, R.id.txt_money));
        assertEquals(main.getString(R.string.credit), text(main, R.id.creditsText));
    }

    @Test
    public void moneyModeSurvivesDenominationChangesAndDropsDecimalsAboveAMillion()
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        tap(main, R.id.txt_money);
        tap(main, R.id.handNewControl);
        // A denomination change keeps money mode, and the money amount does not depend on the
        // unit.
        assertEquals("2500.00", text(main, R.id.txt_money));
        assertEquals(main.getString(R.string.currency), text(main, R.id.creditsText));

        main.cash = 1500000.25f;
        tap(main, R.id.handNewControl);
        // Above a million, money mode shows whole units, both after a denomination tap and after
        // the double balance toggle.
        assertEquals("denomination tap", "1500000", text(main, R.id.txt_money));
        tap(main, R.id.txt_money);
        tap(main, R.id.txt_money);
        assertEquals("balance tap", "1500000", text(main, R.id.txt_money));
    }

    @Test
    public void betControlsWithNoCashWarnAndTheThirdTryOpensTheOptions()
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.cash = 0f;
        // With zero cash both buttons warn by toast and leave the counters alone.
        tap(main, R.id.hands_button);
        assertEquals(main.getString(R.string.less_than_one_dollar), ShadowToast.getTextOfLatestToast());
        tap(main, R.id.bet_per_hand_button);
        assertEquals(2, ShadowToast.shownToastCount());
        // No dialog yet: two warnings have been shown across the two buttons.
        assertEquals(null, ShadowDialog.getLatestDialog());

        // The long press counts as the third try, returns false, and opens the options dialog.
        assertFalse(main.findViewById(R.id.hands_button).performLongClick());
        idle();
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue("options dialog on the third try", options != null && options.isShowing());
        // Neither the warnings nor the dialog change the counters, and no round starts.
        assertEquals(100, main.handCount);
        assertEquals(1, main.betsPer);
        assertEquals(0, main.drawing);
    }

    @Test
    public void pauseSavesTheTableAndANewStartShowsItAgain()
    {
        ActivityController<Main> first = Robolectric.buildActivity(Main.class).setup();
        Main old = first.get();
        // Every field set here differs from the fresh-install defaults, so each restore assert
        // below tests the saved value.
        old.gameType = 2;
        old.betsPer = 3;
        old.handCount = 3;
        old.units = 3;
        old.cash = 123.5f;
        old.showCash = true;
        old.vol = 0;
        old.speedLevel = 3;
        old.helpPay = true;
        int[] base = { 0, 101, 213, 312, 410, 402 };
        int[] third = { 0, 405, 306, 207, 108, 111 };
        for(int c = 1; c <= 5; c++)
        {
            old.hands[0][c] = base[c];
            old.hands[2][c] = third[c];
        }
        // Row 99 is not in play with 3 hands, yet its cards are still saved and restored.
        old.hands[99][5] = 104;
        old.stats_games = 7;
        old.stats_hands = 250;
        old.stats_cash_loaded = 62.5f;
        old.stats_cash_won = 40.25f;
        for(int i = 1; i < old.numHandTypes; i++)
        {
            old.handsWon[i] = i * 3;
        }
        old.adc = 4;
        // Pausing saves the table; the stop and destroy end the first activity before a new one
        // starts.
        first.pause().stop().destroy();

        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertEquals(2, main.gameType);
        assertEquals(3, main.betsPer);
        assertEquals(3, main.handCount);
        assertEquals(3, main.units);
        assertEquals(123.5f, main.cash, 0f);
        assertTrue(main.showCash);
        assertEquals(0, main.vol);
        // A saved volume of 0 comes back with sound off.
        assertFalse("vol 0 is silent", main.isSoundOn);
        assertEquals(3, main.speedLevel);
        assertTrue(main.helpPay);
        for(int c = 1; c <= 5; c++)
        {
            assertEquals(base[c], main.hands[0][c]);
            assertEquals(third[c], main.hands[2][c]);
        }
        assertEquals(104, main.hands[99][5]);
        assertEquals(7, main.stats_games);
        assertEquals(250, main.stats_hands);
        assertEquals(62.5f, main.stats_cash_loaded, 0f);
        assertEquals(40.25f, main.stats_cash_won, 0f);
        for(int i = 1; i < main.numHandTypes; i++)
        {
            assertEquals("handsWon" + i, i * 3, main.handsWon[i]);
        }
        assertEquals(4, main.adc);

        // The screen must match the restored fields as well: the game title for gameType 2, the
        // counters 3, 3 and 3 × 3 = 9, money mode, the lamps for unit 3, and the pay-table label
        // on the help button.
        assertEquals(main.getString(R.string.game_deuces_wild), text(main, R.id.game_title));
        assertCounters(main, "3", "3", "9");
        assertEquals("123.50", text(main, R.id.txt_money));
        assertEquals(main.getString(R.string.currency), text(main, R.id.creditsText));
        assertEquals("110", lamps(main));
        assertEquals(main.getString(R.string.pay_table), text(main, R.id.help_button));
        // Labels come from cardLabels by rank, card % 100.
        String[] baseLabels = { "A", "K", "Q", "=", "2" };
        String[] thirdLabels = { "5", "6", "7", "8", "J" };
        for(int c = 1; c <= 5; c++)
        {
            assertEquals(baseLabels[c - 1], card(main, 0, c).getText().toString());
            assertEquals(thirdLabels[c - 1], card(main, 2, c).getText().toString());
            // Row 3 is past the 3 hands in play, so its labels are empty.
            assertEquals("row 3 unused", "", card(main, 3, c).getText().toString());
        }
    }

    private static void tap(Main main, int id)
    {
        // Clicks even a disabled view; the RoundTest helper of the same name asserts enabled
        // first.
        main.findViewById(id).performClick();
        idle();
    }

    private static void idle()
    {
        // Runs the tasks already due on the main looper without moving its clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertCounters(Main main, String hands, String bet, String total)
    {
        assertEquals(hands, text(main, R.id.hands_count));
        assertEquals(bet, text(main, R.id.bet_per_hand));
        assertEquals(total, text(main, R.id.total_bet));
    }

    private static String text(Main main, int id)
    {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static TextView card(Main main, int hand, int card)
    {
        return main.findViewById(main.getResources().getIdentifier("card" + hand + "_" + card, "id", main.getPackageName()));
    }

    private static int background(Main main, int hand, int card)
    {
        // Reads, through the Robolectric shadow, the drawable resource the card's background was
        // created from.
        return shadowOf(card(main, hand, card).getBackground()).getCreatedFromResId();
    }

    /** The denomination button's lit lamps, e.g. "110" for the first two. */
    private static String lamps(Main main)
    {
        // The lamps are the button's custom drawable states; each lit one appears in
        // getDrawableState().
        int[] state = main.findViewById(R.id.handNewControl).getDrawableState();
        String lit = "";
        for(int attr : new int[] { R.attr.state_one, R.attr.state_two, R.attr.state_three })
        {
            boolean on = false;
            for(int s : state)
            {
                // OR across the whole state array, so a lamp counts as lit wherever its attribute
                // appears.
                on |= s == attr;
            }
            lit += on ? "1" : "0";
        }
        return lit;
    }
}
