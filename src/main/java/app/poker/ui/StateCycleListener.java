/*
 * Advances one of three counters on the shared Main activity on each tap and mirrors the new value
 * on a segmented button: mode 0 cycles units from 0 to 4 and redraws the cash or credit text, mode
 * 1 cycles vol from 0 to 5 and sets the device music stream volume, and any other mode cycles
 * speedLevel through 1 to 3. For volume and speed the stored button gets its segments set, while
 * the units mode looks up handNewControl on its own and only animates the stored button.
 * MenuClickListener reads these same fields when it redraws the display or builds the settings
 * dialog.
 */
package app.poker.ui;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.weldazo.hundred_play_poker.CustomButtonThree;
import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

// Cycles through discrete state indices (unit currency / volume level / speed level)
// on each tap, updating the button's visual state and side effects per mode.
public final class StateCycleListener implements View.OnClickListener {
    /**
     * 0 for units, 1 for volume, any other value for speed.
     */
    public final int mode;
    public final Main activity;
    /**
     * Receives setOne, setTwo and setThree for volume and speed, and the fade-in animation for
     * units.
     */
    public final CustomButtonThree button;

    public StateCycleListener(Main activity, CustomButtonThree button, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // Currency unit cycle (handNewControl)
            case 0:
                // Ignored while drawing is above zero, so the unit cannot change partway through
                // a hand.
                if (activity.drawing > 0) return;
                Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                button.startAnimation(fadeIn);
                if (activity.isSoundOn) {
                    Main.soundPool.play(activity.soundIds[1], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // Wraps after 4, so units stays within 0..4 and can safely index
                // Main.unitMultipliers below.
                activity.units++;
                if (activity.units > 4) {
                    activity.units = 0;
                }
                CustomButtonThree currencyBtn = (CustomButtonThree) activity.findViewById(R.id.handNewControl);
                // Units pattern: 0 none, 1 first, 2 second, 3 first and second, 4 all three;
                // unlike vol, level 4 here lights all three segments.
                switch (activity.units) {
                    case 0:
                        currencyBtn.setOne(false);
                        currencyBtn.setTwo(false);
                        currencyBtn.setThree(false);
                        break;
                    case 1:
                        currencyBtn.setOne(true);
                        currencyBtn.setTwo(false);
                        currencyBtn.setThree(false);
                        break;
                    case 2:
                        currencyBtn.setOne(false);
                        currencyBtn.setTwo(true);
                        currencyBtn.setThree(false);
                        break;
                    case 3:
                        currencyBtn.setOne(true);
                        currencyBtn.setTwo(true);
                        currencyBtn.setThree(false);
                        break;
                    case 4:
                        currencyBtn.setOne(true);
                        currencyBtn.setTwo(true);
                        currencyBtn.setThree(true);
                        break;
                }
                TextView cashText = (TextView) activity.findViewById(R.id.txt_money);
                TextView creditsText = (TextView) activity.findViewById(R.id.creditsText);
                // Same redraw as MenuClickListener mode 0, so the new unit multiplier shows at
                // once in credit mode; in cash mode the figure does not depend on units.
                if (activity.showCash) {
                    if (activity.cash > 999999.0f) {
                        cashText.setText(Main.intFormat.format(activity.cash));
                    } else {
                        cashText.setText(Main.decimalFormat.format(activity.cash));
                    }
                    creditsText.setText(activity.getString(R.string.currency));
                } else {
                    cashText.setText("" + (int)(activity.cash * Main.unitMultipliers[activity.units]));
                    creditsText.setText(activity.getString(R.string.credit));
                }
                return;
            // Sound volume cycle
            case 1:
                // Wraps after 5, so vol stays within 0..5.
                activity.vol++;
                if (activity.vol > 5) {
                    activity.vol = 0;
                }
                // Same segment pattern as the settings dialog uses for vol, so both views agree.
                switch (activity.vol) {
                    case 0:
                        button.setOne(false);
                        button.setTwo(false);
                        button.setThree(false);
                        break;
                    case 1:
                        button.setOne(true);
                        button.setTwo(false);
                        button.setThree(false);
                        break;
                    case 2:
                        button.setOne(false);
                        button.setTwo(true);
                        button.setThree(false);
                        break;
                    case 3:
                        button.setOne(true);
                        button.setTwo(true);
                        button.setThree(false);
                        break;
                    case 4:
                        button.setOne(true);
                        button.setTwo(false);
                        button.setThree(true);
                        break;
                    case 5:
                        button.setOne(true);
                        button.setTwo(true);
                        button.setThree(true);
                        break;
                }
                // Level 0 mutes effects by turning isSoundOn off and auto-pausing every active
                // stream in the pool.
                if (activity.vol == 0) {
                    activity.isSoundOn = false;
                    Main.soundPool.autoPause();
                }
                AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                // This changes the device music volume as well as the game's.
                float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // The stream index is vol fifths of the maximum, truncated: with a maximum of 15,
                // vol 3 gives (int)(3 * 0.2 * 15) = 9, vol 0 gives 0 and vol 5 gives 15; flag 0
                // asks for no volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (activity.vol * 0.2f * maxVolume), 0);
                // Any level above 0 turns isSoundOn back on and plays soundIds[1] as feedback at
                // the new volume.
                if (activity.vol > 0) {
                    activity.isSoundOn = true;
                    Main.soundPool.play(activity.soundIds[1], 1.0f, 1.0f, 0, 0, 1.0f);
                    return;
                }
                return;
            // Speed level cycle
            default:
                // The click sound plays before the level changes, so it uses the current
                // isSoundOn flag.
                if (activity.isSoundOn) {
                    Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                activity.speedLevel++;
                // Wraps to 1, not 0, so repeated taps cycle 1, 2, 3; a level of 0 can only be a
                // value set elsewhere before the first tap.
                if (activity.speedLevel > 3) {
                    activity.speedLevel = 1;
                }
                // Level 1 lights the first segment, 2 the second, and 3 both.
                if (activity.speedLevel == 1) {
                    button.setOne(true);
                    button.setTwo(false);
                }
                if (activity.speedLevel == 2) {
                    button.setOne(false);
                    button.setTwo(true);
                }
                if (activity.speedLevel == 3) {
                    button.setOne(true);
                    button.setTwo(true);
                    return;
                }
                return;
        }
    }
}
