/*
 * Builds Main under Robolectric in landscape and checks two things: that startup runs the ad
 * set-up, and that the banner cycle follows the deal counter adc. The first test reads the
 * MobileAdsManager singleton after setup(): it must be initialised with its listener list empty,
 * and a banner must be requested but stay GONE. The second plays whole rounds with adc preset just
 * below each boundary. The banner must appear at DEALS_BEFORE_AD while the play field shrinks and
 * shifts above it. It must hide once adc wraps to 0, when the field's scale and top margin return
 * exactly to their first values.
 */
package com.weldazo.hundred_play_poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import adinit.MobileAdsManager;

/**
 * Ad set-up and the banner cycle. On this screen Main scales the table up (scaleM 2), so the
 * banner really rescales and moves the play field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class AdBannerTest
{
    @Test
    public void startRunsTheAdSetUpAndAsksForABanner()
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();

        // getInstance returns the shared manager, so its flags show what Main's startup left
        // behind.
        MobileAdsManager ads = MobileAdsManager.getInstance();
        assertTrue(ads.isInitialized);
        assertFalse(ads.isInitializing);
        assertTrue("the InitCallback was called and dropped", ads.listeners.isEmpty());
        assertNotNull("banner request", main.mAdView.request);
        assertEquals(View.GONE, main.mAdView.getVisibility());
    }

    @Test
    public void bannerShowsAtTheDealLimitAndHidesAfterItsWindow()
    {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // 100 ms of idling lets the first layout and the scaling run before the field is measured.
        idle(100);
        View field = main.findViewById(R.id.playField1);
        assertEquals(2, main.scaleM);
        assertTrue("play field laid out", field.getHeight() > 0);
        float startScale = field.getScaleY();
        int startMargin = margin(field);

        // Starting one below the limit means a single round takes adc to DEALS_BEFORE_AD without
        // playing every earlier deal.
        main.adc = main.DEALS_BEFORE_AD - 1;
        playRound(main);
        assertEquals(main.DEALS_BEFORE_AD, main.adc);
        assertEquals(View.VISIBLE, main.mAdView.getVisibility());
        assertTrue(main.mAdView.getHeight() > 0);
        assertTrue("field shrunk: " + field.getScaleY(), field.getScaleY() < startScale);
        // Android scales about the view's centre (Robolectric's legacy RenderNode reports pivot 0).
        float top = field.getTop() + field.getHeight() / 2f * (1 - field.getScaleY());
        // The field's visible bottom is its scaled top plus its scaled height; it must not reach
        // below the banner's top.
        float bottom = top + field.getHeight() * field.getScaleY();
        assertTrue("field top on screen: " + top, top >= 0);
        assertTrue("field bottom " + bottom + " above the banner " + main.mAdView.getTop(),
            bottom <= main.mAdView.getTop());

        // One deal short of DEALS_BEFORE_AD + DEALS_WITH_AD; the next round must wrap adc to 0 and
        // hide the banner.
        main.adc = main.DEALS_BEFORE_AD + main.DEALS_WITH_AD - 1;
        playRound(main);
        assertEquals(0, main.adc);
        assertEquals(View.GONE, main.mAdView.getVisibility());
        // A delta of 0 requires the scale to be restored exactly, not approximately.
        assertEquals(startScale, field.getScaleY(), 0f);
        assertEquals(startMargin, margin(field));
    }

    /** DEAL, then DRAW once the base hand is dealt, then wait for the round's end and 500 ms more. */
    private static void playRound(Main main)
    {
        View button = main.findViewById(R.id.button11);
        button.performClick();
        // Polls in 50 ms steps, up to 30 s of clock, until drawing is 2. DrawStepTask sets that
        // value after scoring the base hand, and it is when the draw button is enabled.
        for(int i = 0; i < 600 && main.drawing != 2; i++)
        {
            idle(50);
        }
        assertEquals("base hand dealt", 2, main.drawing);
        // The same button acts as DRAW once drawing is 2.
        button.performClick();
        // Up to 60 s of clock for drawing to return to 0, which marks the end of the round.
        for(int i = 0; i < 1200 && main.drawing != 0; i++)
        {
            idle(50);
        }
        assertEquals("round over", 0, main.drawing);
        // 600 ms instead of exactly 500 leaves a margin for tasks due at the 500 ms mark.
        idle(600);
    }

    private static int margin(View field)
    {
        // The cast requires the field's parent to be a RelativeLayout; with any other parent it
        // throws ClassCastException.
        return ((RelativeLayout.LayoutParams) field.getLayoutParams()).topMargin;
    }

    private static void idle(long ms)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
