package com.minevex.her.util.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that survives the "pointerIndex out of range" error some touch sequences (e.g. a
 * pinch inside a page) raise: such an event is dropped instead of crashing the app.
 */
public class ViewPagerMotionFix extends ViewPager {

    public ViewPagerMotionFix(Context context) {
        super(context);
    }

    public ViewPagerMotionFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
