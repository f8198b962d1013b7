/*
 * Wraps the fragment_network_coverage layout in an object that holds its root ConstraintLayout,
 * three child views and a nested FeedbackLayoutBinding for the included ltFeedback layout. inflate
 * builds the tree and passes it to bind. bind finds each child by id, binds the included view
 * through FeedbackLayoutBinding.bind, and throws with the name of the first id it cannot find.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;

public final class FragmentNetworkCoverageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvGPSError;

  @NonNull
  public final LinearLayout llTurnOnGPS;

  /**
   * Holds the included layout's binding, not the View that carries the ltFeedback id.
   */
  @NonNull
  public final FeedbackLayoutBinding ltFeedback;

  @NonNull
  public final FragmentContainerView map;

  private FragmentNetworkCoverageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvGPSError, @NonNull LinearLayout llTurnOnGPS,
      @NonNull FeedbackLayoutBinding ltFeedback, @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.cvGPSError = cvGPSError;
    this.llTurnOnGPS = llTurnOnGPS;
    this.ltFeedback = ltFeedback;
    this.map = map;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only provides layout params. The branch below
    // does the adding and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_network_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkCoverageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides the error text. With cvGPSError present and llTurnOnGPS absent, the
    // break leaves id on llTurnOnGPS, and ltFeedback's nested bind never runs.
    missingId: {
      id = R.id.cvGPSError;
      CardView cvGPSError = ViewBindings.findChildViewById(rootView, id);
      if (cvGPSError == null) {
        break missingId;
      }

      id = R.id.llTurnOnGPS;
      LinearLayout llTurnOnGPS = ViewBindings.findChildViewById(rootView, id);
      if (llTurnOnGPS == null) {
        break missingId;
      }

      id = R.id.ltFeedback;
      View ltFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ltFeedback == null) {
        break missingId;
      }
      // This runs before map is looked up, so a missing map discards the nested binding built
      // here.
      FeedbackLayoutBinding binding_ltFeedback = FeedbackLayoutBinding.bind(ltFeedback);

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentNetworkCoverageBinding((ConstraintLayout) rootView, cvGPSError,
          llTurnOnGPS, binding_ltFeedback, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
