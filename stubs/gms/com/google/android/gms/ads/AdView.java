// Stand-in for the Google Mobile Ads SDK's banner view: a blank View, since no ad network is here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad network answers, so the banner stays blank. */
    public void loadAd(AdRequest request) {
    }
}
