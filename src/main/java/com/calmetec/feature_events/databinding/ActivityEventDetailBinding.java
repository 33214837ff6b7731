/*
 * Holds typed references to twenty-four views of the activity_event_detail layout, plus its root.
 * Both inflate overloads inflate the layout unattached and hand its root to bind. bind finds
 * twenty-three children by ID in a fixed order and takes the twenty-fourth, swipeRefresh, by
 * casting the root itself. It constructs the binding only after every lookup returns a view.
 * Because the root fills both rootView and swipeRefresh, those two fields always refer to the same
 * object. A missing view ends the lookup chain and is reported by resource name in a
 * NullPointerException, so a returned binding never has a null field.
 */
package com.calmetec.feature_events.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmetec.feature_events.R;
import com.minevex.coreui.buttons.EventAttendanceButtons;
import com.minevex.coreui.emptystates.EmptyStateView;
import com.minevex.coreui.toolbar.HomeToolbarView;
import com.minevex.feature_events.comments.CommentInputView;

public final class ActivityEventDetailBinding implements ViewBinding {
    /**
     * Every public field is non-null once bind returns, since bind builds an instance only after
     * all lookups succeed. The fields are final, so they keep pointing at the views found at bind
     * time.
     */
    public final EventAttendanceButtons attendanceButtons;
    public final CardView cardView;
    public final CommentInputView commentInputView;
    public final ConstraintLayout constraintLayoutUiContent;
    public final EmptyStateView errorState;
    public final FragmentContainerView fragmentContainerView;
    public final HomeToolbarView homeToolbar;
    public final ImageView imageViewCover;
    public final ImageView imageViewHost;
    public final NestedScrollView nestedScroll;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerViewGoing;
    /**
     * Returned by getRoot. bind stores the same cast root here and in swipeRefresh, so replacing
     * one without the other would make them diverge.
     */
    private final SwipeRefreshLayout rootView;
    /**
     * Not looked up by ID. bind sets it by casting the root view, so it is the same instance as
     * rootView.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView textViewAddress;
    public final TextView textViewDescription;
    public final TextView textViewGoing;
    public final TextView textViewHost;
    public final TextView textViewHostedBy;
    public final TextView textViewReadMore;
    public final TextView textViewSeeAll;
    public final TextView textViewTitle;
    public final TextView textViewWhen;
    /**
     * Held as a plain View. bind only checks that a view with this ID exists and applies no cast,
     * so any view type with this ID is accepted.
     */
    public final View viewDivider1;
    public final View viewDivider2;

    /**
     * Private, so the only way to build one is bind, which supplies a non-null value for every
     * argument. The root arrives twice, as rootView and as swipeRefresh.
     */
    private ActivityEventDetailBinding(SwipeRefreshLayout rootView, EventAttendanceButtons attendanceButtons, CardView cardView, CommentInputView commentInputView, ConstraintLayout constraintLayoutUiContent, EmptyStateView errorState, FragmentContainerView fragmentContainerView, HomeToolbarView homeToolbar, ImageView imageViewCover, ImageView imageViewHost, NestedScrollView nestedScroll, ProgressBar progressBar, RecyclerView recyclerViewGoing, SwipeRefreshLayout swipeRefresh, TextView textViewAddress, TextView textViewDescription, TextView textViewGoing, TextView textViewHost, TextView textViewHostedBy, TextView textViewReadMore, TextView textViewSeeAll, TextView textViewTitle, TextView textViewWhen, View viewDivider1, View viewDivider2) {
        this.rootView = rootView;
        this.attendanceButtons = attendanceButtons;
        this.cardView = cardView;
        this.commentInputView = commentInputView;
        this.constraintLayoutUiContent = constraintLayoutUiContent;
        this.errorState = errorState;
        this.fragmentContainerView = fragmentContainerView;
        this.homeToolbar = homeToolbar;
        this.imageViewCover = imageViewCover;
        this.imageViewHost = imageViewHost;
        this.nestedScroll = nestedScroll;
        this.progressBar = progressBar;
        this.recyclerViewGoing = recyclerViewGoing;
        this.swipeRefresh = swipeRefresh;
        this.textViewAddress = textViewAddress;
        this.textViewDescription = textViewDescription;
        this.textViewGoing = textViewGoing;
        this.textViewHost = textViewHost;
        this.textViewHostedBy = textViewHostedBy;
        this.textViewReadMore = textViewReadMore;
        this.textViewSeeAll = textViewSeeAll;
        this.textViewTitle = textViewTitle;
        this.textViewWhen = textViewWhen;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater has no container from which to generate the root's layout
     * parameters. A caller adding the root to a container later must supply them itself.
     */
    public static ActivityEventDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEventDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching by hand below keeps the inflater's return
        // value as the layout root, which bind requires, while a non-null parent still supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. With null, this throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityEventDetailBinding bind(View rootView) {
        // id tracks the lookup in progress. Every failure path leaves it at the ID that was
        // missing, which the error message at the end uses.
        int id = R.id.attendanceButtons;
        // Lookups follow the constructor's parameter order. If several views are absent, only the
        // first in this order is reported.
        EventAttendanceButtons attendanceButtons = (EventAttendanceButtons) ViewBindings.findChildViewById(rootView, id);
        if (attendanceButtons != null) {
            id = R.id.cardView;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView != null) {
                id = R.id.commentInputView;
                // Each cast assumes the view found under an ID has the declared type. A mismatch
                // throws ClassCastException rather than the missing-view NullPointerException.
                CommentInputView commentInputView = (CommentInputView) ViewBindings.findChildViewById(rootView, id);
                if (commentInputView != null) {
                    id = R.id.constraintLayoutUiContent;
                    ConstraintLayout constraintLayoutUiContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (constraintLayoutUiContent != null) {
                        id = R.id.errorState;
                        EmptyStateView errorState = (EmptyStateView) ViewBindings.findChildViewById(rootView, id);
                        if (errorState != null) {
                            id = R.id.fragmentContainerView;
                            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
                            if (fragmentContainerView != null) {
                                id = R.id.homeToolbar;
                                HomeToolbarView homeToolbar = (HomeToolbarView) ViewBindings.findChildViewById(rootView, id);
                                if (homeToolbar != null) {
                                    id = R.id.imageViewCover;
                                    ImageView imageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageViewCover != null) {
                                        id = R.id.imageViewHost;
                                        ImageView imageViewHost = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageViewHost != null) {
                                            id = R.id.nestedScroll;
                                            // The scroll container and its content are looked up
                                            // independently from rootView. The binding records no
                                            // parent-child relation between the views it holds.
                                            NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                            if (nestedScroll != null) {
                                                id = R.id.progressBar;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                if (progressBar != null) {
                                                    id = R.id.recyclerViewGoing;
                                                    RecyclerView recyclerViewGoing = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                    if (recyclerViewGoing != null) {
                                                        // The root is cast rather than looked up, after
                                                        // twelve views were already found. A root that is
                                                        // not a SwipeRefreshLayout throws ClassCastException
                                                        // here. id is left unchanged by this step.
                                                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
                                                        // From here the chain continues with the eleven
                                                        // remaining ID lookups, giving twenty-three in all.
                                                        id = R.id.textViewAddress;
                                                        TextView textViewAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textViewAddress != null) {
                                                            id = R.id.textViewDescription;
                                                            TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textViewDescription != null) {
                                                                id = R.id.textViewGoing;
                                                                TextView textViewGoing = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (textViewGoing != null) {
                                                                    id = R.id.textViewHost;
                                                                    TextView textViewHost = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textViewHost != null) {
                                                                        id = R.id.textViewHostedBy;
                                                                        TextView textViewHostedBy = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textViewHostedBy != null) {
                                                                            id = R.id.textViewReadMore;
                                                                            TextView textViewReadMore = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textViewReadMore != null) {
                                                                                id = R.id.textViewSeeAll;
                                                                                TextView textViewSeeAll = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textViewSeeAll != null) {
                                                                                    id = R.id.textViewTitle;
                                                                                    TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textViewTitle != null) {
                                                                                        id = R.id.textViewWhen;
                                                                                        TextView textViewWhen = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textViewWhen != null) {
                                                                                            id = R.id.viewDivider1;
                                                                                            // No cast is applied to the dividers, so any view
                                                                                            // type with this ID passes the null check.
                                                                                            View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (viewDivider1 != null) {
                                                                                                id = R.id.viewDivider2;
                                                                                                View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (viewDivider2 != null) {
                                                                                                    // Reached only after all twenty-three lookups and
                                                                                                    // the root cast succeed. swipeRefresh is passed
                                                                                                    // twice, once as the private root and once as the
                                                                                                    // public field, which is why getRoot and
                                                                                                    // swipeRefresh return the same object.
                                                                                                    return new ActivityEventDetailBinding(swipeRefresh, attendanceButtons, cardView, commentInputView, constraintLayoutUiContent, errorState, fragmentContainerView, homeToolbar, imageViewCover, imageViewHost, nestedScroll, progressBar, recyclerViewGoing, swipeRefresh, textViewAddress, textViewDescription, textViewGoing, textViewHost, textViewHostedBy, textViewReadMore, textViewSeeAll, textViewTitle, textViewWhen, viewDivider1, viewDivider2);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if textViewSeeAll is missing, the chain stops after textViewReadMore with
        // id still set to R.id.textViewSeeAll. getResourceName then yields that ID's full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message is the fixed prefix
        // followed by the resource name, so the failing ID can be read straight from the exception
        // text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
