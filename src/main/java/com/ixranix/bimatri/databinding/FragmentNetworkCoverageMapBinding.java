/*
 * Wraps the fragment_network_coverage_map layout in an object that holds its root
 * ConstraintLayout, nine child views, and a ComponentNetworkCoverageSelectorBinding for the
 * included incNetworkCoverageContainer layout. The inflate overloads build the tree from the
 * layout resource and pass it to bind, which looks each child up by id in declaration order. When
 * the included view is found, it is handed to the nested bind before the remaining lookups
 * continue. The first absent id stops binding with a NullPointerException that names it, so no
 * returned object has a null field.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CurrentLocationDetails;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class FragmentNetworkCoverageMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvGPSError;

  @NonNull
  public final FrameLayout flNetworkCoverageContainer;

  /**
   * Stores the nested binding built from the view with this id, in place of the View itself.
   */
  @NonNull
  public final ComponentNetworkCoverageSelectorBinding incNetworkCoverageContainer;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llTurnOnGPS;

  @NonNull
  public final CustomTextView loadingText;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final CurrentLocationDetails mcvCurrentLocation1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView statusText;

  private FragmentNetworkCoverageMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvGPSError, @NonNull FrameLayout flNetworkCoverageContainer,
      @NonNull ComponentNetworkCoverageSelectorBinding incNetworkCoverageContainer,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llTurnOnGPS,
      @NonNull CustomTextView loadingText, @NonNull FragmentContainerView map,
      @NonNull CurrentLocationDetails mcvCurrentLocation1, @NonNull ProgressBar progressBar,
      @NonNull CustomTextView statusText) {
    this.rootView = rootView;
    this.cvGPSError = cvGPSError;
    this.flNetworkCoverageContainer = flNetworkCoverageContainer;
    this.incNetworkCoverageContainer = incNetworkCoverageContainer;
    this.llProgress = llProgress;
    this.llTurnOnGPS = llTurnOnGPS;
    this.loadingText = loadingText;
    this.map = map;
    this.mcvCurrentLocation1 = mcvCurrentLocation1;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkCoverageMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkCoverageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only used to create layout params because attach is false. The
    // branch below attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_network_coverage_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkCoverageMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block and skips the return, so the throw sees id set to
    // the failed lookup. For example, if cvGPSError and flNetworkCoverageContainer are found but
    // the included view is not, the message names incNetworkCoverageContainer, and llProgress and
    // the later children are never searched.
    missingId: {
      id = R.id.cvGPSError;
      CardView cvGPSError = ViewBindings.findChildViewById(rootView, id);
      if (cvGPSError == null) {
        break missingId;
      }

      id = R.id.flNetworkCoverageContainer;
      FrameLayout flNetworkCoverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flNetworkCoverageContainer == null) {
        break missingId;
      }

      id = R.id.incNetworkCoverageContainer;
      View incNetworkCoverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (incNetworkCoverageContainer == null) {
        break missingId;
      }
      // This runs only when the included view exists, and it binds before llProgress and the rest
      // are checked. A later miss discards this nested binding without returning it.
      ComponentNetworkCoverageSelectorBinding binding_incNetworkCoverageContainer = ComponentNetworkCoverageSelectorBinding.bind(incNetworkCoverageContainer);

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llTurnOnGPS;
      LinearLayout llTurnOnGPS = ViewBindings.findChildViewById(rootView, id);
      if (llTurnOnGPS == null) {
        break missingId;
      }

      id = R.id.loadingText;
      CustomTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // This looks up a CurrentLocationDetails from the selvifen controls package, so the view
      // under this id must be that class for the returned field to be usable.
      id = R.id.mcvCurrentLocation1;
      CurrentLocationDetails mcvCurrentLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (mcvCurrentLocation1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusText;
      CustomTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The passed root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all ten lookups succeed.
      return new FragmentNetworkCoverageMapBinding((ConstraintLayout) rootView, cvGPSError,
          flNetworkCoverageContainer, binding_incNetworkCoverageContainer, llProgress, llTurnOnGPS,
          loadingText, map, mcvCurrentLocation1, progressBar, statusText);
    }
    // getResourceName expands the numeric id kept from the failed lookup into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
