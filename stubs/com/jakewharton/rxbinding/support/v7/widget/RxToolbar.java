// A stand-in for com.jakewharton.rxbinding.support.v7.widget.RxToolbar (rxbinding-appcompat-v7), not served for the androidx Toolbar.
package com.jakewharton.rxbinding.support.v7.widget;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import rx.Emitter;
import rx.Observable;

public final class RxToolbar {
    private RxToolbar() {
    }

    /** Emits each menu item clicked on the toolbar; the toolbar's click listener is taken while subscribed. */
    public static Observable<MenuItem> itemClicks(final Toolbar view) {
        return Observable.create(emitter -> {
            view.setOnMenuItemClickListener(item -> {
                emitter.onNext(item);
                return true;
            });
            emitter.setCancellation(() -> view.setOnMenuItemClickListener(null));
        }, Emitter.BackpressureMode.BUFFER);
    }
}
