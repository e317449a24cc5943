/*
 * Starts the main activity once under Robolectric on a landscape 800 by 480 dp screen and checks
 * what a fresh install begins with: the three bet counters, the balance in credits, the game
 * title, the five labels of the saved base hand, and where the scaled table sits in the window.
 */
package com.weldazo.hundred_play_poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MainStartTest
{
    @Test
    public void freshInstallStartsWithTheDefaultsAndTheSavedBaseHand()
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        assertEquals(100, main.handCount);
        assertEquals(1, main.betsPer);
        assertEquals(0.25f, Main.unitValues[main.units], 0f);
        assertEquals(2500f, main.cash, 0f);
        // Cash is held in money and shown in credits: 2500 at the 0.25 unit is 2500 / 0.25 = 10000
        // credits.
        assertEquals("10000", text(main, R.id.txt_money));
        assertEquals(main.getString(R.string.credit), text(main, R.id.creditsText));
        assertEquals(main.getString(R.string.game_jacks_or_better), text(main, R.id.game_title));
        assertEquals("100", text(main, R.id.hands_count));
        assertEquals("1", text(main, R.id.bet_per_hand));
        // The total is hands times bet per hand, 100 × 1.
        assertEquals("100", text(main, R.id.total_bet));
        String[] labels = { "A", "K", "Q", "J", "9" };
        for(int card = 1; card <= 5; card++)
        {
            // Card views are found by a built name, "card0_1" to "card0_5", where row 0 is the
            // base hand.
            int id = main.getResources().getIdentifier("card0_" + card, "id", main.getPackageName());
            assertEquals(labels[card - 1], text(main, id));
        }
        // the table, scaled about its centre, fills the window above the ad's room; the integer
        // halving of moveY leaves it under a pixel high
        View field = main.findViewById(R.id.playField1);
        // Scaling about the centre moves the visible top down by half the height times (1 -
        // scale); a 400 px field at scale 0.9 starts 20 px below getTop().
        float top = field.getTop() + field.getHeight() / 2f * (1 - field.getScaleY());
        assertTrue("field top " + top, top > -1);
        // The visible bottom is that top plus the scaled height.
        assertTrue(top + field.getHeight() * field.getScaleY() <= main.getWindow().getDecorView().getHeight());
    }

    /**
     * Casts without checking, so an id that is not a TextView throws ClassCastException.
     */
    static String text(Main main, int id)
    {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
