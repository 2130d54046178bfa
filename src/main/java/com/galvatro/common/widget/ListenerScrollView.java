/*
 * Adds nothing to ScrollView; only the layout-inflation constructor exists, so code can't build it
 * from a Context alone.
 */
package com.galvatro.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The goods detail's ScrollView. */
public class ListenerScrollView extends ScrollView {
    public ListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
