/*
 * Feeds five cards straight into Main's scoring methods and checks the hand type and pay each case
 * yields. check builds one Main and, for each case, sets gameType with its hand names, the bet per
 * hand and hand 0's cards. It then resets the two outputs and calls the evaluator for the game's
 * family: checkWild2zeroJ for games 2 and 6, checkFourKindGame for game 4, and
 * checkTypeGameStandard for the rest. The three tests group their cases by the evaluator they
 * reach.
 */
package com.weldazo.hundred_play_poker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Each case: game, bet per hand, expected type, expected pay of the hand, then the five cards
 * (suit * 100 + rank; the joker is 500).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class HandRulesTest
{
    /**
     * Pays scale with the bet except the top cell. In game 0, type 8 pays 50 at bet 1 and 250 at
     * bet 5, and type 6 pays 45 at bet 5. Type 9 pays 250 at bet 1 but 4000, not 1250, at bet 5.
     */
    @Test
    public void standardGamesScoreEveryTypeAndPayByTheirOwnTable()
    {
        check(new int[][] {
            { 0, 1, 1, 1, 111, 211, 303, 405, 109 },      // jacks
            { 0, 1, 1, 1, 101, 201, 303, 405, 109 },      // aces
            { 0, 1, 0, 0, 110, 210, 303, 405, 109 },      // tens pay nothing
            { 0, 1, 2, 2, 103, 203, 305, 405, 109 },      // low two pair
            { 0, 1, 3, 3, 103, 203, 303, 405, 109 },
            { 0, 1, 4, 4, 101, 202, 303, 404, 105 },      // wheel
            { 0, 1, 4, 4, 110, 211, 312, 413, 101 },      // ace high
            { 0, 1, 0, 0, 112, 213, 301, 402, 103 },      // no wrap round the ace
            { 0, 1, 5, 5, 102, 105, 107, 109, 111 },
            { 0, 5, 6, 45, 103, 203, 303, 405, 105 },
            { 0, 1, 7, 25, 107, 207, 307, 407, 109 },
            { 0, 1, 8, 50, 101, 102, 103, 104, 105 },     // wheel straight flush
            { 0, 5, 8, 250, 109, 110, 111, 112, 113 },
            { 0, 1, 9, 250, 110, 111, 112, 113, 101 },
            { 0, 5, 9, 4000, 301, 310, 311, 312, 313 },
            { 1, 1, 2, 1, 103, 203, 305, 405, 109 },
            { 1, 1, 7, 50, 107, 207, 307, 407, 109 },
            { 1, 1, 10, 80, 102, 202, 302, 402, 109 },
            { 1, 1, 11, 160, 101, 201, 301, 401, 109 },
            { 1, 5, 9, 4000, 110, 111, 112, 113, 101 },
            { 3, 1, 12, 160, 102, 202, 302, 402, 101 },   // deuces, ace kicker
            { 3, 1, 12, 160, 103, 203, 303, 403, 104 },   // threes, four kicker
            { 3, 1, 10, 80, 104, 204, 304, 404, 109 },
            { 3, 1, 11, 160, 101, 201, 301, 401, 113 },
            { 3, 5, 13, 2000, 101, 201, 301, 401, 102 },
            { 3, 5, 9, 4000, 210, 211, 212, 213, 201 },
            { 5, 1, 3, 2, 103, 203, 303, 405, 109 },
            { 5, 1, 12, 400, 102, 202, 302, 402, 103 },
            { 5, 5, 13, 4000, 101, 201, 301, 401, 103 },
            { 5, 5, 9, 4000, 410, 411, 412, 413, 401 },
        });
    }

    /**
     * Deuces are wild in games 2 and 6; a natural pair or two pair pays 0 here, while a deuce
     * added to a pair scores type 1.
     */
    @Test
    public void deucesWildGamesScoreEveryTypeAndPayByTheirOwnTable()
    {
        check(new int[][] {
            { 2, 1, 0, 0, 109, 209, 303, 405, 111 },      // natural pair
            { 2, 1, 0, 0, 109, 209, 303, 403, 111 },      // natural two pair
            { 2, 1, 1, 1, 102, 209, 309, 405, 111 },
            { 2, 1, 1, 1, 102, 202, 305, 409, 111 },
            { 2, 1, 2, 2, 102, 201, 303, 404, 105 },      // wheel with a deuce
            { 2, 1, 2, 2, 102, 210, 311, 412, 101 },      // ace high with a deuce
            { 2, 1, 2, 2, 103, 204, 305, 406, 107 },
            { 2, 1, 3, 2, 202, 103, 107, 109, 112 },
            { 2, 1, 4, 3, 102, 203, 303, 405, 105 },
            { 2, 1, 5, 5, 102, 202, 309, 409, 112 },
            { 2, 1, 5, 5, 102, 202, 302, 409, 111 },
            { 2, 1, 6, 9, 202, 105, 106, 107, 108 },
            { 2, 1, 6, 9, 102, 202, 302, 105, 107 },
            { 2, 1, 7, 15, 102, 209, 309, 409, 109 },
            { 2, 1, 8, 25, 102, 110, 111, 112, 113 },
            { 2, 1, 8, 25, 102, 202, 302, 110, 111 },
            { 2, 1, 9, 200, 102, 202, 302, 402, 109 },
            { 2, 1, 10, 250, 101, 110, 111, 112, 113 },
            { 2, 5, 10, 4000, 301, 310, 311, 312, 313 },
            { 6, 1, 0, 0, 109, 209, 303, 405, 111 },
            { 6, 1, 7, 20, 102, 209, 309, 409, 109 },
            { 6, 1, 11, 40, 102, 202, 303, 403, 103 },    // five threes
            { 6, 1, 12, 80, 102, 101, 201, 301, 401 },    // five aces
            { 6, 1, 9, 200, 102, 202, 302, 402, 109 },
            { 6, 5, 13, 2000, 102, 202, 302, 402, 101 },  // four deuces and an ace
            { 6, 5, 10, 4000, 101, 110, 111, 112, 113 },
        });
    }

    /**
     * Card 500 is the joker. With a king it scores like a pair of kings (type 1, pay 1); with a
     * queen it pays nothing, just as a natural pair of queens.
     */
    @Test
    public void jokerGameScoresEveryTypeAndPaysByItsOwnTable()
    {
        check(new int[][] {
            { 4, 1, 1, 1, 113, 213, 303, 405, 109 },      // kings
            { 4, 1, 1, 1, 101, 201, 303, 405, 109 },
            { 4, 1, 0, 0, 112, 212, 303, 405, 109 },      // queens pay nothing
            { 4, 1, 1, 1, 500, 113, 203, 305, 409 },      // joker and a king
            { 4, 1, 0, 0, 500, 112, 203, 305, 409 },      // joker and a queen
            { 4, 1, 2, 1, 103, 203, 305, 405, 109 },
            { 4, 1, 3, 2, 500, 103, 203, 305, 409 },
            { 4, 1, 4, 3, 500, 101, 202, 303, 404 },      // wheel with the joker
            { 4, 1, 4, 3, 500, 110, 211, 312, 413 },      // ace high with the joker
            { 4, 1, 4, 3, 101, 210, 311, 412, 113 },
            { 4, 1, 5, 5, 500, 103, 107, 109, 112 },
            { 4, 1, 6, 7, 500, 103, 203, 305, 405 },
            { 4, 1, 6, 7, 103, 203, 303, 405, 105 },
            { 4, 1, 7, 20, 500, 103, 203, 303, 405 },
            { 4, 1, 8, 200, 500, 103, 203, 303, 403 },
            { 4, 1, 10, 50, 500, 105, 106, 107, 108 },
            { 4, 1, 10, 50, 105, 106, 107, 108, 109 },
            { 4, 1, 11, 100, 500, 110, 111, 112, 113 },
            { 4, 1, 11, 100, 500, 101, 111, 112, 113 },
            { 4, 1, 9, 250, 101, 110, 111, 112, 113 },
            { 4, 5, 9, 4000, 201, 210, 211, 212, 213 },
        });
    }

    private static void check(int[][] cases)
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // With drawing 0, any DrawStepTask that runs returns at once instead of scoring hands
        // during the checks.
        main.drawing = 0;
        for(int[] c : cases)
        {
            main.gameType = c[0];
            // The names are set for each case's game, since the game-choice test shows handText's
            // length changes with the game.
            main.setSelectedGameNames();
            main.betsPer = c[1];
            // The five cards go into hands[0][1..5]; index 0 of the hand is left as it is.
            System.arraycopy(c, 4, main.hands[0], 1, 5);
            main.winningTypeNum = 0;
            // Resetting both outputs makes each case's result come from its own evaluation.
            // Starting pay at -1 means a zero pay must be written by the evaluator.
            main.payHands[0] = -1;
            if(c[0] == 2 || c[0] == 6)
            {
                main.checkWild2zeroJ(0);
            }
            else if(c[0] == 4)
            {
                main.checkFourKindGame(0);
            }
            else
            {
                main.checkTypeGameStandard(0);
            }
            // The label names the case's game, bet and cards, so a failing assertion shows which
            // row broke.
            String at = "game " + c[0] + " bet " + c[1] + " cards " + c[4] + " " + c[5] + " " + c[6] + " " + c[7] + " " + c[8];
            assertEquals(at, c[2], main.winningTypeNum);
            assertEquals(at, c[3], main.payHands[0]);
        }
    }
}
