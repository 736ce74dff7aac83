/*
 * Checks two small helpers outside any screen: that Utils.dpToPx drops the fraction when
 * converting, and that InvalidateViewOnUpdate invalidates its view once per animator update.
 */
package com.drarerel.cintauang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;
import android.view.View;

import com.drarerel.cintauang.mtab.Utils;
import com.drarerel.cintauang.multiplestateview.InvalidateViewOnUpdate;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private int invalidated;
    private int updates;

    @Test
    @Config(qualifiers = "hdpi")
    public void dpToPxTruncates() {
        // At hdpi the density is 1.5, so 3 dp is 4.5 px; truncation gives 4, where rounding would
        // give 5.
        assertEquals(4, Utils.dpToPx(RuntimeEnvironment.getApplication().getResources(), 3));
    }

    @Test
    public void invalidatesOnEachAnimationUpdate() {
        View view = new View(RuntimeEnvironment.getApplication()) {
            @Override
            public void invalidate() {
                invalidated++;
            }
        };
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(200);
        animator.addUpdateListener(new InvalidateViewOnUpdate(view));
        animator.addUpdateListener(a -> updates++);
        animator.start();
        // Idling for a second carries the 200 ms animation through its frames. The second listener
        // counts the updates so they can be compared with the invalidate count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(updates > 1);
        assertEquals(updates, invalidated);
    }
}
