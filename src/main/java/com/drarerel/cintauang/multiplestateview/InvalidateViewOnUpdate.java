/*
 * Redraws a view on every frame of a ValueAnimator while holding the view only weakly.
 */
package com.drarerel.cintauang.multiplestateview;

import android.animation.ValueAnimator;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Invalidates the given View on every animation update.
 */
public class InvalidateViewOnUpdate implements ValueAnimator.AnimatorUpdateListener{
    /**
     * Weak, so a running animator does not keep the view alive; once the view is collected,
     * updates do nothing.
     */
    private final WeakReference<View> viewRef;

    public InvalidateViewOnUpdate(View view){
        super();
        viewRef = new WeakReference<View>(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation){
        View view = viewRef.get();
        if(view!=null){
            view.invalidate();
        }
    }

}
