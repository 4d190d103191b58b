// Stand-in for the ad SDK (com.google.android.gms.ads): it never has an ad to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** The banner: a view that stays empty. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /**
     * The setters ignore their arguments, whereas the SDK requires both values to be set before
     * loadAd.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String unitId) {
    }

    /** Loads an ad: there is none. */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
