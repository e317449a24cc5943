/*
 * Exercises Main's dialogs under Robolectric by clicking real views and taking the newest dialog
 * from ShadowDialog. It covers game choice, info and pay tables, the volume and speed lamps,
 * about-box links, statistics with reset, and the credit menu with its cash box. Each test gets a
 * fresh Main from start(). The helpers open (click, then require the newest dialog to be showing),
 * tap and idle chain the steps. Closings and cash changes that Main posts with a delay are only
 * observed after the matching idle. Views in numbered families such as payName_1 to payName_13 are
 * found by resource name.
 */
package com.weldazo.hundred_play_poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class DialogsTest
{
    /**
     * Bet buttons of the game-choice dialog; the index is the gameType each one is expected to
     * select.
     */
    private static final int[] GAMES = { R.id.betOneButton, R.id.betTwoButton, R.id.betThreeButton,
            R.id.betFourButton, R.id.betFiveButton, R.id.betSixButton, R.id.betSevenButton };
    /**
     * Indexed like GAMES. Each table's length must equal handText's length after that game is
     * chosen, and entries 1 to length - 1 are the rows the pay table shows.
     */
    private static final int[][] PAYS = { Main.payTableGame0, Main.payTableGame1, Main.payTableGame2,
            Main.payTableGame3, Main.payTableGame4, Main.payTableGame5, Main.payTableGame6 };
    // Credit choices: add 100 tap, add 100 long press, add 1000 tap, add 1000 long press.
    private static final int[] AMOUNTS = { 100, 500, 1000, 5000 };
    /**
     * The dot run that each pay-table hand name ends with; a name cell is the upper-cased hand
     * name followed by DOTS.
     */
    private static final String DOTS = "..................................";

    private Main main;

    @Before
    public void start()
    {
        main = Robolectric.buildActivity(Main.class).setup().get();
        // idle(0) runs tasks already due at the current time without moving the clock.
        idle(0);
    }

    @Test
    public void gameChoiceClosesAfterAChoiceOrCancelAndOnlyOpensBetweenRounds()
    {
        // A lit win mark shows whether choosing the current game again leaves the marks alone.
        view("win_hand5").setVisibility(View.VISIBLE);
        Dialog games = open(view(R.id.games_button));
        tap(games, R.id.betOneButton);
        // Closing is posted 5 ms after the choice, so the dialog is still up until idle(5).
        assertTrue("closes 5 ms later", games.isShowing());
        idle(5);
        assertFalse(games.isShowing());
        assertEquals("same game keeps the win marks", View.VISIBLE, view("win_hand5").getVisibility());

        games = open(view(R.id.games_button));
        tap(games, R.id.bet_cancel_button);
        assertFalse(games.isShowing());

        // drawing 1 stands for a round in progress. The click must open nothing, so the newest
        // dialog is still the cancelled one.
        main.drawing = 1;
        view(R.id.games_button).performClick();
        assertSame("no game choice during a round", games, ShadowDialog.getLatestDialog());
    }

    @Test
    public void everyGameButtonSetsGameTitleNamesDeuceFaceAndClearsWinMarks()
    {
        int[] titles = { R.string.game_jacks_or_better, R.string.game_bonus_poker, R.string.game_deuces_wild,
                R.string.game_double_double_bonus, R.string.game_joker_poker, R.string.game_triple_double_bonus,
                R.string.game_deuces_bonus };
        // Card code 102 is suit 1, rank 2, using the suit * 100 + rank encoding of HandRulesTest,
        // so card1_1 holds a deuce. Games 2 and 6 show it with empty rank text, and the others
        // show "2".
        main.hands[1][1] = 102;
        // Counting down from 6 makes every choice a different game from the current one, starting
        // from game 0.
        for(int g = 6; g >= 0; g--)
        {
            String game = "game " + g;
            // The marks are lit again on each pass so that every game choice must clear them
            // itself.
            view(R.id.win_hand0).setVisibility(View.VISIBLE);
            view(R.id.payout_count1).setVisibility(View.VISIBLE);
            Dialog games = open(view(R.id.games_button));
            tap(games, GAMES[g]);
            idle(5);
            assertFalse(game, games.isShowing());
            assertEquals(game, g, main.gameType);
            assertEquals(game, main.getString(titles[g]), text(view(R.id.game_title)));
            assertEquals(game + " hand names", PAYS[g].length, main.handText.length);
            assertEquals(game + " deuce", g == 2 || g == 6 ? "" : "2", text(view("card1_1")));
            assertEquals(game + " win marks", View.GONE, view(R.id.win_hand0).getVisibility());
            // Payout counts become INVISIBLE, keeping their space, while win marks become GONE.
            assertEquals(game + " win counts", View.INVISIBLE, view(R.id.payout_count1).getVisibility());
        }
    }

    @Test
    public void infoScreenOpensPayTableOfTheGameAndItsButtonsClose()
    {
        Dialog info = open(view(R.id.help_button));
        // The pay table opens on top of the info dialog, which stays showing.
        Dialog pay = open(info.findViewById(R.id.info_pay_table_button));
        assertEquals(main.getString(R.string.gameTypeZero), text(pay, "payTable_title"));
        for(int row = 1; row <= 9; row++)
        {
            // Rows run from the best hand down: row r shows handText[10 - r], so row 1 is hand 9
            // and row 9 is hand 1. Column 1 shows the matching table entry followed by a space.
            assertEquals(main.handText[10 - row].toUpperCase() + DOTS, text(pay, "payName_" + row));
            assertEquals(Main.payTableGame0[10 - row] + " ", text(pay, "payouts1_" + row));
        }
        // Row 1, column 5 shows 4000 rather than five times its column-1 value.
        assertEquals("4000 ", text(pay, "payouts5_1"));

        // This button closes only the pay table and leaves helpPay false.
        tap(pay, R.id.help_payTable);
        assertFalse(pay.isShowing());
        assertTrue(info.isShowing());
        assertFalse(main.helpPay);

        tap(info, R.id.info_close_button);
        // The message is set at once, but the info dialog closes only 5 ms later.
        assertEquals(main.getString(R.string.settingsText1), text(view(R.id.empty_message)));
        idle(5);
        assertFalse(info.isShowing());
    }

    @Test
    public void payTableHelpSetsTheFlagClosesBothAndThenInfoOpensThePayTableAtOnce()
    {
        Dialog info = open(view(R.id.help_button));
        Dialog pay = open(info.findViewById(R.id.info_pay_table_button));
        // close_pay_graph sets helpPay, changes the message and closes both dialogs after 5 ms.
        tap(pay, R.id.close_pay_graph);
        assertTrue(main.helpPay);
        assertEquals(main.getString(R.string.helpBaseText), text(view(R.id.empty_message)));
        idle(5);
        assertFalse(pay.isShowing());
        assertFalse(info.isShowing());

        // With helpPay set, the help button opens the pay table directly instead of the info
        // screen.
        pay = open(view(R.id.help_button));
        assertTrue("pay table at once", pay.findViewById(R.id.payTable_title) != null);
        assertEquals(main.getString(R.string.gameTypeZero), text(pay, "payTable_title"));
    }

    @Test
    public void payTableOfEveryGameShowsItsTitleRowsAndFiveColumns()
    {
        int[] titles = { R.string.gameTypeZero, R.string.gameTypeOne, R.string.gameTypeTwo, R.string.gameTypeThree,
                R.string.gameTypeFour, R.string.gameTypeFive, R.string.gameTypeSix };
        for(int g = 0; g < 7; g++)
        {
            // Selecting the game first, with 5 ms for its dialog to close, makes the pay table
            // show that game's values.
            tap(open(view(R.id.games_button)), GAMES[g]);
            idle(5);
            Dialog info = open(view(R.id.help_button));
            Dialog pay = open(info.findViewById(R.id.info_pay_table_button));
            String game = "game " + g;
            assertEquals(game, main.getString(titles[g]), text(pay, "payTable_title"));
            // Entry 0 of each table is not shown, so the visible rows number length - 1.
            int rows = PAYS[g].length - 1;
            int[] shown = new int[rows];
            // There are 13 row slots; any slot beyond the game's rows must be INVISIBLE.
            for(int row = 1; row <= 13; row++)
            {
                String cell = game + " row " + row;
                assertEquals(cell, row <= rows ? View.VISIBLE : View.INVISIBLE, pay.findViewById(id("payName_" + row)).getVisibility());
                if(row <= rows)
                {
                    assertTrue(cell, text(pay, "payName_" + row).length() > DOTS.length());
                    // Column-1 values are collected because row order differs from table order;
                    // they are compared as a set after the loop.
                    shown[row - 1] = Integer.parseInt(text(pay, "payouts1_" + row).trim());
                    for(int col = 2; col <= 5; col++)
                    {
                        // Column 5 shows 4000 in row 1 of every game and in row 3 of game 5. Every
                        // other cell is the column-1 value times the column number, so 25 shows as
                        // "125 " in column 5.
                        boolean top = col == 5 && (row == 1 || g == 5 && row == 3);
                        assertEquals(cell + " col " + col, (top ? 4000 : shown[row - 1] * col) + " ", text(pay, "payouts" + col + "_" + row));
                    }
                }
            }
            // Sorting both lists proves that column 1 lists exactly table entries 1 to rows,
            // whatever their order.
            int[] table = Arrays.copyOfRange(PAYS[g], 1, rows + 1);
            Arrays.sort(table);
            Arrays.sort(shown);
            assertEquals(game + " pays", Arrays.toString(table), Arrays.toString(shown));
            // Both dialogs are dismissed so the next game's help button starts from the main
            // screen.
            pay.dismiss();
            info.dismiss();
        }
    }

    @Test
    public void settingsVolumeAndSpeedCycleWithTheirLampsAndLongPressMutes()
    {
        Dialog settings = open(view(R.id.settings_button));
        View volume = settings.findViewById(R.id.volume_button);
        View speed = settings.findViewById(R.id.speed_button);
        // lamps() reads the three lamp states in order: "110" means lamps one and two are lit.
        assertEquals("110", lamps(volume));
        assertEquals("010", lamps(speed));
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The four clicks step vol through 4, 5, 0 and 1, wrapping from 5 to 0.
        String[] volumeLamps = { "101", "111", "000", "100" };
        for(int i = 0; i < 4; i++)
        {
            volume.performClick();
            int level = (4 + i) % 6;
            assertEquals(level, main.vol);
            assertEquals("lamps at " + level, volumeLamps[i], lamps(volume));
            // Stream volume is max * level / 5 in integer arithmetic; if max were 15, level 4
            // would give 12.
            assertEquals("stream at " + level, max * level / 5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            assertEquals("sound at " + level, level > 0, main.isSoundOn);
        }
        // performLongClick returns true only when the long-press listener consumes the press; here
        // that press mutes to vol 0.
        assertTrue(volume.performLongClick());
        assertEquals(0, main.vol);
        assertFalse(main.isSoundOn);
        assertEquals("000", lamps(volume));

        // Speed clicks give levels 3, 1 and 2, so the cycle wraps from 3 back to 1.
        String[] speedLamps = { "110", "100", "010" };
        for(int i = 0; i < 3; i++)
        {
            speed.performClick();
            assertEquals(i == 0 ? 3 : i, main.speedLevel);
            assertEquals(speedLamps[i], lamps(speed));
        }
    }

    @Test
    public void aboutBoxMailStoreAndPrivacyLinksOpenViewIntents()
    {
        // The about box is an AlertDialog, so it is fetched from ShadowAlertDialog rather than
        // from the button click.
        open(view(R.id.settings_button)).findViewById(R.id.about_button).performClick();
        Dialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        TextView mail = about.findViewById(R.id.email_message);
        assertEquals(main.getString(R.string.subject), text(mail));
        ((Spanned) mail.getText()).getSpans(0, mail.length(), URLSpan.class)[0].onClick(mail);
        assertTrue(viewed().startsWith("mailto:" + main.getString(R.string.email_message) + "?subject="));
        tap(about, R.id.ok_button);
        assertEquals(main.getString(R.string.playatore_package), viewed());
        tap(about, R.id.privacy_button);
        assertEquals(main.getString(R.string.privacy_raw), viewed());

        // With no store app, OK falls back to the store's web page.
        shadowOf(main.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Uri web = Uri.parse(main.getString(R.string.playatore_uri));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        tap(about, R.id.ok_button);
        assertEquals(web.toString(), viewed());
    }

    @Test
    public void statisticsShowTheCountersAndOkCloses()
    {
        // These values make the profit 50.25 - 37.5 = 12.75 and show the two-decimal formatting.
        main.stats_games = 3;
        main.stats_hands = 150;
        main.stats_cash_loaded = 37.5f;
        main.stats_cash_won = 50.25f;
        for(int h = 1; h <= 20; h++)
        {
            main.handsWon[h] = h * 10;
        }
        Dialog stats = openFromSettings(R.id.statistics_button);
        assertEquals("3", text(stats, "stats_games_played"));
        assertEquals("150", text(stats, "stats_hands_played"));
        assertEquals("37.50", text(stats, "stats_money_played"));
        assertEquals("50.25", text(stats, "stats_money_won"));
        assertEquals("12.75", text(stats, "stats_current_profit"));
        for(int h = 1; h <= 20; h++)
        {
            if(h != 14)
            {
                assertEquals("stats_" + h, String.valueOf(h * 10), text(stats, "stats_" + h));
            }
        }
        tap(stats, R.id.confirm_button);
        assertFalse(stats.isShowing());

        main.stats_hands = 0;
        // With no hands played, the profit shows 0.00 even though the cash fields still differ by
        // 12.75.
        assertEquals("no hand played, no profit", "0.00", text(openFromSettings(R.id.statistics_button), "stats_current_profit"));
    }

    @Test
    public void statisticsResetAsksFirstThenClearsOrOnlyClosesTheQuestion()
    {
        main.stats_games = 2;
        main.stats_hands = 10;
        main.stats_cash_loaded = 2.5f;
        main.stats_cash_won = 4f;
        // One hand counter is set so the reset can be seen to clear handsWon too.
        main.handsWon[20] = 7;
        Dialog stats = openFromSettings(R.id.statistics_button);
        Dialog question = open(stats.findViewById(R.id.reset_button));
        assertEquals(main.getString(R.string.resetStatsDescription), text(question, "confirmation_tv"));
        tap(question, R.id.cancel_button);
        assertFalse(question.isShowing());
        assertTrue(stats.isShowing());
        // Cancelling the question must leave the counters unchanged.
        assertEquals(2, main.stats_games);

        question = open(stats.findViewById(R.id.reset_button));
        tap(question, R.id.clear_button);
        assertFalse(question.isShowing());
        assertFalse(stats.isShowing());
        assertEquals(0, main.stats_games + main.stats_hands + main.handsWon[20]);
        assertEquals(0f, main.stats_cash_loaded + main.stats_cash_won, 0f);
    }

    @Test
    public void creditChoicesAddCashAfterTheirAnimationAndClose()
    {
        for(int i = 0; i < 4; i++)
        {
            String choice = "add " + AMOUNTS[i];
            main.cash = 1000f;
            Dialog options = openFromSettings(R.id.credit_button);
            // dialogStep is 0 each time the credit menu is opened in a fresh state.
            assertEquals(choice, 0, main.dialogStep);
            choose(options, i);
            // The close button is disabled while the add animation runs.
            assertFalse(choice, options.findViewById(R.id.options_close).isEnabled());
            // Choices 0 and 1 complete at 1500 ms and choices 2 and 3 at 2500 ms. One ms before
            // that, the cash is unchanged and the dialog is still up; after the last ms, both have
            // changed.
            idle(i < 2 ? 1499 : 2499);
            assertEquals(choice, 1000f, main.cash, 0f);
            assertTrue(choice, options.isShowing());
            idle(1);
            assertEquals(choice, 1000f + AMOUNTS[i], main.cash, 0f);
            // The money display shows cash times 4: after adding 100 to 1000 it reads 4400.
            assertEquals(choice, String.valueOf((1000 + AMOUNTS[i]) * 4), text(view(R.id.txt_money)));
            assertFalse(choice, options.isShowing());
        }
    }

    @Test
    public void creditChoicesAddOnlyUnderFiftyThousandAndAtMostFiveTimes()
    {
        for(int i = 0; i < 8; i++)
        {
            // 49999 still takes the addition and 50000 does not, so adding requires cash below
            // 50000.
            float cash = i < 4 ? 49999f : 50000f;
            String choice = "add " + AMOUNTS[i % 4] + " to " + cash;
            main.cash = cash;
            Dialog options = openFromSettings(R.id.credit_button);
            choose(options, i % 4);
            idle(2500);
            assertEquals(choice, i < 4 ? cash + AMOUNTS[i] : cash, main.cash, 0f);
            assertFalse(choice, options.isShowing());
        }

        main.cash = 1000f;
        Dialog options = openFromSettings(R.id.credit_button);
        // dialogStep 5 stands for five earlier choices. The two choices below still advance it to
        // 7 but add no cash.
        main.dialogStep = 5;
        choose(options, 0);
        choose(options, 2);
        idle(2500);
        assertEquals(7, main.dialogStep);
        assertEquals("no sixth choice", 1000f, main.cash, 0f);
    }

    @Test
    public void creditMenuOpensCashBoxWhoseButtonsKeepOrClearTheCashAndExitCloses()
    {
        Dialog options = openFromSettings(R.id.credit_button);
        Dialog box = open(options.findViewById(R.id.options_cash_out));
        assertEquals(main.getString(R.string.cashMessage), text(box, "cash_message"));
        tap(box, R.id.cash_in_button);
        assertFalse(box.isShowing());
        // A fresh Main holds 2500, and cash_in leaves that amount as it is.
        assertEquals(2500f, main.cash, 0f);

        box = open(options.findViewById(R.id.options_cash_out));
        tap(box, R.id.cash_out_button);
        assertFalse(box.isShowing());
        assertEquals(0f, main.cash, 0f);
        // With showCash false the display shows a whole number; the next case shows "0.00" once
        // showCash is true.
        assertEquals("0", text(view(R.id.txt_money)));

        main.showCash = true;
        main.cash = 10f;
        tap(open(options.findViewById(R.id.options_cash_out)), R.id.cash_out_button);
        assertEquals("0.00", text(view(R.id.txt_money)));

        assertTrue(options.isShowing());
        tap(options, R.id.options_close);
        assertFalse(options.isShowing());
    }

    private Dialog openFromSettings(int button)
    {
        Dialog settings = open(view(R.id.settings_button));
        Dialog dialog = open(settings.findViewById(button));
        // Opening a sub-dialog closes the settings dialog.
        assertFalse(settings.isShowing());
        return dialog;
    }

    private static void choose(Dialog options, int choice)
    {
        // Choices 0 and 1 use the add-100 button and choices 2 and 3 the add-1000 button; even
        // choices tap and odd ones long-press, matching AMOUNTS.
        View button = options.findViewById(choice < 2 ? R.id.options_add_100 : R.id.options_add_1000);
        if(choice % 2 == 0)
        {
            button.performClick();
        }
        else
        {
            assertTrue(button.performLongClick());
        }
    }

    private String viewed()
    {
        // getNextStartedActivity hands back the oldest intent not yet read, so each call checks
        // the next started activity in order.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private static Dialog open(View button)
    {
        button.performClick();
        // If the click opened nothing, getLatestDialog returns an earlier dialog, and the
        // isShowing assert fails when that one is closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void tap(Dialog dialog, int id)
    {
        dialog.findViewById(id).performClick();
    }

    private static void idle(long ms)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int id(String name)
    {
        // getIdentifier returns 0 for an unknown name, and the lookups built on it then find no
        // view.
        return main.getResources().getIdentifier(name, "id", main.getPackageName());
    }

    private View view(int id)
    {
        return main.findViewById(id);
    }

    private View view(String name)
    {
        return main.findViewById(id(name));
    }

    private String text(Dialog dialog, String name)
    {
        return text(dialog.findViewById(id(name)));
    }

    private static String text(View view)
    {
        return ((TextView) view).getText().toString();
    }

    private static String lamps(View button)
    {
        StringBuilder lit = new StringBuilder();
        // The attrs are checked in the order one, two, three, matching the lamps of
        // CustomButtonThree.
        for(int attr : new int[] { R.attr.state_one, R.attr.state_two, R.attr.state_three })
        {
            boolean on = false;
            for(int state : button.getDrawableState())
            {
                on |= state == attr;
            }
            lit.append(on ? '1' : '0');
        }
        return lit.toString();
    }
}
