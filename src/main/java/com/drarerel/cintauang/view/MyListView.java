/*
 * A plain ListView subclass. Its three constructors pass straight to ListView's, so code and
 * layouts, with or without a style, build it like a ListView.
 */
package com.drarerel.cintauang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of the loan screens.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
