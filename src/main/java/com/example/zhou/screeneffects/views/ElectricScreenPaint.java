/*
 * Holds the paints for lightning strokes and draws jagged bolts between two points by recursively
 * moving midpoints. The constructor sets up a thin, near-opaque white core paint and a blurred
 * glow copy of it, plus thicker bold versions. It then recolours the glow and bold paints from the
 * integer stored under "colorKey". drawLightning and drawLightningBold split segments by the same
 * rule and differ only in the paints a finished segment uses.
 */
package com.example.zhou.screeneffects.views;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.blankj.utilcode.util.SPUtils;

import java.util.Random;

public class ElectricScreenPaint {

    public Paint lightningColorPaint = new Paint();
    public Paint lightningColorPaintBold = new Paint();
    public Paint lightningGlowPaint = new Paint();
    public Paint lightningGlowPaintBold = new Paint();
    SPUtils spUtils = SPUtils.getInstance();

    public ElectricScreenPaint() {
        lightningColorPaint.setAntiAlias(true);
        lightningColorPaint.setDither(true);
        lightningColorPaint.setColor(Color.argb(248, 255, 255, 255));
        lightningColorPaint.setStrokeWidth(1);
        lightningColorPaint.setStyle(Paint.Style.STROKE);
        lightningColorPaint.setStrokeJoin(Paint.Join.ROUND);
        lightningColorPaint.setStrokeCap(Paint.Cap.ROUND);
        // set copies every setting of the core paint, so the glow keeps its round join and cap and
        // stroke style and then overrides alpha, width and blur.
        lightningGlowPaint.set(lightningColorPaint);
        lightningGlowPaint.setAlpha(235);
        lightningGlowPaint.setStrokeWidth(7);
        lightningGlowPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));

        lightningColorPaintBold.setAntiAlias(true);
        lightningColorPaintBold.setDither(true);
        lightningColorPaintBold.setStrokeWidth(3);
        lightningColorPaintBold.setStyle(Paint.Style.STROKE);
        lightningColorPaintBold.setStrokeJoin(Paint.Join.ROUND);
        lightningColorPaintBold.setStrokeCap(Paint.Cap.ROUND);
        lightningGlowPaintBold.set(lightningColorPaintBold);
        lightningGlowPaintBold.setAlpha(200);
        lightningGlowPaintBold.setStrokeWidth(10);
        lightningGlowPaintBold.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));

        // lightningColorPaint is not recoloured, so every bolt keeps a white core. Values other
        // than 0 to 3 leave the colours set above.
        switch (spUtils.getInt("colorKey")) {
            case 0://red
                lightningGlowPaint.setColor(Color.RED);
                lightningColorPaintBold.setColor(Color.RED);
                lightningGlowPaintBold.setColor(Color.RED);
                break;
            case 1://blue
                lightningGlowPaint.setColor(Color.BLUE);
                lightningColorPaintBold.setColor(Color.BLUE);
                lightningGlowPaintBold.setColor(Color.BLUE);
                break;
            case 2://white
                lightningGlowPaint.setColor(Color.WHITE);
                lightningColorPaintBold.setColor(Color.WHITE);
                lightningGlowPaintBold.setColor(Color.WHITE);
                break;
            case 3://green
                lightningGlowPaint.setColor(Color.GREEN);
                lightningColorPaintBold.setColor(Color.GREEN);
                lightningGlowPaintBold.setColor(Color.GREEN);
                break;
        }
    }

    public void drawLightning(float x, float y, float x1, float y1, int complex, Canvas canvas) {
        Random r = new Random();
        // nextInt(7) gives 0 to 6, so a complex of 6 or more always splits. For example, 40 splits
        // into 20, then 10, then 5, and a complex of 5 stops only when the draw is 6. At 0 each
        // call stops with chance 6 in 7; otherwise it splits at the exact midpoint.
        if (complex < r.nextInt(7)) {
            canvas.drawLine(x, y, x1, y1, lightningColorPaint);
            canvas.drawLine(x, y, x1, y1, lightningColorPaint);
            canvas.drawLine(x, y, x1, y1, lightningGlowPaint);
        } else {
            float mid_x;
            if (r.nextBoolean()) {
                // The offset is (n - 0.5) * complex with n from 0 to 7, and its sign is random.
                // For example, complex 20 with n 3 moves the midpoint 50 pixels.
                mid_x = (float) ((x + x1) / 2 + (r.nextInt(8) - 0.5) * complex);
            } else {
                mid_x = (float) ((x + x1) / 2 - (r.nextInt(8) - 0.5) * complex);
            }
            float mid_y;
            if (r.nextBoolean()) {
                // The vertical offset uses n from 0 to 4, so bolts wander less up and down than
                // sideways.
                mid_y = (float) ((y + y1) / 2 + (r.nextInt(5) - 0.5) * complex);
            } else {
                mid_y = (float) ((y + y1) / 2 - (r.nextInt(5) - 0.5) * complex);
            }
            // Both halves end at the same midpoint, so the pieces join into one path, and halving
            // complex gives smaller bends at each level.
            drawLightning(x, y, mid_x, mid_y, complex / 2, canvas);
            drawLightning(x1, y1, mid_x, mid_y, complex / 2, canvas);
        }
    }


    public void drawLightningBold(float x, float y, float x1, float y1, int complex, Canvas canvas) {
        Random r = new Random();
        if (complex < r.nextInt(7)) {
            // The bold coloured stroke is drawn first and the thin white core over it, so the core
            // stays visible; the bold glow is drawn last.
            canvas.drawLine(x, y, x1, y1, lightningColorPaintBold);
            canvas.drawLine(x, y, x1, y1, lightningColorPaint);
            canvas.drawLine(x, y, x1, y1, lightningGlowPaintBold);
        } else {
            float mid_x;
            if (r.nextBoolean()) {
                mid_x = (float) ((x + x1) / 2 + (r.nextInt(8) - 0.5) * complex);
            } else {
                mid_x = (float) ((x + x1) / 2 - (r.nextInt(8) - 0.5) * complex);
            }
            float mid_y;
            if (r.nextBoolean()) {
                mid_y = (float) ((y + y1) / 2 + (r.nextInt(5) - 0.5) * complex);
            } else {
                mid_y = (float) ((y + y1) / 2 - (r.nextInt(5) - 0.5) * complex);
            }
            drawLightningBold(x, y, mid_x, mid_y, complex / 2, canvas);
            drawLightningBold(x1, y1, mid_x, mid_y, complex / 2, canvas);
        }
    }

}
