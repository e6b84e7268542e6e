// Stand-in for SemiCircleArcProgressBar: a plain view that keeps its percent and draws it on a half circle.
package me.bastanfar.semicirclearcprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The percent is kept as given; the drawn arc stops at 0 and 100. */
public class SemiCircleArcProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int percent;

    public SemiCircleArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(0x43, 0xA0, 0x47));
    }

    public void setPercent(int percent) {
        this.percent = percent;
        invalidate();
    }

    public int getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = Math.min(width, 2 * height);
        if (diameter <= 0) {
            return;
        }
        float stroke = diameter / 14f;
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + (width - diameter) / 2f;
        float top = getPaddingTop();
        arcBounds.set(left + stroke, top + stroke, left + diameter - stroke, top + diameter - stroke);
        float fraction = Math.max(0, Math.min(100, percent)) / 100f;
        canvas.drawArc(arcBounds, 180f, 180f, false, trackPaint);
        canvas.drawArc(arcBounds, 180f, 180f * fraction, false, progressPaint);
    }
}
