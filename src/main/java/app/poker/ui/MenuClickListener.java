/*
 * Dispatches taps from the main screen on a mode number fixed at construction: mode 0 flips
 * between cash and credit display, modes 1 to 5 toggle the hold on one card column, and the other
 * modes open dialogs or external views. Every branch reads and writes fields of the shared Main
 * activity, such as showCash, the holdCard flags, drawing, vol and speedLevel, so a change made in
 * a dialog outlives that dialog. Dialogs built here give their buttons new listeners, including
 * further MenuClickListener instances, so one tap can lead on to another mode. Each branch that
 * gets past its guard plays a sound only when isSoundOn is true.
 */
package app.poker.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldazo.hundred_play_poker.CustomButtonThree;
import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

import java.util.Locale;

// Handles main-screen taps: cash/credit toggle, card hold toggles and opening dialogs.
// Modes 10 and 11 open the store and privacy links from the about dialog.
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Chooses the branch of onClick and never changes, so each button that needs a different
     * action gets its own instance.
     */
    public final int mode;
    public final Main activity;

    public MenuClickListener(Main activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Set only when mode 0 switches showCash from false to true; the test after it then leaves
        // showCash true, and otherwise clears it, so each tap inverts showCash.
        boolean turnedOn = false;
        // Filled only by mode 9 and passed to every BetLevelListener there; all other modes leave
        // it null.
        ImageView[] imageViews = null;
        switch (mode) {
            // Toggle cash/credit display
            case 0:
                if (activity.isSoundOn) {
                    Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                if (!activity.showCash) {
                    activity.showCash = true;
                    turnedOn = true;
                }
                if (!turnedOn) {
                    activity.showCash = false;
                }
                TextView cashText = (TextView) activity.findViewById(R.id.txt_money);
                TextView creditsText = (TextView) activity.findViewById(R.id.creditsText);
                if (activity.showCash) {
                    // Values above 999999 use intFormat and smaller ones decimalFormat; for
                    // example 1234567.5 goes through intFormat and 250.75 through decimalFormat.
                    if (activity.cash > 999999.0f) {
                        cashText.setText(Main.intFormat.format(activity.cash));
                    } else {
                        cashText.setText(Main.decimalFormat.format(activity.cash));
                    }
                    creditsText.setText(activity.getString(R.string.currency));
                    return;
                }
                // The credit count is cash times the multiplier at index units, cast to int so any
                // fraction is dropped toward zero; StateCycleListener wraps units within 0..4,
                // which keeps the index inside the table it cycles for.
                cashText.setText("" + (int)(activity.cash * Main.unitMultipliers[activity.units]));
                creditsText.setText(activity.getString(R.string.credit));
                return;
            // Hand 1 hold toggle
            case 1:
                // Holds can only be toggled while drawing is 2; taps at any other time do
                // nothing.
                if (activity.drawing != 2) return;
                if (activity.isSoundOn) {
                    Main.soundPool.play(activity.soundIds[2], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // Touching any hold hides betOneControl; nothing in this class shows it again.
                activity.findViewById(R.id.betOneControl).setVisibility(View.GONE);
                // Holding calls showWinningHand for column 1, while releasing erases column 1 only
                // when handCount is above 1, so with a single hand the column is left as it is.
                if (!activity.holdCard1) {
                    activity.holdCard1 = true;
                    activity.showWinningHand(1);
                } else {
                    activity.holdCard1 = false;
                    if (activity.handCount > 1) {
                        activity.eraseCardColumn(1);
                    }
                }
                // Refreshes the currency text after either the hold or the release path.
                activity.displayCurrency();
                return;
            // Hand 2 hold toggle
            case 2:
                // Same guard, sound and flow as hand 1, using holdCard2 and column 2.
                if (activity.drawing != 2) return;
                if (activity.isSoundOn) {
                    Main.soundPool.play(activity.soundIds[2], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                activity.findViewById(R.id.betOneControl).setVisibility(View.GONE);
                if (!activity.holdCard2) {
                    activity.holdCard2 = true;
                    activity.showWinningHand(2);
                } else {
                    activity.holdCard2 = false;
                    if (activity.handCount > 1) {
                        activity.eraseCardColumn(2);
                    }
                }
                activity.displayCurrency();
                return;
            // Hand 3 hold toggle
            case 3:
                // Same flow as hand 1, using holdCard3 and column 3.
                if (activity.drawing != 2) return;
                if (activity.isSoundOn) {
                    Main.soundPool.play(activity.soundIds[2], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                activity.findViewById(R.id.betOneControl).setVisibility(View.GONE);
                if (!activity.holdCard3) {
                    activity.holdCard3 = true;
                    activity.showWinningHand(3);
                } else {
                    activity.holdCard3 = false;
                    if (activity.handCount > 1) {
                        activity.eraseCardColumn(3);
                    }
                }
                activity.displayCurrency();
                return;
            // Hand 4 hold toggle
            case 4:
                // Same flow as hand 1, using holdCard4 and column 4.
                if (activity.drawing != 2) return;
                if (activity.isSoundOn) {
                    Main.soundPool.play(activity.soundIds[2], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                activity.findViewById(R.id.betOneControl).setVisibility(View.GONE);
                if (!activity.holdCard4) {
                    activity.holdCard4 = true;
                    activity.showWinningHand(4);
                } else {
                    activity.holdCard4 = false;
                    if (activity.handCount > 1) {
                        activity.eraseCardColumn(4);
                    }
                }
                activity.displayCurrency();
                return;
            // Hand 5 hold toggle
            case 5:
                // Same flow as hand 1, using holdCard5 and column 5.
                if (activity.drawing != 2) return;
                if (activity.isSoundOn) {
                    Main.soundPool.play(activity.soundIds[2], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                activity.findViewById(R.id.betOneControl).setVisibility(View.GONE);
                if (!activity.holdCard5) {
                    activity.holdCard5 = true;
                    activity.showWinningHand(5);
                } else {
                    activity.holdCard5 = false;
                    if (activity.handCount > 1) {
                        activity.eraseCardColumn(5);
                    }
                }
                activity.displayCurrency();
                return;
            // Open full-screen dialog with per-language text scaling
            case 6:
                if (activity.isSoundOn) {
                    Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // Full-screen theme with no title bar; the dialog is shown first, and the scale
                // and text changes below act on its already inflated views.
                Dialog fullDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                fullDialog.setContentView(R.layout.info_screen);
                fullDialog.show();
                // The horizontal scale of info_root is only touched when screenScaleX differs from
                // 1.0.
                if (activity.screenScaleX != 1.0f) {
                    fullDialog.findViewById(R.id.info_root).setScaleX(activity.screenScaleX);
                }
                Button toggleButton = fullDialog.findViewById(R.id.info_pay_table_button);
                // Only the es, fr and it language codes get custom text scales; any other language
                // keeps the values set in the layout.
                String dialogLanguage = Locale.getDefault().getLanguage();
                if (dialogLanguage.equals("es")) {
                    TextView titleText = fullDialog.findViewById(R.id.info_title);
                    TextView subtitleText = fullDialog.findViewById(R.id.info_subtitle);
                    TextView bodyText = fullDialog.findViewById(R.id.info_body);
                    TextView leftText = fullDialog.findViewById(R.id.info_left);
                    TextView rightText = fullDialog.findViewById(R.id.info_right);
                    titleText.setTextScaleX(1.2f);
                    subtitleText.setTextScaleX(1.0f);
                    bodyText.setTextScaleX(0.75f);
                    leftText.setTextScaleX(1.0f);
                    rightText.setTextScaleX(1.0f);
                    // The toggle button label is narrowed only when helpPay is false.
                    if (!activity.helpPay) {
                        toggleButton.setTextScaleX(0.65f);
                    }
                }
                if (dialogLanguage.equals("fr")) {
                    TextView titleText = fullDialog.findViewById(R.id.info_title);
                    TextView subtitleText = fullDialog.findViewById(R.id.info_subtitle);
                    TextView leftText = fullDialog.findViewById(R.id.info_left);
                    TextView rightText = fullDialog.findViewById(R.id.info_right);
                    titleText.setTextScaleX(1.2f);
                    subtitleText.setTextScaleX(1.2f);
                    leftText.setTextScaleX(0.85f);
                    rightText.setTextScaleX(0.85f);
                    if (!activity.helpPay) {
                        toggleButton.setTextScaleX(0.65f);
                    }
                }
                if (dialogLanguage.equals("it")) {
                    TextView leftText = fullDialog.findViewById(R.id.info_left);
                    TextView rightText = fullDialog.findViewById(R.id.info_right);
                    // bet_max_button and games_button are looked up on the activity, not on the
                    // dialog, so their new scales stay on the main screen after the dialog closes.
                    TextView mainLabelText = activity.findViewById(R.id.bet_max_button);
                    TextView titleText = fullDialog.findViewById(R.id.info_title);
                    TextView subtitleText = fullDialog.findViewById(R.id.info_subtitle);
                    TextView mainButtonText = activity.findViewById(R.id.games_button);
                    leftText.setTextScaleX(0.85f);
                    rightText.setTextScaleX(0.85f);
                    mainLabelText.setTextScaleX(0.9f);
                    titleText.setTextScaleX(1.2f);
                    subtitleText.setTextScaleX(0.8f);
                    mainButtonText.setTextScaleX(1.0f);
                }
                View fullCloseButton = fullDialog.findViewById(R.id.info_close_button);
                fullCloseButton.setSoundEffectsEnabled(false);
                // The close button uses MainButtonListener mode 0, which receives this dialog.
                fullCloseButton.setOnClickListener(new MainButtonListener(activity, fullDialog, 0));
                toggleButton.setSoundEffectsEnabled(false);
                // PayTableOpener receives the language code, the dialog and the toggle button
                // itself.
                toggleButton.setOnClickListener(new PayTableOpener(activity, dialogLanguage, fullDialog, toggleButton));
                // With helpPay set, callOnClick runs the PayTableOpener once right away, the same
                // as a tap on the toggle.
                if (activity.helpPay) {
                    toggleButton.callOnClick();
                }
                return;
            // Open about dialog
            case 7:
                if (activity.isSoundOn) {
                    Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // menu_alert is looked up on the activity and used as the root for the inflated
                // about layout.
                ViewGroup vg = (ViewGroup) activity.findViewById(R.id.menu_alert);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.about_message_box, vg);
                builder.setView(dialogView);
                // The dialog is shown before the email view is filled; the text is set on
                // dialogView, which the builder holds.
                builder.show();
                TextView emailText = (TextView) dialogView.findViewById(R.id.email_message);
                String emailAddr = activity.getString(R.string.email_message);
                String emailSubject = activity.getString(R.string.subject);
                // Builds one mailto anchor from the email_message resource, with a fixed subject
                // query and the subject resource as the visible link text.
                String htmlContent = "<a href=\"mailto:" + emailAddr + "?subject=" + "Twenty-Five Play Poker" + "\">" + emailSubject + "</a>";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    emailText.setText(Html.fromHtml(htmlContent));
                } else {
                    emailText.setText(Html.fromHtml(htmlContent));
                }
                // LinkMovementMethod lets the anchor react to taps; without it the HTML link shows
                // as styled text only.
                emailText.setMovementMethod(LinkMovementMethod.getInstance());
                ((Button) dialogView.findViewById(R.id.ok_button)).setOnClickListener(new MenuClickListener(activity, 10));
                ((Button) dialogView.findViewById(R.id.privacy_button)).setOnClickListener(new MenuClickListener(activity, 11));
                return;
            // Open cash message dialog
            case 8:
                if (activity.isSoundOn) {
                    Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // A plain Dialog whose title bar is removed by the feature request below.
                Dialog cashDialog = new Dialog(activity);
                Window window = cashDialog.getWindow();
                if (window != null) {
                    // FEATURE_NO_TITLE must be requested before setContentView or the call throws.
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                }
                cashDialog.setContentView(R.layout.new_cash_message_box);
                cashDialog.show();
                TextView messageText = (TextView) cashDialog.findViewById(R.id.cash_message);
                // The empty string concatenation just yields the resource text; the cash-in and
                // cash-out buttons then get DialogCancelClickListener modes 0 and 1, each holding
                // this listener and the dialog.
                messageText.setText("" + activity.getString(R.string.cashMessage));
                ((Button) cashDialog.findViewById(R.id.cash_in_button)).setOnClickListener(new DialogCancelClickListener(this, cashDialog, 0));
                ((Button) cashDialog.findViewById(R.id.cash_out_button)).setOnClickListener(new DialogCancelClickListener(this, cashDialog, 1));
                return;
            // Open bet options dialog
            case 9:
                // Bet options cannot be opened while drawing is above zero.
                if (activity.drawing > 0) return;
                if (activity.isSoundOn) {
                    Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // win_hand0 is fetched by name and passed to every bet listener as the controls
                // layout.
                RelativeLayout controls = activity.findViewById(activity.getResources().getIdentifier("win_hand0", "id", activity.getPackageName()));
                // Holds the views win_hand1 to win_hand99 at indexes 1..99; index 0 stays null
                // because win_hand0 is kept separately above.
                ImageView[] labelViews = new ImageView[100];
                for (int i = 1; i < 100; i++) {
                    labelViews[i] = activity.findViewById(activity.getResources().getIdentifier("win_hand" + i, "id", activity.getPackageName()));
                    imageViews = labelViews;
                }
                // gameType is read once, so every bet button gets the value that was current when
                // the dialog opened.
                int gameType = activity.gameType;
                Dialog betOptionsDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                betOptionsDialog.setContentView(R.layout.bet_options_dialog);
                // Here the scale is applied before show, unlike mode 6, which applies it after.
                if (activity.screenScaleX != 1.0f) {
                    RelativeLayout betOptionsDialogLayout = (RelativeLayout) betOptionsDialog.findViewById(R.id.bet_options_dialog_layout);
                    betOptionsDialogLayout.setScaleX(activity.screenScaleX);
                }
                View cButton = betOptionsDialog.findViewById(R.id.bet_cancel_button);
                cButton.setSoundEffectsEnabled(false);
                // Cancel uses MainButtonListener mode 1, which receives this dialog.
                cButton.setOnClickListener(new MainButtonListener(activity, betOptionsDialog, 1));
                // The seven bet buttons map to BetLevelListener indexes 0 to 6 in order, and all
                // share the same views, controls and dialog.
                View btn1 = betOptionsDialog.findViewById(R.id.betOneButton);
                btn1.setSoundEffectsEnabled(false);
                btn1.setOnClickListener(new BetLevelListener(activity, gameType, imageViews, controls, betOptionsDialog, 0));
                View btn2 = betOptionsDialog.findViewById(R.id.betTwoButton);
                btn2.setSoundEffectsEnabled(false);
                btn2.setOnClickListener(new BetLevelListener(activity, gameType, imageViews, controls, betOptionsDialog, 1));
                View btn3 = betOptionsDialog.findViewById(R.id.betThreeButton);
                btn3.setSoundEffectsEnabled(false);
                btn3.setOnClickListener(new BetLevelListener(activity, gameType, imageViews, controls, betOptionsDialog, 2));
                View btn4 = betOptionsDialog.findViewById(R.id.betFourButton);
                btn4.setSoundEffectsEnabled(false);
                btn4.setOnClickListener(new BetLevelListener(activity, gameType, imageViews, controls, betOptionsDialog, 3));
                View btn5 = betOptionsDialog.findViewById(R.id.betFiveButton);
                btn5.setSoundEffectsEnabled(false);
                btn5.setOnClickListener(new BetLevelListener(activity, gameType, imageViews, controls, betOptionsDialog, 4));
                View btn6 = betOptionsDialog.findViewById(R.id.betSixButton);
                btn6.setSoundEffectsEnabled(false);
                btn6.setOnClickListener(new BetLevelListener(activity, gameType, imageViews, controls, betOptionsDialog, 5));
                View btn7 = betOptionsDialog.findViewById(R.id.betSevenButton);
                btn7.setSoundEffectsEnabled(false);
                btn7.setOnClickListener(new BetLevelListener(activity, gameType, imageViews, controls, betOptionsDialog, 6));
                betOptionsDialog.show();
                return;
            case 10:
                if (activity.isSoundOn) {
                    Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // playatore_package is tried first as the URI to view, and playatore_uri only if
                // that fails.
                String playStorePackage = activity.getString(R.string.playatore_package);
                String playStoreUri = activity.getString(R.string.playatore_uri);
                try {
                    // ActivityNotFoundException means no app handles the first URI, so the second
                    // is opened in its place; an exception from the second call is not caught here
                    // and leaves onClick.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(playStorePackage)));
                    return;
                } catch (ActivityNotFoundException e1) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(playStoreUri)));
                    return;
                }
            case 11:
                if (activity.isSoundOn) {
                    Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                String privacy_raw = activity.getString(R.string.privacy_raw);
                String privacy_url = activity.getString(R.string.privacy_url);
                try {
                    // Same fallback order as mode 10: privacy_raw first, then privacy_url when no
                    // app handles it.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(privacy_raw)));
                    return;
                } catch (ActivityNotFoundException e1) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(privacy_url)));
                    return;
                }
            // Open settings dialog (volume and speed levels)
            default:
                // Reached by any mode other than 0 to 11.
                if (activity.isSoundOn) {
                    Main.soundPool.play(activity.soundIds[0], 1.0f, 1.0f, 0, 0, 1.0f);
                }
                Dialog settingsDialog = new Dialog(activity);
                Window settingsWindow = settingsDialog.getWindow();
                if (settingsWindow != null) {
                    // Requested before setContentView, as the window API requires.
                    settingsWindow.requestFeature(Window.FEATURE_NO_TITLE);
                }
                settingsDialog.setContentView(R.layout.settings);
                // A tap outside the dialog closes it.
                settingsDialog.setCanceledOnTouchOutside(true);
                settingsDialog.show();
                // vol maps to segments as 0 none, 1 first, 2 second, 3 first and second, 4 first
                // and third, 5 all three; any other value leaves the button as inflated.
                CustomButtonThree volumeButton = settingsDialog.findViewById(R.id.volume_button);
                if (activity.vol == 0) {
                    volumeButton.setOne(false);
                    volumeButton.setTwo(false);
                    volumeButton.setThree(false);
                }
                if (activity.vol == 1) {
                    volumeButton.setOne(true);
                    volumeButton.setTwo(false);
                    volumeButton.setThree(false);
                }
                if (activity.vol == 2) {
                    volumeButton.setOne(false);
                    volumeButton.setTwo(true);
                    volumeButton.setThree(false);
                }
                if (activity.vol == 3) {
                    volumeButton.setOne(true);
                    volumeButton.setTwo(true);
                    volumeButton.setThree(false);
                }
                if (activity.vol == 4) {
                    volumeButton.setOne(true);
                    volumeButton.setTwo(false);
                    volumeButton.setThree(true);
                }
                if (activity.vol == 5) {
                    volumeButton.setOne(true);
                    volumeButton.setTwo(true);
                    volumeButton.setThree(true);
                }
                CustomButtonThree speedButton = settingsDialog.findViewById(R.id.speed_button);
                // speedLevel works like two bits: 1 lights the first segment, 2 the second, 3
                // both, and 0 neither.
                if (activity.speedLevel == 0) {
                    speedButton.setOne(false);
                    speedButton.setTwo(false);
                }
                if (activity.speedLevel == 1) {
                    speedButton.setOne(true);
                    speedButton.setTwo(false);
                }
                if (activity.speedLevel == 2) {
                    speedButton.setOne(false);
                    speedButton.setTwo(true);
                }
                if (activity.speedLevel == 3) {
                    speedButton.setOne(true);
                    speedButton.setTwo(true);
                }
                Button creditButton = settingsDialog.findViewById(R.id.credit_button);
                // Read again here rather than shared with mode 6, since each branch runs on its
                // own tap.
                String settingsLanguage = Locale.getDefault().getLanguage();
                // Speed and credit labels are narrowed per language; other languages keep the
                // layout scale.
                if (settingsLanguage.equals("es")) {
                    speedButton.setTextScaleX(0.65f);
                    creditButton.setTextScaleX(1.0f);
                }
                if (settingsLanguage.equals("fr")) {
                    speedButton.setTextScaleX(0.8f);
                    creditButton.setTextScaleX(1.0f);
                }
                if (settingsLanguage.equals("it")) {
                    speedButton.setTextScaleX(0.7f);
                    creditButton.setTextScaleX(0.85f);
                }
                volumeButton.setSoundEffectsEnabled(false);
                // These listeners change activity.vol and speedLevel directly, so the new
                // levels last after the dialog closes.
                volumeButton.setOnClickListener(new StateCycleListener(activity, volumeButton, 1));
                // A long press goes to HoldLongClickListener instead of the volume cycle.
                volumeButton.setOnLongClickListener(new HoldLongClickListener(activity, volumeButton));
                speedButton.setSoundEffectsEnabled(false);
                speedButton.setOnClickListener(new StateCycleListener(activity, speedButton, 2));
                creditButton.setSoundEffectsEnabled(false);
                // Credit and statistics use MainButtonListener modes 2 and 3, and both receive the
                // settings dialog.
                creditButton.setOnClickListener(new MainButtonListener(activity, settingsDialog, 2));
                View statisticsButton = settingsDialog.findViewById(R.id.statistics_button);
                statisticsButton.setSoundEffectsEnabled(false);
                statisticsButton.setOnClickListener(new MainButtonListener(activity, settingsDialog, 3));
                View aboutButton = settingsDialog.findViewById(R.id.about_button);
                aboutButton.setSoundEffectsEnabled(false);
                // About opens mode 7 on top; the settings dialog is not dismissed here.
                aboutButton.setOnClickListener(new MenuClickListener(activity, 7));
                return;
        }
    }
}
