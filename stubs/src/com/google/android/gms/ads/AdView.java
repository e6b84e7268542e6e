// Stand-in for Google Mobile Ads AdView: the banner slot; no ad service answers, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing fills the slot: the request ends with no ad and no view is added. */
    public void loadAd(AdRequest request) {
    }
}
