/*
 * Converts a length in density-independent pixels to device pixels for the given Resources'
 * display metrics, cutting off any fraction when casting to int.
 */
package com.drarerel.cintauang.mtab;

import android.content.res.Resources;
import android.util.TypedValue;

public class Utils {

    public static int dpToPx(Resources resources, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }
}
