// Stand-in for speedviewlib DeluxeSpeedView: the speedometer gauge.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class DeluxeSpeedView extends Gauge {

    public DeluxeSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int valueColor() {
        // Fixed here, unlike speedviewlib, where XML attributes can set it.
        return Color.rgb(0x1E, 0x88, 0xE5);
    }
}
