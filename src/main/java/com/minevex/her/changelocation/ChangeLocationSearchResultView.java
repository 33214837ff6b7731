/*
 * Shows one location row with a city line and a country line, filled either from a device-location
 * result or from a chosen place. A tap on the row is turned into an emission of that same object
 * on the relay the caller passes in. The two text views are looked up once after inflation, so
 * both update methods depend on inflation having finished first.
 */
package com.minevex.her.changelocation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.minevex.her.R;
import com.minevex.her.models.location.LocationSearchResult;
import com.minevex.her.models.location.SelectedPlace;

public class ChangeLocationSearchResultView extends LinearLayout {

    private TextView locationSearchResultCity;
    private TextView locationSearchResultCountry;

    public ChangeLocationSearchResultView(Context context) {
        super(context);
    }

    public ChangeLocationSearchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeLocationSearchResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups run only once the children exist; until then both fields stay null and
        // showCity or showCountry would fail.
        locationSearchResultCity = findViewById(R.id.locationSearchResultCity);
        locationSearchResultCountry = findViewById(R.id.locationSearchResultCountry);
    }

    public void updateWithDevicesLocation(LocationSearchResult locationSearchResult, BehaviorRelay<LocationSearchResult> locationSelectedRelay) {
        showCity(locationSearchResult.getCity());
        showCountry(locationSearchResult.getCountry());
        // A new listener replaces the previous one, so a reused row reports only the object it was
        // last updated with.
        setOnClickListener(view -> {
            locationSelectedRelay.call(locationSearchResult);
        });
    }

    public void updateWithResult(SelectedPlace selectedPlace, BehaviorRelay<SelectedPlace> eventRelay) {
        showCity(selectedPlace.getCity());
        showCountry(selectedPlace.getCountry());
        setOnClickListener(view -> {
            eventRelay.call(selectedPlace);
        });
    }

    private void showCity(String city) {
        locationSearchResultCity.setText(city);
    }

    private void showCountry(String country) {
        locationSearchResultCountry.setText(country);
    }
}
