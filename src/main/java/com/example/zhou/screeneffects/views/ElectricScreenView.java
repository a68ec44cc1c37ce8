package com.example.zhou.screeneffects.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * Draws lightning from the top of the screen to the finger while it touches the screen, in the
 * colour stored under colorKey, redrawn every frame so the bolt flickers.
 */
public class ElectricScreenView extends View {
    // Built with the view, so it reads the colour chosen before this screen opened.
    private ElectricScreenPaint electricScreenPaint = new ElectricScreenPaint();
    private Random random = new Random();
    private boolean touching;
    private float touchX;
    private float touchY;

    public ElectricScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setKeepScreenOn(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!touching) {
            return;
        }
        // The bolt comes down from a random point at the top; thinner branches fork off at the finger.
        electricScreenPaint.drawLightningBold(random.nextInt(getWidth() + 1), 0, touchX, touchY, 40, canvas);
        for (int i = 0; i < 3; i++) {
            electricScreenPaint.drawLightning(touchX, touchY,
                    touchX + random.nextInt(401) - 200, touchY + random.nextInt(401) - 200, 20, canvas);
        }
        postInvalidateDelayed(50);
    }
}
