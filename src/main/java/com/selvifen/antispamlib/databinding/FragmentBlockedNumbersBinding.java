/*
 * Binds the fragment_blocked_numbers layout's nested loading binding, LinearLayout and
 * RecyclerView to final fields: inflate produces a root, then bind checks each child before the
 * private constructor runs.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;

public final class FragmentBlockedNumbersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the child under R.id.loadingProgress; each lookup searches only the subtree of the root
   * passed to bind, so the same id in another layout does not clash.
   */
  @NonNull
  public final ItemLoadingBinding loadingProgress;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final RecyclerView rvBlockedNumbers;

  private FragmentBlockedNumbersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemLoadingBinding loadingProgress, @NonNull LinearLayout noDataView,
      @NonNull RecyclerView rvBlockedNumbers) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.noDataView = noDataView;
    this.rvBlockedNumbers = rvBlockedNumbers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockedNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockedNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_blocked_numbers, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockedNumbersBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order (loadingProgress, noDataView, rvBlockedNumbers), and the first
    // one that fails decides which name the exception carries.
    missingId: {
      id = R.id.loadingProgress;
      View loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }
      ItemLoadingBinding binding_loadingProgress = ItemLoadingBinding.bind(loadingProgress);

      id = R.id.noDataView;
      LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rvBlockedNumbers;
      RecyclerView rvBlockedNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rvBlockedNumbers == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentBlockedNumbersBinding((ConstraintLayout) rootView,
          binding_loadingProgress, noDataView, rvBlockedNumbers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
