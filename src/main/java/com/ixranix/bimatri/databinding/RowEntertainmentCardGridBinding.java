/*
 * Gives typed access to the row_entertainment_card_grid layout, which has a single required child,
 * the cclPacks grid. bind looks that child up by id and stores the root twice, as rootView and
 * mainConstraintGrid. If the child is absent, bind throws a NullPointerException that names the
 * id. The inflate overloads only build the tree and delegate to bind.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.templates.BuySubscriptionV2GridLayout;
import com.ixranix.bimatri.R;

public final class RowEntertainmentCardGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BuySubscriptionV2GridLayout cclPacks;

  /**
   * Taken from the root by cast in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout mainConstraintGrid;

  private RowEntertainmentCardGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuySubscriptionV2GridLayout cclPacks,
      @NonNull ConstraintLayout mainConstraintGrid) {
    this.rootView = rootView;
    this.cclPacks = cclPacks;
    this.mainConstraintGrid = mainConstraintGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEntertainmentCardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntertainmentCardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false. When attachToParent is true the add happens below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_entertainment_card_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntertainmentCardGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cclPacks;
      // The only lookup, so any failure reported by this class names cclPacks.
      BuySubscriptionV2GridLayout cclPacks = ViewBindings.findChildViewById(rootView, id);
      if (cclPacks == null) {
        break missingId;
      }

      // The cast follows the lookup, so a wrong root type is detected only after cclPacks was
      // found.
      ConstraintLayout mainConstraintGrid = (ConstraintLayout) rootView;

      return new RowEntertainmentCardGridBinding((ConstraintLayout) rootView, cclPacks,
          mainConstraintGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is always R.id.cclPacks here, since no other id is assigned before a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
