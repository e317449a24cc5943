package app.poker.ui;

import com.weldazo.hundred_play_poker.Main;

/**
 * Plays the deal sound (unless all five cards are held) and evaluates the hand
 * with the method that fits the current game type.
 */
public final class GameActionRunnable implements Runnable {

    public final Main game;
    public final int heldCount;
    public final int hand;

    public GameActionRunnable(Main game, int heldCount, int hand) {
        this.game = game;
        this.heldCount = heldCount;
        this.hand = hand;
    }

    @Override
    public final void run() {
        // With all five cards held no card was dealt, so no deal sound plays; the hand is
        // evaluated the same way either way.
        Main g = game;
        if (g.isSoundOn && heldCount != 5)
            Main.soundPool.play(g.soundIds[6], 1.0f, 1.0f, 0, 0, 1.0f);
        // Game types 2 and 6 share the wild-two evaluator, type 4 has its own, and every other
        // type, including unknown values, falls back to the standard evaluator.
        switch (g.gameType) {
            case 2:
            case 6:
                g.checkWild2zeroJ(hand);
                break;
            case 4:
                g.checkFourKindGame(hand);
                break;
            default:
                g.checkTypeGameStandard(hand);
                break;
        }
    }
}
