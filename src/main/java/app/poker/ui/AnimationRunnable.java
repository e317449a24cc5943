package app.poker.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.weldazo.hundred_play_poker.Main;
import com.weldazo.hundred_play_poker.R;

/**
 * Mode 0 stops the running animation; any other mode checks the ad counter,
 * shows or hides the ad view and rescales the play field to make room for it.
 */
public final class AnimationRunnable implements Runnable {

	public final int mode;
	public final Main game;

	public AnimationRunnable(Main game, int mode) {
		this.mode = mode;
		this.game = game;
	}

	@Override
	public final void run() {
		switch (mode) {
		case 0: {
			Main mainInstance = game;
			mainInstance.animating = false;
			mainInstance.enableButtons(1);
			mainInstance.drawing = 0;
			if (mainInstance.isSoundOn) {
				Main.soundPool.stop(mainInstance.loopId);
				Main.soundPool.play(mainInstance.soundIds[16], 1.0f, 1.0f, 1, 0, 1.0f);
			}
			mainInstance.findViewById(R.id.notice_panel).clearAnimation();
			return;
		}

		default:
			Main g = game;
			// The ad logic only runs once the counter has reached the limit; below it the banner
			// flag is cleared.
			if (g.adc > g.DEALS_BEFORE_AD - 1) {
				// Only the first tick past the limit triggers a layout update; later ticks are
				// skipped while the flag stays set.
				boolean update = !g.adShown;
				g.adShown = true;
				// After DEALS_WITH_AD more ticks the counter resets and the flag drops, so this
				// pass hides the ad and restores the layout.
				if (g.adc > g.DEALS_BEFORE_AD - 1 + g.DEALS_WITH_AD) {
					g.adc = 0;
					g.adShown = false;
					update = true;
				}
				if (update) {
					float scale = 1.0f;
					int topMargin = 0;
					int adHeight;
					int fieldHeight;
					if (!g.adShown) {
						g.mAdView.setVisibility(View.GONE);
						g.mAdView.pause();
					}
					RelativeLayout playfield = (RelativeLayout) g.findViewById(R.id.playField1);
					if (g.isBigScreen) {
						adHeight = ads.BannerSize.large.heightInPixels(g);
					} else {
						adHeight = ads.BannerSize.standard.heightInPixels(g);
					}
					fieldHeight = playfield.getHeight();
					// Height 0 means the field has not been laid out yet; the counter is stepped
					// back and the flag cleared so the next tick retries.
					if (fieldHeight == 0) {
						if (--g.adc < 0) g.adc = 0;
						if (g.adShown) g.adShown = false;
					} else {
						if (g.adShown && g.scaleM != 1) {
							scale = g.screenHeight - adHeight;
							scale *= 0.99f;
							// Scale fits the field into the base height minus the ad, with a 1%
							// margin, rounded to two decimals, e.g. (1000 − 100) × 0.99 / 900 =
							// 0.99.
							scale = Main.round(scale / (float) fieldHeight, 2);
							if (g.scaleM == 2) {
								topMargin = (int) ((g.screenHeight - adHeight) * scale - fieldHeight * scale) / 2;
								if (g.screenScaleY >= 1.3f) topMargin -= g.scaleV;
							} else {
								topMargin = -adHeight / 2;
							}
						} else if (g.scaleM == 2) {
							scale = g.screenScaleY;
							topMargin = g.moveY;
						}
						// Scale mode 1 never rescales or moves the play field.
						if (g.scaleM != 1) {
							playfield.setScaleY(scale);
							RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
									ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							params.setMargins(0, topMargin, 0, 0);
							params.addRule(RelativeLayout.CENTER_HORIZONTAL);
							playfield.setLayoutParams(params);
						}
						if (g.adShown) {
							g.mAdView.setVisibility(View.VISIBLE);
							g.mAdView.resume();
						}
					}
				}
			} else {
				g.adShown = false;
			}
			return;
		}
	}
}
