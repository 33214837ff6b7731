// A stand-in for com.yuyakaido.android.cardstackview (CardStackView), not served by the registry.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lays the adapter's items out as a stack: the card at the top position fills the view, the next
 * (visibleCount - 1) lie under it, each level scaled by scaleInterval. The top card is dragged by
 * CardStackView, thrown out by swipe() and the previous one brought back by rewind().
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private static final float OUT_OF_SIGHT = 1.5f;

    private final CardStackListener listener;
    private float swipeThreshold = 0.3f;
    private boolean canScrollVertical = true;
    private boolean canScrollHorizontal = true;
    private List<Direction> directions = Direction.HORIZONTAL;
    /**
     * This is stored but never read, so drag(), release() and swipe() work whatever method is set.
     * The library uses it to block manual or automatic swipes.
     */
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private int visibleCount = 3;
    private float scaleInterval = 0.95f;
    private float maxDegree = 20f;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private RewindAnimationSetting rewindAnimationSetting = new RewindAnimationSetting.Builder().build();

    private int topPosition;
    private int lastAppearedPosition = -1;
    private float dragX;
    private float dragY;
    private boolean animating;
    private boolean pendingRewind;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public boolean getCanScrollVertical() {
        return canScrollVertical;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
        requestLayout();
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
        requestLayout();
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting setting) {
        swipeAnimationSetting = setting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting setting) {
        rewindAnimationSetting = setting;
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setTopPosition(int topPosition) {
        this.topPosition = topPosition;
        requestLayout();
    }

    /** Cards removed before the top one move it down with them, so the same card stays on top. */
    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        if (positionStart >= topPosition) return;
        boolean sameTop = positionStart + itemCount <= topPosition;
        boolean appeared = lastAppearedPosition == topPosition;
        topPosition -= Math.min(itemCount, topPosition - positionStart);
        if (appeared) lastAppearedPosition = sameTop ? topPosition : -1;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int end = Math.min(topPosition + visibleCount, state.getItemCount());
        for (int position = end - 1; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) card.getLayoutParams();
            int left = getPaddingLeft();
            int top = getPaddingTop();
            layoutDecoratedWithMargins(card, left, top,
                    left + getDecoratedMeasuredWidth(card) + params.leftMargin + params.rightMargin,
                    top + getDecoratedMeasuredHeight(card) + params.topMargin + params.bottomMargin);
            int depth = position - topPosition;
            if (depth > 0 || !animating) {
                card.setTranslationX(depth == 0 ? dragX : 0f);
                card.setTranslationY(depth == 0 ? dragY : 0f);
                card.setRotation(depth == 0 ? rotationFor(dragX) : 0f);
                float scale = (float) Math.pow(scaleInterval, depth);
                card.setScaleX(scale);
                card.setScaleY(scale);
            }
        }
        View topCard = findViewByPosition(topPosition);
        if (topCard != null && pendingRewind) {
            pendingRewind = false;
            slideIn(topCard);
        }
        if (topCard != null && lastAppearedPosition != topPosition) {
            lastAppearedPosition = topPosition;
            if (listener != null) listener.onCardAppeared(topCard, topPosition);
        }
    }

    /** Throws the top card out as the swipe animation setting says. */
    void swipe() {
        throwOut(swipeAnimationSetting.direction, swipeAnimationSetting.duration, swipeAnimationSetting.interpolator);
    }

    /** Brings the card before the top one back, sliding in as the rewind animation setting says. */
    void rewind() {
        if (animating || topPosition == 0) return;
        topPosition--;
        pendingRewind = true;
        requestLayout();
    }

    boolean canDragHorizontally() {
        return canScrollHorizontal && !animating && topPosition < getItemCount();
    }

    boolean canDragVertically() {
        return canScrollVertical && !animating && topPosition < getItemCount();
    }

    /** Moves the top card with the finger, on the axes it may move along. */
    void drag(float dx, float dy) {
        View card = findViewByPosition(topPosition);
        if (card == null || animating) return;
        dragX = canScrollHorizontal ? dx : 0f;
        dragY = canScrollVertical ? dy : 0f;
        // Only the top card moves here. The library also grows each card beneath it toward the
        // next level's size as the drag ratio rises.
        card.setTranslationX(dragX);
        card.setTranslationY(dragY);
        card.setRotation(rotationFor(dragX));
        if (listener != null) listener.onCardDragging(dragDirection(), dragRatio());
    }

    /** Ends a drag: far enough in an allowed direction the card is swiped, else it goes back. */
    void release() {
        View card = findViewByPosition(topPosition);
        if (card == null || animating) return;
        Direction direction = dragDirection();
        if (dragRatio() >= swipeThreshold && directions.contains(direction)) {
            throwOut(direction, swipeAnimationSetting.duration, swipeAnimationSetting.interpolator);
            return;
        }
        animating = true;
        dragX = 0f;
        dragY = 0f;
        card.animate().translationX(0f).translationY(0f).rotation(0f)
                .setDuration(Duration.Normal.duration).setInterpolator(new DecelerateInterpolator())
                .withEndAction(() -> {
                    animating = false;
                    if (listener != null) listener.onCardCanceled();
                }).start();
    }

    private void throwOut(Direction direction, int duration, Interpolator interpolator) {
        final View card = findViewByPosition(topPosition);
        if (card == null || animating) return;
        animating = true;
        card.animate()
                .translationX(offsetX(direction))
                .translationY(offsetY(direction))
                .rotation(direction == Direction.Left ? -maxDegree : direction == Direction.Right ? maxDegree : 0f)
                .setDuration(duration).setInterpolator(interpolator)
                .withEndAction(() -> {
                    animating = false;
                    dragX = 0f;
                    dragY = 0f;
                    if (listener != null) listener.onCardDisappeared(card, topPosition);
                    topPosition++;
                    if (listener != null) listener.onCardSwiped(direction);
                    requestLayout();
                }).start();
    }

    private void slideIn(View card) {
        Direction from = rewindAnimationSetting.direction;
        animating = true;
        card.setTranslationX(offsetX(from));
        card.setTranslationY(offsetY(from));
        card.setRotation(from == Direction.Left ? -maxDegree : from == Direction.Right ? maxDegree : 0f);
        card.animate().translationX(0f).translationY(0f).rotation(0f)
                .setDuration(rewindAnimationSetting.duration).setInterpolator(rewindAnimationSetting.interpolator)
                .withEndAction(() -> {
                    animating = false;
                    if (listener != null) listener.onCardRewound();
                }).start();
    }

    private float offsetX(Direction direction) {
        if (direction == Direction.Left) return -getWidth() * OUT_OF_SIGHT;
        if (direction == Direction.Right) return getWidth() * OUT_OF_SIGHT;
        return 0f;
    }

    private float offsetY(Direction direction) {
        if (direction == Direction.Top) return -getHeight() * OUT_OF_SIGHT;
        if (direction == Direction.Bottom) return getHeight() * OUT_OF_SIGHT;
        return 0f;
    }

    private float rotationFor(float dx) {
        return getWidth() == 0 ? 0f : maxDegree * Math.max(-1f, Math.min(1f, dx / getWidth()));
    }

    private Direction dragDirection() {
        if (Math.abs(dragX) >= Math.abs(dragY)) return dragX < 0 ? Direction.Left : Direction.Right;
        return dragY < 0 ? Direction.Top : Direction.Bottom;
    }

    private float dragRatio() {
        float x = getWidth() == 0 ? 0f : Math.abs(dragX) / getWidth();
        float y = getHeight() == 0 ? 0f : Math.abs(dragY) / getHeight();
        return Math.min(1f, Math.max(x, y));
    }
}
