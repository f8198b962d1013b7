/*
 * Binds a subcategory row whose only looked-up child is a text label; the row itself is exposed
 * both as rootView and as constraintSubCategory. inflate creates the row detached, attaches it
 * only when asked, then passes it to bind. bind either returns the holder or throws naming the
 * missing label id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class InflateFilterSubcategoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintSubCategory;

  @NonNull
  public final CustomTextView tvTabCsat;

  private InflateFilterSubcategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintSubCategory, @NonNull CustomTextView tvTabCsat) {
    this.rootView = rootView;
    this.constraintSubCategory = constraintSubCategory;
    this.tvTabCsat = tvTabCsat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateFilterSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateFilterSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.inflate_filter_subcategory_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateFilterSubcategoryItemBinding bind(@NonNull View rootView) {
    // The cast sits outside the labeled block, so a wrong root type fails with ClassCastException
    // before the label lookup, not with the missing-view message.
    LinearLayout constraintSubCategory = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvTabCsat;
      CustomTextView tvTabCsat = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCsat == null) {
        break missingId;
      }

      return new InflateFilterSubcategoryItemBinding((LinearLayout) rootView, constraintSubCategory,
          tvTabCsat);
    }
    // With a single lookup, id here can only be tvTabCsat's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
