/*
 * A ViewPager that pages through premium features and acts as the view side of
 * PremiumFeaturesPresenter. Once inflated outside edit mode, it creates the presenter, a fling
 * detector and a page-change listener, then registers with the presenter on attach and unregisters
 * on detach. Its overridden methods form the presenter's View contract: two observables report
 * manual swipes and newly visible features, and two behavior relays carry the values given to
 * initPremiumFeatureViewPager and showViewPager. The contract also lets the presenter set the
 * feature list and start or stop a timer that cycles pages. Taps on the right or left half step
 * forward or back, wrapping at either end.
 */
package com.minevex.her.premium;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.minevex.her.R;
import com.minevex.her.models.subscription.KnownPremiumFeatures;
import com.minevex.her.models.subscription.PremiumFeature;
import com.minevex.her.models.subscription.TierType;
import com.minevex.her.subscription.PremiumFeaturesPresenter;
import com.minevex.her.util.HerApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Pair;
import kotlin.Unit;

import rx.Emitter;
import rx.Observable;

public class PremiumFeaturesViewPager extends ViewPager implements PremiumFeaturesPresenter.View {
    /**
     * Ten seconds before the first automatic page turn, then five between turns; both go only to
     * the presenter's constructor, and the timer uses whatever startFeaturesAnimation receives.
     */
    private static final long FEATURES_ANIMATION_START_DELAY = 10000;
    private static final long FEATURES_ANIMATION_ITEM_DELAY = 5000;
    private PremiumFeaturesPresenter presenter;
    private OnFeatureChangedChangedListener onFeatureChangedChangedListener;
    private SwipeDetector swipeDetector;
    private GestureDetectorCompat gestureDetector;
    private Timer timer;
    /**
     * A behavior relay keeps its latest value, so a subscriber that arrives after
     * initPremiumFeatureViewPager or showViewPager was called still receives that pair.
     */
    private BehaviorRelay<Pair<String, KnownPremiumFeatures>> initRelay = BehaviorRelay.create();
    private BehaviorRelay<Pair<TierType, KnownPremiumFeatures>> showViewPagerRelay = BehaviorRelay.create();
    /**
     * Touch-down coordinates, -1 until the first ACTION_DOWN; the ACTION_UP branch measures the
     * tap against them.
     */
    private float pointX = -1;
    private float pointY = -1;

    public PremiumFeaturesViewPager(Context context) {
        super(context);
    }

    public PremiumFeaturesViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Edit mode skips all wiring, leaving the presenter, the detectors and the page listener
        // null, so every later use of them assumes this ran first outside edit mode.
        if (!isInEditMode()) {
            presenter = new PremiumFeaturesPresenter(
                    HerApplication.Companion.getInstance().getSubscriptionsDomainService(),
                    HerApplication.Companion.getInstance().getAndroidAnalytics(),
                    null,
                    FEATURES_ANIMATION_START_DELAY,
                    FEATURES_ANIMATION_ITEM_DELAY,
                    HerApplication.Companion.getInstance().getAbTestsService(),
                    HerApplication.Companion.getInstance().getThreadSpec()
            );
            swipeDetector = new SwipeDetector();
            gestureDetector = new GestureDetectorCompat(getContext(), swipeDetector);
            // Whatever onTouch returns decides whether the event counts as consumed; a consumed
            // event is kept from the pager's own touch handling.
            setOnTouchListener((view, motionEvent) -> {
                return onTouch(motionEvent);
            });
            onFeatureChangedChangedListener = new OnFeatureChangedChangedListener();
            this.addOnPageChangeListener(onFeatureChangedChangedListener);
        }
    }

    private boolean onTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pointX = event.getX();
                pointY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves return before reaching the gesture detector, so the detector never sees
                // them, and returning false leaves them to the pager's own handling.
                return false;
            case MotionEvent.ACTION_UP:
                // An up event is a tap only if it lies strictly within 50 pixels of the down point
                // on both axes: after a down at (300, 400), an up at (340, 360) counts, but one at
                // (351, 400) does not.
                final int TOUCH_TOLERANCE = 50;
                final boolean withInX = (pointX + TOUCH_TOLERANCE > event.getX()
                        && pointX - TOUCH_TOLERANCE < event.getX());

                final boolean withInY = (pointY + TOUCH_TOLERANCE > event.getY()
                        && pointY - TOUCH_TOLERANCE < event.getY());
                if (withInX && withInY) {
                    // The side is judged from the down point: on a 1080-pixel-wide pager the
                    // midpoint is 540, so a tap starting at x 600 goes forward and one at exactly
                    // 540 goes back.
                    if (pointX > getWidth() / 2f) {
                        int nextItem = getCurrentItem() + 1;
                        // Stepping past the last page wraps to the first; without an adapter the
                        // incremented index is passed on unchanged.
                        if (getAdapter() != null && nextItem > getAdapter().getCount() - 1)
                            nextItem = 0;
                        setCurrentItem(nextItem);
                    } else {
                        int previousItem = getCurrentItem() - 1;
                        // Stepping before the first page wraps to the last: with 5 pages, a back
                        // tap on page 0 goes to page 4.
                        if (previousItem < 0 && getAdapter() != null)
                            previousItem = getAdapter().getCount() - 1;
                        setCurrentItem(previousItem);
                    }
                }
                break;
        }
        // Taps and up events also reach the detector; for a down it returns true, because
        // SwipeDetector.onDown does, so down events are reported as consumed.
        return this.gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Attach and detach both use the presenter built in onFinishInflate.
            presenter.onViewAttached(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            presenter.onViewDetached(this);
        }
    }

    @Override
    public Observable<Unit> onManualSwipe() {
        // Each subscription installs its own listener on the single SwipeDetector slot, replacing
        // any earlier one, so only the newest subscriber hears swipes. On cancellation the slot is
        // cleared only if it still holds this subscription's listener, so an older subscription
        // ending cannot remove a newer one.
        return Observable.create(emitter -> {
            SwipeListener listener = () -> emitter.onNext(Unit.INSTANCE);
            swipeDetector.setSwipeListener(listener);
            emitter.setCancellation(() -> {
                if (swipeDetector.swipeListener == listener) {
                    swipeDetector.setSwipeListener(null);
                }
            });
        }, Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public Observable<PremiumFeature> onFeatureVisible() {
        // Same single-slot pattern as onManualSwipe, applied to the page-change listener; each
        // selected page is emitted as the PremiumFeature at that position.
        return Observable.create(emitter -> {
            FeatureSelectedListener listener = premiumFeature -> emitter.onNext(premiumFeature);
            onFeatureChangedChangedListener.setOnFeatureVisibleListener(listener);
            emitter.setCancellation(() -> {
                if (onFeatureChangedChangedListener.featureSelectedListener == listener) {
                    onFeatureChangedChangedListener.setOnFeatureVisibleListener(null);
                }
            });
        }, Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public void startFeaturesAnimation(long startDelay, long delay) {
        // startDelay is the wait before the first tick and delay the period between ticks, both in
        // milliseconds; fixed-rate scheduling keeps ticks on the original schedule even when one
        // runs late.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                //avoid exception:
                //"Only the original thread that created a view hierarchy can touch its views"
                new Handler(Looper.getMainLooper()).post(() -> {
                    // A tick before any adapter is set does nothing, and the timer keeps running.
                    if (getAdapter() == null) {
                        return;
                    }
                    int next = getCurrentItem() + 1;

                    int pos;
                    // The last page loops to the first: with 4 pages, a tick on page 3 gives next
                    // 4, which is not below 4, so the pager animates to page 0.
                    if (next >= getAdapter().getCount()) {
                        pos = 0;
                    } else {
                        pos = next;
                    }
                    setCurrentItem(pos, true);
                });
            }
        }, startDelay, delay);
    }

    @Override
    public void stopFeaturesAnimation() {
        // If start was never called there is no timer to stop; otherwise purge drops cancelled
        // tasks from the queue and cancel ends the timer, which cannot be rescheduled.
        if (timer != null) {
            timer.purge();
            timer.cancel();
        }
    }

    @Override
    public Observable<Pair<String, KnownPremiumFeatures>> fetchProducts() {
        // Returns the relay itself, so a subscriber gets the last pair given to
        // initPremiumFeatureViewPager and every later one.
        return initRelay;
    }

    /**
     * Package-private; the origin and feature reach outside code only through subscribers of
     * fetchProducts.
     */
    void initPremiumFeatureViewPager(String origin, KnownPremiumFeatures featureId) {
        initRelay.call(new Pair<>(origin, featureId));
    }

    void showViewPager(TierType product, KnownPremiumFeatures premiumFeatures) {
        showViewPagerRelay.call(new Pair<>(product, premiumFeatures));
    }

    @Override
    public Observable<Pair<TierType, KnownPremiumFeatures>> showProducts() {
        return showViewPagerRelay;
    }

    @Override
    public void displayPremiumFeatures(List<PremiumFeature> featureIds, PremiumFeature selectedId) {
        // Each call swaps in a new adapter over the given list; a non-null selected feature is
        // then scrolled to, with the retry counter starting at 0.
        setAdapter(new PremiumFeaturesAdapter(featureIds));
        if (selectedId != null) {
            moveToFeature(selectedId, 0);
        }
    }

    @Override
    public void moveToFeature(PremiumFeature featureId, int recursed) {
        if (getAdapter() != null) {
            try {
                // The lookup returns 0 when no feature matches, so an unknown feature shows the
                // first page.
                int position = ((PremiumFeaturesAdapter) getAdapter()).getPositionForFeature(featureId);
                setCurrentItem(position, true);
                requestLayout();
            } catch (IllegalArgumentException e) {

            }
        } else {
            // Without an adapter it retries after 250 ms on the main thread for each recursed
            // value from 0 to 3, so there are at most four retries, about one second in all.
            if (recursed <= 3) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> moveToFeature(featureId, recursed + 1), 250);
            }
        }
    }

    interface FeatureSelectedListener {
        void onFeatureSelected(PremiumFeature featureId);
    }

    interface SwipeListener {
        void onSwipe();
    }

    /**
     * Builds one inflated PremiumFeatureItemView per position on demand and uses the view itself
     * as the page key, which isViewFromObject and destroyItem rely on.
     */
    private class PremiumFeaturesAdapter extends PagerAdapter {

        /**
         * The constructor replaces this empty list with the caller's list by reference, so later
         * changes to that list show up here.
         */
        private List<PremiumFeature> premiumFeatures = new ArrayList<>();

        PremiumFeaturesAdapter(List<PremiumFeature> premiumFeatures) {
            this.premiumFeatures = premiumFeatures;
        }

        @Override
        public int getCount() {
            return premiumFeatures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            PremiumFeatureItemView premiumFeatureView = (PremiumFeatureItemView) inflater.inflate(R.layout.premium_pager_item, container, false);
            container.addView(premiumFeatureView);
            premiumFeatureView.setItem(premiumFeatures.get(position));
            return premiumFeatureView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            if (!premiumFeatures.contains(object)) {
                return 0;
            } else {
                return premiumFeatures.indexOf(object);
            }
        }

        /**
         * Linear search by id in which the first match wins; no match returns 0, which cannot be
         * told apart from a match at position 0.
         */
        int getPositionForFeature(PremiumFeature featureId) {
            int position = 0;
            for (int i = 0; i < premiumFeatures.size(); i++) {
                if (premiumFeatures.get(i).getId() == featureId.getId()) {
                    position = i;
                    break;
                }
            }
            return position;
        }
    }

    private class OnFeatureChangedChangedListener implements OnPageChangeListener {
        private FeatureSelectedListener featureSelectedListener;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (featureSelectedListener != null) {
                PremiumFeaturesAdapter featuresAdapter = (PremiumFeaturesAdapter) getAdapter();
                PremiumFeature selectedFeature = featuresAdapter.premiumFeatures.get(position);
                featureSelectedListener.onFeatureSelected(selectedFeature);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        void setOnFeatureVisibleListener(FeatureSelectedListener featureSelectedListener) {
            this.featureSelectedListener = featureSelectedListener;
        }
    }

    private class SwipeDetector extends GestureDetector.SimpleOnGestureListener {
        /**
         * Single listener slot, written by onManualSwipe's subscribe and cancel paths and read on
         * each fling.
         */
        private SwipeListener swipeListener;

        @Override
        public boolean onDown(MotionEvent e) {
            // This true is what onTouch passes back for down events, marking them consumed.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            // An exception from the listener is logged and swallowed, so it never escapes touch
            // handling; returning false leaves the fling unconsumed.
            try {
                if (swipeListener != null) swipeListener.onSwipe();
            } catch (Exception e) {
                Log.d("SwipeDetector", "Error " + e);
            }
            return false;
        }

        void setSwipeListener(SwipeListener swipeListener) {
            this.swipeListener = swipeListener;
        }
    }
}
