/*
 * Toolbar that shows the selected location name and a location picker icon, and acts as the view
 * half of ToolbarViewPresenter. On attach it looks up its child views, builds a presenter from
 * application-wide services, and registers itself. It detaches from the presenter before the
 * window detach completes. The presenter drives the UI through the display and hide callbacks. The
 * view sends input to the presenter through two streams: toolbar clicks, and the initial data
 * pushed in by onRequestLocationDisplay.
 */
package com.minevex.her;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.minevex.her.changelocation.ChangeLocationActivity;
import com.minevex.her.location.GoogleLocationProvider;
import com.minevex.her.location.LocationDomainService;
import com.minevex.her.models.EventBus;
import com.minevex.her.models.subscription.KnownPremiumFeatures;
import com.minevex.her.premium.PremiumScreenLauncher;
import com.minevex.her.toolbar.ToolbarViewPresenter;
import com.minevex.her.util.ActivityUtils;
import com.minevex.her.util.HerApplication;

import kotlin.Unit;

import rx.Emitter;
import rx.Observable;

public class ToolbarView extends Toolbar implements ToolbarViewPresenter.View {

    private View locationPickerImageView;
    private TextView textToolbarTitle;
    private ToolbarViewPresenter presenter;
    /**
     * BehaviorRelay replays its latest value, so data pushed before the presenter subscribes is
     * still delivered once it does.
     */
    private BehaviorRelay<ToolbarViewPresenter.InitialData> requestLocationRelay = BehaviorRelay.create();

    public ToolbarView(Context context) {
        super(context);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout editor preview skips the wiring below, which depends on the running
        // application singleton and a hosting activity.
        if (!isInEditMode()) {
            locationPickerImageView = this.findViewById(R.id.locationPickerImageView);
            textToolbarTitle = this.findViewById(R.id.textToolbarTitle);
            // A new presenter is built on every attach. The child views must already be inflated,
            // or the display methods will act on null references.
            presenter = new ToolbarViewPresenter(new LocationDomainService(new GoogleLocationProvider(ActivityUtils.Companion.findActivity(getContext()))), HerApplication.Companion.getInstance().getSelectedPlaceProvider(), HerApplication.Companion.getInstance().getAndroidAnalytics(), HerApplication.Companion.getInstance(), EventBus.INSTANCE, HerApplication.Companion.getInstance().getThreadSpec());
            presenter.onViewAttached(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is still null if the view was never attached outside edit mode.
        if (presenter != null) {
            presenter.onViewDetached(this);
        }
        super.onDetachedFromWindow();
    }

    public void onRequestLocationDisplay(Boolean userSelectedPlace, String selectedPlaceName, ToolbarViewPresenter.LocationChangeEnabledScreen locationChangeEnabledScreen) {
        // The relay emits synchronously to current subscribers. If no presenter has subscribed
        // yet, it stores the value for later delivery.
        requestLocationRelay.call(new ToolbarViewPresenter.InitialData(userSelectedPlace, selectedPlaceName, locationChangeEnabledScreen));
    }

    @Override
    public void displayLocationTooltip() {
        // The tooltip is configured with a count of 1 under the key "location_change_nudge" and is
        // given this toolbar as its argument.
        new HerTooltip(getContext()).setShowCounts(1, ("location_change_nudge")).showLocationTooltip(this);

    }

    @Override
    public void displayLocationName(String userSelectedPlace) {
        textToolbarTitle.setText(userSelectedPlace);
    }

    @Override
    public void displayLocationPicker() {
        locationPickerImageView.setVisibility(VISIBLE);
    }

    @Override
    public void hideLocationPicker() {
        locationPickerImageView.setVisibility(GONE);
    }

    @Override
    public Observable<Unit> locationChangeClicks() {
        // The listener is registered on the whole toolbar, not only the picker icon. BUFFER keeps
        // clicks queued when the subscriber falls behind.
        return Observable.create(emitter -> {
            setOnClickListener(v -> emitter.onNext(Unit.INSTANCE));
            // Unsubscribing removes the listener, so the view does not keep emitting into a dead
            // stream. A second subscriber replaces the first one's listener.
            emitter.setCancellation(() -> setOnClickListener(null));
        }, Emitter.BackpressureMode.BUFFER);
    }

    @Override
    public void displayPurchaseScreen() {
        new PremiumScreenLauncher.Builder()
                .withOrigin("location-title-meet")
                .withInitialFeature(KnownPremiumFeatures.CHANGE_LOCATION)
                .build(ActivityUtils.Companion.findActivity(getContext())).show();
    }

    @Override
    public void displayChangeLocationScreen() {
        FragmentActivity activity = ActivityUtils.Companion.findActivity(getContext());
        // Because the result is requested from the activity, it arrives in that activity's
        // onActivityResult under this request code, not in this view.
        activity.startActivityForResult(new Intent(activity, ChangeLocationActivity.class), RequestCode.CHANGE_LOCATION.getId());
    }

    @Override
    public Observable<ToolbarViewPresenter.InitialData> shouldShowLocationPicker() {
        return requestLocationRelay;
    }
}
