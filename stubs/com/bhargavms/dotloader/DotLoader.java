// Replacement for the DotLoader library, which is not served here: a view that draws its number of dots in a row.
package com.bhargavms.dotloader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotLoader extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int numberOfDots = 3;

    public DotLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff888888);
        setMinimumHeight(24);
        setMinimumWidth(96);
    }

    public void setNumberOfDots(int numberOfDots) {
        this.numberOfDots = numberOfDots;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        for (int i = 0; i < numberOfDots; i++) {
            canvas.drawCircle(radius + i * 3 * radius, radius, radius, paint);
        }
    }
}
