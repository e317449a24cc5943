/*
 * Draws one card into one of five card slots when run. It finds the TextView named
 * card<side>_<slot+1> and picks a background drawable from side, suit, rank and game type. It then
 * sets the rank label and its color. During the first drawing stage, a suit 5 card also starts an
 * animated wild marker. Side 0 plays a deal sound and uses full-size art; any other side uses the
 * cardsm_ set and never shows face art.
 */
package app.poker.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

import resutil.DrawableLoader;

public final class CardViewUpdater implements Runnable {

    /**
     * Zero-based slot. Values 0 to 3 pick views _1 to _4, and any other value falls through to
     * view _5.
     */
    public final int slot;

    /**
     * Index into game.cardLabels. On side 0 it also selects face art when it is 1 or 11 and above.
     */
    public final int rank;

    /**
     * Part of the drawable name. Suits 1 and 4 give black text and every other suit red; suit 5
     * also triggers the wild animation.
     */
    public final int suit;

    /**
     * 0 is the full-size row that plays the deal sound. Any other value goes into the view id and
     * selects the small art.
     */
    public final int side;

    public final Main game;

    public CardViewUpdater(Main game, int side, int rank, int suit, int slot) {
        this.slot = slot;
        this.game = game;
        this.side = side;
        this.rank = rank;
        this.suit = suit;
    }

    @Override
    public final void run() {
        int rank = this.rank;
        int suit = this.suit;
        String baseResName = "card";
        int side = this.side;
        Main game = this.game;
        // Each case repeats the same steps and differs only in the view-id suffix and the
        // txt_wild_N marker it animates.
        switch (this.slot) {
            case 0: {
                // Only side 0 plays the deal sound, so the other rows fill in silently.
                if (game.isSoundOn && side == 0) {
                    Main.soundPool.play(game.soundIds[6], 1.0F, 1.0F, 0, 0, 1.0F);
                }

                // Resolves the id by name at run time; for example, side 2 and slot 0 give
                // card2_1. If the layout has no view by that name, findViewById returns null and
                // the calls below fail.
                TextView cardView = game.findViewById(game.getResources().getIdentifier("card" + side + "_1", "id", game.getPackageName()));
                if (side != 0) {
                    baseResName = "cardsm_";
                }

                // Rank 2 in game types 2 and 6 shows the wild face.
                int gameType = game.gameType;
                // Examples with game type 0 and suit 3: rank 12 on side 0 gives card3_12, rank 7
                // gives card3, and rank 12 on side 1 gives cardsm_3. In game type 2, a rank 2 of
                // suit 1 gives card1_wild on side 0 and cardsm_1_wild on other sides.
                cardView.setBackgroundResource(gameType != 2 && gameType != 6 || rank != 2
                        ? rank < 11 && rank != 1 || side != 0
                        ? game.getResources().getIdentifier(baseResName + suit, "drawable", game.getPackageName())
                        : game.getResources().getIdentifier(baseResName + suit + "_" + rank, "drawable", game.getPackageName())
                        : game.getResources().getIdentifier(baseResName + suit + "_wild", "drawable", game.getPackageName()));
                int currentType = game.gameType;
                // The label is skipped only for a wild rank 2 on a non-zero side, where the wild
                // art is shown without text.
                if (currentType != 2 && currentType != 6 || rank != 2 || side == 0) {
                    if (suit != 1 && suit != 4) {
                        cardView.setTextColor(Color.RED);
                    } else {
                        cardView.setTextColor(Color.BLACK);
                    }

                    // cardLabels must have an entry at index rank, or this throws
                    // ArrayIndexOutOfBoundsException.
                    cardView.setText(game.cardLabels[rank]);
                }

                // Independent of the rank checks above: any suit 5 card placed while drawing is 1
                // plays sound slot 19 and animates this slot's txt_wild marker.
                if (suit == 5 && game.drawing == 1) {
                    if (game.isSoundOn) {
                        Main.soundPool.play(game.soundIds[19], 1.0F, 1.0F, 0, 0, 1.0F);
                    }

                    TextView wildView = (TextView) game.findViewById(R.id.txt_wild_1);
                    Resources resources = game.getResources();
                    // The cast below requires wildcard_anim to load as an AnimationDrawable, or it
                    // throws ClassCastException.
                    wildView.setBackgroundDrawable(DrawableLoader.load(resources, R.drawable.wildcard_anim, null));
                    ((AnimationDrawable) wildView.getBackground()).start();
                }

                return;
            }
            // Same steps as slot 0, using view card<side>_2 and marker txt_wild_2.
            case 1: {
                if (game.isSoundOn && side == 0) {
                    Main.soundPool.play(game.soundIds[6], 1.0F, 1.0F, 0, 0, 1.0F);
                }

                TextView cardView = game.findViewById(game.getResources().getIdentifier("card" + side + "_2", "id", game.getPackageName()));
                if (side != 0) {
                    baseResName = "cardsm_";
                }

                int gameType = game.gameType;
                cardView.setBackgroundResource(gameType != 2 && gameType != 6 || rank != 2
                        ? rank < 11 && rank != 1 || side != 0
                        ? game.getResources().getIdentifier(baseResName + suit, "drawable", game.getPackageName())
                        : game.getResources().getIdentifier(baseResName + suit + "_" + rank, "drawable", game.getPackageName())
                        : game.getResources().getIdentifier(baseResName + suit + "_wild", "drawable", game.getPackageName()));
                int currentType = game.gameType;
                if (currentType != 2 && currentType != 6 || rank != 2 || side == 0) {
                    if (suit != 1 && suit != 4) {
                        cardView.setTextColor(Color.RED);
                    } else {
                        cardView.setTextColor(Color.BLACK);
                    }

                    cardView.setText(game.cardLabels[rank]);
                }

                if (suit == 5 && game.drawing == 1) {
                    if (game.isSoundOn) {
                        Main.soundPool.play(game.soundIds[19], 1.0F, 1.0F, 0, 0, 1.0F);
                    }

                    TextView wildView = (TextView) game.findViewById(R.id.txt_wild_2);
                    Resources resources = game.getResources();
                    wildView.setBackgroundDrawable(DrawableLoader.load(resources, R.drawable.wildcard_anim, null));
                    ((AnimationDrawable) wildView.getBackground()).start();
                }

                return;
            }
            // Same steps, using view card<side>_3 and marker txt_wild_3.
            case 2: {
                if (game.isSoundOn && side == 0) {
                    Main.soundPool.play(game.soundIds[6], 1.0F, 1.0F, 0, 0, 1.0F);
                }

                TextView cardView = game.findViewById(game.getResources().getIdentifier("card" + side + "_3", "id", game.getPackageName()));
                if (side != 0) {
                    baseResName = "cardsm_";
                }

                int gameType = game.gameType;
                cardView.setBackgroundResource(gameType != 2 && gameType != 6 || rank != 2
                        ? rank < 11 && rank != 1 || side != 0
                        ? game.getResources().getIdentifier(baseResName + suit, "drawable", game.getPackageName())
                        : game.getResources().getIdentifier(baseResName + suit + "_" + rank, "drawable", game.getPackageName())
                        : game.getResources().getIdentifier(baseResName + suit + "_wild", "drawable", game.getPackageName()));
                int currentType = game.gameType;
                if (currentType != 2 && currentType != 6 || rank != 2 || side == 0) {
                    if (suit != 1 && suit != 4) {
                        cardView.setTextColor(Color.RED);
                    } else {
                        cardView.setTextColor(Color.BLACK);
                    }

                    cardView.setText(game.cardLabels[rank]);
                }

                if (suit == 5 && game.drawing == 1) {
                    if (game.isSoundOn) {
                        Main.soundPool.play(game.soundIds[19], 1.0F, 1.0F, 0, 0, 1.0F);
                    }

                    TextView wildView = (TextView) game.findViewById(R.id.txt_wild_3);
                    Resources resources = game.getResources();
                    wildView.setBackgroundDrawable(DrawableLoader.load(resources, R.drawable.wildcard_anim, null));
                    ((AnimationDrawable) wildView.getBackground()).start();
                }

                return;
            }
            // Same steps, using view card<side>_4 and marker txt_wild_4.
            case 3: {
                if (game.isSoundOn && side == 0) {
                    Main.soundPool.play(game.soundIds[6], 1.0F, 1.0F, 0, 0, 1.0F);
                }

                TextView cardView = game.findViewById(game.getResources().getIdentifier("card" + side + "_4", "id", game.getPackageName()));
                if (side != 0) {
                    baseResName = "cardsm_";
                }

                int gameType = game.gameType;
                cardView.setBackgroundResource(gameType != 2 && gameType != 6 || rank != 2
                        ? rank < 11 && rank != 1 || side != 0
                        ? game.getResources().getIdentifier(baseResName + suit, "drawable", game.getPackageName())
                        : game.getResources().getIdentifier(baseResName + suit + "_" + rank, "drawable", game.getPackageName())
                        : game.getResources().getIdentifier(baseResName + suit + "_wild", "drawable", game.getPackageName()));
                int currentType = game.gameType;
                if (currentType != 2 && currentType != 6 || rank != 2 || side == 0) {
                    if (suit != 1 && suit != 4) {
                        cardView.setTextColor(Color.RED);
                    } else {
                        cardView.setTextColor(Color.BLACK);
                    }

                    cardView.setText(game.cardLabels[rank]);
                }

                if (suit == 5 && game.drawing == 1) {
                    if (game.isSoundOn) {
                        Main.soundPool.play(game.soundIds[19], 1.0F, 1.0F, 0, 0, 1.0F);
                    }

                    TextView wildView = (TextView) game.findViewById(R.id.txt_wild_4);
                    Resources resources = game.getResources();
                    wildView.setBackgroundDrawable(DrawableLoader.load(resources, R.drawable.wildcard_anim, null));
                    ((AnimationDrawable) wildView.getBackground()).start();
                }

                return;
            }
            // Any slot outside 0 to 3, negative values included, draws into card<side>_5 and
            // txt_wild_5.
            default: {
                if (game.isSoundOn && side == 0) {
                    Main.soundPool.play(game.soundIds[6], 1.0F, 1.0F, 0, 0, 1.0F);
                }

                TextView cardView = game.findViewById(game.getResources().getIdentifier("card" + side + "_5", "id", game.getPackageName()));
                if (side != 0) {
                    baseResName = "cardsm_";
                }

                int gameType = game.gameType;
                cardView.setBackgroundResource(gameType != 2 && gameType != 6 || rank != 2
                        ? rank < 11 && rank != 1 || side != 0
                        ? game.getResources().getIdentifier(baseResName + suit, "drawable", game.getPackageName())
                        : game.getResources().getIdentifier(baseResName + suit + "_" + rank, "drawable", game.getPackageName())
                        : game.getResources().getIdentifier(baseResName + suit + "_wild", "drawable", game.getPackageName()));
                int currentType = game.gameType;
                if (currentType != 2 && currentType != 6 || rank != 2 || side == 0) {
                    if (suit != 1 && suit != 4) {
                        cardView.setTextColor(Color.RED);
                    } else {
                        cardView.setTextColor(Color.BLACK);
                    }

                    cardView.setText(game.cardLabels[rank]);
                }

                if (suit == 5 && game.drawing == 1) {
                    if (game.isSoundOn) {
                        Main.soundPool.play(game.soundIds[19], 1.0F, 1.0F, 0, 0, 1.0F);
                    }

                    // The marker id is fixed, so suit 5 cards on every side animate the same
                    // txt_wild_5 view.
                    TextView wildView = (TextView) game.findViewById(R.id.txt_wild_5);
                    Resources resources = game.getResources();
                    wildView.setBackgroundDrawable(DrawableLoader.load(resources, R.drawable.wildcard_anim, null));
                    ((AnimationDrawable) wildView.getBackground()).start();
                }

                return;
            }
        }
    }
}
