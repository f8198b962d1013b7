/*
 * Inflates the item_impoin_histroy layout and holds its root ConstraintLayout with four
 * CustomTextView children. Both inflate paths pass the fresh tree to bind, which resolves the four
 * text views by ID and constructs the binding only when all are present. Callers set each text
 * view through the public fields.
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

public final class ItemImpoinHistroyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvOperationType;

  @NonNull
  public final CustomTextView tvPoints;

  /**
   * Private so that bind is the only way to obtain an instance, which keeps all four text fields
   * non-null.
   */
  private ItemImpoinHistroyBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView tvDate,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvOperationType,
      @NonNull CustomTextView tvPoints) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOperationType = tvOperationType;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImpoinHistroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImpoinHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself, so it returns the row and not parent; when
    // attachToParent is true, parent is required to be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_impoin_histroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImpoinHistroyBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is recorded before its lookup, so a break leaves id on the first missing one; if
    // tvName and tvPoints were both absent, id would be R.id.tvName, since tvName comes first.
    missingId: {
      id = R.id.tvDate;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOperationType;
      CustomTextView tvOperationType = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationType == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      CustomTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // Reached only after all four views are found; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemImpoinHistroyBinding((ConstraintLayout) rootView, tvDate, tvName,
          tvOperationType, tvPoints);
    }
    // getResourceName gives package:type/entry, so the message names the absent text view ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
