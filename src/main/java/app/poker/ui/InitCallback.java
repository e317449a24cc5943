package app.poker.ui;

/**
 * Handed by Main to the ad set-up, which calls it once the set-up has completed.
 */
public final class InitCallback {

    /**
     * Has no body, so the completion call changes no game state here.
     */
    public final void onInitializationComplete() {
    }
}
