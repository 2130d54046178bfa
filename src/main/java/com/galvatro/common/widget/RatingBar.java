package com.galvatro.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A small star rating that only shows a score. */
public class RatingBar extends android.widget.RatingBar {
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
        setNumStars(5);
        setStepSize(0.1f);
    }
}
