/*
 * Binds the fragment_payment_waiting layout to typed references for its root and three named
 * descendants. Callers either inflate through one of the inflate overloads, which hand the new
 * tree to bind, or call bind on an existing root. bind checks cvw, flPaymentWaiting and
 * nsvWaitingPage in that order and throws a NullPointerException naming the first absent id;
 * otherwise it builds the instance through the private constructor.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomWebViewWrapper;
import com.ixranix.bimatri.R;

public final class FragmentPaymentWaitingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, since bind fills it by casting the root rather than by a lookup.
     */
    @NonNull
    public final ConstraintLayout clPaymentWaitingPage;

    @NonNull
    public final CustomWebViewWrapper cvw;

    @NonNull
    public final FrameLayout flPaymentWaiting;

    @NonNull
    public final NestedScrollView nsvWaitingPage;

    private FragmentPaymentWaitingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPaymentWaitingPage, @NonNull CustomWebViewWrapper cvw,
            @NonNull FrameLayout flPaymentWaiting, @NonNull NestedScrollView nsvWaitingPage) {
        this.rootView = rootView;
        this.clPaymentWaitingPage = clPaymentWaitingPage;
        this.cvw = cvw;
        this.flPaymentWaiting = flPaymentWaiting;
        this.nsvWaitingPage = nsvWaitingPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentWaitingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the inflated root rather than the parent; a
        // true attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_payment_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentWaitingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        missingId: {
            // Cast first, outside any id check, so a root that is not a ConstraintLayout fails
            // with a ClassCastException before any lookup runs.
            ConstraintLayout clPaymentWaitingPage = (ConstraintLayout) rootView;

            id = R.id.cvw;
            CustomWebViewWrapper cvw = ViewBindings.findChildViewById(rootView, id);
            if (cvw == null) {
                break missingId;
            }

            id = R.id.flPaymentWaiting;
            FrameLayout flPaymentWaiting = ViewBindings.findChildViewById(rootView, id);
            if (flPaymentWaiting == null) {
                break missingId;
            }

            id = R.id.nsvWaitingPage;
            NestedScrollView nsvWaitingPage = ViewBindings.findChildViewById(rootView, id);
            if (nsvWaitingPage == null) {
                break missingId;
            }

            return new FragmentPaymentWaitingBinding((ConstraintLayout) rootView,
                    clPaymentWaitingPage, cvw, flPaymentWaiting, nsvWaitingPage);
        }
        // id still holds the id whose lookup returned null, for example R.id.flPaymentWaiting when
        // only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
