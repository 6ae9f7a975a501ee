/*
 * Checks the signature pad by drawing it into a bitmap and counting dark pixels, before a stroke,
 * after a stroke and after clear, then checks that the back button closes the screen. NATIVE
 * graphics mode makes Robolectric rasterise real pixels, so the drawn ink can be counted.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * Drawing on the signature pad leaves a stroke, clear empties it, back closes the screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerSignActivityTest extends AppTestBase {

    @Test
    public void drawsStrokeClearsAndCloses() {
        CustomerSignActivity sign = Robolectric.setupActivity(CustomerSignActivity.class);
        // Running the main looper lets layout finish, so the pad has a real width and height
        // before it is measured and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View pad = sign.findViewById(R.id.signaturePadWidget);
        assertTrue(pad.getWidth() > 200 && pad.getHeight() > 100);
        assertEquals(0, inkedPixels(pad));

        long down = SystemClock.uptimeMillis();
        // The stroke goes from (20,20) through ten moves 10 ms apart, each 15 right and 8 down,
        // reaching (170,100) where the finger lifts.
        touch(pad, down, MotionEvent.ACTION_DOWN, 20, 20);
        for (int i = 1; i <= 10; i++) {
            touch(pad, down + 10 * i, MotionEvent.ACTION_MOVE, 20 + 15 * i, 20 + 8 * i);
        }
        touch(pad, down + 110, MotionEvent.ACTION_UP, 170, 100);
        // A diagonal of about 170 px should leave well over 150 dark pixels.
        assertTrue(inkedPixels(pad) > 150);

        sign.findViewById(R.id.btn_clear).performClick();
        assertEquals(0, inkedPixels(pad));

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        sign.findViewById(R.id.rl_left).performClick();
        assertTrue(sign.isFinishing());
    }

    private static void touch(View pad, long time, int action, float x, float y) {
        // Down time and event time are equal and meta state is 0; the event is recycled after
        // dispatch because obtain() takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        pad.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Black pixels (the ink; the pad's border is grey) of the pad as drawn. */
    private static int inkedPixels(View pad) {
        // Renders the pad at its own size into an ARGB bitmap and counts the pixels that look like
        // ink.
        Bitmap bitmap = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
        pad.draw(new Canvas(bitmap));
        int inked = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                // A pixel counts only if it is nearly opaque and has little red, so opaque black
                // (alpha 255, red 0) counts while a mid grey with red 128 does not.
                if (Color.alpha(pixel) > 200 && Color.red(pixel) < 64) {
                    inked++;
                }
            }
        }
        return inked;
    }
}
