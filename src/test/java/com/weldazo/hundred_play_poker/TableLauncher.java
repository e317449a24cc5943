/*
 * Builds the Main activity under Robolectric in an 800 by 480 dp landscape configuration, prints
 * the title, balance, bets and first hand it shows, then draws the window into a PNG. Every label
 * goes through text, which casts the found view to TextView, so an id naming another kind of view
 * would throw. The five cards of hand 0 are found by resource name and each is paired with a suit
 * symbol taken from main.hands.
 */
package com.weldazo.hundred_play_poker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts Main as Android would on a landscape screen, prints what the table shows and saves
 * the window as target/table.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TableLauncher
{
    @Test
    public void start() throws Exception
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        System.out.println("Game:        " + text(main, R.id.game_title));
        System.out.println("Balance:     " + text(main, R.id.txt_money) + " " + text(main, R.id.creditsText));
        System.out.println("Bet a hand:  " + text(main, R.id.bet_per_hand));
        System.out.println("Hands:       " + text(main, R.id.hands_count));
        System.out.println("Total bet:   " + text(main, R.id.total_bet));
        StringBuilder cards = new StringBuilder();
        for(int card = 1; card <= 5; card++)
        {
            int id = main.getResources().getIdentifier("card0_" + card, "id", main.getPackageName());
            // The code divided by 100, minus 1, picks one of the five symbols, so 305 gives index
            // 2, the third; a code below 100 or from 600 up throws.
            cards.append(text(main, id)).append("♠♥♦♣★".charAt(main.hands[0][card] / 100 - 1)).append(' ');
        }
        System.out.println("Base hand:   " + cards);

        View window = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target folder must already exist, or opening the stream throws.
        try(FileOutputStream out = new FileOutputStream("target/table.png"))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window saved as target/table.png");
    }

    private static String text(Main main, int id)
    {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
