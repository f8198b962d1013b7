/*
 * Gives typed access to the title text view of the row_renvaro_notification layout. Both inflate
 * overloads create the layout detached and hand its root to bind. bind performs the single child
 * lookup and constructs the binding.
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

/**
 * Wraps row_renvaro_notification; bind fails unless a tvTitle child exists below a ConstraintLayout
 * root.
 */
public final class RowRenvaroNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView tvTitle;

  public RowRenvaroNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is shorthand for inflating with no parent and no attaching, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static RowRenvaroNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRenvaroNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_renvaro_notification, parent, false);
    // The view was inflated with attachToRoot false. It is attached here only when asked, which
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRenvaroNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvTitle;
      // findChildViewById returns null when rootView is not a ViewGroup. That case ends in the
      // missing-view exception below, just like an absent id.
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowRenvaroNotificationBinding((ConstraintLayout) rootView, tvTitle);
    }
    // Because id was set just before the lookup, the message reports the tvTitle resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
