/*
 * Checks that MainActivity, opened without sign-in, starts on the home tab showing the borrow
 * prompt and its "Pinjam sekarang" button.
 */
package com.drarerel.cintauang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.drarerel.cintauang.AppTestBase;
import com.drarerel.cintauang.R;
import com.drarerel.cintauang.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsOnTheHomeTabSignedOut() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Both checks are needed: the visibility flag covers the layout itself, while isShown also
        // requires every ancestor to be visible and the view to be attached.
        assertEquals(View.VISIBLE, main.findViewById(R.id.borrow_yrz_layout).getVisibility());
        assertEquals("Pinjam sekarang", ((TextView) main.findViewById(R.id.borrow_statusbtn)).getText().toString());
        assertTrue(main.findViewById(R.id.borrow_yrz_layout).isShown());
    }
}
