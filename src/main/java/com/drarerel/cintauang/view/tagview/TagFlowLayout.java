/*
 * A FrameLayout subclass with only the three standard constructors, each passing its arguments on,
 * so it lays out its children as a FrameLayout does.
 */
package com.drarerel.cintauang.view.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container for filter tags.
 */
public class TagFlowLayout extends FrameLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
