/*
 * Draws an image centred on each touch point and plays a sound on each touch, keeping at most 30
 * images on screen. Each touch appends its coordinates to two parallel lists that onDraw reads. A
 * background thread sends message 0 about every 2 seconds, and the handler then drops a random
 * number of the oldest points. The image is picked once in the constructor from the integer stored
 * under "pKey", and the thread runs until the view is detached.
 */
package com.example.zhou.screeneffects.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.example.zhou.screeneffects.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class BrokenScreenView extends View {
    private Paint mPaint = new Paint();
    /**
     * Index i here and index i in mYpoint form one point; every add and remove changes both lists
     * together, so they always have the same length.
     */
    private ArrayList<Float> mXpoint;// 存储x坐标的集合
    private ArrayList<Float> mYpoint;// 存储y坐标的集合
    private Bitmap bitmap;
    private SoundPool mSoundPool;
    @SuppressLint("UseSparseArrays")
    private Map<Integer, Integer> mSoundMap = new HashMap<>();
    /**
     * Stream ID returned by the latest play call, which StopSound uses to stop that stream.
     */
    private int index;
    private int mCount = 0;// 点击次数
    private int mMaxLength = 30;// 一次性一面能绘制最多绘制的图标数量，如果超过这个数量就会去下最先绘制的

    SPUtils spUtils = SPUtils.getInstance();
    private int imgResource;
    private Thread readThread;

    @SuppressLint("ObsoleteSdkInt")
    public BrokenScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true); // 抗锯齿
        mPaint.setColor(Color.BLUE); // 设置画笔的颜色
        mPaint.setStrokeWidth(2f); // 设置画笔的粗细
        setKeepScreenOn(true);
        setFocusable(true);
        setLongClickable(true);
        //音效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
            mSoundPool = new SoundPool.Builder()
                    .setMaxStreams(5)//传入音频数量
                    .setAudioAttributes(attr)//音频属性
                    .build();
        } else {
            mSoundPool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 5);
        }
        // The loaded sample ID is stored under key 1, which is the only key playSound reads.
        mSoundMap.put(1, mSoundPool.load(context, R.raw.broken_sound, 1));

        switch (spUtils.getInt("pKey")) {
            case 0:
                bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.heads55);
                break;
            case 1:
                bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.heads2);
                break;
            case 2:
                bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.heads5);
                break;
            case 3:
                bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.heads4);
                break;
        }
        mXpoint = new ArrayList<Float>();
        mYpoint = new ArrayList<Float>();
        // The handler field is already built here, because field initializers run before the
        // constructor body.
        readThread = new Thread(new ReadThread());
        readThread.start();// 线程启动
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                playSound();
                mXpoint.add(event.getX());
                mYpoint.add(event.getY());
                postInvalidate(); // 重绘制一下
                mCount++;
                // mMaxLength minus mCount always equals 30 minus the number of stored points: each
                // tap adds one point and raises mCount, and each removal raises mMaxLength. So
                // this test is true exactly when a 31st point has just been added. For example,
                // with 30 stored points a tap makes 31 points and mCount 31 > mMaxLength 30, so
                // the oldest point is dropped.
                if (mCount > mMaxLength) {
                    mXpoint.remove(0);
                    mYpoint.remove(0);
                    mMaxLength++;
                }
                Log.e("zjl", "点击一次后总绘制的总数是：" + mMaxLength);
                break;
        }
        // With setLongClickable(true), the superclass returns true, so the later events of the
        // gesture still reach this view.
        return super.onTouchEvent(event);
    }

    // Handler用于子线程发送消息给主线程，此处让主线程重绘制
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The loop bound is drawn again on every pass from the current size, so the
                    // loop stops at the first draw not above i. A draw never exceeds the current
                    // size, so a removal only happens while a point is left. Each removal raises
                    // mMaxLength to keep the 30-point rule in onTouchEvent.
                    if (mCount != 0 && mXpoint.size() != 0) {
                        // 随机去掉一点点
                        for (int i = 0; i < new Random().nextInt(mXpoint.size() + 1); i++) {
                            mXpoint.remove(0);
                            mYpoint.remove(0);
                            mMaxLength++;
                        }
                    }

                    postInvalidate();// 在UI线程执行
                    break;
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view has left its screen for good, so the timer thread ends.
        readThread.interrupt();
    }

    /**
     * Plays at full volume on both channels, priority 0, with no repeat (loop 0) and normal rate
     * 1.
     */
    public void playSound() {
        if (mSoundMap.get(1) != null) {
            int soundId = mSoundMap.get(1);
            index = mSoundPool.play(soundId, 1, 1, 0, 0, 1);
        }
    }

    /**
     * release frees the whole pool, so call this only when the view will play no more sounds.
     */
    public void StopSound() {
        mSoundPool.stop(index);
        mSoundPool.release();
    }

    /**
     * Points are drawn oldest first, so the newest image lies on top.
     */
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mXpoint.size(); i++) {
            /**
             * 第一个参数是图片 第二个参数是X坐标 第三个参数是Y坐标 第四个参数一般写null
             */
            canvas.drawBitmap(bitmap, mXpoint.get(i) - bitmap.getWidth() / 2, mYpoint.get(i) - bitmap.getHeight() / 2,
                    null);
        }
    }

    // 内部类，开启一个线程
    private class ReadThread implements Runnable {
        public void run() {
            // Message 0 is sent about every 2 seconds until the view is detached, which interrupts
            // the thread.
            while (true) {
                try {
                    Thread.sleep(2000);// 线程休眠2秒钟
                } catch (InterruptedException e) {
                    // Returning here ends the thread when an interrupt arrives during the sleep.
                    // An interrupt that comes while the message is being sent stays pending, so
                    // the next sleep throws at once.
                    return;
                }
                handler.sendEmptyMessage(0);// 发出消息
            }
        }
    }
}
