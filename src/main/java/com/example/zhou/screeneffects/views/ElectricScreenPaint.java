package com.example.zhou.screeneffects.views;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.blankj.utilcode.util.SPUtils;

import java.util.Random;

/**
 * Holds the paints for the lightning bolts. The preference "colorKey" from 0 to 3 tints every
 * paint except the thin core paint.
 */
public class ElectricScreenPaint {

    public Paint lighnitngColorPaint = new Paint();
    public Paint lighnitngColorPaintBold = new Paint();
    public Paint lighnitngGlowPaint = new Paint();
    public Paint lighnitngGlowPaintBold = new Paint();
    SPUtils spUtils = SPUtils.getInstance();

    public ElectricScreenPaint() {
        lighnitngColorPaint.setAntiAlias(true);
        lighnitngColorPaint.setDither(true);
        lighnitngColorPaint.setColor(Color.argb(248, 255, 255, 255));
        lighnitngColorPaint.setStrokeWidth(1);
        lighnitngColorPaint.setStyle(Paint.Style.STROKE);
        lighnitngColorPaint.setStrokeJoin(Paint.Join.ROUND);
        lighnitngColorPaint.setStrokeCap(Paint.Cap.ROUND);
        // The glow copies every core setting first, then overrides alpha, width and blur, so the
        // glow follows any later change made to the core before this point.
        lighnitngGlowPaint.set(lighnitngColorPaint);
        lighnitngGlowPaint.setAlpha(235);
        lighnitngGlowPaint.setStrokeWidth(7);
        lighnitngGlowPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));

        lighnitngColorPaintBold.setAntiAlias(true);
        lighnitngColorPaintBold.setDither(true);
        lighnitngColorPaintBold.setStrokeWidth(3);
        lighnitngColorPaintBold.setStyle(Paint.Style.STROKE);
        lighnitngColorPaintBold.setStrokeJoin(Paint.Join.ROUND);
        lighnitngColorPaintBold.setStrokeCap(Paint.Cap.ROUND);
        lighnitngGlowPaintBold.set(lighnitngColorPaintBold);
        lighnitngGlowPaintBold.setAlpha(200);
        lighnitngGlowPaintBold.setStrokeWidth(10);
        lighnitngGlowPaintBold.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));

        // For any value outside 0 to 3, the bold paints keep their default colour. The thin core
        // paint always stays near-opaque white.
        switch (spUtils.getInt("colorKey")) {
            case 0://red
                lighnitngGlowPaint.setColor(Color.RED);
                lighnitngColorPaintBold.setColor(Color.RED);
                lighnitngGlowPaintBold.setColor(Color.RED);
                break;
            case 1://blue
                lighnitngGlowPaint.setColor(Color.BLUE);
                lighnitngColorPaintBold.setColor(Color.BLUE);
                lighnitngGlowPaintBold.setColor(Color.BLUE);
                break;
            case 2://white
                lighnitngGlowPaint.setColor(Color.WHITE);
                lighnitngColorPaintBold.setColor(Color.WHITE);
                lighnitngGlowPaintBold.setColor(Color.WHITE);
                break;
            case 3://green
                lighnitngGlowPaint.setColor(Color.GREEN);
                lighnitngColorPaintBold.setColor(Color.GREEN);
                lighnitngGlowPaintBold.setColor(Color.GREEN);
                break;
        }
    }

    /**
     * Draws a jagged line by midpoint displacement. complex halves at each level, and a branch
     * stops once complex is below a random 0 to 6. At complex 0 there is still a 1 in 7 chance to
     * split again, but then with zero offset.
     */
    public void drawLightning(float x, float y, float x1, float y1, int complex, Canvas canvas) {
        Random r = new Random();
        if (complex < r.nextInt(7)) {
            canvas.drawLine(x, y, x1, y1, lighnitngColorPaint);
            canvas.drawLine(x, y, x1, y1, lighnitngColorPaint);
            canvas.drawLine(x, y, x1, y1, lighnitngGlowPaint);
        } else {
            float mid_x;
            if (r.nextBoolean()) {
                // nextInt(8) - 0.5 ranges from -0.5 to 6.5, so the offset spans up to 6.5 ×
                // complex. For example, complex 40 with n = 3 gives 100 px.
                mid_x = (float) ((x + x1) / 2 + (r.nextInt(8) - 0.5) * complex);
            } else {
                mid_x = (float) ((x + x1) / 2 - (r.nextInt(8) - 0.5) * complex);
            }
            float mid_y;
            if (r.nextBoolean()) {
                // The vertical range, from -0.5 to 4.5 times complex, is narrower than the
                // horizontal one.
                mid_y = (float) ((y + y1) / 2 + (r.nextInt(5) - 0.5) * complex);
            } else {
                mid_y = (float) ((y + y1) / 2 - (r.nextInt(5) - 0.5) * complex);
            }
            // Both halves end at the same midpoint, so the segments always join.
            drawLightning(x, y, mid_x, mid_y, complex / 2, canvas);
            drawLightning(x1, y1, mid_x, mid_y, complex / 2, canvas);
        }
    }


    /**
     * Same recursion as drawLightning, but each leaf draws the bold core under the thin white core
     * and the bold glow.
     */
    public void drawLightningBold(float x, float y, float x1, float y1, int complex, Canvas canvas) {
        Random r = new Random();
        if (complex < r.nextInt(7)) {
            canvas.drawLine(x, y, x1, y1, lighnitngColorPaintBold);
            canvas.drawLine(x, y, x1, y1, lighnitngColorPaint);
            canvas.drawLine(x, y, x1, y1, lighnitngGlowPaintBold);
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
