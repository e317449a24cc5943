// Stand-in for the ad SDK's banner view: an empty view that keeps the last load request it was given.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import adview.LoadRequest;

public class AdView extends View {
    public LoadRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only keeps the request, unlike the SDK, which loads an ad.
     */
    public void loadAd(LoadRequest request) {
        this.request = request;
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
