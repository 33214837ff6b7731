/*
 * Holds typed references to the views of the activity_event_attendees layout, whose top view is a
 * SwipeRefreshLayout. Either inflate overload inflates the layout unattached and passes the
 * resulting root to bind. bind looks up each required child by ID in a fixed order and builds the
 * binding only when every lookup succeeds. The first missing child stops the search and is
 * reported by resource name in a NullPointerException, so callers get either a fully populated
 * binding or an exception, never a partly filled one.
 */
package com.calmetec.feature_events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmetec.feature_events.R;
import com.minevex.coreui.buttons.EventAttendanceButtons;
import com.minevex.coreui.emptystates.EmptyStateView;
import com.minevex.coreui.toolbar.HomeToolbarView;

public final class ActivityEventAttendeesBinding implements ViewBinding {
    public final EventAttendanceButtons attendanceButtons;
    public final ImageView attendeesEventImage;
    public final TextView attendeesListSubtitle;
    public final TextView attendeesListTitle;
    public final RecyclerView attendeesRecycler;
    public final HomeToolbarView attendeesToolbar;
    public final EmptyStateView errorState;
    public final LinearLayout linearLayout;
    /**
     * Private and exposed through getRoot. bind fills it by casting the passed-in root to
     * SwipeRefreshLayout, so a layout with a different top view fails with ClassCastException.
     */
    private final SwipeRefreshLayout rootView;
    public final ProgressBar progressBar;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private ActivityEventAttendeesBinding(SwipeRefreshLayout rootView, EventAttendanceButtons attendanceButtons, ImageView attendeesEventImage, TextView attendeesListSubtitle, TextView attendeesListTitle, RecyclerView attendeesRecycler, HomeToolbarView attendeesToolbar, EmptyStateView errorState, LinearLayout linearLayout, ProgressBar progressBar) {
        this.rootView = rootView;
        this.attendanceButtons = attendanceButtons;
        this.attendeesEventImage = attendeesEventImage;
        this.attendeesListSubtitle = attendeesListSubtitle;
        this.attendeesListTitle = attendeesListTitle;
        this.attendeesRecycler = attendeesRecycler;
        this.attendeesToolbar = attendeesToolbar;
        this.errorState = errorState;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build the root's layout
     * parameters, and nothing is attached.
     */
    public static ActivityEventAttendeesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEventAttendeesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This always passes false and attaches by hand below. That keeps the return value as the
        // inflated root, which bind needs, rather than the parent. A non-null parent still
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_event_attendees, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEventAttendeesBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the ID of the
        // view that was not found.
        int id = R.id.attendanceButtons;
        // findChildViewById searches the descendants of rootView. A null result means the layout
        // lacks this required view.
        EventAttendanceButtons attendanceButtons = (EventAttendanceButtons) ViewBindings.findChildViewById(rootView, id);
        if (attendanceButtons != null) {
            id = R.id.attendeesEventImage;
            ImageView attendeesEventImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (attendeesEventImage != null) {
                id = R.id.attendeesListSubtitle;
                TextView attendeesListSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (attendeesListSubtitle != null) {
                    id = R.id.attendeesListTitle;
                    TextView attendeesListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (attendeesListTitle != null) {
                        id = R.id.attendeesRecycler;
                        RecyclerView attendeesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (attendeesRecycler != null) {
                            id = R.id.attendeesToolbar;
                            HomeToolbarView attendeesToolbar = (HomeToolbarView) ViewBindings.findChildViewById(rootView, id);
                            if (attendeesToolbar != null) {
                                id = R.id.errorState;
                                EmptyStateView errorState = (EmptyStateView) ViewBindings.findChildViewById(rootView, id);
                                if (errorState != null) {
                                    id = R.id.linearLayout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (linearLayout != null) {
                                        id = R.id.progressBar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                        if (progressBar != null) {
                                            // Reached only when all nine lookups returned a view.
                                            // The root cast here assumes the layout's top element
                                            // is a SwipeRefreshLayout.
                                            return new ActivityEventAttendeesBinding((SwipeRefreshLayout) rootView, attendanceButtons, attendeesEventImage, attendeesListSubtitle, attendeesListTitle, attendeesRecycler, attendeesToolbar, errorState, linearLayout, progressBar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through the nested ifs to this point. For example, if
        // attendeesRecycler is absent, id equals R.id.attendeesRecycler and the message ends with
        // that ID's full package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
