/*
 * Binds the biller_game_category_adapter_list_item_view layout and exposes its ConstraintLayout
 * root, two nested ConstraintLayouts, two text views and a constraint field. That constraint field
 * is the root itself, not a looked-up child. inflate feeds the new hierarchy into bind, which
 * checks clHeader, constraintLayout4, tvDetail and tvTitle in that order. bind throws on the first
 * missing one, so a returned binding always has every field set.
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

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class BillerGameCategoryAdapterListItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final CustomTextView tvDetail;

  @NonNull
  public final CustomTextView tvTitle;

  public BillerGameCategoryAdapterListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout constraintLayout4, @NonNull CustomTextView tvDetail,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.constraint = constraint;
    this.constraintLayout4 = constraintLayout4;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillerGameCategoryAdapterListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillerGameCategoryAdapterListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that inflate returns the item root; passing parent still gives
    // that root layout params suited to the parent.
    View root = inflater.inflate(R.layout.biller_game_category_adapter_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillerGameCategoryAdapterListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break report exactly which child was missing. For
    // example, with clHeader present and constraintLayout4 absent, the error names
    // constraintLayout4 and the text views are not checked.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // No id lookup here: the root itself fills the constraint field, so constraint and rootView
      // refer to the same object and this step cannot cause a break.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      CustomTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passing rootView and constraint as separate arguments hands the same view to two fields; a
      // change made through either one shows through the other.
      return new BillerGameCategoryAdapterListItemViewBinding((ConstraintLayout) rootView, clHeader,
          constraint, constraintLayout4, tvDetail, tvTitle);
    }
    // Only a break gets here; the numeric id is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
