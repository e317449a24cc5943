package com.weldazo.hundred_play_poker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button with three lamps. Each lit lamp adds a drawable state, so the background selector
 * (drawable lamps) shows every pattern the callers set in its own colour.
 */
public class CustomButtonThree extends Button
{
    private static final int[] STATE_ONE = { R.attr.state_one };
    private static final int[] STATE_TWO = { R.attr.state_two };
    private static final int[] STATE_THREE = { R.attr.state_three };

    /**
     * All lamps start off, so a new button carries no extra drawable state.
     */
    private boolean one, two, three;

    public CustomButtonThree(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Each setter refreshes the drawable state, so the background shows the new pattern straight
     * away.
     */
    public void setOne(boolean on)
    {
        one = on;
        refreshDrawableState();
    }

    public void setTwo(boolean on)
    {
        two = on;
        refreshDrawableState();
    }

    public void setThree(boolean on)
    {
        three = on;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace)
    {
        // Reserves three extra slots, one for each lamp, because mergeDrawableStates writes into
        // that spare room and all three lamps can be lit at once.
        final int[] state = super.onCreateDrawableState(extraSpace + 3);
        if(one) mergeDrawableStates(state, STATE_ONE);
        if(two) mergeDrawableStates(state, STATE_TWO);
        if(three) mergeDrawableStates(state, STATE_THREE);
        return state;
    }
}
