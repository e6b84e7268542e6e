// Stand-in for speedviewlib SpeedView: the plain gauge.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class SpeedView extends Gauge {

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int valueColor() {
        // Fixed here, unlike speedviewlib, where XML attributes can set it.
        return Color.rgb(0x00, 0x96, 0x88);
    }
}
