/*
 * Runs a multi-hand draw poker table in one Android activity. It shuffles a deck, deals a
 * five-card base hand, copies held cards into up to 99 more hands, and gives each of those hands
 * its own shuffle of the cards that are left. It then scores every hand under one of seven game
 * variants and pays the total into cash. State lives in public fields (cards as ints, hold flags,
 * payouts, score, cash), which the listener and runnable classes read and change through the
 * activity they are given. A draw walks the hands in order: delay or displayHand shows a hand, an
 * evaluator chosen by gameType scores it, calls displayWinningHand and countWin for a win, and
 * moves on until the last hand, where calculateAward pays out. onPause saves settings, cash,
 * statistics and every hand to shared preferences, and onCreate reads them back, starts the ad
 * SDK, scales the layout and loads the sounds.
 */
package com.weldazo.hundred_play_poker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.T7;
import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.p8;
import com.google.android.gms.internal.ads.vn;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Random;

import adinit.FlagRegistry;
import adinit.InitializeTask;
import adinit.MobileAdsManager;
import adrequest.RequestBuilder;
import adutil.AdExecutors;
import adslog.AdLog;
import adview.LoadRequest;

import app.poker.ui.MenuClickListener;
import app.poker.ui.MainButtonListener;
import app.poker.ui.InitCallback;
import app.poker.ui.ButtonClickListener;
import app.poker.ui.GlowLongClickListener;
import app.poker.ui.CardViewUpdater;
import app.poker.ui.GameActionRunnable;
import app.poker.ui.ScoreUpdateRunnable;
import app.poker.ui.AnimationRunnable;
import app.poker.ui.BetClickListener;
import app.poker.ui.MaxBetLongClickListener;
import app.poker.ui.DrawClickListener;
import app.poker.ui.DealButtonListener;
import app.poker.ui.AnimatedLongClickListener;
import app.poker.ui.StateCycleListener;

import resutil.DrawableLoader;

import tasks.DrawStepTask;

public class Main extends Activity
{
    /**
     * Money value of one credit for each denomination index held in units. calculateAward
     * multiplies the credit score by unitValues[units] to get the cash won.
     */
    public static final float[] unitValues        = { 0.05f, 0.25f, 0.5f, 1f, 5f, 10f, 25f };
    /**
     * Reciprocal of unitValues at the same index (0.25 pairs with 4, 25 with 0.04), so cash *
     * unitMultipliers[units] is the credit count displayCurrency shows. The two arrays must keep
     * the same length and order, or credits and cash stop agreeing.
     */
    public static final float[] unitMultipliers   = { 20f, 4f, 2f, 1f, 0.2f, 0.1f, 0.04f };
    /**
     * Two-decimal format for cash in the money display and the win notices; 12.5 shows as 12.50.
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Whole-number format that displayCurrency uses for cash above 999999, where the cents are
     * dropped.
     */
    public static final DecimalFormat intFormat  = new DecimalFormat("#");

    /**
     * Credits paid for a one-credit bet, indexed by the kind number the evaluator returns for that
     * game; index 0 pays nothing. displayWinningHand multiplies the entry by betsPer, so a game 0
     * full house (kind 6) at 5 per hand pays 9 * 5 = 45. Each table must reach the highest kind
     * its evaluator can return.
     */
    public static final int[] payTableGame0 = { 0, 1, 2, 3, 4, 5, 9, 25, 50, 250 };
    /**
     * Game 1 adds kinds 10 and 11, the split four-of-a-kinds that checkTypeGameStandard returns
     * only when gameType is 1, 3 or 5.
     */
    public static final int[] payTableGame1 = { 0, 1, 1, 3, 5, 7, 10, 50, 50, 250, 80, 160 };
    /**
     * Game 2 is scored by checkWild2zeroJ, whose kinds start at three of a kind, so entry 1 pays
     * that hand rather than a pair.
     */
    public static final int[] payTableGame2 = { 0, 1, 2, 2, 3, 5, 9, 15, 25, 200, 250 };
    /**
     * Game 3 table; kinds 12 and 13 are the four-of-a-kind-with-kicker results set only for games
     * 3 and 5.
     */
    public static final int[] payTableGame3 = { 0, 1, 1, 3, 4, 6, 9, 50, 50, 250, 80, 160, 160, 400 };
    /**
     * Game 4 table, indexed by the kinds 1 to 11 that checkFourKindGame returns.
     */
    public static final int[] payTableGame4 = { 0, 1, 1, 2, 3, 5, 7, 20, 200, 250, 50, 100 };
    /**
     * Game 5 uses the same kind numbers, evaluator rules and hand names as game 3, with its own
     * amounts.
     */
    public static final int[] payTableGame5 = { 0, 1, 1, 2, 4, 6, 9, 50, 50, 400, 80, 160, 400, 400 };
    /**
     * Game 6 runs on checkWild2zeroJ, which returns kinds 11 to 13 only for this game.
     */
    public static final int[] payTableGame6 = { 0, 1, 1, 3, 4, 4, 10, 20, 25, 200, 400, 40, 80, 400 };

    /**
     * Static, so onCreate can release a pool left by an earlier activity instance before it builds
     * a new one.
     */
    public static SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load, indexed by the slot numbers the play calls use. Slot
     * 20 is never loaded and stays 0.
     */
    public final int[] soundIds = new int[33];

    /**
     * Text drawn on a card face, indexed by the rank taken from the card code (value - suit *
     * 100), so ranks 1 to 13 each have an entry.
     */
    public final String[] cardLabels = { null, "A", "2", "3", "4", "5", "6", "7", "8", "9", "=", "J", "Q", "K", " " };

    // cards are stored as suit * 100 + rank
    public final int[][] deck = new int[100][54];
    /**
     * Game variant, 0 to 6: each has its own pay table and hand names; 2 and 6 use the deuces-wild
     * evaluator, 4 the joker evaluator, the rest the natural-card one.
     */
    public int gameType;
    /**
     * handCount * betsPer, recomputed on every displayCurrency call; 100 hands at 5 credits is
     * 500.
     */
    public int totalBet;
    /**
     * Display height minus the ad height of the screen profile, set in onCreate.
     */
    public int screenHeight;
    /**
     * Number of hands played per round, at most 100 (the row count of hands and deck); hand 0 is
     * the base hand the player holds from.
     */
    public int handCount = 1;
    public boolean showCash = false;
    /**
     * Credits bet on each hand. Pay-table entries are multiplied by it, and at 5 the top hand of
     * each game pays a fixed 4000.
     */
    public int betsPer = 1;
    /**
     * Five cards per hand in slots 1 to 5, slot 0 unused, each coded as suit * 100 + rank; row 0
     * is the base hand.
     */
    public final int[][] hands = new int[100][6];
    /**
     * Credits won by each hand in the current round. The evaluators add all handCount entries into
     * score after the last hand; initialDeal zeroes all 100.
     */
    public final int[] payHands = new int[100];
    /**
     * Rows 1 to 9 of the side payout list: column 0 holds a kind number, column 1 how many hands
     * hit it this round.
     */
    public final int[][] payCounts = new int[13][13];
    /**
     * Number of payout list rows in use; displayWinningHand adds rows only while it is below 9.
     */
    public int rowCount = 0;
    /**
     * Reset to 0 by showOptions and calculateAward before the listeners or tasks they start can
     * read it.
     */
    public int dialogStep = 0;
    /**
     * Credits won this round. The evaluators sum payHands into it after the last hand, and
     * calculateAward zeroes it once the count-up is scheduled.
     */
    public int score;
    /**
     * Player money in currency units. It is shown directly or converted to credits, and rounded to
     * cents when a win is added.
     */
    public float cash;
    /**
     * Denomination index into unitValues and unitMultipliers.
     */
    public int units;
    /**
     * Which of the five base-hand cards are held. clearBoard leaves held columns alone, and delay
     * and displayHand only draw the columns that are not held.
     */
    public boolean holdCard1, holdCard2, holdCard3, holdCard4, holdCard5;
    /**
     * Index of the hand being shown and scored during a draw; each evaluator advances it by one
     * until it reaches handCount - 1.
     */
    public int currentHand;
    /**
     * Size of handsWon. Slots 1 to 20 are shared win categories that countWin maps each game's
     * kinds into; slot 0 is not used.
     */
    public final int numHandTypes = 21;
    /**
     * Kind of the base hand's most recent win. It is counted into handsWon once, at the end of a
     * draw, instead of when hand 0 is scored.
     */
    public int winningTypeNum;
    /**
     * Lifetime win count per shared category, saved under the keys handsWon1 to handsWon20.
     */
    public final int[] handsWon = new int[numHandTypes];
    /**
     * Set when the win count-up starts; enableButtons skips its status animation while it is true.
     */
    public boolean animating = false;
    /**
     * Stream id of the looping count-up sound started in calculateAward, kept so the loop can be
     * stopped later.
     */
    public int loopId;
    public AdView mAdView;
    public int adc;
    /**
     * Volume step from preferences; 0 turns sound off, and each step sets the music stream to
     * another 20% of its maximum.
     */
    public int vol;
    /**
     * Cards in the deck being shuffled: 52, or 53 with the joker in game 4. When more than one
     * hand is played, initialDeal leaves it at the per-hand pool size of 47 or 48.
     */
    public int deckSize;
    /**
     * false makes displayWinningHand play one generic win sound; true makes it pick a sound by
     * kind. enableButtons sets it back to false.
     */
    public boolean freePaysound = false;
    // 2 while the drawn hands are evaluated one after another
    public int drawing;
    /**
     * Hand names for the current game indexed by kind, set by setSelectedGameNames; index 0 is
     * null because a kind of 0 is never displayed.
     */
    public String[] handText;
    /**
     * Set from vol != 0 in onCreate; every play call checks it first.
     */
    public boolean isSoundOn = false;
    /**
     * Carries the count-up steps that calculateAward posts; onPause removes all of its pending
     * posts.
     */
    public final Handler delayHandler = new Handler();
    /**
     * Carries the task that closes the count-up; onPause clears it along with delayHandler.
     */
    public final Handler resultHandler = new Handler();
    /**
     * Blink animation for the side panels. onCreate loads it before clearBoard, which cancels it.
     */
    public Animation anBlink;
    /**
     * Draw pace: 1 reveals each hand card by card through delay, 2 scores each hand from a task
     * posted 1 ms later, and other values score at once. Speed 3 also mutes several sounds.
     */
    public int speedLevel;
    /**
     * Lifetime statistics kept in preferences; stats_cash_loaded is stored under the key
     * stats_played and stats_cash_won under stats_won.
     */
    public int stats_games;
    public int stats_hands;
    public float stats_cash_loaded;
    public float stats_cash_won;
    /**
     * Decides whether the help button reads as the pay table or as help, which also sets its text
     * width.
     */
    public boolean helpPay = false;
    /**
     * Set only for the sw800 screen profile.
     */
    public boolean isBigScreen = false;
    /**
     * Horizontal stretch of the root layout; it stays 1 unless the screen is wider than the
     * profile's design width.
     */
    public float screenScaleX = 1.0f;
    /**
     * scaleM is 0 without vertical scaling, 1 when the play field is scaled, and 2 when the scaled
     * field plus the banner offset is taller than the usable height. moveY is the top margin that
     * keeps the scaled field in place, and scaleV is a fixed number per screen profile.
     */
    public int scaleM = 0, moveY = 0, scaleV = 0;
    /**
     * Vertical stretch of the play field, computed in onCreate.
     */
    public float screenScaleY = 1.0f;
    public final int DEALS_BEFORE_AD = 90;
    public final int DEALS_WITH_AD = 30;
    public int actionCount;
    public boolean adShown;

    /**
     * Rounds half up to the given number of decimals through a power-of-ten factor: round(1.3448f,
     * 2) scales to 134.48, Math.round gives 134, and 134 / 100 returns 1.34. A negative places
     * value throws IllegalArgumentException.
     */
    public static float round(float value, int places)
    {
        if(places < 0) throw new IllegalArgumentException();
        final long factor = (long) Math.pow(10, places);
        return (float)(Math.round(value * factor)) / factor;
    }

    /**
     * Scores hand index for the natural-card games 0, 1, 3 and 5. It sets a kind from 0 (no pay)
     * to 13, which indexes that game's pay table and handText, then shows a win and, during a
     * draw, moves on to the next hand or settles the round. Aces are treated as rank 14 here, so a
     * pair of aces counts as a high pair and the ace-high straight sums to 60.
     */
    public final void checkTypeGameStandard(int index)
    {
        int value, rank1, rank2, rank3, rank4, rank5;
        int suit1, suit2, suit3, suit4, suit5;

        int pairFlag = 0, highPairFlag = 0;
        int retKind = 0, hand = 0;

        // Split each card code into suit and rank: 412 gives suit 4 and rank 12.
        value = hands[index][1];
        suit1 = value / 100;
        rank1 = value - suit1 * 100;

        value = hands[index][2];
        suit2 = value / 100;
        rank2 = value - suit2 * 100;

        value = hands[index][3];
        suit3 = value / 100;
        rank3 = value - suit3 * 100;

        value = hands[index][4];
        suit4 = value / 100;
        rank4 = value - suit4 * 100;

        value = hands[index][5];
        suit5 = value / 100;
        rank5 = value - suit5 * 100;

        // aces count high
        if(rank1 == 1) rank1 = 14;
        if(rank2 == 1) rank2 = 14;
        if(rank3 == 1) rank3 = 14;
        if(rank4 == 1) rank4 = 14;
        if(rank5 == 1) rank5 = 14;

        // A card equal to any other card sets pairFlag, and highPairFlag too if that rank is a
        // jack or higher (aces are already 14). Trips and quads also set these flags; later checks
        // overwrite the kind for them.
        if(
            (rank1 == rank2) || (rank1 == rank3) || (rank1 == rank4) || (rank1 == rank5)
        )
        {
            pairFlag = 1;
            if(rank1 >= 11)
            {
                highPairFlag = 1;
            }
        }

        if(
            (rank2 == rank1) || (rank2 == rank3) || (rank2 == rank4) || (rank2 == rank5)
        )
        {
            pairFlag = 1;
            if(rank2 >= 11)
            {
                highPairFlag = 1;
            }
        }

        if(
            (rank3 == rank1) || (rank3 == rank2) || (rank3 == rank4) || (rank3 == rank5)
        )
        {
            pairFlag = 1;
            if(rank3 >= 11)
            {
                highPairFlag = 1;
            }
        }

        if(
            (rank4 == rank1) || (rank4 == rank2) || (rank4 == rank3) || (rank4 == rank5)
        )
        {
            pairFlag = 1;
            if(rank4 >= 11)
            {
                highPairFlag = 1;
            }
        }

        if(
            (rank5 == rank1) || (rank5 == rank2) || (rank5 == rank3) || (rank5 == rank4)
        )
        {
            pairFlag = 1;
            if(rank5 >= 11)
            {
                highPairFlag = 1;
            }
        }

        // A pair is kind 1 only when it is jacks or better; a low pair stays at 0. The tests after
        // this raise the kind for two pair, trips and full houses.
        if(pairFlag == 1)
        {
            retKind = 1;
            if(highPairFlag == 0) retKind = 0;
            
            // Fifteen tests follow, one for each way to take two disjoint pairs of positions from
            // five cards; any hit is two pair (2). Four of a kind also passes some of them and is
            // raised to 7 further down.
            if(
                (rank1 == rank2) && (rank3 == rank4)
            )
            {
                retKind = 2;
            }

            if(
                (rank1 == rank3) && (rank2 == rank4)
            )
            {
                retKind = 2;
            }

            if(
                (rank1 == rank4) && (rank2 == rank3)
            )
            {
                retKind = 2;
            }

            if(
                (rank1 == rank2) && (rank3 == rank5)
            )
            {
                retKind = 2;
            }

            if(
                (rank1 == rank3) && (rank2 == rank5)
            )
            {
                retKind = 2;
            }

            if(
                (rank1 == rank5) && (rank2 == rank3)
            )
            {
                retKind = 2;
            }

            if(
                (rank1 == rank2) && (rank4 == rank5)
            )
            {
                retKind = 2;
            }

            if(
                (rank1 == rank4) && (rank2 == rank5)
            )
            {
                retKind = 2;
            }

            if(
                (rank1 == rank5) && (rank2 == rank4)
            )
            {
                retKind = 2;
            }

            if(
                (rank1 == rank3) && (rank4 == rank5)
            )
            {
                retKind = 2;
            }

            if(
                (rank1 == rank4) && (rank3 == rank5)
            )
            {
                retKind = 2;
            }

            if(
                (rank1 == rank5) && (rank3 == rank4)
            )
            {
                retKind = 2;
            }

            if(
                (rank2 == rank3) && (rank4 == rank5)
            )
            {
                retKind = 2;
            }

            if(
                (rank2 == rank4) && (rank3 == rank5)
            )
            {
                retKind = 2;
            }

            if(
                (rank2 == rank5) && (rank3 == rank4)
            )
            {
                retKind = 2;
            }

            // Ten tests, one for each triple of positions, give three of a kind (3), or a full
            // house (6) when the other two cards match. Example: ranks 9, 4, 9, 4, 9 hit the
            // triple (1, 3, 5) with rank2 == rank4 and end at 6.
            if(
                (rank1 == rank2) && (rank1 == rank3)
            )
            {
                retKind = 3;

                if(rank4 == rank5)
                {
                    retKind = 6;
                }
            }

            if(
                (rank1 == rank2) && (rank1 == rank4)
            )
            {
                retKind = 3;
                
                if(rank3 == rank5)
                {
                    retKind = 6;
                }
            }

            if(
                (rank1 == rank2) && (rank1 == rank5)
            )
            {
                retKind = 3;

                if(rank3 == rank4)
                {
                    retKind = 6;
                }
            }

            if(
                (rank1 == rank3) && (rank1 == rank4)
            )
            {
                retKind = 3;
                
                if(rank2 == rank5)
                {
                    retKind = 6;
                }
            }

            if(
                (rank1 == rank3) && (rank1 == rank5)
            )
            {
                retKind = 3;

                if(rank2 == rank4)
                {
                    retKind = 6;
                }
            }

            if(
                (rank1 == rank4) && (rank1 == rank5)
            )
            {
                retKind = 3;

                if(rank2 == rank3)
                {
                    retKind = 6;
                }
            }

            if(
                (rank2 == rank3) && (rank2 == rank4)
            )
            {
                retKind = 3;
                if(rank1 == rank5)
                {
                    retKind = 6;
                }
            }

            if(
                (rank2 == rank3) && (rank2 == rank5)
            )
            {
                retKind = 3;
                if(rank1 == rank4)
                {
                    retKind = 6;
                }
            }

            if(
                (rank2 == rank4) && (rank2 == rank5)
            )
            {
                retKind = 3;
                if(rank1 == rank3)
                {
                    retKind = 6;
                }
            }
            if(
                (rank3 == rank4) && (rank3 == rank5)
            )
            {
                retKind = 3;
                if(rank1 == rank2)
                {
                    retKind = 6;
                }
            }
        }

        // 4 Of A Kind
        int keepValue = 0;
        // Any four equal ranks make four of a kind (7); keepValue keeps the quad rank for the
        // bonus games below.
        if(
            (rank1 == rank2) && (rank1 == rank3) && (rank1 == rank4)
        )
        {
            retKind = 7;
            keepValue = rank1;
        }

        if(
            (rank1 == rank2) && (rank1 == rank3) && (rank1 == rank5)
        )
        {
            retKind = 7;
            keepValue = rank1;
        }

        if(
            (rank1 == rank2) && (rank1 == rank4) && (rank1 == rank5)
        )
        {
            retKind = 7;
            keepValue = rank1;
        }

        if(
            (rank1 == rank3) && (rank1 == rank4) && (rank1 == rank5)
        )
        {
            retKind = 7;
            keepValue = rank1;
        }

        if(
            (rank2 == rank3) && (rank2 == rank4) && (rank2 == rank5)
        )
        {
            retKind = 7;
            keepValue = rank2;
        }

        // Games 1, 3 and 5 split four of a kind by rank: 2s, 3s or 4s become 10 and aces become
        // 11; other ranks stay 7.
        if(retKind == 7)
        {
            if(gameType == 1 || gameType == 3 || gameType == 5)
            {
                if((keepValue == 2) || (keepValue == 3) || (keepValue == 4))
                {
                    retKind = 10;
                }
                if(keepValue == 14)
                {
                    retKind = 11;
                }
            }
        }

        // In games 3 and 5, four 2s to 4s become 12 when the fifth card is an ace, 2, 3 or 4. The
        // keepValue tests stop the quad rank itself from counting as the kicker. Example: four 3s
        // plus a 2 gives 12, four 3s plus a 9 stays 10.
        if(retKind == 10)
        {
            if((gameType == 3) || (gameType == 5))
            {
                if(
                    (rank1 == 14) || (rank2 == 14) || (rank3 == 14) || (rank4 == 14) || (rank5 == 14)
                )
                {
                    retKind = 12;
                }
                if(keepValue != 2)
                {
                    if(
                        (rank1 == 2) || (rank2 == 2) || (rank3 == 2) || (rank4 == 2) || (rank5 == 2)
                    )
                    {
                        retKind = 12;
                    }
                }
                if(keepValue != 3)
                {
                    if(
                        (rank1 == 3) || (rank2 == 3) || (rank3 == 3) || (rank4 == 3) || (rank5 == 3)
                    )
                    {
                        retKind = 12;
                    }
                }
                if(keepValue != 4)
                {
                    if(
                        (rank1 == 4) || (rank2 == 4) || (rank3 == 4) || (rank4 == 4) || (rank5 == 4)
                    )
                    {
                        retKind = 12;
                    }
                }
            }
        }
        // In games 3 and 5, four aces become 13 when the fifth card is a 2, 3 or 4.
        if(retKind == 11)
        {
            if((gameType == 3) || (gameType == 5))
            {
                if(
                    (rank1 == 2) || (rank2 == 2) || (rank3 == 2) || (rank4 == 2) || (rank5 == 2)
                )
                {
                    retKind = 13;
                }
                if(
                    (rank1 == 3) || (rank2 == 3) || (rank3 == 3) || (rank4 == 3) || (rank5 == 3)
                )
                {
                    retKind = 13;
                }
                if(
                    (rank1 == 4) || (rank2 == 4) || (rank3 == 4) || (rank4 == 4) || (rank5 == 4)
                )
                {
                    retKind = 13;
                }
            }
        }

        // Rank presence table for slots 1 to 14. Aces were moved to 14 above and are mirrored into
        // slot 1 here, so both A-2-3-4-5 and 10-J-Q-K-A match a run.
        boolean[] duplicateRank = { false, false, false, false, false, false, false, false, false, false, false, false, false, false, false };

        duplicateRank[rank1] = true;
        duplicateRank[rank2] = true;
        duplicateRank[rank3] = true;
        duplicateRank[rank4] = true;
        duplicateRank[rank5] = true;

        if(duplicateRank[14])
        {
            duplicateRank[1] = true;
        }

        // Each run needs five distinct ranks present, so no hand with a pair can pass; any of the
        // ten runs gives a straight (4).
        if(retKind != 6)
        {
            if(
                duplicateRank[1] && duplicateRank[2] && duplicateRank[3] && duplicateRank[4] && duplicateRank[5]
            ) retKind = 4;

            if(
                duplicateRank[2] && duplicateRank[3] && duplicateRank[4] && duplicateRank[5] && duplicateRank[6]
            ) retKind = 4;

            if(
                duplicateRank[3] && duplicateRank[4] && duplicateRank[5] && duplicateRank[6] && duplicateRank[7]
            ) retKind = 4;

            if(
                duplicateRank[4] && duplicateRank[5] && duplicateRank[6] && duplicateRank[7] && duplicateRank[8]
            ) retKind = 4;

            if(
                duplicateRank[5] && duplicateRank[6] && duplicateRank[7] && duplicateRank[8] && duplicateRank[9]
            ) retKind = 4;

            if(
                duplicateRank[6] && duplicateRank[7] && duplicateRank[8] && duplicateRank[9] && duplicateRank[10]
            ) retKind = 4;

            if(
                duplicateRank[7] && duplicateRank[8] && duplicateRank[9] && duplicateRank[10] && duplicateRank[11]
            ) retKind = 4;

            if(
                duplicateRank[8] && duplicateRank[9] && duplicateRank[10] && duplicateRank[11] && duplicateRank[12]
            ) retKind = 4;

            if(
                duplicateRank[9] && duplicateRank[10] && duplicateRank[11] && duplicateRank[12] && duplicateRank[13]
            ) retKind = 4;

            if(
                duplicateRank[10] && duplicateRank[11] && duplicateRank[12] && duplicateRank[13] && duplicateRank[14]
            ) retKind = 4;
        }
        
        // Five cards of one suit. With one deck a flush has five distinct ranks, so the kind here
        // is 0, 1 or 4: it becomes a flush (5), or a straight flush (8) if it was already a
        // straight.
        if(
                (suit1 == suit2) && (suit1 == suit3) && (suit1 == suit4) && (suit1 == suit5)
        )
        {
            if(retKind < 4) retKind = 5;
            if(retKind == 4) retKind = 8;
        }

        // 10 + J + Q + K + A
        if((retKind == 8) && ((rank1 + rank2 + rank3 + rank4 + rank5) == 60))
        {
            retKind = 9;
        }

        // Hand 0's payout slot is zeroed when it is scored, so a hand 0 with no win adds nothing
        // to the total; displayWinningHand fills the slot for a win.
        hand = retKind;
        if(index == 0)
        {
            payHands[0] = 0;
        }
        // A win on hand 0 is only stored in winningTypeNum and counted once the draw ends; wins on
        // other hands count at once. In both cases displayWinningHand sets the payout and shows
        // the result.
        if(hand > 0)
        {
            if(index == 0)
            {
                winningTypeNum = hand;
            }
            if(index > 0)
            {
                countWin(hand);
            }
            displayWinningHand(index, hand);
        }

        // During a draw (drawing == 2) with hands left, go to the next hand: speed 1 reveals it
        // card by card through delay, and other speeds show it at once through displayHand, which
        // calls an evaluator again. Outside a draw the method ends here after showing the result.
        if((drawing == 2) && (currentHand < handCount - 1))
        {
            currentHand = currentHand + 1;

            if(speedLevel == 1)
            {
                delay(currentHand);
            }
            else
            {
                displayHand(currentHand);
            }
        }
        else
        {
            // Last hand scored: end the draw, add the payouts of all hands (hand 0 included) into
            // score, count the base hand's win, then start the count-up for a win or hand the
            // controls back for none.
            if((drawing == 2) && (currentHand == handCount - 1))
            {
                drawing = 0;
                for(int h = 0; h < handCount; h++)
                {
                    score = score + payHands[h];
                }
                
                if(winningTypeNum != 0)
                {
                    countWin(winningTypeNum);
                }
                if(score > 0)
                {
                    calculateAward();
                }
                else
                {
                    enableButtons(1);
                }
            }
        }
    }

    /**
     * Scores hand index for the deuces-wild games 2 and 6, where every 2 is wild. Kinds are 1
     * three of a kind, 2 straight, 3 flush, 4 full house, 5 four of a kind, 6 straight flush, 7
     * five of a kind, 8 wild royal, 9 four deuces, 10 natural royal, and, only in game 6, 11 to 13
     * as listed in that game's handText. Aces stay rank 1 in the counts, and the finish is the
     * same as in checkTypeGameStandard.
     */
    public final void checkWild2zeroJ(int index)
    {
        int value, rank1, rank2, rank3, rank4, rank5;
        int suit1, suit2, suit3, suit4, suit5;

        int pairFlag = 0, toKAFlag = 0, threeKAFlag = 0, pairCount = 0;
        int straightFlag = 0, flushFlag = 0, quadFlag = 0;
        int retKind = 0;

        // Counts per rank 1 to 13 and per suit 1 to 4. Deuces are counted by rank only, so
        // rankCounts[2] is the number of wild cards in the hand.
        int[] rankCounts = new int[14];
        int[] suitCounts = new int[5];

        value = hands[index][1];
        suit1 = value / 100;
        rank1 = value - suit1 * 100;

        value = hands[index][2];
        suit2 = value / 100;
        rank2 = value - suit2 * 100;

        value = hands[index][3];
        suit3 = value / 100;
        rank3 = value - suit3 * 100;

        value = hands[index][4];
        suit4 = value / 100;
        rank4 = value - suit4 * 100;

        value = hands[index][5];
        suit5 = value / 100;
        rank5 = value - suit5 * 100;
       
        rankCounts[rank1]++;
        rankCounts[rank2]++;
        rankCounts[rank3]++;
        rankCounts[rank4]++;
        rankCounts[rank5]++;
       
        // deuces are wild and do not count towards a suit
        if(rank1 != 2) suitCounts[suit1]++;
        if(rank2 != 2) suitCounts[suit2]++;
        if(rank3 != 2) suitCounts[suit3]++;
        if(rank4 != 2) suitCounts[suit4]++;
        if(rank5 != 2) suitCounts[suit5]++;

        // Natural groups, ignoring deuces: the first pair sets pairFlag, a second pair sets
        // toKAFlag, and threeKAFlag and quadFlag mark trips and quads. pairCount is set by the
        // first pair and by any trips or quads. In the five-of-a-kind hands game 6 checks there is
        // only one natural group, so it holds that group's rank.
        for(int r = 1; r < 14; r++)
        {
           if(rankCounts[r] == 2)
           {
              if(r != 2)
              {
                  if(pairFlag == 1)
                  {
                      toKAFlag = 1;
                  }
                  else
                  {
                      pairFlag = 1;
                      pairCount = r;
                  }
              }
           }
           if(rankCounts[r] == 3)
           {
               if(r != 2)
               {
                   threeKAFlag = 1;
                   pairCount = r;
               }
           }
           if(rankCounts[r] == 4)
           {
               if(r != 2)
               {
                   quadFlag = 1;
                   pairCount = r;
               }
           }
        }

        // Kinds without deuces: trips 1, full house 4, quads 5. Two natural pairs alone pay
        // nothing.
        if(threeKAFlag == 1)
        {
            retKind = 1;
        }
        if((pairFlag == 1) && (threeKAFlag == 1))
        {
            retKind = 4;
        }
        if(quadFlag == 1)
        {
            retKind = 5;
        }
        // One deuce raises each natural group by one card: pair to trips (1), two pair to full
        // house (4), trips to quads (5), quads to five of a kind (7). With no group, the kind
        // stays 0 here.
        if(rankCounts[2] == 1)
        {
            if(pairFlag == 1)
            {
                retKind = 1;
            }
            if(toKAFlag == 1)
            {
                retKind = 4;
            }
            if(threeKAFlag == 1)
            {
                retKind = 5;
            }
            if(quadFlag == 1)
            {
                retKind = 7;
            }
        }
        // Two deuces: a pair becomes four of a kind (5), trips become five of a kind (7), and with
        // no pair the deuces and any one card make trips (1).
        if(rankCounts[2] == 2)
        {
            if(pairFlag == 1)
            {
                retKind = 5;
            }
            else
            {
                retKind = 1;
            }
            if(threeKAFlag == 1)
            {
                retKind = 7;
            }
        }
        // Three deuces: with a natural pair, five of a kind (7); otherwise four of a kind (5).
        if(rankCounts[2] == 3)
        {
            if(pairFlag == 1) retKind = 7;
            else
            {
                retKind = 5;
            }
        }

        // Rank presence table, with the ace also marked at 14. A deuce marks slot 2, so in the low
        // runs A-2-3-4-5 and 2-3-4-5-6 it also stands in as the natural 2.
        boolean[] duplicateRank = { false, false, false, false, false, false, false, false, false, false, false, false, false, false, false };

        duplicateRank[rank1] = true;
        duplicateRank[rank2] = true;
        duplicateRank[rank3] = true;
        duplicateRank[rank4] = true;
        duplicateRank[rank5] = true;

        if(duplicateRank[1])
        {
            duplicateRank[14] = true;
        }

        // Natural runs of five ranks; straightFlag 2 marks a straight for the kind and
        // straight-flush tests below.
        if(duplicateRank[1] && duplicateRank[2] && duplicateRank[3] && duplicateRank[4] && duplicateRank[5])
        {
            straightFlag = 2;
        }
        if(duplicateRank[2] && duplicateRank[3] && duplicateRank[4] && duplicateRank[5] && duplicateRank[6])
        {
            straightFlag = 2;
        }
        if(duplicateRank[3] && duplicateRank[4] && duplicateRank[5] && duplicateRank[6] && duplicateRank[7])
        {
            straightFlag = 2;
        }
        if(duplicateRank[4] && duplicateRank[5] && duplicateRank[6] && duplicateRank[7] && duplicateRank[8])
        {
            straightFlag = 2;
        }
        if(duplicateRank[5] && duplicateRank[6] && duplicateRank[7] && duplicateRank[8] && duplicateRank[9])
        {
            straightFlag = 2;
        }
        if(duplicateRank[6] && duplicateRank[7] && duplicateRank[8] && duplicateRank[9] && duplicateRank[10])
        {
            straightFlag = 2;
        }
        if(duplicateRank[7] && duplicateRank[8] && duplicateRank[9] && duplicateRank[10] && duplicateRank[11])
        {
            straightFlag = 2;
        }
        if(duplicateRank[8] && duplicateRank[9] && duplicateRank[10] && duplicateRank[11] && duplicateRank[12])
        {
            straightFlag = 2;
        }
        if(duplicateRank[9] && duplicateRank[10] && duplicateRank[11] && duplicateRank[12] && duplicateRank[13])
        {
            straightFlag = 2;
        }
        if(duplicateRank[10] && duplicateRank[11] && duplicateRank[12] && duplicateRank[13] && duplicateRank[14])
        {
            straightFlag = 2;
        }

        // one deuce fills the missing card of a straight
        if(rankCounts[2] == 1)
        {
            // Each test names four ranks that lie in one five-rank run, and the single deuce is
            // the fifth card. Example: 5, 6, 8 and 9 plus a deuce completes 5-9. In runs that
            // include rank 2, the deuce plays the 2.
            if(duplicateRank[1] && duplicateRank[3] && duplicateRank[4] && duplicateRank[5])
            {
                straightFlag = 2;
            }
            if(duplicateRank[3] && duplicateRank[4] && duplicateRank[5] && duplicateRank[6])
            {
                straightFlag = 2;
            }
            if(duplicateRank[3] && duplicateRank[4] && duplicateRank[5] && duplicateRank[7])
            {
                straightFlag = 2;
            }
            if(duplicateRank[3] && duplicateRank[4] && duplicateRank[6] && duplicateRank[7])
            {
                straightFlag = 2;
            }
            if(duplicateRank[3] && duplicateRank[5] && duplicateRank[6] && duplicateRank[7])
            {
                straightFlag = 2;
            }
            if(duplicateRank[4] && duplicateRank[5] && duplicateRank[6] && duplicateRank[7])
            {
                straightFlag = 2;
            }
            if(duplicateRank[4] && duplicateRank[5] && duplicateRank[6] && duplicateRank[8])
            {
                straightFlag = 2;
            }
            if(duplicateRank[4] && duplicateRank[5] && duplicateRank[7] && duplicateRank[8])
            {
                straightFlag = 2;
            }
            if(duplicateRank[4] && duplicateRank[6] && duplicateRank[7] && duplicateRank[8])
            {
                straightFlag = 2;
            }
            if(duplicateRank[5] && duplicateRank[6] && duplicateRank[7] && duplicateRank[8])
            {
                straightFlag = 2;
            }
            if(duplicateRank[5] && duplicateRank[6] && duplicateRank[7] && duplicateRank[9])
            {
                straightFlag = 2;
            }
            if(duplicateRank[5] && duplicateRank[6] && duplicateRank[8] && duplicateRank[9])
            {
                straightFlag = 2;
            }
            if(duplicateRank[5] && duplicateRank[7] && duplicateRank[8] && duplicateRank[9])
            {
                straightFlag = 2;
            }
            if(duplicateRank[6] && duplicateRank[7] && duplicateRank[8] && duplicateRank[9])
            {
                straightFlag = 2;
            }
            if(duplicateRank[6] && duplicateRank[7] && duplicateRank[8] && duplicateRank[10])
            {
                straightFlag = 2;
            }
            if(duplicateRank[6] && duplicateRank[7] && duplicateRank[9] && duplicateRank[10])
            {
                straightFlag = 2;
            }
            if(duplicateRank[6] && duplicateRank[8] && duplicateRank[9] && duplicateRank[10])
            {
                straightFlag = 2;
            }
            if(duplicateRank[7] && duplicateRank[8] && duplicateRank[9] && duplicateRank[10])
            {
                straightFlag = 2;
            }
            if(duplicateRank[7] && duplicateRank[8] && duplicateRank[9] && duplicateRank[11])
            {
                straightFlag = 2;
            }
            if(duplicateRank[7] && duplicateRank[8] && duplicateRank[10] && duplicateRank[11])
            {
                straightFlag = 2;
            }
            if(duplicateRank[7] && duplicateRank[9] && duplicateRank[10] && duplicateRank[11])
            {
                straightFlag = 2;
            }
            if(duplicateRank[8] && duplicateRank[9] && duplicateRank[10] && duplicateRank[11])
            {
                straightFlag = 2;
            }
            if(duplicateRank[8] && duplicateRank[9] && duplicateRank[10] && duplicateRank[12])
            {
                straightFlag = 2;
            }
            if(duplicateRank[8] && duplicateRank[9] && duplicateRank[11] && duplicateRank[12])
            {
                straightFlag = 2;
            }
            if(duplicateRank[8] && duplicateRank[10] && duplicateRank[11] && duplicateRank[12])
            {
                straightFlag = 2;
            }
            if(duplicateRank[9] && duplicateRank[10] && duplicateRank[11] && duplicateRank[12])
            {
                straightFlag = 2;
            }
            if(duplicateRank[9] && duplicateRank[10] && duplicateRank[11] && duplicateRank[13])
            {
                straightFlag = 2;
            }
            if(duplicateRank[9] && duplicateRank[10] && duplicateRank[12] && duplicateRank[13])
            {
                straightFlag = 2;
            }
            if(duplicateRank[9] && duplicateRank[11] && duplicateRank[12] && duplicateRank[13])
            {
                straightFlag = 2;
            }
            if(duplicateRank[10] && duplicateRank[11] && duplicateRank[12] && duplicateRank[13])
            {
                straightFlag = 2;
            }
            if(duplicateRank[10] && duplicateRank[11] && duplicateRank[12] && duplicateRank[14])
            {
                straightFlag = 2;
            }
            if(duplicateRank[10] && duplicateRank[11] && duplicateRank[13] && duplicateRank[14])
            {
                straightFlag = 2;
            }
            if(duplicateRank[10] && duplicateRank[12] && duplicateRank[13] && duplicateRank[14])
            {
                straightFlag = 2;
            }
            if(duplicateRank[11] && duplicateRank[12] && duplicateRank[13] && duplicateRank[14])
            {
                straightFlag = 2;
            }
        }
        // two deuces fill two missing cards of a straight
        if(rankCounts[2] == 2)
        {
            // Three distinct ranks that lie in one five-rank run, with the two deuces filling the
            // gaps. Example: 9, J and K plus two deuces make 9-K.
            if(duplicateRank[1] && duplicateRank[4] && duplicateRank[5])
            {
                straightFlag = 2;
            }
            if(duplicateRank[1] && duplicateRank[3] && duplicateRank[5])
            {
                straightFlag = 2;
            }
            if(duplicateRank[1] && duplicateRank[3] && duplicateRank[4])
            {
                straightFlag = 2;
            }
            if(duplicateRank[3] && duplicateRank[4] && duplicateRank[5])
            {
                straightFlag = 2;
            }
            if(duplicateRank[3] && duplicateRank[4] && duplicateRank[6])
            {
                straightFlag = 2;
            }
            if(duplicateRank[3] && duplicateRank[4] && duplicateRank[7])
            {
                straightFlag = 2;
            }
            if(duplicateRank[3] && duplicateRank[5] && duplicateRank[6])
            {
                straightFlag = 2;
            }
            if(duplicateRank[3] && duplicateRank[5] && duplicateRank[7])
            {
                straightFlag = 2;
            }
            if(duplicateRank[3] && duplicateRank[6] && duplicateRank[7])
            {
                straightFlag = 2;
            }
            if(duplicateRank[4] && duplicateRank[5] && duplicateRank[6])
            {
                straightFlag = 2;
            }
            if(duplicateRank[4] && duplicateRank[5] && duplicateRank[7])
            {
                straightFlag = 2;
            }
            if(duplicateRank[4] && duplicateRank[5] && duplicateRank[8])
            {
                straightFlag = 2;
            }
            if(duplicateRank[4] && duplicateRank[6] && duplicateRank[7])
            {
                straightFlag = 2;
            }
            if(duplicateRank[4] && duplicateRank[6] && duplicateRank[8])
            {
                straightFlag = 2;
            }
            if(duplicateRank[4] && duplicateRank[7] && duplicateRank[8])
            {
                straightFlag = 2;
            }
            if(duplicateRank[5] && duplicateRank[6] && duplicateRank[7])
            {
                straightFlag = 2;
            }
            if(duplicateRank[5] && duplicateRank[6] && duplicateRank[8])
            {
                straightFlag = 2;
            }
            if(duplicateRank[5] && duplicateRank[6] && duplicateRank[9])
            {
                straightFlag = 2;
            }
            if(duplicateRank[5] && duplicateRank[7] && duplicateRank[8])
            {
                straightFlag = 2;
            }
            if(duplicateRank[5] && duplicateRank[7] && duplicateRank[9])
            {
                straightFlag = 2;
            }
            if(duplicateRank[5] && duplicateRank[8] && duplicateRank[9])
            {
                straightFlag = 2;
            }
            if(duplicateRank[6] && duplicateRank[7] && duplicateRank[8])
            {
                straightFlag = 2;
            }
            if(duplicateRank[6] && duplicateRank[7] && duplicateRank[9])
            {
                straightFlag = 2;
            }
            if(duplicateRank[6] && duplicateRank[7] && duplicateRank[10])
            {
                straightFlag = 2;
            }
            if(duplicateRank[6] && duplicateRank[8] && duplicateRank[9])
            {
                straightFlag = 2;
            }
            if(duplicateRank[6] && duplicateRank[8] && duplicateRank[10])
            {
                straightFlag = 2;
            }
            if(duplicateRank[6] && duplicateRank[9] && duplicateRank[10])
            {
                straightFlag = 2;
            }
            if(duplicateRank[7] && duplicateRank[8] && duplicateRank[9])
            {
                straightFlag = 2;
            }
            if(duplicateRank[7] && duplicateRank[8] && duplicateRank[10])
            {
                straightFlag = 2;
            }
            if(duplicateRank[7] && duplicateRank[8] && duplicateRank[11])
            {
                straightFlag = 2;
            }
            if(duplicateRank[7] && duplicateRank[9] && duplicateRank[10])
            {
                straightFlag = 2;
            }
            if(duplicateRank[7] && duplicateRank[9] && duplicateRank[11])
            {
                straightFlag = 2;
            }
            if(duplicateRank[7] && duplicateRank[10] && duplicateRank[11])
            {
                straightFlag = 2;
            }
            if(duplicateRank[8] && duplicateRank[9] && duplicateRank[10])
            {
                straightFlag = 2;
            }
            if(duplicateRank[8] && duplicateRank[9] && duplicateRank[11])
            {
                straightFlag = 2;
            }
            if(duplicateRank[8] && duplicateRank[9] && duplicateRank[12])
            {
                straightFlag = 2;
            }
            if(duplicateRank[8] && duplicateRank[10] && duplicateRank[11])
            {
                straightFlag = 2;
            }
            if(duplicateRank[8] && duplicateRank[10] && duplicateRank[12])
            {
                straightFlag = 2;
            }
            if(duplicateRank[8] && duplicateRank[11] && duplicateRank[12])
            {
                straightFlag = 2;
            }
            if(duplicateRank[9] && duplicateRank[10] && duplicateRank[11])
            {
                straightFlag = 2;
            }
            if(duplicateRank[9] && duplicateRank[10] && duplicateRank[12])
            {
                straightFlag = 2;
            }
            if(duplicateRank[9] && duplicateRank[10] && duplicateRank[13])
            {
                straightFlag = 2;
            }
            if(duplicateRank[9] && duplicateRank[11] && duplicateRank[12])
            {
                straightFlag = 2;
            }
            if(duplicateRank[9] && duplicateRank[11] && duplicateRank[13])
            {
                straightFlag = 2;
            }
            if(duplicateRank[9] && duplicateRank[12] && duplicateRank[13])
            {
                straightFlag = 2;
            }
            if(duplicateRank[10] && duplicateRank[11] && duplicateRank[12])
            {
                straightFlag = 2;
            }
            if(duplicateRank[10] && duplicateRank[11] && duplicateRank[13])
            {
                straightFlag = 2;
            }
            if(duplicateRank[10] && duplicateRank[11] && duplicateRank[14])
            {
                straightFlag = 2;
            }
            if(duplicateRank[10] && duplicateRank[12] && duplicateRank[13])
            {
                straightFlag = 2;
            }
            if(duplicateRank[10] && duplicateRank[12] && duplicateRank[14])
            {
                straightFlag = 2;
            }
            if(duplicateRank[10] && duplicateRank[13] && duplicateRank[14])
            {
                straightFlag = 2;
            }
            if(duplicateRank[11] && duplicateRank[12] && duplicateRank[13])
            {
                straightFlag = 2;
            }
            if(duplicateRank[11] && duplicateRank[12] && duplicateRank[14])
            {
                straightFlag = 2;
            }
            if(duplicateRank[11] && duplicateRank[13] && duplicateRank[14])
            {
                straightFlag = 2;
            }
            if(duplicateRank[12] && duplicateRank[13] && duplicateRank[14])
            {
                straightFlag = 2;
            }
        }

        // A straight (2) replaces only no win or three of a kind; full house and better keep their
        // kind.
        if((retKind < 2) && (straightFlag == 2))
        {
            retKind = 2;
        }

        // Five non-deuce cards of one suit make a natural flush (3); full house and better (kind 4
        // and up) keep their kind.
        if((suitCounts[1] == 5) || (suitCounts[2] == 5) || (suitCounts[3] == 5) || (suitCounts[4] == 5))
        {
            flushFlag = 1;
            if(retKind < 4) retKind = 3;
        }
        else
        {
            if((rankCounts[2] == 0) && ((suitCounts[4] == 5)))
            {
                flushFlag = 1;
                if(retKind < 4)
                {
                    retKind = 3;
                }
            }
        }

        // With deuces, all the non-deuce cards must share a suit: four with one deuce, three with
        // two, two with three. Example: four cards of suit 3 plus a deuce of any suit is a flush.
        if(
             (rankCounts[2] == 1 && ((suitCounts[1] == 4) || (suitCounts[2] == 4) || (suitCounts[3] == 4) || (suitCounts[4] == 4)))
        )
        {
            flushFlag = 1;
            if(retKind < 4)
            {
                retKind = 3;
            }
        }

        if(
             (rankCounts[2] == 2 && ((suitCounts[1] == 3) || (suitCounts[2] == 3) || (suitCounts[3] == 3) || (suitCounts[4] == 3)))
        )
        {
            flushFlag = 1;
            if(retKind < 4)
            {
                retKind = 3;
            }
        }

        if(
             (rankCounts[2] == 3 && ((suitCounts[1] == 2) || (suitCounts[2] == 2) || (suitCounts[3] == 2) || (suitCounts[4] == 2)))
        )
        {
            flushFlag = 1;
            if(retKind < 4)
            {
                retKind = 3;
            }
        }

        // Straight plus flush gives a straight flush (6). With one deuce, if the four natural
        // cards are any four of 10, J, Q, K, A, it is a wild royal (8); with two deuces, any three
        // of them are enough. Without deuces it stays 6 here and a natural royal is lifted further
        // down.
        if((flushFlag == 1) && (straightFlag == 2))
        {
            if(rankCounts[2] == 1)
            {
                if(duplicateRank[14] && duplicateRank[13] && duplicateRank[12] && duplicateRank[11])
                {
                    retKind = 8;
                }
                else
                {
                    retKind = 6;
                }

                if(duplicateRank[14] && duplicateRank[13] && duplicateRank[12] && duplicateRank[10])
                {
                    retKind = 8;
                }

                if(duplicateRank[14] && duplicateRank[13] && duplicateRank[11] && duplicateRank[10])
                {
                    retKind = 8;
                }

                if(duplicateRank[14] && duplicateRank[12] && duplicateRank[11] && duplicateRank[10])
                {
                    retKind = 8;
                }

                if(duplicateRank[13] && duplicateRank[12] && duplicateRank[11] && duplicateRank[10])
                {
                    retKind = 8;
                }
            }
            else
            {
                retKind = 6;
            }

            if(rankCounts[2] == 2)
            {
                if(duplicateRank[14] && duplicateRank[13] && duplicateRank[12])
                {
                    retKind = 8;
                }
                if(duplicateRank[14] && duplicateRank[13] && duplicateRank[11])
                {
                    retKind = 8;
                }
                if(duplicateRank[14] && duplicateRank[13] && duplicateRank[10])
                {
                    retKind = 8;
                }
                if(duplicateRank[14] && duplicateRank[12] && duplicateRank[11])
                {
                    retKind = 8;
                }
                if(duplicateRank[14] && duplicateRank[12] && duplicateRank[10])
                {
                    retKind = 8;
                }
                if(duplicateRank[14] && duplicateRank[11] && duplicateRank[10])
                {
                    retKind = 8;
                }
                if(duplicateRank[13] && duplicateRank[12] && duplicateRank[11])
                {
                    retKind = 8;
                }
                if(duplicateRank[13] && duplicateRank[12] && duplicateRank[10])
                {
                    retKind = 8;
                }
                if(duplicateRank[13] && duplicateRank[11] && duplicateRank[10])
                {
                    retKind = 8;
                }
                if(duplicateRank[12] && duplicateRank[11] && duplicateRank[10])
                {
                    retKind = 8;
                }
            }
        }

        // Three deuces plus two suited cards that fit in one five-rank run make a straight flush
        // (6), or a wild royal (8) when both are 10 or higher, with the ace counted as 14. This
        // replaces the four of a kind set above.
        if(rankCounts[2] == 3)
        {
            if(flushFlag == 1)
            {
                if(duplicateRank[1] && duplicateRank[3])
                {
                    retKind = 6;
                }
                if(duplicateRank[1] && duplicateRank[4])
                {
                    retKind = 6;
                }
                if(duplicateRank[1] && duplicateRank[5])
                {
                    retKind = 6;
                }
                if(duplicateRank[3] && duplicateRank[4])
                {
                    retKind = 6;
                }
                if(duplicateRank[3] && duplicateRank[5])
                {
                    retKind = 6;
                }
                if(duplicateRank[3] && duplicateRank[6])
                {
                    retKind = 6;
                }
                if(duplicateRank[3] && duplicateRank[7])
                {
                    retKind = 6;
                }
                if(duplicateRank[4] && duplicateRank[5])
                {
                    retKind = 6;
                }
                if(duplicateRank[4] && duplicateRank[6])
                {
                    retKind = 6;
                }
                if(duplicateRank[4] && duplicateRank[7])
                {
                    retKind = 6;
                }
                if(duplicateRank[4] && duplicateRank[8])
                {
                    retKind = 6;
                }
                if(duplicateRank[5] && duplicateRank[6])
                {
                    retKind = 6;
                }
                if(duplicateRank[5] && duplicateRank[7])
                {
                    retKind = 6;
                }
                if(duplicateRank[5] && duplicateRank[8])
                {
                    retKind = 6;
                }
                if(duplicateRank[5] && duplicateRank[9])
                {
                    retKind = 6;
                }
                if(duplicateRank[6] && duplicateRank[7])
                {
                    retKind = 6;
                }
                if(duplicateRank[6] && duplicateRank[8])
                {
                    retKind = 6;
                }
                if(duplicateRank[6] && duplicateRank[9])
                {
                    retKind = 6;
                }
                if(duplicateRank[6] && duplicateRank[10])
                {
                    retKind = 6;
                }
                if(duplicateRank[7] && duplicateRank[8])
                {
                    retKind = 6;
                }
                if(duplicateRank[7] && duplicateRank[9])
                {
                    retKind = 6;
                }
                if(duplicateRank[7] && duplicateRank[10])
                {
                    retKind = 6;
                }
                if(duplicateRank[7] && duplicateRank[11])
                {
                    retKind = 6;
                }
                if(duplicateRank[8] && duplicateRank[9])
                {
                    retKind = 6;
                }
                if(duplicateRank[8] && duplicateRank[10])
                {
                    retKind = 6;
                }
                if(duplicateRank[8] && duplicateRank[11])
                {
                    retKind = 6;
                }
                if(duplicateRank[8] && duplicateRank[12])
                {
                    retKind = 6;
                }
                if(duplicateRank[9] && duplicateRank[10])
                {
                    retKind = 6;
                }
                if(duplicateRank[9] && duplicateRank[11])
                {
                    retKind = 6;
                }
                if(duplicateRank[9] && duplicateRank[12])
                {
                    retKind = 6;
                }
                if(duplicateRank[9] && duplicateRank[13])
                {
                    retKind = 6;
                }
                if(duplicateRank[10] && duplicateRank[11])
                {
                    retKind = 8;
                }
                if(duplicateRank[10] && duplicateRank[12])
                {
                    retKind = 8;
                }
                if(duplicateRank[10] && duplicateRank[13])
                {
                    retKind = 8;
                }
                if(duplicateRank[10] && duplicateRank[14])
                {
                    retKind = 8;
                }
                if(duplicateRank[11] && duplicateRank[12])
                {
                    retKind = 8;
                }
                if(duplicateRank[11] && duplicateRank[13])
                {
                    retKind = 8;
                }
                if(duplicateRank[11] && duplicateRank[14])
                {
                    retKind = 8;
                }
                if(duplicateRank[12] && duplicateRank[13])
                {
                    retKind = 8;
                }
                if(duplicateRank[12] && duplicateRank[14])
                {
                    retKind = 8;
                }
                if(duplicateRank[14] && duplicateRank[13])
                {
                    retKind = 8;
                }
            }
        }

        // Four deuces score 9 whatever the fifth card is, replacing any kind set above.
        if(rankCounts[2] == 4)
        {
            retKind = 9;
        }

        // Game 6 pays four deuces with an ace as kind 13.
        if((retKind == 9) && (gameType == 6))
        {
            if((rank1 == 1) || (rank2 == 1) || (rank3 == 1) || (rank4 == 1) || (rank5 == 1))
            {
                retKind = 13;
            }
        }

        // A straight flush holding A, 10, J, Q and K is the natural royal (10). A hand with a
        // deuce cannot have all five of those ranks, so only a deuceless hand gets here.
        if((retKind == 6) && (duplicateRank[1] && duplicateRank[10] && duplicateRank[11] && duplicateRank[12] && duplicateRank[13]))
        {
            retKind = 10;
        }

        // Game 6 splits five of a kind by the natural rank in pairCount: 3s to 5s give 11, aces
        // give 12, and 6s to Ks stay 7.
        if(
                (gameType == 6) && (retKind == 7)
        )
        {
            if((pairCount == 3) || (pairCount == 4) || (pairCount == 5))
            {
                retKind = 11;
            }

            if(pairCount == 1)
            {
                retKind = 12;
            }
        }

        // Same finish as checkTypeGameStandard: reset hand 0's payout, record or count the win,
        // then go to the next hand or settle the draw.
        if(index == 0)
        {
            payHands[0] = 0;
        }

        if(retKind > 0)
        {
            if(index == 0)
            {
                winningTypeNum = retKind;
            }
            if(index > 0)
            {
                countWin(retKind);
            }
            displayWinningHand(index, retKind);
        }

        if((drawing == 2) && (currentHand < handCount - 1))
        {
            currentHand = currentHand + 1;

            if(speedLevel == 1)
            {
                delay(currentHand);
            }
            else
            {
                displayHand(currentHand);
            }
        }
        else
        {
            // After the last hand, the payouts of every hand go into score, then either the
            // count-up starts or the controls return to the player.
            if((drawing == 2) && (currentHand == handCount - 1))
            {
                drawing = 0;
                for(int h = 0; h < handCount; h++)
                {
                    score = score + payHands[h];
                }

                if(winningTypeNum != 0)
                {
                    countWin(winningTypeNum);
                }
                
                if(score > 0)
                {
                    calculateAward();
                }
                else
                {
                    enableButtons(1);
                    drawing = 0;
                }
            }
        }
    }

    /**
     * Scores hand index for the joker game 4, where the single joker (code 500: suit 5, rank 0) is
     * wild. Kinds are 1 kings or better, 2 two pair, 3 trips, 4 straight, 5 flush, 6 full house, 7
     * four of a kind, 8 five of a kind, 9 natural royal, 10 straight flush, 11 joker royal,
     * matching game 4's handText. The finish is the same as in the other evaluators.
     */
    public final void checkFourKindGame(int index)
    {
        int cardSuit1, cardRank1, cardSuit2, cardRank2, cardSuit3, cardRank3;
        int cardSuit4, cardRank4, cardSuit5, cardRank5;
        
        int jokerFlag = 0, pairFlag = 0, twoPairFlag = 0, highPairFlag = 0, tripleFlag = 0, quadFlag = 0;
        int straightFlag = 0, flushFlag = 0;
        int value, retKind = 0, hand = 0;
        // Rank counts include slot 0 for the joker. Suit counts skip rank 0, so the joker's suit 5
        // never indexes past the four real suits in this five-slot array.
        int[] rankCounts = new int[14];
        int[] suitCounts = new int[5];

        value = hands[index][1];
        cardSuit1 = value / 100;
        cardRank1 = value - cardSuit1 * 100;

        value = hands[index][2];
        cardSuit2 = value / 100;
        cardRank2 = value - cardSuit2 * 100;

        value = hands[index][3];
        cardSuit3 = value / 100;
        cardRank3 = value - cardSuit3 * 100;

        value = hands[index][4];
        cardSuit4 = value / 100;
        cardRank4 = value - cardSuit4 * 100;

        value = hands[index][5];
        cardSuit5 = value / 100;
        cardRank5 = value - cardSuit5 * 100;

        // the joker is stored as suit 5 with rank 0
        if((cardSuit1 == 5) || (cardSuit2 == 5) || (cardSuit3 == 5) || (cardSuit4 == 5) || (cardSuit5 == 5))
        {
            jokerFlag = 1;
        }

        rankCounts[cardRank1]++;
        rankCounts[cardRank2]++;
        rankCounts[cardRank3]++;
        rankCounts[cardRank4]++;
        rankCounts[cardRank5]++;
        
        if(cardRank1 != 0) suitCounts[cardSuit1]++;
        if(cardRank2 != 0) suitCounts[cardSuit2]++;
        if(cardRank3 != 0) suitCounts[cardSuit3]++;
        if(cardRank4 != 0) suitCounts[cardSuit4]++;
        if(cardRank5 != 0) suitCounts[cardSuit5]++;

        // The first pair found sets pairFlag, and it is a high pair for kings or aces (rank 13 or
        // 1); a second pair sets twoPairFlag. Ranks are scanned from 1 upward, so a pair of aces
        // is always the first pair seen.
        for(int r = 1; r < 14; r++)
        {
           if(rankCounts[r] == 2)
           {
               if(pairFlag == 1)
               {
                   twoPairFlag = 1;
               }
               else
               {
                   if((r >= 13) || (r == 1))
                   {
                       highPairFlag = 1;
                   }
                   pairFlag = 1;
               }
           }
           if(rankCounts[r] == 3)
           {
               tripleFlag = 1;
           }
           if(rankCounts[r] == 4)
           {
               quadFlag = 1;
           }
        }

        // Kinds without the joker: kings or better 1, two pair 2, trips 3, full house 6, quads 7.
        // A pair below kings stays 0.
        if(highPairFlag == 1)
        {
            retKind = 1;
        }
        if(twoPairFlag == 1)
        {
            retKind = 2;
        }
        if(tripleFlag == 1)
        {
            retKind = 3;
        }
        if((pairFlag == 1) && (tripleFlag == 1))
        {
            retKind = 6;
        }
        if(quadFlag == 1)
        {
            retKind = 7;
        }

        // The joker adds one card to the best group: any king or ace pairs with it (1), a pair
        // becomes trips (3), two pair a full house (6), trips four of a kind (7), quads five of a
        // kind (8). Later tests overwrite earlier ones; e.g. joker, K, 7, 7, 3 passes the king
        // test, then the pair test, and ends at 3.
        if(jokerFlag != 0)
        {            
            if((cardRank1 >= 13) || (cardRank2 >= 13) || (cardRank3 >= 13) || (cardRank4 >= 13) || (cardRank5 >= 13))
            {
                retKind = 1;
            }

            if( 
                    (cardRank1 == 1) || (cardRank2 == 1) || (cardRank3 == 1) || (cardRank4 == 1) || (cardRank5 == 1)
            )
            {
                retKind = 1;
            }

            if(pairFlag != 0)
            {
                retKind = 3;
            }
            if(twoPairFlag != 0)
            {
                retKind = 6;
            }
            if(tripleFlag != 0)
            {
                retKind = 7;
            }
            if(quadFlag != 0)
            {
                retKind = 8;
            }
        }

        // Rank presence table with the ace also at 14. The joker marks slot 0, which no run test
        // reads.
        boolean[] duplicateRank = { false, false, false, false, false, false, false, false, false, false, false, false, false, false, false };

        duplicateRank[cardRank1] = true;
        duplicateRank[cardRank2] = true;
        duplicateRank[cardRank3] = true;
        duplicateRank[cardRank4] = true;
        duplicateRank[cardRank5] = true;

        if(duplicateRank[1])
        {
            duplicateRank[14] = true;
        }

        // Natural runs of five ranks, including the ace-low run; straightFlag 4 marks a straight.
        if(
                duplicateRank[1] && duplicateRank[2] && duplicateRank[3] && duplicateRank[4] && duplicateRank[5]
        ) straightFlag = 4;

        if(
                duplicateRank[2] && duplicateRank[3] && duplicateRank[4] && duplicateRank[5] && duplicateRank[6]
        ) straightFlag = 4;

        if(
                duplicateRank[3] && duplicateRank[4] && duplicateRank[5] && duplicateRank[6] && duplicateRank[7]
        ) straightFlag = 4;

        if(
                duplicateRank[4] && duplicateRank[5] && duplicateRank[6] && duplicateRank[7] && duplicateRank[8]
        ) straightFlag = 4;

        if(
                duplicateRank[5] && duplicateRank[6] && duplicateRank[7] && duplicateRank[8] && duplicateRank[9]
        ) straightFlag = 4;

        if(
                duplicateRank[6] && duplicateRank[7] && duplicateRank[8] && duplicateRank[9] && duplicateRank[10]
        ) straightFlag = 4;

        if(
                duplicateRank[7] && duplicateRank[8] && duplicateRank[9] && duplicateRank[10] && duplicateRank[11]
        ) straightFlag = 4;

        if(
                duplicateRank[8] && duplicateRank[9] && duplicateRank[10] && duplicateRank[11] && duplicateRank[12]
        ) straightFlag = 4;

        if(
                duplicateRank[9] && duplicateRank[10] && duplicateRank[11] && duplicateRank[12] && duplicateRank[13]
        ) straightFlag = 4;

        if(
                duplicateRank[10] && duplicateRank[11] && duplicateRank[12] && duplicateRank[13] && duplicateRank[14]
        ) straightFlag = 4;

        // the joker fills the missing card of a straight
        if(jokerFlag != 0)
        {
            // Every four-card subset of every five-rank run, so the joker can fill an end or an
            // inner gap. Example: 6, 7, 9 and 10 with the joker completes 6-10.
            if(
                    duplicateRank[1] && duplicateRank[2] && duplicateRank[3] && duplicateRank[4]
            ) straightFlag = 4;

            if(
                    duplicateRank[1] && duplicateRank[2] && duplicateRank[3] && duplicateRank[5]
            ) straightFlag = 4;

            if(
                    duplicateRank[1] && duplicateRank[2] && duplicateRank[4] && duplicateRank[5]
            ) straightFlag = 4;

            if(
                    duplicateRank[1] && duplicateRank[3] && duplicateRank[4] && duplicateRank[5]
            ) straightFlag = 4;

            if(
                    duplicateRank[2] && duplicateRank[3] && duplicateRank[4] && duplicateRank[5]
            ) straightFlag = 4;

            if(
                    duplicateRank[2] && duplicateRank[3] && duplicateRank[4] && duplicateRank[6]
            ) straightFlag = 4;

            if(
                    duplicateRank[2] && duplicateRank[3] && duplicateRank[5] && duplicateRank[6]
            ) straightFlag = 4;

            if(
                    duplicateRank[2] && duplicateRank[4] && duplicateRank[5] && duplicateRank[6]
            ) straightFlag = 4;

            if(
                    duplicateRank[3] && duplicateRank[4] && duplicateRank[5] && duplicateRank[6]
            ) straightFlag = 4;

            if(
                    duplicateRank[3] && duplicateRank[4] && duplicateRank[5] && duplicateRank[7]
            ) straightFlag = 4;

            if(
                    duplicateRank[3] && duplicateRank[4] && duplicateRank[6] && duplicateRank[7]
            ) straightFlag = 4;

            if(
                    duplicateRank[3] && duplicateRank[5] && duplicateRank[6] && duplicateRank[7]
            ) straightFlag = 4;

            if(
                    duplicateRank[4] && duplicateRank[5] && duplicateRank[6] && duplicateRank[7]
            ) straightFlag = 4;

            if(
                    duplicateRank[4] && duplicateRank[5] && duplicateRank[6] && duplicateRank[8]
            ) straightFlag = 4;

            if(
                    duplicateRank[4] && duplicateRank[5] && duplicateRank[7] && duplicateRank[8]
            ) straightFlag = 4;

            if(
                    duplicateRank[4] && duplicateRank[6] && duplicateRank[7] && duplicateRank[8]
            ) straightFlag = 4;

            if(
                    duplicateRank[5] && duplicateRank[6] && duplicateRank[7] && duplicateRank[8]
            ) straightFlag = 4;

            if(
                    duplicateRank[5] && duplicateRank[6] && duplicateRank[7] && duplicateRank[9]
            ) straightFlag = 4;

            if(
                    duplicateRank[5] && duplicateRank[6] && duplicateRank[8] && duplicateRank[9]
            ) straightFlag = 4;

            if(
                    duplicateRank[5] && duplicateRank[7] && duplicateRank[8] && duplicateRank[9]
            ) straightFlag = 4;

            if(
                    duplicateRank[6] && duplicateRank[7] && duplicateRank[8] && duplicateRank[9]
            ) straightFlag = 4;

            if(
                    duplicateRank[6] && duplicateRank[7] && duplicateRank[8] && duplicateRank[10]
            ) straightFlag = 4;

            if(
                    duplicateRank[6] && duplicateRank[7] && duplicateRank[9] && duplicateRank[10]
            ) straightFlag = 4;

            if(
                    duplicateRank[6] && duplicateRank[8] && duplicateRank[9] && duplicateRank[10]
            ) straightFlag = 4;

            if(
                    duplicateRank[7] && duplicateRank[8] && duplicateRank[9] && duplicateRank[10]
            ) straightFlag = 4;

            if(
                    duplicateRank[7] && duplicateRank[8] && duplicateRank[9] && duplicateRank[11]
            ) straightFlag = 4;

            if(
                    duplicateRank[7] && duplicateRank[8] && duplicateRank[10] && duplicateRank[11]
            ) straightFlag = 4;

            if(
                    duplicateRank[7] && duplicateRank[9] && duplicateRank[10] && duplicateRank[11]
            ) straightFlag = 4;

            if(
                    duplicateRank[8] && duplicateRank[9] && duplicateRank[10] && duplicateRank[11]
            ) straightFlag = 4;

            if(
                    duplicateRank[8] && duplicateRank[9] && duplicateRank[10] && duplicateRank[12]
            ) straightFlag = 4;

            if(
                    duplicateRank[8] && duplicateRank[9] && duplicateRank[11] && duplicateRank[12]
            ) straightFlag = 4;

            if(
                    duplicateRank[8] && duplicateRank[10] && duplicateRank[11] && duplicateRank[12]
            ) straightFlag = 4;

            if(
                    duplicateRank[9] && duplicateRank[10] && duplicateRank[11] && duplicateRank[12]
            ) straightFlag = 4;

            if(
                    duplicateRank[9] && duplicateRank[10] && duplicateRank[11] && duplicateRank[13]
            ) straightFlag = 4;

            if(
                    duplicateRank[9] && duplicateRank[10] && duplicateRank[12] && duplicateRank[13]
            ) straightFlag = 4;

            if(
                    duplicateRank[9] && duplicateRank[11] && duplicateRank[12] && duplicateRank[13]
            ) straightFlag = 4;

            if(
                    duplicateRank[10] && duplicateRank[11] && duplicateRank[12] && duplicateRank[13]
            ) straightFlag = 4;

            if(
                    duplicateRank[10] && duplicateRank[11] && duplicateRank[12] && duplicateRank[14]
            ) straightFlag = 4;

            if(
                    duplicateRank[10] && duplicateRank[11] && duplicateRank[13] && duplicateRank[14]
            ) straightFlag = 4;

            if(
                    duplicateRank[10] && duplicateRank[12] && duplicateRank[13] && duplicateRank[14]
            ) straightFlag = 4;

            if(
                    duplicateRank[11] && duplicateRank[12] && duplicateRank[13] && duplicateRank[14]
            ) straightFlag = 4;
        }

        // A straight (4) replaces no win, kings or better, two pair or trips.
        if((retKind < 4) && (straightFlag == 4))
        {
            retKind = 4;
        }

        // Five natural cards of one suit, or four plus the joker, make a flush (5) unless a full
        // house or better is already set. flushFlag is kept for the straight-flush test.
        if(
                (suitCounts[1] == 5) || (suitCounts[2] == 5) || (suitCounts[3] == 5) || (suitCounts[4] == 5)
        )
        {
            if(retKind < 4) retKind = 5;
            flushFlag = 1;
        }

        if(((suitCounts[1] == 4) || (suitCounts[2] == 4) || (suitCounts[3] == 4) || (suitCounts[4] == 4)) && (jokerFlag != 0))
        {
            if(retKind < 4) retKind = 5;
            flushFlag = 1;
        }

        // With the joker, four of 10, J, Q, K and A make the joker royal (11), otherwise a
        // straight flush (10). Without the joker a straight flush is 10, raised to the natural
        // royal (9) when A, K, Q, J and 10 are all present.
        if(
            (flushFlag == 1) && (straightFlag == 4)
        )
        {
            if(jokerFlag != 0)
            {
                if(duplicateRank[14] && duplicateRank[13] && duplicateRank[12] && duplicateRank[11])
                {
                    retKind = 11;
                }
                else
                {
                    retKind = 10;
                }

                if(duplicateRank[14] && duplicateRank[13] && duplicateRank[12] && duplicateRank[10])
                {
                    retKind = 11;
                }

                if(duplicateRank[14] && duplicateRank[13] && duplicateRank[11] && duplicateRank[10])
                {
                    retKind = 11;
                }

                if(duplicateRank[14] && duplicateRank[12] && duplicateRank[11] && duplicateRank[10])
                {
                    retKind = 11;
                }

                if(duplicateRank[13] && duplicateRank[12] && duplicateRank[11] && duplicateRank[10])
                {
                    retKind = 11;
                }
            }
            else
            {
                retKind = 10;
            }

            if((retKind == 10) && duplicateRank[1])
            {
                if(duplicateRank[13] && duplicateRank[12] && duplicateRank[11] && duplicateRank[10])
                {
                    retKind = 9;
                }
            }
        }

        hand = retKind;

        // Same finish as the other evaluators: hand 0's payout is reset, a win is recorded or
        // counted and shown, and the draw goes on or is settled.
        if(index == 0)
        {
            payHands[index] = 0;
        }
        if(hand > 0)
        {
            if(index == 0)
            {
                winningTypeNum = hand;
            }
            if(index > 0)
            {
                countWin(hand);
            }
            displayWinningHand(index, hand);
        }

        if((drawing == 2) && (currentHand < handCount - 1))
        {
            currentHand = currentHand + 1;

            if(speedLevel == 1)
            {
                delay(currentHand);
            }
            else
            {
                displayHand(currentHand);
            }
        }
        else
        {
            // The last hand sums all payouts into score and then starts the count-up or re-enables
            // the controls.
            if((drawing == 2) && (currentHand == handCount - 1))
            {
                drawing = 0;
                for(int h = 0; h < handCount; h++)
                {
                    score = score + payHands[h];
                }
                if(winningTypeNum != 0)
                {
                    countWin(winningTypeNum);
                }
                if(score > 0)
                {
                    calculateAward();
                }
                else
                {
                    enableButtons(1);
                    drawing = 0;
                }
            }
        }
    }

    /**
     * Builds the full deck in deck[0], shuffles it and deals its first five cards to hand 0,
     * starting their reveal through delay(0). It then gives every other hand its own shuffled copy
     * of the cards left after those five, so all hands draw replacements from the same pool but in
     * different orders.
     */
    public final void initialDeal()
    {
        int i, h;
        deckSize = 52;

        // Positions 1 to 52 are filled suit by suit: 101 to 113, then 201 to 213, 301 to 313 and
        // 401 to 413. For example, position 14 gets 187 + 14 = 201.
        for(i = 1; i < 14; i++)
        {
            deck[0][i] = 100 + i;
        }

        for(i = 14; i < 27; i++)
        {
            deck[0][i] = 187 + i;
        }

        for(i = 27; i < 40; i++)
        {
            deck[0][i] = 274 + i;
        }

        for(i = 40; i < 53; i++)
        {
            deck[0][i] = 361 + i;
        }

        // Game 4 adds the joker at position 53, coded 500.
        if(gameType == 4)
        {
            deckSize = 53;
            deck[0][53] = 500;
        }

        int dealIndex;
        int chosenCardIndex;
        int l;
        // Both work arrays are 1-based like deck, so they need one slot more than the card count.
        int[] cards = new int[deckSize + 1];
        int[] shuffledCards = new int[deckSize + 1];
        Random generator = new Random();
        int loops = 7;

        // Seven passes. Each one draws cards at random without replacement: pick a position among
        // the dealIndex cards still left, append that card to shuffledCards, and shift the rest
        // down to close the gap. One pass already gives every order the same chance; the later
        // passes shuffle that result again.
        for(i = 1; i <= loops; i++)
        {
            for(l = 1; l <= deckSize; l++)
            {
                cards[l] = deck[0][l];
            }

            for(dealIndex = deckSize; dealIndex > 0; dealIndex--)
            {
                // nextInt(dealIndex) + 1 picks a position from 1 to dealIndex among the cards not
                // yet taken; with dealIndex 1 it can only pick position 1.
                chosenCardIndex = generator.nextInt(dealIndex) + 1;

                shuffledCards[deckSize - dealIndex + 1] = cards[chosenCardIndex];
                for(l = chosenCardIndex; l < dealIndex; l++)
                {
                    cards[l] = cards[l + 1];
                }
                cards[dealIndex] = 0;
            }

            for(l = 1; l <= deckSize; l++)
            {
                deck[0][l] = shuffledCards[l];
            }
        }

        // Hand 0 takes the first five shuffled cards; the rest of deck[0] is the common pool for
        // the other hands.
        hands[0][1] = deck[0][1];
        hands[0][2] = deck[0][2];
        hands[0][3] = deck[0][3];
        hands[0][4] = deck[0][4];
        hands[0][5] = deck[0][5];

        // All 100 payout slots are cleared, not just handCount of them.
        for(h = 0; h < 100; h++)
        {
            payHands[h] = 0;
        }

        // Posts the timed reveal of hand 0. delay only schedules callbacks on this thread's
        // Handler, so they run after initialDeal returns, when the other hands' decks below are
        // already built.
        delay(0);

        // every other hand gets its own shuffle of the cards left after the first five
        for(h = 1; h <= handCount - 1; h++)
        {
            // The pool for the other hands is the deck minus hand 0's five cards: 52 - 5 = 47, or
            // 48 with the joker.
            deckSize = 47;

            if(gameType == 4)
            {
                deckSize = 48;
            }

            // Copies deck[0] positions 6 to deckSize + 5 (the cards after hand 0's five) into
            // positions 1 to deckSize of this hand's row; with 47 cards that is positions 6 to 52.
            for(l = 6; l <= deckSize + 5; l++)
            {
                deck[h][l - 5] = deck[0][l];
            }

            int[] shuffledCards5 = new int[deckSize + 1];
            int[] resultCards5 = new int[deckSize + 1];
            Random generator5 = new Random();
            int dealIndex5;
            int chosenCardIndex5;
            int l5;

            for(l5 = 1; l5 <= deckSize; l5++)
            {
                shuffledCards5[l5] = deck[h][l5];
            }

            // Same draw-without-replacement shuffle as above, run once per hand with its own
            // Random, so each hand's replacements come in a different order.
            for(dealIndex5 = deckSize; dealIndex5 > 0; dealIndex5--)
            {
                chosenCardIndex5 = generator5.nextInt(dealIndex5) + 1;

                resultCards5[deckSize - dealIndex5 + 1] = shuffledCards5[chosenCardIndex5];
                for(l = chosenCardIndex5; l < dealIndex5; l++)
                {
                    shuffledCards5[l] = shuffledCards5[l + 1];
                }
                shuffledCards5[dealIndex5] = 0;
            }

            for(l = 1; l <= deckSize; l++)
            {
                deck[h][l] = resultCards5[l];
            }
        }
    }
    
    /**
     * Opens a full-screen dialog that cannot be cancelled and has four buttons, each wired to a
     * listener class. The listeners get this activity, the dialog and the other buttons, so they
     * can change them together. dialogStep is reset to 0 before any of them can run.
     */
    public final void showOptions()
    {
        Dialog dialog = new Dialog(Main.this);
        // requestFeature must be called before setContentView, so the window features are set
        // first, and only when the dialog has a window.
        if (dialog.getWindow() != null)
        {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.setContentView(R.layout.credit_options);
        dialog.setCancelable(false);
        dialog.show();

        Button start = dialog.findViewById(R.id.options_add_1000);
        Button help = dialog.findViewById(R.id.options_add_100);
        Button exit = dialog.findViewById(R.id.options_close);
        Button menu = dialog.findViewById(R.id.options_cash_out);
        start.setSoundEffectsEnabled(false);
        help.setSoundEffectsEnabled(false);
        exit.setSoundEffectsEnabled(false);
        menu.setSoundEffectsEnabled(false);

        dialogStep = 0;

        Animation anScore = AnimationUtils.loadAnimation(Main.this, R.anim.score_anim);
        // The middle button's click and long click share the same anScore animation; the other
        // listeners get the dialog so they can close it.
        start.setOnClickListener(new DealButtonListener(Main.this, help, start, exit, menu, dialog));
        help.setOnClickListener(new ButtonClickListener(Main.this, help, start, exit, menu, anScore, dialog, 0));
        start.setOnLongClickListener(new GlowLongClickListener(Main.this, start, help, exit, menu, dialog));
        help.setOnLongClickListener(new AnimatedLongClickListener(Main.this, start, help, exit, menu, anScore, dialog));
        menu.setOnClickListener(new MenuClickListener(Main.this, 8));
        exit.setOnClickListener(new MainButtonListener(Main.this, dialog, 4));
        dialog.show();
    }

    /**
     * Turns this round's credit score into cash: shows the big-win notices, adds the win to cash
     * and the statistics and saves them at once, then schedules a count-up of score steps on
     * delayHandler and a closing task on resultHandler, and zeroes score.
     */
    public final void calculateAward()
    {
        // Example: 400 credits at units 1 (0.25 per credit) is 100.0 in cash.
        float wonCash = unitValues[units] * score;

        // 4000 marks a top hand paid at the maximum bet
        for(int h = 0; h < handCount; h++)
        {
            if(payHands[h] == 4000)
            {
                RelativeLayout rlNotice = findViewById(R.id.notice_panel);
                TextView tvNotice = findViewById(R.id.notice_text);
                rlNotice.setVisibility(View.VISIBLE);

                tvNotice.setText(getString(R.string.you_won) + " $" + decimalFormat.format(wonCash));

                Animation anWon = AnimationUtils.loadAnimation(Main.this, R.anim.won_anim);
                rlNotice.startAnimation(anWon);

                if(isSoundOn && (speedLevel == 3))
                {
                    soundPool.play(soundIds[29], 1f, 1f, 0, 0, 1f);
                }
                // Only the first 4000 payout found shows the notice and plays its sound; the break
                // stops the scan.
                break;
            }
        }

        // A cash win of 3000 or more shows the same notice and animation again with the same text,
        // so both branches can fire for one round.
        if(wonCash >= 3000)
        {
            RelativeLayout rlNotice = findViewById(R.id.notice_panel);
            TextView tvNotice = findViewById(R.id.notice_text);
            rlNotice.setVisibility(View.VISIBLE);

            tvNotice.setText(getString(R.string.you_won) + " $" + decimalFormat.format(wonCash));

            Animation anWon = AnimationUtils.loadAnimation(Main.this, R.anim.won_anim);
            rlNotice.startAnimation(anWon);

            if(isSoundOn)
            {
                soundPool.play(soundIds[17], 1f, 1f, 1, 0, 1f);
            }
        }

        // Credit wins of 1000 or more are also written to the status line.
        if(score >= 1000)
        {
            TextView tv = findViewById(R.id.status_text);
            tv.setVisibility(View.VISIBLE);
            tv.setText(getString(R.string.win) + " " + score + " !");
        }

        // Cash and the stats change here, before the count-up. onPause clears the queued count-up
        // steps, but the cash field it saves already holds the win. Cash is rounded to cents, as at
        // the deal, so that cash * unitMultipliers doesn't fall a hair short of a whole credit.
        cash = (float) (Math.round(((double) cash + wonCash) * 100D) / 100D);
        stats_cash_won += wonCash;

        // Cash, statistics and the lifetime win counts are written to preferences here with apply,
        // whether or not the count-up finishes.
        SharedPreferences.Editor editor = getSharedPreferences("Hundred_play", MODE_PRIVATE).edit();
        editor.putFloat("cash", cash);
        editor.putInt("stats_hands", stats_hands);
        editor.putFloat("stats_played", stats_cash_loaded);
        editor.putFloat("stats_won", stats_cash_won);

        for(int i = 1; i < numHandTypes; i++)
        {
            editor.putInt("handsWon" + i, handsWon[i]);
        }
        editor.apply();

        // The deal/draw and denomination controls stay disabled while the count-up runs;
        // enableButtons(1) turns them back on.
        findViewById(R.id.button11).setEnabled(false);
        findViewById(R.id.handNewControl).setEnabled(false);

        // A loop count of -1 repeats the sound until it is stopped; a rate of 1.1 plays it a
        // little faster than recorded.
        if(isSoundOn)
        {
            loopId = soundPool.play(soundIds[18], 1f, 1f, 1, -1, 1.1f);
        }
        animating = true;
        dialogStep = 0;

        // larger wins count up in bigger steps and faster
        int soundBatch;
        float soundRatio;

        // The thresholds are checked in order and later ones override earlier ones: under 24000,
        // one credit every 5 ms; from 24000, steps of 10 every 2.5 ms; from 48000, steps of 10
        // every 1 ms; from 120000, steps of 100 every 0.5 ms; from 240000, steps of 100 every 0.3
        // ms.
        if(score >= 24000)
        {
            soundRatio = 2.5f;
            soundBatch = 10;
        }
        else
        {
            soundRatio = 5.0f;
            soundBatch = 1;
        }

        if(score >= 48000)
        {
            soundRatio = 1f;
        }

        if(score >= 120000)
        {
            soundRatio = 0.5f;
            soundBatch = 100;
        }

        if(score >= 240000)
        {
            soundRatio = 0.3f;
        }

        // One ScoreUpdateRunnable per step, posted at i * soundRatio ms, so the step count is
        // score / soundBatch rounded up. Example: score 30000 posts 3000 steps, the last at 29990
        // * 2.5 = 74975 ms.
        for(int i = 0; i < score; i += soundBatch)
        {
            delayHandler.postDelayed(new ScoreUpdateRunnable(Main.this, soundBatch, wonCash), (long) (i * soundRatio));
        }
        // The closing task runs one step past the end, at (score + 1) * soundRatio ms (75002 ms
        // for 30000), so it comes after the last step. It has to be computed before score is
        // zeroed on the next line.
        resultHandler.postDelayed(new AnimationRunnable(Main.this, 0), (long) ((score + 1) * soundRatio));
        score = 0;
    }

    /**
     * Builds the hand-name tables for every game from string resources, indexed by kind with null
     * at 0. It installs the one for gameType in handText and sets the title; games 3 and 5 share
     * one table. It has to run before any win is shown, because displayWinningHand reads
     * handText[type]. A gameType outside 0 to 6 leaves handText and the title unchanged.
     */
    public final void setSelectedGameNames()
    {
        final String[] game0 = {
                null, getString(R.string.hand_jacks_or_better), getString(R.string.hand_two_pair), getString(R.string.hand_three_of_a_kind),
                getString(R.string.hand_straight), getString(R.string.hand_flush), getString(R.string.hand_full_house), getString(R.string.hand_four_of_a_kind),
                getString(R.string.hand_straight_flush), getString(R.string.hand_royal_flush)
        };

        final String[] game1 = {
                null, getString(R.string.hand_jacks_or_better), getString(R.string.hand_two_pair), getString(R.string.hand_three_of_a_kind),
                getString(R.string.hand_straight), getString(R.string.hand_flush), getString(R.string.hand_full_house), getString(R.string.hand_four_5s_ks),
                getString(R.string.hand_straight_flush), getString(R.string.hand_royal_flush), getString(R.string.hand_four_2s_4s), getString(R.string.hand_four_aces)
        };

        final String[] game2 = {
                null, getString(R.string.hand_three_of_a_kind), getString(R.string.hand_straight), getString(R.string.hand_flush),
                getString(R.string.hand_full_house), getString(R.string.hand_four_of_a_kind), getString(R.string.hand_straight_flush), getString(R.string.hand_five_of_a_kind),
                getString(R.string.hand_wild_royal), getString(R.string.hand_four_deuces), getString(R.string.hand_natural_royal)
        };

        final String[] game3 = {
                null, getString(R.string.hand_jacks_or_better), getString(R.string.hand_two_pair), getString(R.string.hand_three_of_a_kind),
                getString(R.string.hand_straight), getString(R.string.hand_flush), getString(R.string.hand_full_house), getString(R.string.hand_four_5s_ks),
                getString(R.string.hand_straight_flush), getString(R.string.hand_royal_flush), getString(R.string.hand_four_2s_4s), getString(R.string.hand_four_aces),
                getString(R.string.hand_four_2s_4s_kicker), getString(R.string.hand_four_aces_kicker)
        };

        final String[] game4 = {
                null, getString(R.string.hand_kings_or_better), getString(R.string.hand_two_pair), getString(R.string.hand_three_of_a_kind),
                getString(R.string.hand_straight), getString(R.string.hand_flush), getString(R.string.hand_full_house), getString(R.string.hand_four_of_a_kind),
                getString(R.string.hand_five_of_a_kind), getString(R.string.hand_royal_flush), getString(R.string.hand_straight_flush), getString(R.string.hand_joker_royal)
        };

        final String[] game6 = {
                null, getString(R.string.hand_three_of_a_kind), getString(R.string.hand_straight), getString(R.string.hand_flush), getString(R.string.hand_full_house),
                getString(R.string.hand_four_of_a_kind), getString(R.string.hand_straight_flush), getString(R.string.hand_five_6s_ks),
                getString(R.string.hand_wild_royal), getString(R.string.hand_four_deuces), getString(R.string.hand_natural_royal), getString(R.string.hand_five_3s_5s),
                getString(R.string.hand_five_aces), getString(R.string.hand_four_deuces_ace)
        };

        TextView tv = findViewById(R.id.game_title);
        if(gameType == 0)
        {
            tv.setText(getString(R.string.game_jacks_or_better));
            handText = game0;
        }

        if(gameType == 1)
        {
            tv.setText(getString(R.string.game_bonus_poker));
            handText = game1;
        }

        if(gameType == 2)
        {
            tv.setText(getString(R.string.game_deuces_wild));
            handText = game2;
        }

        // Games 3 and 5 differ only in title here; the kinds and names are the same.
        if((gameType == 3) || (gameType == 5))
        {
            String txt = getString(R.string.game_double_double_bonus);
            if(gameType == 5)
            {
                txt = getString(R.string.game_triple_double_bonus);
            }
            tv.setText(txt);
            handText = game3;
        }

        if(gameType == 4)
        {
            tv.setText(getString(R.string.game_joker_poker));
            handText = game4;
        }

        if(gameType == 6)
        {
            tv.setText(getString(R.string.game_deuces_bonus));
            handText = game6;
        }
    }

    /**
     * Copies card i of hand 0 into the same slot of every other active hand and draws it there as
     * a small card. Nothing happens with a single hand. In games 2 and 6 a deuce gets the wild
     * image and no text; other cards get the plain suit image with black text for suits 1 and 4
     * and red for suits 2 and 3.
     */
    public final void showWinningHand(int i)
    {
        if(handCount == 1)
        {
            return;
        }

        final TextView[][] tv = new TextView[100][6];
        int last = handCount - 1;

        int value;
        int suit;
        int rank;

        value = hands[0][i];
        suit = value / 100;
        rank = value - suit * 100;

        // a held card is copied into every other hand
        for(int h2 = 1; h2 <= last; h2++)
        {
            String idName = "card" + h2 + "_" + i;
            // View ids are looked up by name, card<hand>_<column> (e.g. card37_2), so the layout
            // must define one for every hand and column.
            int resourceId = getResources().getIdentifier(idName, "id", getPackageName());
            tv[h2][i] = (TextView) findViewById(resourceId);
            hands[h2][i] = hands[0][i];

            // Small card images are named cardsm_<suit>, with a _wild suffix for a wild deuce; the
            // rank is drawn as text, not in the image.
            String cardImg = "cardsm_" + suit;
            int resId2;
            if(((gameType == 2) || (gameType == 6)) && (rank == 2))
            {
                resId2 = getResources().getIdentifier(cardImg + "_" + "wild", "drawable", getPackageName());
            }
            else
            {
                resId2 = getResources().getIdentifier(cardImg, "drawable", getPackageName());
            }

            tv[h2][i].setBackgroundResource(resId2);

            if(!((gameType == 2) || (gameType == 6)) || (rank != 2))
            {
                if((suit == 1) || (suit == 4))
                {
                    tv[h2][i].setTextColor(Color.BLACK);
                }
                else
                {
                    tv[h2][i].setTextColor(Color.RED);
                }
                tv[h2][i].setText(cardLabels[rank]);
            }
            else
            {
                tv[h2][i].setText("");
            }
        }
    }

    /**
     * Resets the table for a new round. Every column that is not held goes back to blank backs
     * (large for hand 0, small for active hands, the unused image for hands from handCount to 99)
     * with its text cleared. The win rows, notice, payout list and side-panel blink are hidden or
     * stopped. Held columns keep their cards.
     */
    public final void clearBoard()
    {
        final TextView[][] tv = new TextView[101][6];

        for(int h = 0; h < 100; h++)
        {
            for(int card = 1; card <= 5; card++)
            {
                String idName = "card" + h + "_" + card;
                int resourceId = getResources().getIdentifier(idName, "id", getPackageName());

                tv[h][card] = (TextView) findViewById(resourceId);
            }
        }

        // Three backs: large blank for the base hand, small blank for active hands, and a separate
        // image for hands not in play.
        Drawable drawable30 = DrawableLoader.load(getResources(), R.drawable.card_blank, null);
        Drawable drawable31 = DrawableLoader.load(getResources(), R.drawable.cardsm_blank, null);
        Drawable drawable30b = DrawableLoader.load(getResources(), R.drawable.cardsm_unused, null);

        if(!holdCard1)
        {
            tv[0][1].setBackground(drawable30);
            for(int h2 = 1; h2 < handCount; h2++)
            {
                tv[h2][1].setBackground(drawable31);
            }
            for(int h3 = handCount; h3 < 100; h3++)
            {
                tv[h3][1].setBackground(drawable30b);
            }
            for(int h4 = 0; h4 < 100; h4++)
            {
                tv[h4][1].setText("");
            }
        }

        if(!holdCard2)
        {
            tv[0][2].setBackground(drawable30);
            for(int h2 = 1; h2 < handCount; h2++)
            {
                tv[h2][2].setBackground(drawable31);
            }
            for(int h3 = handCount; h3 < 100; h3++)
            {
                tv[h3][2].setBackground(drawable30b);
            }
            for(int h4 = 0; h4 < 100; h4++)
            {
                tv[h4][2].setText("");
            }
        }

        if(!holdCard3)
        {
            tv[0][3].setBackground(drawable30);
            for(int h2 = 1; h2 < handCount; h2++)
            {
                tv[h2][3].setBackground(drawable31);
            }
            for(int h3 = handCount; h3 < 100; h3++)
            {
                tv[h3][3].setBackground(drawable30b);
            }
            for(int h4 = 0; h4 < 100; h4++)
            {
                tv[h4][3].setText("");
            }
        }

        if(!holdCard4)
        {
            tv[0][4].setBackground(drawable30);
            for(int h2 = 1; h2 < handCount; h2++)
            {
                tv[h2][4].setBackground(drawable31);
            }
            for(int h3 = handCount; h3 < 100; h3++)
            {
                tv[h3][4].setBackground(drawable30b);
            }
            for(int h4 = 0; h4 < 100; h4++)
            {
                tv[h4][4].setText("");
            }
        }

        if(!holdCard5)
        {
            tv[0][5].setBackground(drawable30);
            for(int h2 = 1; h2 < handCount; h2++)
            {
                tv[h2][5].setBackground(drawable31);
            }
            for(int h3 = handCount; h3 < 100; h3++)
            {
                tv[h3][5].setBackground(drawable30b);
            }
            for(int h4 = 0; h4 < 100; h4++)
            {
                tv[h4][5].setText("");
            }
        }

        // Clears the kind and count of payout rows 0 to 9; displayWinningHand reads rows 1 to 9.
        for(int h = 0; h <= 9; h++)
        {
            payCounts[h][0] = 0;
            payCounts[h][1] = 0;
        }

        // The large result row of hand 0 is removed from layout, while the 99 small markers are
        // only made invisible.
        RelativeLayout winHand = findViewById(getResources().getIdentifier("win_hand0", "id", getPackageName()));
        winHand.setVisibility(View.GONE);

        for(int h = 1; h < 100; h++)
        {
            String winHandBg = "win_hand" + h;
            ImageView winHandView = findViewById(getResources().getIdentifier(winHandBg, "id", getPackageName()));
            winHandView.setVisibility(View.INVISIBLE);
        }

        RelativeLayout noticeHand = findViewById(R.id.notice_panel);
        noticeHand.setVisibility(View.GONE);

        for(int h = 1; h <= 9; h++)
        {
            String handName = "payout_count" + h;
            TextView payoutCount = findViewById(getResources().getIdentifier(handName, "id", getPackageName()));
            handName = "payout_hand" + h;
            TextView payoutHand = findViewById(getResources().getIdentifier(handName, "id", getPackageName()));
            handName = "payout_win" + h;
            TextView payoutWin = findViewById(getResources().getIdentifier(handName, "id", getPackageName()));

            payoutCount.setVisibility(View.INVISIBLE);
            payoutHand.setVisibility(View.INVISIBLE);
            payoutWin.setVisibility(View.INVISIBLE);

            // Row 1's count goes back to full width; displayWinningHand narrows a count once it
            // reaches 100.
            if(h == 1)
            {
                payoutCount.setTextScaleX(1);
            }
        }

        RelativeLayout onLeft = findViewById(R.id.side_panel_left);
        RelativeLayout onRight = findViewById(R.id.side_panel_right);

        // Stops the blink that displayWinningHand starts once the list has more than six rows.
        onLeft.clearAnimation();
        onRight.clearAnimation();
        anBlink.cancel();
    }

    /**
     * With n = 0, hides the status line. With n = 1, ends a round: shows the press-deal prompt,
     * enables the menu, bet, deal, denomination and hold controls, labels the main button as deal,
     * resets freePaysound and posts AnimationRunnable mode 1 after 500 ms. Other values do
     * nothing.
     */
    public final void enableButtons(int n)
    {
        TextView txStatus = findViewById(R.id.status_text);
        if(n == 0)
        {
            txStatus.setVisibility(View.INVISIBLE);
        }

        if(n == 1)
        {
            txStatus.setText(getString(R.string.status_press_deal));
            txStatus.setVisibility(View.VISIBLE);

            Button button0 = findViewById(R.id.games_button);
            View button1 = findViewById(R.id.settings_button);
            Button button2 = findViewById(R.id.hands_button);
            Button button3 = findViewById(R.id.bet_per_hand_button);
            Button button4 = findViewById(R.id.bet_max_button);
            Button button5 = findViewById(R.id.button11);
            CustomButtonThree button9 = findViewById(R.id.handNewControl);

            button0.setEnabled(true);
            button1.setEnabled(true);
            button2.setEnabled(true);
            button3.setEnabled(true);
            button4.setEnabled(true);
            button5.setEnabled(true);
            button9.setEnabled(true);

            button5.setText(R.string.deal);
            findViewById(R.id.hold_button1).setEnabled(true);
            findViewById(R.id.hold_button2).setEnabled(true);
            findViewById(R.id.hold_button3).setEnabled(true);
            findViewById(R.id.hold_button4).setEnabled(true);
            findViewById(R.id.hold_button5).setEnabled(true);

            Animation anMsg = AnimationUtils.loadAnimation(Main.this, R.anim.msg_anim);
            // The prompt only pulses when animating is false.
            if(!animating)
            {
                txStatus.startAnimation(anMsg);
            }

            freePaysound = false;
            Handler delay = new Handler();
            delay.postDelayed(new AnimationRunnable(Main.this, 1), 500);
        }
    }

    /**
     * Blanks column n (1 to 5) of hands 1 to handCount - 1 with the small blank image and empty
     * text; hand 0 is not touched.
     */
    public final void eraseCardColumn(int n)
    {
        final TextView[][] tv = new TextView[100][6];

        for(int h = 1; h <= handCount - 1; h++)
        {
            String idName = "card" + h + "_" + n;
            int resourceId = getResources().getIdentifier(idName, "id", getPackageName());

            tv[h][n] = (TextView) findViewById(resourceId);
            tv[h][n].setBackgroundResource(R.drawable.cardsm_blank);
            tv[h][n].setText("");
        }
    }

    /**
     * Sets the card font from assets on all 500 card views, then draws every card of the active
     * hands from the hands array. Hand 0 uses large images, and aces, jacks, queens and kings get
     * a rank-specific one, e.g. card3_12. Other hands use small suit images such as cardsm_3. Text
     * is black for suits 1 and 4 and red for suits 2 and 3.
     */
    public final void initUI()
    {
        final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/cardfont.otf");
        final TextView[][] tv = new TextView[100][6];

        for(int h = 0; h <= 99; h++)
        {
            for(int card = 1; card <= 5; card++)
            {
                String idName = "card" + h + "_" + card;
                int resourceId = getResources().getIdentifier(idName, "id", getPackageName());

                tv[h][card] = (TextView) findViewById(resourceId);
                tv[h][card].setTypeface(font);
                // Adds subpixel text positioning on top of the view's existing paint flags instead
                // of replacing them.
                tv[h][card].setPaintFlags(tv[h][card].getPaintFlags()
                        | android.graphics.Paint.SUBPIXEL_TEXT_FLAG);
            }
        }

        final String cardPrefix = "cardsm_";
        int[][] cardSuits = new int[100][6];
        int rank;

        for(int h = 0; h <= handCount - 1; h++)
        {
            for(int card = 1; card <= 5; card++)
            {
                cardSuits[h][card] = hands[h][card] / 100;
                rank = hands[h][card] - cardSuits[h][card] * 100;
                String cardImg;

                if(h == 0)
                {
                    cardImg = "card";
                }
                else
                {
                    cardImg = cardPrefix;
                }

                int resId2;
                // A deuce in games 2 and 6 uses the <prefix><suit>_wild image in any hand.
                if(((gameType == 2) || (gameType == 6)) && (rank == 2))
                {
                    resId2 = getResources().getIdentifier(cardImg + cardSuits[h][card] + "_" + "wild", "drawable", getPackageName());
                }
                else
                {
                    // Only hand 0 has rank-specific art for aces and face cards; small hands
                    // always use the plain suit image.
                    if((rank >= 11) || (rank == 1))
                    {
                        if(h == 0)
                        {
                            resId2 = getResources().getIdentifier(cardImg + cardSuits[h][card] + "_" + rank, "drawable", getPackageName());
                        }
                        else
                        {
                            resId2 = getResources().getIdentifier(cardImg + cardSuits[h][card], "drawable", getPackageName());
                        }
                    }
                    else
                    {
                        resId2 = getResources().getIdentifier(cardImg + cardSuits[h][card], "drawable", getPackageName());
                    }
                }
                tv[h][card].setBackgroundResource(resId2);

                // A wild deuce keeps its text label only in hand 0; small wild cards are shown by
                // their image alone.
                if(((gameType == 2) || (gameType == 6)) && (rank == 2) && (h != 0))
                {
                    tv[h][card].setText("");
                }
                else
                {
                    if((cardSuits[h][card] == 1) || (cardSuits[h][card] == 4))
                    {
                        tv[h][card].setTextColor(Color.BLACK);
                    }
                    else
                    {
                        tv[h][card].setTextColor(Color.RED);
                    }
                    tv[h][card].setText(cardLabels[rank]);
                }
            }
        }
    }

    /**
     * Refreshes the numeric displays from the fields: paid score (blank at 0), total bet, hand
     * count, bet per hand, the three denomination lamps, cash or credits, and the five held marks.
     * It also recomputes totalBet, so callers see a current value after it runs.
     */
    public final void displayCurrency()
    {
        TextView paid = findViewById(R.id.numHands2);
        if(score == 0)
        {
            paid.setText("");
        }
        else
        {
            paid.setText("" + score);
        }
        paid = findViewById(R.id.total_bet);
        totalBet = handCount * betsPer;
        paid.setText("" + totalBet);

        paid = findViewById(R.id.hands_count);
        paid.setText("" + handCount);
        paid = findViewById(R.id.bet_per_hand);
        paid.setText("" + betsPer);
        CustomButtonThree paidButton = findViewById(R.id.handNewControl);
        // Lamp pattern per denomination: 0 none, 1 the first, 2 the second, 3 the first and
        // second, 4 all three. Units 5 and 6 leave the lamps as they were.
        if(units == 0)
        {
            paidButton.setOne(false);
            paidButton.setTwo(false);
            paidButton.setThree(false);
        }

        if(units == 1)
        {
            paidButton.setOne(true);
            paidButton.setTwo(false);
            paidButton.setThree(false);
        }

        if(units == 2)
        {
            paidButton.setOne(false);
            paidButton.setTwo(true);
            paidButton.setThree(false);
        }

        if(units == 3)
        {
            paidButton.setOne(true);
            paidButton.setTwo(true);
            paidButton.setThree(false);
        }

        if(units == 4)
        {
            paidButton.setOne(true);
            paidButton.setTwo(true);
            paidButton.setThree(true);
        }

        paid = findViewById(R.id.txt_money);
        TextView paidTag = findViewById(R.id.creditsText);

        // Money mode shows cash with cents, or without them above 999999. Credit mode shows cash *
        // unitMultipliers[units] truncated to an int; 2500 at units 1 is 10000 credits.
        if(showCash)
        {
            if(cash > 999999)
            {
                paid.setText(intFormat.format(cash));
            }
            else
            {
                paid.setText(decimalFormat.format(cash));
            }
            paidTag.setText(getString(R.string.currency));
        }
        else
        {
            paid.setText("" + (int) (cash * unitMultipliers[units]));
            paidTag.setText(getString(R.string.credit));
        }

        TextView txHolds = findViewById(R.id.held_mark1);
        TextView tvHolds = findViewById(R.id.held_mark2);
        TextView txtHolds = findViewById(R.id.held_mark3);
        TextView tHolds = findViewById(R.id.held_mark4);
        TextView thHolds = findViewById(R.id.held_mark5);

        if(holdCard1)
        {
            txHolds.setVisibility(View.VISIBLE);
        }
        else
        {
            txHolds.setVisibility(View.INVISIBLE);
        }

        if(holdCard2)
        {
            tvHolds.setVisibility(View.VISIBLE);
        }
        else
        {
            tvHolds.setVisibility(View.INVISIBLE);
        }

        if(holdCard3)
        {
            txtHolds.setVisibility(View.VISIBLE);
        }
        else
        {
            txtHolds.setVisibility(View.INVISIBLE);
        }

        if(holdCard4)
        {
            tHolds.setVisibility(View.VISIBLE);
        }
        else
        {
            tHolds.setVisibility(View.INVISIBLE);
        }

        if(holdCard5)
        {
            thHolds.setVisibility(View.VISIBLE);
        }
        else
        {
            thHolds.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets up the activity: full-screen layout, ad SDK start and banner, controls without system
     * click sounds, saved state from preferences, system volume, screen scaling, per-language text
     * widths and sounds, then the first board draw and the listeners. Order matters: preferences
     * are read before the board is drawn, and anBlink is loaded before clearBoard cancels it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);

        InitCallback initCallback = new InitCallback();
        MobileAdsManager adsManager = MobileAdsManager.getInstance();

        // break adsInit skips the rest of the block when the SDK is already starting (the callback
        // is queued to run when it finishes) or already started (its status is read). Otherwise
        // this call sets isInitializing under the lock, so later callers take the first branch.
        adsInit:
        {
            synchronized (adsManager.lock) {
                if (adsManager.isInitializing) {
                    adsManager.listeners.add(initCallback);
                    break adsInit;
                }
                if (adsManager.isInitialized) {
                    adsManager.getStatus();
                    break adsInit;
                }
                adsManager.isInitializing = true;
                adsManager.listeners.add(initCallback);
            }
            // Manager setup runs under the settings lock. A RemoteException during it is logged
            // and the start still goes ahead.
            synchronized (adsManager.settingsLock) {
                try {
                    adsManager.prepareManager(this);
                    adsManager.settingsManager.registerInitListener(new vn(adsManager, 1));
                    adsManager.settingsManager.registerAdapterCreator(new ab());
                } catch (RemoteException e) {
                    AdLog.warn("MobileAdsSettingManager initialization failed", e);
                }
                T7.a(this);
                // Two flag checks pick where initialization runs: the first sends it to the
                // background executor, the second to the secondary executor, and otherwise it runs
                // on this thread.
                if (((Boolean) p8.a.s()).booleanValue() &&
                        ((Boolean) FlagRegistry.instance.store.get(T7.Aa)).booleanValue()) {
                    AdLog.info("Initializing on bg thread");
                    AdExecutors.background.execute(new InitializeTask(adsManager, this, 0));
                } else if (((Boolean) p8.b.s()).booleanValue() &&
                        ((Boolean) FlagRegistry.instance.store.get(T7.Aa)).booleanValue()) {
                    AdExecutors.secondary.execute(new InitializeTask(adsManager, this, 1));
                } else {
                    AdLog.info("Initializing on calling thread");
                    adsManager.startInitialization(this);
                }
            }
        }

        mAdView = findViewById(R.id.adView);
        // Builds the banner request and starts loading it into the layout's AdView.
        RequestBuilder sizer = new RequestBuilder(28);
        LoadRequest adRequest = new LoadRequest(sizer);
        mAdView.loadAd(adRequest);

        Button btnHelp = findViewById(R.id.help_button);
        Button btnGames = findViewById(R.id.games_button);
        Button btnSettings = findViewById(R.id.settings_button);
        Button btnHands = findViewById(R.id.hands_button);
        Button btnBetPerHand = findViewById(R.id.bet_per_hand_button);
        Button btnBetMax = findViewById(R.id.bet_max_button);
        Button btnDealDraw = findViewById(R.id.button11);
        CustomButtonThree btnDenomination = findViewById(R.id.handNewControl);
        TextView txtCash = findViewById(R.id.txt_money);
        View card1 = findViewById(R.id.hold_button1);
        View card2 = findViewById(R.id.hold_button2);
        View card3 = findViewById(R.id.hold_button3);
        View card4 = findViewById(R.id.hold_button4);
        View card5 = findViewById(R.id.hold_button5);

        // System click sounds are turned off; the game plays its own sounds through soundPool.
        btnHelp.setSoundEffectsEnabled(false);
        btnGames.setSoundEffectsEnabled(false);
        btnSettings.setSoundEffectsEnabled(false);
        btnHands.setSoundEffectsEnabled(false);
        btnBetPerHand.setSoundEffectsEnabled(false);
        btnBetMax.setSoundEffectsEnabled(false);
        btnDealDraw.setSoundEffectsEnabled(false);
        btnDenomination.setSoundEffectsEnabled(false);
        txtCash.setSoundEffectsEnabled(false);
        card1.setSoundEffectsEnabled(false);
        card2.setSoundEffectsEnabled(false);
        card3.setSoundEffectsEnabled(false);
        card4.setSoundEffectsEnabled(false);
        card5.setSoundEffectsEnabled(false);

        anBlink = AnimationUtils.loadAnimation(Main.this, R.anim.blink_anim);

        // Saved state with first-run defaults: game 0, 1 credit per hand, 100 hands, units 1, 2500
        // cash, volume 3, speed 2.
        SharedPreferences prefs = getSharedPreferences("Hundred_play", MODE_PRIVATE);
        gameType = prefs.getInt("game", 0);
        betsPer = prefs.getInt("betsPer", 1);
        handCount = prefs.getInt("selectHands", 100);
        units = prefs.getInt("units", 1);
        cash = prefs.getFloat("cash", 2500);
        showCash = prefs.getBoolean("showCash", false);
        vol = prefs.getInt("vol", 3);
        speedLevel = prefs.getInt("speedLevel", 2);
        helpPay = prefs.getBoolean("helpPay", false);
        stats_games = prefs.getInt("stats_games", 0);
        stats_hands = prefs.getInt("stats_hands", 0);
        stats_cash_loaded = prefs.getFloat("stats_played", 0);
        stats_cash_won = prefs.getFloat("stats_won", 0);

        for(int i = 1; i < numHandTypes; i++)
        {
            String deckCard = "handsWon" + i;
            handsWon[i] = prefs.getInt(deckCard, 0);
        }

        // Each hand's cards come from keys rnd<hand><card>, e.g. rnd423 for hand 42 card 3. The
        // keys cannot clash because the card number is always the last, single digit. Fixed card
        // codes are the defaults, so the board has cards to draw before the first deal.
        for(int h = 0; h < 100; h++)
        {
            hands[h][1] = prefs.getInt("rnd" + h + "1", 201);
            hands[h][2] = prefs.getInt("rnd" + h + "2", 413);
            hands[h][3] = prefs.getInt("rnd" + h + "3", 112);
            hands[h][4] = prefs.getInt("rnd" + h + "4", 311);
            hands[h][5] = prefs.getInt("rnd" + h + "5", 209);
        }

        adc = prefs.getInt("adc", 0);
        // Volume 0 turns every sound off for this session.
        if(vol == 0)
        {
            isSoundOn = false;
        }
        else
        {
            isSoundOn = true;
        }

        // The system music volume becomes 20% of its maximum per step: vol 3 with a maximum of 15
        // gives (int)(0.2 * 3 * 15) = 9.
        int maxVol;
        AudioManager audioManager;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        float percent = 0.20f;
        int adjvol = (int) (percent * vol * maxVol);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, adjvol, 0);

        // The root layout's tag names the screen profile, which selects the design sizes below.
        final View layout = findViewById(R.id.layout_root);
        final String screenSize = layout.getTag().toString();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;

        moveY = 0;
        scaleM = 0;
        screenScaleX = 1;
        screenScaleY = 1;

        int adHeight = 0;
        // Default banner offset of 50 dp; sw800 replaces it with the large banner height.
        int offsetY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        int layoutLogicalHeight = 0, layoutLogicalWidth = 0;

        // Each profile gives the layout's design height and ad height in dp, a scaleV value and
        // the design width in dp.
        if(screenSize.equals("std"))
        {
            layoutLogicalHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 264, getResources().getDisplayMetrics());
            adHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());
            layoutLogicalWidth = 533;
        }

        if(screenSize.equals("sw360"))
        {
            layoutLogicalHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 301, getResources().getDisplayMetrics());
            adHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            scaleV = 6;
            layoutLogicalWidth = 580;
        }

        if(screenSize.equals("sw600"))
        {
            layoutLogicalHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 461, getResources().getDisplayMetrics());
            adHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
            scaleV = 12;
            layoutLogicalWidth = 880;
        }

        if(screenSize.equals("sw800"))
        {
            layoutLogicalHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 620, getResources().getDisplayMetrics());
            adHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130, getResources().getDisplayMetrics());
            isBigScreen = true;
            offsetY = ads.BannerSize.large.heightInPixels(Main.this);
            scaleV = 135;
            layoutLogicalWidth = 1280;
        }

        // Horizontal scale only ever grows. Example: a screen 2340 px wide at density 3, against
        // sw360's 580 dp (1740 px), gives 2340 / 1740 = 1.3448, rounded to 1.34.
        int logicalWidthInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, layoutLogicalWidth, getResources().getDisplayMetrics());

        float scaleXFactor = 1.00f;

        if(width > logicalWidthInPixels)
        {
            scaleXFactor = (float) width / logicalWidthInPixels;
            scaleXFactor = round(scaleXFactor, 2);
            screenScaleX = scaleXFactor;
        }

        float minScaleHeight = 0.98f;

        // Vertical scaling starts when the design height is under 98% of the height left after the
        // ad. Example for std at density 2: 264 dp is 528 px, with 1080 px and a 110 px ad the
        // ratio is 528 / 970 = 0.54, so the factor is round(0.98 * 970 / 528, 2) = 1.80.
        screenHeight = height - adHeight;

        if(layoutLogicalHeight / (float) screenHeight < minScaleHeight)
        {
            float scaleYFactor = 0.98f;

            if(screenSize.equals("sw360"))
            {
                scaleYFactor = 0.998f;
            }

            scaleYFactor = round(scaleYFactor * screenHeight / (float) layoutLogicalHeight, 2);

            // On sw360 and sw600, a factor of 1.3 or more shows the extra panel; sw600 is capped
            // at 1.3, while sw360 keeps its factor.
            if((scaleYFactor >= 1.3) && (screenSize.equals("sw360") || screenSize.equals("sw600")))
            {
                if(screenSize.equals("sw600"))
                {
                    scaleYFactor = 1.3f;
                }
                
                RelativeLayout mayBe = findViewById(R.id.extra_panel);
                mayBe.setVisibility(View.VISIBLE);
            }

            screenScaleY = scaleYFactor;
            // setScaleY grows the view around its centre, so the top margin moves it down by half
            // the growth to keep its top edge where it was. With 528 px at 1.8: (int)(528 * 1.8) =
            // 950, and (950 - 528) / 2 = 211 px.
            moveY = (((int) (layoutLogicalHeight * scaleYFactor)) - layoutLogicalHeight) / 2;

            // Small fixed nudges for exactly 1.3 on these two profiles. round returns 130 / 100f,
            // which is the same float as 1.3f, so the equality test can match.
            if((scaleYFactor == 1.3f) && screenSize.equals("sw360"))
            {
                moveY = moveY + 2;
            }

            if((scaleYFactor == 1.3f) && screenSize.equals("sw600"))
            {
                moveY = moveY + 3;
            }

            // scaleM is 1 once scaling happens, and 2 when the scaled layout plus the banner
            // offset is taller than the usable height.
            scaleM = 1;
            if(layoutLogicalHeight * screenScaleY + offsetY > screenHeight)
            {
                scaleM = 2;
            }
        }

        // The whole root is stretched sideways, and the banner inside it is squeezed by the
        // inverse (1 / 1.34 = 0.746) so it keeps its width on screen.
        if(screenScaleX != 1)
        {
            layout.setScaleX(screenScaleX);
            if(screenScaleX > 1)
            {
                float zoom = 1.0f / screenScaleX;
                zoom = round(zoom, 3);
                mAdView.setScaleX(zoom);
            }
        }

        // Only the play field is scaled vertically. New wrap-content params keep it centred
        // horizontally, with moveY as its top margin.
        if(screenScaleY != 1)
        {
            RelativeLayout real = findViewById(R.id.playField1);
            real.setScaleY(screenScaleY);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, moveY, 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            real.setLayoutParams(layoutParams);
        }

        TextView tvpay = findViewById(R.id.help_button);
        if(helpPay)
        {
            tvpay.setText(getString(R.string.pay_table));
            tvpay.setTextScaleX((float) 0.95);
        }
        else
        {
            tvpay.setText(getString(R.string.help));
            tvpay.setTextScaleX((float) 1.20);
        }

        // Spanish, French and Italian get their own label widths; with helpPay on, the help button
        // is narrowed to 0.65 in all three.
        String currentLang = Locale.getDefault().getLanguage();
        if(currentLang.equals("es"))
        {
            btnHands = findViewById(R.id.hands_button);
            btnBetPerHand = findViewById(R.id.bet_per_hand_button);
            btnBetMax = findViewById(R.id.bet_max_button);
            btnDealDraw = findViewById(R.id.button11);

            btnHands.setTextScaleX((float) 1.20);
            btnBetPerHand.setTextScaleX((float) 1.0);
            btnBetMax.setTextScaleX((float) 0.75);
            btnDealDraw.setTextScaleX((float) 1.0);

            if(helpPay)
            {
                tvpay.setTextScaleX((float) 0.65);
            }
            TextView bscore = findViewById(R.id.bet_label);
            bscore.setTextScaleX((float) 0.75);
        }

        if(currentLang.equals("fr"))
        {
            btnHands = findViewById(R.id.hands_button);
            btnBetPerHand = findViewById(R.id.bet_per_hand_button);
            btnDealDraw = findViewById(R.id.button11);

            btnHands.setTextScaleX((float) 1.20);
            btnBetPerHand.setTextScaleX((float) 1.20);
            btnDealDraw.setTextScaleX((float) 0.85);

            if(helpPay)
            {
                tvpay.setTextScaleX((float) 0.65);
            }
        }

        if(currentLang.equals("it"))
        {
            btnGames = findViewById(R.id.games_button);
            btnHands = findViewById(R.id.hands_button);
            btnBetPerHand = findViewById(R.id.bet_per_hand_button);
            btnBetMax = findViewById(R.id.bet_max_button);
            btnDealDraw = findViewById(R.id.button11);

            btnGames.setTextScaleX((float) 1.0);
            btnHands.setTextScaleX((float) 1.20);
            btnBetPerHand.setTextScaleX((float) 0.8);
            btnBetMax.setTextScaleX((float) 0.9);
            btnDealDraw.setTextScaleX((float) 0.85);

            if(helpPay)
            {
                tvpay.setTextScaleX((float) 0.65);
            }
        }

        // soundPool is static, so a pool left by an earlier instance is released before a new one
        // with at most six streams is built.
        if(soundPool != null) soundPool.release();
        soundPool = (new SoundPool.Builder()).setMaxStreams(6).build();

        // The load order fixes the slot numbers the play calls use. Slot 14 plays for a win when
        // freePaysound is false, 15 while other hands draw, 17 for a cash win of 3000 or more, 18
        // loops during the count-up, 29 for a 4000 payout, and slots 21 to 32 are chosen by kind
        // in displayWinningHand.
        soundIds[0] = soundPool.load(this, R.raw.sound_1f, 1);
        soundIds[1] = soundPool.load(this, R.raw.sound_1e, 1);
        soundIds[2] = soundPool.load(this, R.raw.sound_21, 1);
        soundIds[3] = soundPool.load(this, R.raw.sound_1b, 1);
        soundIds[4] = soundPool.load(this, R.raw.sound_20, 1);
        soundIds[5] = soundPool.load(this, R.raw.sound_22, 1);
        soundIds[6] = soundPool.load(this, R.raw.sound_09, 1);
        soundIds[7] = soundPool.load(this, R.raw.sound_19, 1);
        soundIds[8] = soundPool.load(this, R.raw.sound_03, 1);
        soundIds[9] = soundPool.load(this, R.raw.sound_04, 1);
        soundIds[10] = soundPool.load(this, R.raw.sound_05, 1);
        soundIds[11] = soundPool.load(this, R.raw.sound_06, 1);
        soundIds[12] = soundPool.load(this, R.raw.sound_07, 1);
        soundIds[13] = soundPool.load(this, R.raw.sound_0b, 1);
        soundIds[14] = soundPool.load(this, R.raw.sound_0c, 1);
        soundIds[15] = soundPool.load(this, R.raw.sound_0a, 1);
        soundIds[16] = soundPool.load(this, R.raw.sound_24, 1);
        soundIds[17] = soundPool.load(this, R.raw.sound_08, 1);
        soundIds[18] = soundPool.load(this, R.raw.sound_23, 1);
        soundIds[19] = soundPool.load(this, R.raw.sound_1a, 1);
        soundIds[21] = soundPool.load(this, R.raw.sound_0d, 1);
        soundIds[22] = soundPool.load(this, R.raw.sound_0e, 1);
        soundIds[23] = soundPool.load(this, R.raw.sound_0f, 1);
        soundIds[24] = soundPool.load(this, R.raw.sound_10, 1);
        soundIds[25] = soundPool.load(this, R.raw.sound_11, 1);
        soundIds[26] = soundPool.load(this, R.raw.sound_12, 1);
        soundIds[27] = soundPool.load(this, R.raw.sound_13, 1);
        soundIds[28] = soundPool.load(this, R.raw.sound_16, 1);
        soundIds[29] = soundPool.load(this, R.raw.sound_17, 1);
        soundIds[30] = soundPool.load(this, R.raw.sound_14, 1);
        soundIds[31] = soundPool.load(this, R.raw.sound_15, 1);
        soundIds[32] = soundPool.load(this, R.raw.sound_18, 1);

        // Names go first because later wins read handText. Then the board is cleared, the saved
        // hands are drawn and the numbers are refreshed.
        setSelectedGameNames();
        clearBoard();
        initUI();
        displayCurrency();

        // Each listener gets this activity and the views it changes, plus an integer that differs
        // per control; the five hold buttons pass 1 to 5 in card order.
        btnHelp.setOnClickListener(new MenuClickListener(Main.this, 6));
        btnGames.setOnClickListener(new MenuClickListener(Main.this, 9));
        btnSettings.setOnClickListener(new MenuClickListener(Main.this, 12));
        btnHands.setOnClickListener(new BetClickListener(Main.this, btnGames, btnDenomination, 0));
        btnHands.setOnLongClickListener(new MaxBetLongClickListener(Main.this, btnGames, btnDenomination));
        btnBetPerHand.setOnClickListener(new BetClickListener(Main.this, btnGames, btnDenomination, 1));
        btnBetMax.setOnClickListener(new ButtonClickListener(Main.this, btnDealDraw, btnGames, btnHands, btnBetPerHand, btnBetMax, btnDenomination, 1));
        btnDealDraw.setOnClickListener(new DrawClickListener(Main.this, btnBetMax, btnDealDraw, btnGames, btnHands, btnBetPerHand, card1, card2, card3, card4,
                card5));
        btnDenomination.setOnClickListener(new StateCycleListener(Main.this, btnDenomination, 0));
        txtCash.setOnClickListener(new MenuClickListener(Main.this, 0));
        card1.setOnClickListener(new MenuClickListener(Main.this, 1));
        card2.setOnClickListener(new MenuClickListener(Main.this, 2));
        card3.setOnClickListener(new MenuClickListener(Main.this, 3));
        card4.setOnClickListener(new MenuClickListener(Main.this, 4));
        card5.setOnClickListener(new MenuClickListener(Main.this, 5));
    }

    /**
     * Destroys the banner before the activity is torn down.
     */
    @Override
    public final void onDestroy()
    {
        if(mAdView != null)
        {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner and saves every setting, the cash, the statistics and all 100 hands. It
     * then pauses the sounds and drops every queued count-up step and closing task from both
     * handlers.
     */
    @Override
    public final void onPause()
    {
        if(mAdView != null)
        {
            mAdView.pause();
        }
        super.onPause();
        SharedPreferences prefs = getSharedPreferences("Hundred_play", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("game", gameType);
        editor.putInt("betsPer", betsPer);
        editor.putInt("selectHands", handCount);
        editor.putInt("units", units);
        editor.putFloat("cash", cash);
        editor.putBoolean("showCash", showCash);
        editor.putInt("vol", vol);
        editor.putInt("speedLevel", speedLevel);
        editor.putBoolean("helpPay", helpPay);

        // All 100 hands are saved, not only the active ones, which matches the 100 rows onCreate
        // reads back.
        for(int h = 0; h < 100; h++)
        {
            for(int card = 1; card <= 5; card++)
            {
                editor.putInt("rnd" + h + card, hands[h][card]);
            }
        }

        editor.putInt("stats_games", stats_games);
        editor.putInt("stats_hands", stats_hands);
        editor.putFloat("stats_played", stats_cash_loaded);
        editor.putFloat("stats_won", stats_cash_won);

        for(int i = 1; i < numHandTypes; i++)
        {
            editor.putInt("handsWon" + i, handsWon[i]);
        }
        editor.putInt("adc", adc);
        editor.apply();

        // autoPause stops every playing stream, including the count-up loop.
        if(isSoundOn) soundPool.autoPause();
        delayHandler.removeCallbacksAndMessages(null);
        resultHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Resumes the banner paused in onPause.
     */
    @Override
    public final void onResume()
    {
        super.onResume();
        if(mAdView != null)
        {
            mAdView.resume();
        }
    }

    /**
     * Adds one to the lifetime handsWon slot for a win kind. Games 0, 1, 3 and 5 use the kind as
     * the slot. Games 2, 4 and 6 remap theirs so the same hand shares a slot across games: three
     * of a kind is kind 1 in game 2 and goes to slot 3, as in game 0. Five of a kind in games 2
     * and 4 both go to slot 16.
     */
    public final void countWin(int type)
    {
        int pos = type;
        if(gameType == 2)
        {
            final int[] type2to12 = { 0, 3, 4, 5, 6, 7, 8, 16, 17, 15, 9 };
            pos = type2to12[type];
        }
        if(gameType == 6)
        {
            final int[] type6to13 = { 0, 3, 4, 5, 6, 7, 8, 16, 17, 15, 9, 18, 19, 20 };
            pos = type6to13[type];
        }

        // Game 4 moves only three kinds: five of a kind to 16, its straight flush to 8 (game 0's
        // straight flush slot), and the joker royal to 17, the slot of game 2's wild royal.
        if(gameType == 4)
        {
            if(type == 8)
            {
                pos = 16;
            }
            if(type == 10)
            {
                pos = 8;
            }
            if(type == 11)
            {
                pos = 17;
            }
        }
        handsWon[pos]++;
    }

    /**
     * Records and shows one win. It sets payHands[hand] to the game's pay-table entry times
     * betsPer, shows hand 0's win in its large row or another hand's win as a small marker, plays
     * a sound, and adds the kind to the side payout list.
     */
    public final void displayWinningHand(int hand, int type)
    {
        // Image suffixes per kind for each game, used in the box_<suffix> and box_win<suffix>
        // drawable names. The same hand gets the same suffix across games: three of a kind uses 03
        // for game 0's kind 3 and for game 2's kind 1. Games 3 and 5 share check3, and game 6 uses
        // check5.
        final String[] check01 = { null, "01", "02", "03", "04", "05", "06", "07", "08", "09" };
        final String[] check11 = { null, "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11" };
        final String[] check2 = { null, "03", "04", "05", "06", "07", "08", "10", "12", "13", "09" };
        final String[] check3 = { null, "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13" };
        final String[] check4 = { null, "01", "02", "03", "04", "05", "06", "07", "13", "09", "08", "12" };
        final String[] check5 = { null, "03", "04", "05", "06", "07", "08", "10", "13", "12", "09", "01", "11", "02" };
        String flag = null;
        final int[] win_Games0 = payTableGame0;
        final int[] win_Games1 = payTableGame1;
        final int[] win_Games2 = payTableGame2;
        final int[] win_Games3 = payTableGame3;
        final int[] win_Games4 = payTableGame4;
        final int[] win_Games5 = payTableGame5;
        final int[] win_Games6 = payTableGame6;

        // Example: four aces in game 1 (kind 11) at 3 per hand pays 160 * 3 = 480.
        if(gameType == 0)
        {
            flag = check01[type];
            payHands[hand] = win_Games0[type] * betsPer;
        }
        if(gameType == 1)
        {
            flag = check11[type];
            payHands[hand] = win_Games1[type] * betsPer;
        }
        if(gameType == 2)
        {
            flag = check2[type];
            payHands[hand] = win_Games2[type] * betsPer;
        }
        if(gameType == 3)
        {
            flag = check3[type];
            payHands[hand] = win_Games3[type] * betsPer;
        }

        if(gameType == 4)
        {
            flag = check4[type];
            payHands[hand] = win_Games4[type] * betsPer;
        }
        if(gameType == 5)
        {
            flag = check3[type];
            payHands[hand] = win_Games5[type] * betsPer;
        }
        if(gameType == 6)
        {
            flag = check5[type];
            payHands[hand] = win_Games6[type] * betsPer;
        }

        // At 5 per hand, the top hand pays a fixed 4000 instead of its entry times 5: kind 9 in
        // games 0, 1, 3, 4 and 5, kind 10 in games 2 and 6, and kind 13 in game 5. calculateAward
        // looks for this exact value.
        if(betsPer == 5)
        {
            if(
                    (type == 9) && (gameType == 0 || gameType == 1 || gameType == 3 || gameType == 4 || gameType == 5)
                    || ((gameType == 2) || (gameType == 6)) && (type == 10)
                    || (gameType == 5) && (type == 13)
            )
            {
                payHands[hand] = 4000;
            }
        }

        RelativeLayout handRow = null;
        // Hand 0 gets the large result row with the hand name and payout, and its background
        // follows the kind.
        if(hand == 0)
        {
            handRow = findViewById(getResources().getIdentifier("win_hand0", "id", getPackageName()));
            TextView textName = findViewById(getResources().getIdentifier("win_hand0_txt", "id", getPackageName()));
            TextView textPay = findViewById(getResources().getIdentifier("win_hand0_pay", "id", getPackageName()));

            handRow.setVisibility(View.VISIBLE);

            String handName = "box_" + flag;
            int resId1 = getResources().getIdentifier(handName, "drawable", getPackageName());
            handRow.setBackgroundResource(resId1);
            textName.setText(handText[type]);
            textPay.setText("" + payHands[hand]);
        }
        else
        {
            String handId = "win_hand" + hand;

            ImageView imageHand = findViewById(getResources().getIdentifier(handId, "id", getPackageName()));

            handId = "box_win" + flag;
            int resId2 = getResources().getIdentifier(handId, "drawable", getPackageName());

            imageHand.setImageResource(resId2);
            imageHand.setVisibility(View.VISIBLE);
        }

        // With freePaysound false, each win plays the same generic sound. Otherwise, unless the
        // speed is 3, the slot is 20 + kind (23 + kind in the wild games) with per-game overrides,
        // so every path ends in slots 21 to 32. Example: a game 0 flush (kind 5) plays slot 25,
        // and a game 2 flush (kind 3) plays slot 26.
        if(freePaysound == false)
        {
            if(isSoundOn)
            {
                soundPool.play(soundIds[14], 1f, 1f, 0, 0, 1f);
            }
        }
        else
        {
            if(isSoundOn && (speedLevel != 3))
            {
                int s = 20;

                if((gameType == 2) || (gameType == 6))
                {
                    s = 23;
                }
                s = s + type;

                if(
                        (gameType == 3 || gameType == 5) && (type == 12 || type == 13)
                )
                {
                    if(type == 12)
                    {
                        s = 30;
                    }
                    if(type == 13)
                    {
                        s = 31;
                    }
                }

                if((gameType == 2) || (gameType == 6))
                {
                    if(type == 7)
                    {
                        s = 30;
                    }
                    if(type == 8)
                    {
                        s = 32;
                    }
                    if(type == 9)
                    {
                        s = 31;
                    }
                    if(type == 10)
                    {
                        s = 29;
                    }

                }
                if(gameType == 4)
                {
                    if(type == 8)
                    {
                        s = 30;
                    }
                    if(type == 10)
                    {
                        s = 28;
                    }
                    if(type == 11)
                    {
                        s = 32;
                    }
                }
                if(gameType == 6)
                {
                    if(type == 11)
                    {
                        s = 30;
                    }
                    if(type == 12)
                    {
                        s = 30;
                    }
                    if(type == 13)
                    {
                        s = 31;
                    }
                }
                soundPool.play(soundIds[s], 1f, 1f, 0, 0, 1f);
            }
        }

        Animation an = null;
        an = AnimationUtils.loadAnimation(Main.this, R.anim.win_anim);
        // Only hand 0 wins that pay 25 or more are animated; handRow is assigned only for hand 0.
        if((payHands[hand] >= 25) && (hand == 0))
        {
            handRow.startAnimation(an);
        }

        int countFlag = 0;
        int countHand = 0;
        int[][] payC2 = payCounts;

        // Find the list row that already holds this kind and add one to its count. Otherwise take
        // the next free row. When all nine rows are in use, countHand falls back to row 1 and no
        // count changes.
        for(countHand = 1; countHand <= 9; countHand++)
        {
            if(payC2[countHand][0] == type)
            {
                countFlag = 1;
                payC2[countHand][1] = payC2[countHand][1] + 1;
                break;
            }
        }

        if(countFlag == 0)
        {
            countHand = 1;
            if(rowCount < 9)
            {
                rowCount = rowCount + 1;

                countHand = rowCount;
                payC2[countHand][0] = type;
                payC2[countHand][1] = 1;
            }
        }

        RelativeLayout left = findViewById(R.id.side_panel_left);
        RelativeLayout right = findViewById(R.id.side_panel_right);
        // Once the list uses more than six rows, both side panels blink.
        if(countHand > 6)
        {
            left.startAnimation(anBlink);
            right.startAnimation(anBlink);
        }

        // Row colours indexed by kind. Games 2, 4 and 6 use their own orders so a hand keeps its
        // colour across games; game 0's kind 3 and game 2's kind 1 get the same colour.
        final String[] color01 = { null, "#FF0000", "#FF00FF", "#00FF00", "#00FFFF", "#FF5500", "#B3B3B3", "#800080", "#FFA500", "#FFFF00",
                "#228B22", "#0000FF", "#1E90FF", "#8A2BE2", "#1E90FF" };
        final String[] color2 = { null, "#00FF00", "#00FFFF", "#FF5500", "#B3B3B3", "#800080", "#FFA500", "#228B22", "#1E90FF", "#8A2BE2",
                "#FFFF00" };
        final String[] color4 = { null, "#FF0000", "#FF00FF", "#00FF00", "#00FFFF", "#FF5500", "#B3B3B3", "#800080", "#8A2BE2", "#FFFF00",
                "#FFA500", "#1E90FF" };
        String[] handColor = color01;
        if(gameType == 2)
        {
            handColor = color2;
        }
        if(gameType == 4)
        {
            handColor = color4;
        }
        if(gameType == 6)
        {
            handColor = new String[] { null, "#00FF00", "#00FFFF", "#FF5500", "#B3B3B3", "#800080", "#FFA500", "#228B22", "#8A2BE2",
                    "#1E90FF", "#FFFF00", "#FF0000", "#0000FF", "#FF00FF" };
        }

        TextView bCount = findViewById(getResources().getIdentifier("payout_count" + countHand, "id", getPackageName()));
        TextView bHand = findViewById(getResources().getIdentifier("payout_hand" + countHand, "id", getPackageName()));
        TextView bPay = findViewById(getResources().getIdentifier("payout_win" + countHand, "id", getPackageName()));

        // The first hit on a row fills all three cells. Later hits only update the count,
        // narrowing it once it reaches 100 (three digits).
        if(payC2[countHand][1] == 1)
        {
            bCount.setVisibility(View.VISIBLE);
            bHand.setVisibility(View.VISIBLE);
            bPay.setVisibility(View.VISIBLE);

            String handName = "box_" + flag;
            int resIdPay = getResources().getIdentifier(handName, "drawable", getPackageName());
            bHand.setBackgroundResource(resIdPay);
            bCount.setBackgroundResource(resIdPay);

            bPay.setBackgroundColor(Color.parseColor(handColor[type]));
            bCount.setText("" + payC2[countHand][1]);
            bPay.setText("" + payHands[hand]);

            bHand.setTextScaleX(1);
            // Names of 20 or more characters are drawn narrower.
            if(handText[type].length() >= 20)
            {
                bHand.setTextScaleX((float) 0.8);
            }
            bHand.setText(handText[type]);
        }
        else
        {
            if(payC2[countHand][1] == 100)
            {
                bCount.setTextScaleX((float) 0.75);
            }
            bCount.setText("" + payC2[countHand][1]);
        }
    }

    /**
     * Reveals the replaced cards of hand h one by one through posted CardViewUpdater tasks, then
     * posts a DrawStepTask for the hand after the last card. Held cards get no task, and the last
     * argument is the zero-based column. The step is 65 ms for hand 0 and 10 ms for other hands.
     */
    public final void delay(int h)
    {
        int delayS = 10;
        if(h == 0)
        {
            delayS = 65;
        }
        int value = 0;
        int suit15 = 0, suit25 = 0, suit35 = 0, suit45 = 0, suit55 = 0;
        int rank15 , rank25 , rank35 , rank45 , rank55;
        int cardAmount = 0;

        value = hands[h][1];
        suit15 = value / 100;
        rank15 = value - suit15 * 100;

        value = hands[h][2];
        suit25 = value / 100;
        rank25 = value - suit25 * 100;

        value = hands[h][3];
        suit35 = value / 100;
        rank35 = value - suit35 * 100;

        value = hands[h][4];
        suit45 = value / 100;
        rank45 = value - suit45 * 100;

        value = hands[h][5];
        suit55 = value / 100;
        rank55 = value - suit55 * 100;

        // cardAmount counts the held cards, 0 to 5; at 5 nothing is replaced and the draw sound is
        // skipped.
        if(holdCard1)
        {
            cardAmount = cardAmount + 1;
        }

        if(holdCard2)
        {
            cardAmount = cardAmount + 1;
        }

        if(holdCard3)
        {
            cardAmount = cardAmount + 1;
        }

        if(holdCard4)
        {
            cardAmount = cardAmount + 1;
        }

        if(holdCard5)
        {
            cardAmount = cardAmount + 1;
        }

        // cards that are not held are shown one after another
        int dealID = 1;
        // The first replaced card always waits 2 steps, and each later one one step more. For hand
        // 0 with nothing held: 130, 195, 260, 325 and 390 ms, then the DrawStepTask at 65 * 6 + 15
        // = 405 ms. For another hand with cards 1 and 3 held: 20, 30 and 40 ms, then 55 ms.
        if(!holdCard1)
        {
            Handler delay1 = new Handler();
            delay1.postDelayed(new CardViewUpdater(Main.this, h, rank15, suit15, 0), delayS * 2);
            dealID = 2;
        }

        if(!holdCard2)
        {
            dealID = dealID + 1;
            Handler delay2 = new Handler();
            delay2.postDelayed(new CardViewUpdater(Main.this, h, rank25, suit25, 1), delayS * dealID);
        }

        if(!holdCard3)
        {
            dealID = dealID + 1;
            Handler delay3 = new Handler();
            delay3.postDelayed(new CardViewUpdater(Main.this, h, rank35, suit35, 2), delayS * dealID);
        }

        if(!holdCard4)
        {
            dealID = dealID + 1;
            Handler delay4 = new Handler();
            delay4.postDelayed(new CardViewUpdater(Main.this, h, rank45, suit45, 3), delayS * dealID);
        }

        if(!holdCard5)
        {
            dealID = dealID + 1;
            Handler delay5 = new Handler();
            delay5.postDelayed(new CardViewUpdater(Main.this, h, rank55, suit55, 4), delayS * dealID);
        }

        // The draw sound plays at half volume for hands after hand 0 that replace at least one
        // card, except at speed 3.
        if(isSoundOn && (speedLevel != 3) && (h != 0) && (cardAmount != 5))
        {
            soundPool.play(soundIds[15], 0.5f, 0.5f, 0, 0, 1f);
        }

        TextView btDraw = findViewById(R.id.button11);
        Handler delay6 = new Handler();
        delay6.postDelayed(
                new DrawStepTask(Main.this, h, btDraw, 3), delayS * dealID + 15);
    }

    /**
     * Draws the replaced cards of hand h in its small card views at once, then scores the hand.
     * Speed 2 posts a GameActionRunnable with the held count after 1 ms, and any other speed calls
     * the game's evaluator directly. At speed 3 the evaluator calls displayHand again for the next
     * hand, so every hand is scored in one nested call chain up to handCount deep.
     */
    public final void displayHand(int h)
    {
        int value = 0;
        int suit1 = 0, suit2 = 0, suit3 = 0, suit4 = 0, suit5 = 0;
        int rank1, rank2, rank3, rank4, rank5;
        String cardInfo = null;
        String cardRank = null;
        String cardN = "cardsm_";
        String cardC = "card";

        value = hands[h][1];
        suit1 = value / 100;
        rank1 = value - suit1 * 100;

        value = hands[h][2];
        suit2 = value / 100;
        rank2 = value - suit2 * 100;

        value = hands[h][3];
        suit3 = value / 100;
        rank3 = value - suit3 * 100;

        value = hands[h][4];
        suit4 = value / 100;
        rank4 = value - suit4 * 100;

        value = hands[h][5];
        suit5 = value / 100;
        rank5 = value - suit5 * 100;

        // Number of held cards, passed to GameActionRunnable at speed 2.
        int cardAmount = 0;
        if(holdCard1)
        {
            cardAmount = cardAmount + 1;
        }

        if(holdCard2)
        {
            cardAmount = cardAmount + 1;
        }

        if(holdCard3)
        {
            cardAmount = cardAmount + 1;
        }

        if(holdCard4)
        {
            cardAmount = cardAmount + 1;
        }

        if(holdCard5)
        {
            cardAmount = cardAmount + 1;
        }

        // Image names are cardsm_<suit>, or cardsm_<suit>_wild for a deuce in games 2 and 6. A
        // wild deuce gets no text here, so it keeps the text clearBoard cleared.
        if(!holdCard1)
        {
            cardInfo = cardC + h + "_1";
            TextView textCard1 = findViewById(getResources().getIdentifier(cardInfo, "id", getPackageName()));

            if(((gameType == 2) || (gameType == 6)) && rank1 == 2)
            {
                cardRank = cardN + suit1 + "_wild";
                int cardId = getResources().getIdentifier(cardRank, "drawable", getPackageName());
                textCard1.setBackgroundResource(cardId);
            }
            else
            {
                cardRank = cardN + suit1;
                int cardId = getResources().getIdentifier(cardRank, "drawable", getPackageName());
                textCard1.setBackgroundResource(cardId);
            }

            if(!((gameType == 2) || (gameType == 6)) || rank1 != 2)
            {
                if((suit1 == 1) || (suit1 == 4))
                {
                    textCard1.setTextColor(Color.BLACK);
                }
                else
                {
                    textCard1.setTextColor(Color.RED);
                }
                textCard1.setText(cardLabels[rank1]);
            }
        }

        if(!holdCard2)
        {
            cardInfo = cardC + h + "_2";
            TextView textCard2 = findViewById(getResources().getIdentifier(cardInfo, "id", getPackageName()));

            if(((gameType == 2) || (gameType == 6)) && rank2 == 2)
            {
                cardRank = cardN + suit2 + "_wild";
                int cardId = getResources().getIdentifier(cardRank, "drawable", getPackageName());
                textCard2.setBackgroundResource(cardId);
            }
            else
            {
                cardRank = cardN + suit2;
                int cardId = getResources().getIdentifier(cardRank, "drawable", getPackageName());
                textCard2.setBackgroundResource(cardId);
            }

            if(!((gameType == 2) || (gameType == 6)) || rank2 != 2)
            {
                if((suit2 == 1) || (suit2 == 4))
                {
                    textCard2.setTextColor(Color.BLACK);
                }
                else
                {
                    textCard2.setTextColor(Color.RED);
                }
                textCard2.setText(cardLabels[rank2]);
            }
        }

        if(!holdCard3)
        {
            cardInfo = cardC + h + "_3";
            TextView textCard3 = findViewById(getResources().getIdentifier(cardInfo, "id", getPackageName()));

            if(((gameType == 2) || (gameType == 6)) && rank3 == 2)
            {
                cardRank = cardN + suit3 + "_wild";
                int cardId = getResources().getIdentifier(cardRank, "drawable", getPackageName());
                textCard3.setBackgroundResource(cardId);
            }
            else
            {
                cardRank = cardN + suit3;
                int cardId = getResources().getIdentifier(cardRank, "drawable", getPackageName());
                textCard3.setBackgroundResource(cardId);
            }

            if(!((gameType == 2) || (gameType == 6)) || rank3 != 2)
            {
                if((suit3 == 1) || (suit3 == 4))
                {
                    textCard3.setTextColor(Color.BLACK);
                }
                else
                {
                    textCard3.setTextColor(Color.RED);
                }
                textCard3.setText(cardLabels[rank3]);
            }
        }

        if(!holdCard4)
        {
            cardInfo = cardC + h + "_4";
            TextView textCard4 = findViewById(getResources().getIdentifier(cardInfo, "id", getPackageName()));

            if(((gameType == 2) || (gameType == 6)) && rank4 == 2)
            {
                cardRank = cardN + suit4 + "_wild";
                int cardId = getResources().getIdentifier(cardRank, "drawable", getPackageName());
                textCard4.setBackgroundResource(cardId);
            }
            else
            {
                cardRank = cardN + suit4;
                int cardId = getResources().getIdentifier(cardRank, "drawable", getPackageName());
                textCard4.setBackgroundResource(cardId);
            }

            if(!((gameType == 2) || (gameType == 6)) || rank4 != 2)
            {
                if((suit4 == 1) || (suit4 == 4))
                {
                    textCard4.setTextColor(Color.BLACK);
                }
                else
                {
                    textCard4.setTextColor(Color.RED);
                }
                textCard4.setText(cardLabels[rank4]);
            }
        }

        if(!holdCard5)
        {
            cardInfo = cardC + h + "_5";
            TextView textCard5 = findViewById(getResources().getIdentifier(cardInfo, "id", getPackageName()));

            if(((gameType == 2) || (gameType == 6)) && rank5 == 2)
            {
                cardRank = cardN + suit5 + "_wild";
                int cardId = getResources().getIdentifier(cardRank, "drawable", getPackageName());
                textCard5.setBackgroundResource(cardId);
            }
            else
            {
                cardRank = cardN + suit5;
                int cardId = getResources().getIdentifier(cardRank, "drawable", getPackageName());
                textCard5.setBackgroundResource(cardId);
            }

            if(!((gameType == 2) || (gameType == 6)) || rank5 != 2)
            {
                if((suit5 == 1) || (suit5 == 4))
                {
                    textCard5.setTextColor(Color.BLACK);
                }
                else
                {
                    textCard5.setTextColor(Color.RED);
                }
                textCard5.setText(cardLabels[rank5]);
            }
        }

        if(speedLevel == 2)
        {
            Handler delayShow = new Handler();
            delayShow.postDelayed(new GameActionRunnable(Main.this, cardAmount, h), 1);
        }
        else
        {
            // The evaluator depends on the game: 2 and 6 use the deuces-wild rules, 4 the joker
            // rules, all others the natural-card rules.
            if((gameType == 2) || (gameType == 6))
            {
                checkWild2zeroJ(h);
            }
            else if(gameType == 4)
            {
                checkFourKindGame(h);
            }
            else
            {
                checkTypeGameStandard(h);
            }
        }
    }
}
