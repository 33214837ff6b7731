// A stand-in for com.yuyakaido.android.cardstackview (CardStackView), not served by the registry.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView showing its items as a stack of cards, laid out by a CardStackLayoutManager. */
public class CardStackView extends RecyclerView {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardStackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Throws the top card out, as the manager's swipe animation setting says. */
    public void swipe() {
        CardStackLayoutManager manager = cardStackLayoutManager();
        if (manager != null) manager.swipe();
    }

    /** Brings back the card swiped last. */
    public void rewind() {
        CardStackLayoutManager manager = cardStackLayoutManager();
        if (manager != null) manager.rewind();
    }

    private CardStackLayoutManager cardStackLayoutManager() {
        LayoutManager manager = getLayoutManager();
        return manager instanceof CardStackLayoutManager ? (CardStackLayoutManager) manager : null;
    }

    /** Starts a drag once the finger has gone past the touch slop along an axis the card may move on. */
    private boolean startsDrag(MotionEvent event) {
        CardStackLayoutManager manager = cardStackLayoutManager();
        if (manager == null) return false;
        float dx = Math.abs(event.getX() - downX);
        float dy = Math.abs(event.getY() - downY);
        boolean horizontal = dx > touchSlop && dx > dy && manager.canDragHorizontally();
        boolean vertical = dy > touchSlop && dy >= dx && manager.canDragVertically();
        if (horizontal || vertical) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    /**
     * This stub tracks drags itself, using the touch slop, and passes each offset to the manager,
     * unlike the library, where RecyclerView's scrolling drives the drag through the layout
     * manager's scrollHorizontallyBy and scrollVerticallyBy.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startsDrag(event)) return true;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CardStackLayoutManager manager = cardStackLayoutManager();
        if (manager == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startsDrag(event)) manager.drag(event.getX() - downX, event.getY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    manager.release();
                }
                return true;
            default:
                return true;
        }
    }
}
