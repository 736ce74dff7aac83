/*
 * Contract for a detector that takes raw touch events, reports whether a scale is in progress, and
 * forwards gestures to a listener.
 */
package com.drarerel.cintauang.photoview;

import android.view.MotionEvent;

public interface GestureDetector {

	boolean onTouchEvent(MotionEvent ev);

	boolean isScaling();

	void setOnGestureListener(OnGestureListener listener);

}
