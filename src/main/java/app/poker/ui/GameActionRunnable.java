package app.poker.ui;

import com.weldazo.hundred_play_poker.Main;

/**
 * Plays the deal sound (except for action type 5) and evaluates the hands
 * with the method that fits the current game type.
 */
public final class GameActionRunnable implements Runnable {

    public final Main game;
    public final int actionType;
    public final int amount;

    public GameActionRunnable(Main game, int actionType, int amount) {
        this.game = game;
        this.actionType = actionType;
        this.amount = amount;
    }

    @Override
    public final void run() {
        // Action type 5 skips the deal sound; the hands are evaluated the same way either way.
        Main g = game;
        if (g.isSoundOn && actionType != 5)
            Main.soundPool.play(g.soundIds[6], 1.0f, 1.0f, 0, 0, 1.0f);
        // Game types 2 and 6 share the wild-two evaluator, type 4 has its own, and every other
        // type, including unknown values, falls back to the standard evaluator.
        switch (g.gameType) {
            case 2:
            case 6:
                g.checkWild2zeroJ(amount);
                break;
            case 4:
                g.checkFourKindGame(amount);
                break;
            default:
                g.checkTypeGameStandard(amount);
                break;
        }
    }
}
