/*
 * A pager that passes touch handling to its parent class only while both pagingEnabled and
 * swipeEnabled are true. Otherwise it neither consumes nor intercepts touches, so child views
 * still receive them. pagingEnabled starts false, so paging stays off until setPagingEnabled(true)
 * is called, while swipeEnabled starts true.
 */
package com.minevex.her.util.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PagingDisabledViewPager extends ViewPagerMotionFix {

    private boolean swipeEnabled = true;
    private boolean pagingEnabled;
    public PagingDisabledViewPager(Context context) {
        super(context);
    }

    public PagingDisabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled && swipeEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled && swipeEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }
}
