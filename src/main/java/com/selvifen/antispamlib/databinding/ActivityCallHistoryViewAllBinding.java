/*
 * Binds the call-history view-all layout. inflate creates the tree unattached and passes it to
 * bind, which finds the included toolbar and the RecyclerView by ID, wraps the toolbar in its own
 * binding, and stores both with the root. If either child is missing, bind throws naming that ID.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;

public final class ActivityCallHistoryViewAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarSdkBinding incToolbarSDK;

  @NonNull
  public final RecyclerView rvViewAllHistory;

  private ActivityCallHistoryViewAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarSdkBinding incToolbarSDK, @NonNull RecyclerView rvViewAllHistory) {
    this.rootView = rootView;
    this.incToolbarSDK = incToolbarSDK;
    this.rvViewAllHistory = rvViewAllHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallHistoryViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallHistoryViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives this root; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_call_history_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallHistoryViewAllBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being checked, so a break leaves the first missing one for the
    // message below.
    missingId: {
      id = R.id.incToolbarSDK;
      View incToolbarSDK = ViewBindings.findChildViewById(rootView, id);
      if (incToolbarSDK == null) {
        break missingId;
      }
      LayoutToolbarSdkBinding binding_incToolbarSDK = LayoutToolbarSdkBinding.bind(incToolbarSDK);

      id = R.id.rvViewAllHistory;
      RecyclerView rvViewAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvViewAllHistory == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; the RecyclerView gets no adapter here, so callers
      // set one after binding.
      return new ActivityCallHistoryViewAllBinding((ConstraintLayout) rootView, binding_incToolbarSDK,
          rvViewAllHistory);
    }
    // The error names the resource, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
