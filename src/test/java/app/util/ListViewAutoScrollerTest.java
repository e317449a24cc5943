/*
 * Drives a ListViewAutoScroller through a real ListView under Robolectric. It sends touch events
 * through the list and advances the main looper in 16 ms frames, then measures how far the rows
 * moved. setUp pauses the Choreographer, installs a listener that passes every event to the
 * scroller, and waits for layout, so each test starts at offset 0 with the scroller enabled. The
 * first test compares distances moved in equal time windows: speed must grow deeper in the edge
 * zone and shrink after the lift. The second checks the enabled gate and that scrolling halts
 * exactly at either end of the list.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * A 1500 px ListView of 100 rows; its edge zones are 300 px deep. Frames run every 16 ms of the
 * clock the test advances.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp-mdpi")
public class ListViewAutoScrollerTest
{
    /**
     * Layout height in px given to the list; touch heights count from it, so HEIGHT - 200 lies
     * inside the bottom 300 px zone and HEIGHT - 30 lies deeper in it.
     */
    private static final int HEIGHT = 1500;

    private ListView list;
    private ListViewAutoScroller scroller;
    /**
     * Down time of the current gesture. It is set on each ACTION_DOWN and reused by later MOVE and
     * UP events, so they belong to the same gesture.
     */
    private long downTime;

    @Before
    public void setUp()
    {
        // Otherwise Robolectric's Choreographer advances the clock itself and runs every reposted
        // step at once.
        ShadowChoreographer.setPaused(true);
        // A 16 ms frame delay matches the step of idle(), so each idleFor(16) runs exactly one
        // frame.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] rows = new String[100];
        for(int i = 0; i < rows.length; i++)
        {
            rows[i] = "Row " + i;
        }
        list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        activity.setContentView(list, new ViewGroup.LayoutParams(400, HEIGHT));
        scroller = new ListViewAutoScroller(list);
        scroller.enabled = true;
        // Wrapping onTouch lets every dispatched event also assert that the scroller returns
        // false, so the ListView's own touch handling still runs.
        list.setOnTouchListener((view, event) ->
        {
            boolean used = scroller.onTouch(view, event);
            assertFalse("the scroller never consumes a touch", used);
            return used;
        });
        // One frame lets the layout pass run. The assert confirms the 400 x HEIGHT params took
        // effect, which holds because mdpi makes 1 dp equal 1 px.
        idle(16);
        assertEquals(HEIGHT, list.getHeight());
    }

    @Test
    public void holdNearTheBottomScrollsDownFasterDeeperInAndRampsDownAfterTheLift()
    {
        // 200 px above the bottom is inside the edge zone but not at its deepest point.
        touch(MotionEvent.ACTION_DOWN, HEIGHT - 200);
        assertTrue(scroller.animating);
        idle(700);
        assertTrue("scrolled down", offset() > 0);
        // shallow and deep are measured over equal 320 ms windows, so their ratio compares speeds;
        // deep must be more than twice shallow.
        int shallow = scrolledIn(320);
        touch(MotionEvent.ACTION_MOVE, HEIGHT - 30);
        int deep = scrolledIn(320);
        assertTrue("deeper in the edge scrolls faster: " + shallow + " then " + deep, deep > 2 * shallow);

        // After the lift the list keeps moving while slowing: two back-to-back 160 ms windows must
        // both move, the second by less.
        touch(MotionEvent.ACTION_UP, HEIGHT - 30);
        int rampStart = scrolledIn(160);
        int rampLater = scrolledIn(160);
        assertTrue("ramps down: " + rampStart + " then " + rampLater, rampLater > 0 && rampLater < rampStart);
        idle(200);
        assertFalse("stopped", scroller.animating);
        // Once animating is false, a further 500 ms must not move the list at all.
        assertEquals(0, scrolledIn(500));
    }

    @Test
    public void holdAtAnEdgeScrollsToTheListEndAndStopsThere()
    {
        // With the scroller disabled, even a press at the deepest point must start nothing and
        // leave the offset at 0.
        scroller.enabled = false;
        touch(MotionEvent.ACTION_DOWN, HEIGHT - 1);
        idle(700);
        assertFalse("disabled: nothing starts", scroller.animating);
        assertEquals(0, offset());
        touch(MotionEvent.ACTION_UP, HEIGHT - 1);
        scroller.enabled = true;

        // HEIGHT - 1 is the deepest point of the bottom zone. The finger stays down until the
        // checks show the scroller stopped by itself, with row 99's bottom flush with the list
        // bottom.
        touch(MotionEvent.ACTION_DOWN, HEIGHT - 1);
        idleWhileScrolling();
        assertFalse("stops at the end while the finger is still down", scroller.animating);
        assertEquals(99, list.getLastVisiblePosition());
        assertEquals(HEIGHT, list.getChildAt(list.getChildCount() - 1).getBottom());
        assertEquals(0, scrolledIn(500));
        touch(MotionEvent.ACTION_UP, HEIGHT - 1);

        // The offset at the end is kept so the press at y = 1, in the top zone, can be shown to
        // move back up.
        int end = offset();
        touch(MotionEvent.ACTION_DOWN, 1);
        idle(300);
        assertTrue("near the top edge it scrolls up", offset() < end);
        idleWhileScrolling();
        assertFalse(scroller.animating);
        assertEquals(0, list.getFirstVisiblePosition());
        assertEquals(0, list.getChildAt(0).getTop());
        touch(MotionEvent.ACTION_UP, 1);
    }

    /** Sends the event through the list, as a finger at that height would. */
    private void touch(int action, float y)
    {
        // Robolectric advances SystemClock as the looper idles, so event times follow the frames
        // already run.
        long now = SystemClock.uptimeMillis();
        if(action == MotionEvent.ACTION_DOWN)
        {
            downTime = now;
        }
        // x = 200 is the middle of the 400 px wide list; metaState is 0.
        MotionEvent event = MotionEvent.obtain(downTime, now, action, 200f, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    /** How far the list content has scrolled from its top, in pixels. */
    private int offset()
    {
        // The offset assumes every row has the same height. If a row plus divider spans 50 px,
        // first visible position 3 with a first-child top of -20 gives 3 * 50 + 20 = 170.
        int row = list.getChildAt(0).getHeight() + list.getDividerHeight();
        return list.getFirstVisiblePosition() * row - list.getChildAt(0).getTop();
    }

    private int scrolledIn(long ms)
    {
        // Returns a signed distance: positive when the list scrolled down during the window,
        // negative when it scrolled up.
        int before = offset();
        idle(ms);
        return offset() - before;
    }

    private void idleWhileScrolling()
    {
        // The loop is capped at 1000 frames (16 s of clock), so a scroller that never stops fails
        // the following assertion instead of hanging the test.
        for(int i = 0; i < 1000 && scroller.animating; i++)
        {
            idle(16);
        }
    }

    /** Advances the clock frame by frame (one idleFor runs everything due at its end time). */
    private static void idle(long ms)
    {
        // A time that is not a multiple of 16 rounds up to whole frames: idle(700) runs 44 frames,
        // or 704 ms, and idle(200) runs 13 frames, or 208 ms.
        for(long t = 0; t < ms; t += 16)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
