/*
 * Binds the row_hub_shopping layout, whose ConstraintLayout root is exposed twice, as rootView and
 * as mainConstraintGrid, which are the same object. The only child looked up is sglProductCard.
 * inflate routes into bind, which fails with a NullPointerException naming the resource if that
 * child is missing.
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

import com.selvifen.modules.hubshopping.template.ShoppingGridLayout;
import com.ixranix.bimatri.R;

public final class RowHubShoppingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainConstraintGrid;

  @NonNull
  public final ShoppingGridLayout sglProductCard;

  private RowHubShoppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainConstraintGrid, @NonNull ShoppingGridLayout sglProductCard) {
    this.rootView = rootView;
    this.mainConstraintGrid = mainConstraintGrid;
    this.sglProductCard = sglProductCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHubShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHubShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here. When attachToParent is true it must be
    // non-null, because the view is added to it directly.
    View root = inflater.inflate(R.layout.row_hub_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHubShoppingBinding bind(@NonNull View rootView) {
    // mainConstraintGrid is the root view itself, cast rather than searched for. This cast runs
    // before the lookup, so a root that is not a ConstraintLayout fails with a ClassCastException
    // before the missing-ID check is reached.
    ConstraintLayout mainConstraintGrid = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.sglProductCard;
      ShoppingGridLayout sglProductCard = ViewBindings.findChildViewById(rootView, id);
      if (sglProductCard == null) {
        break missingId;
      }

      return new RowHubShoppingBinding((ConstraintLayout) rootView, mainConstraintGrid,
          sglProductCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
