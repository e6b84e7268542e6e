// Stand-in for Google's native ad templates TemplateView: the slot for a native ad, which no ad service fills here.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Never called: no native ad is ever delivered. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
