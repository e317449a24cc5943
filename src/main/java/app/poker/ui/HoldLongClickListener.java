package app.poker.ui;

import android.view.View;

import com.weldazo.hundred_play_poker.CustomButtonThree;
import com.weldazo.hundred_play_poker.Main;

// Gestisce l'interazione con il pulsante per disattivare l'audio
public final class HoldLongClickListener implements View.OnLongClickListener {

    public final CustomButtonThree button;
    public final Main activity;

    // Costruttore standard
    public HoldLongClickListener(Main act, CustomButtonThree c) {
        activity = act;
        button = c;
    }

    @Override
    public final boolean onLongClick(View v) {

        // Disabilitazione audio
        activity.vol = 0;
        activity.isSoundOn = false;
        Main.soundPool.autoPause();

        // Azzera gli stati del pulsante
        button.setOne(false);
        button.setTwo(false);
        button.setThree(false);
        // Asks the button to redraw now that all three of its states are cleared.
        button.refreshDrawableState();

        // Returning true consumes the event, so no normal click follows the long press.
        return true;
    }
}
