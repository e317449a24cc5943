package app.util;

/**
 * Ramp and velocity state of ListViewAutoScroller. Times are animation-clock milliseconds;
 * stopTime is -1 until the pointer is released.
 */
public final class ScrollState {

    /**
     * A stopTime below zero means the pointer is still down, so getValueAt stays on the ramp-up
     * branch.
     */
    public long startTime, stopTime, deltaTime;
    public int rampUpDuration, rampDownDuration, effectiveRampDown;
    public float stopValue, targetVelocityX, targetVelocityY;

    /**
     * Rises from 0 to 0.5 over the ramp-up after startTime; after a stop it goes from 1 - stopValue
     * to 1 over the effective ramp-down, so the scroll factor 4v - 4v² falls back to 0.
     */
    public float getValueAt(long time) {
        if (time < startTime) {
            return 0.0f;
        }
        if (stopTime < 0L || time < stopTime) {
            return 0.5f * ListViewAutoScroller.clamp((time - startTime) / (float) rampUpDuration, 0.0f, 1.0f);
        }
        // Example: with stopValue 0.5, this gives 0.5 at stopTime and rises to 1 at the end of the
        // ramp-down.
        return 1.0f - stopValue + stopValue * ListViewAutoScroller.clamp((time - stopTime) / (float) effectiveRampDown, 0.0f, 1.0f);
    }
}
