/*
 * Drives the two touch effects through Robolectric. A tile picked in a list host stores its
 * position in SPUtils and starts the effect activity, which reads that value back when it is set
 * up. pickTile opens a list host by tile number, clicks one child and returns the intent the host
 * started, and touch sends a single ACTION_DOWN. The effect tests store the SPUtils key before
 * building the activity, and native graphics mode lets the drawn pixels be read back.
 */
package com.example.zhou.screeneffects;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.SoundPool;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.example.zhou.screeneffects.activity.BrokenScreenActivity;
import com.example.zhou.screeneffects.activity.ElectricScreenActivity;
import com.example.zhou.screeneffects.activity.ListHostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsTest {

    /**
     * Clicking a child relies on the RecyclerView having laid out its children during setup, so
     * position must be below the four items. Every caller also gets the check that the host
     * finishes itself after the click.
     */
    private static Intent pickTile(int list, int listId, int position) {
        ListHostActivity host = TestSupport.openList(list);
        RecyclerView tiles = host.findViewById(listId);
        assertEquals(4, tiles.getAdapter().getItemCount());
        tiles.getChildAt(position).performClick();
        assertTrue(host.isFinishing());
        return shadowOf(host).getNextStartedActivity();
    }

    private static void touch(View view, float x, float y) {
        // Down time, event time and meta state are all zero, and only a down is sent, so each
        // effect must react to ACTION_DOWN alone.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void brokenTileStoresItsIndexAndOpensTheBrokenScreen() {
        Intent next = pickTile(0, R.id.broken_rv, 2);
        // Tile 2 of list 0 stores 2 under pKey, so the stored value is the adapter position.
        assertEquals(2, SPUtils.getInstance().getInt("pKey"));
        assertEquals(BrokenScreenActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void touchStampsTheChosenCrackAndPlaysItsSound() throws Exception {
        // Stored before the activity is built because the view reads pKey during setup; 1 selects
        // the second crack.
        SPUtils.getInstance().put("pKey", 1);
        ActivityController<BrokenScreenActivity> screen = Robolectric.buildActivity(BrokenScreenActivity.class).setup();
        View view = screen.get().findViewById(R.id.broken_view);
        touch(view, 100, 150);
        // Sized to the laid-out view so that draw captures all of it.
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        // heads2, the crack of the second effect, is a yellow square around the touch.
        assertEquals(Color.YELLOW, picture.getPixel(100, 150));
        // A point 100 px right and 150 px down from the touch stays black, which bounds the stamp
        // to an area near the touch.
        assertEquals(Color.BLACK, picture.getPixel(200, 300));
        // The sound pool and the thread are read by field name through reflection, so renaming
        // those fields breaks this test.
        SoundPool sound = ReflectionHelpers.getField(view, "mSoundPool");
        assertTrue(shadowOf(sound).wasResourcePlayed(R.raw.broken_sound));
        Thread timer = ReflectionHelpers.getField(view, "readThread");
        // Destroying the activity must stop the timer thread; join waits up to 5 s, so a thread
        // that keeps running fails the isAlive check instead of hanging the run.
        screen.destroy();
        timer.join(5000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void colourTileStoresColorKeyAndOpensTheLightningScreen() {
        Intent next = pickTile(1, R.id.electric_rv, 1);
        assertEquals(1, SPUtils.getInstance().getInt("colorKey"));
        assertEquals(ElectricScreenActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void touchDrawsLightningInTheStoredColour() {
        // Stored before setup; colour index 3 is expected to draw green lines.
        SPUtils.getInstance().put("colorKey", 3);
        ElectricScreenActivity screen = Robolectric.buildActivity(ElectricScreenActivity.class).setup().get();
        // The lightning view has no id here, so it is taken as the first child of the content
        // frame.
        View view = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        final Set<Integer> colours = new HashSet<>();
        // Overriding drawLine records each paint colour without drawing, so the set collects every
        // colour used for line segments.
        Canvas recorder = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                colours.add(paint.getColor());
            }
        };
        view.draw(recorder);
        // Before any touch, no line is drawn.
        assertTrue(colours.isEmpty());
        touch(view, 100, 200);
        view.draw(recorder);
        assertTrue(colours.contains(Color.GREEN));
    }
}
