/*
 * Binds the row_available_network layout. inflate builds the tree from the resource and passes the
 * ConstraintLayout root to bind. bind finds two AppCompatImageView children and one CustomTextView
 * child by id. It returns a holder of all four views, or throws a NullPointerException naming the
 * first id not found.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RowAvailableNetworkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNetworkIcon;

  /**
   * Bound as an AppCompatImageView. The lookup result is assigned to that type, so the layout's
   * view with this id must be an image view or a ClassCastException follows.
   */
  @NonNull
  public final AppCompatImageView tvNetworkStatus;

  @NonNull
  public final CustomTextView tvNetworkType;

  private RowAvailableNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNetworkIcon, @NonNull AppCompatImageView tvNetworkStatus,
      @NonNull CustomTextView tvNetworkType) {
    this.rootView = rootView;
    this.ivNetworkIcon = ivNetworkIcon;
    this.tvNetworkStatus = tvNetworkStatus;
    this.tvNetworkType = tvNetworkType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the row is detached and has no container layout params.
   */
  @NonNull
  public static RowAvailableNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAvailableNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_available_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches ivNetworkIcon, tvNetworkStatus, then tvNetworkType under rootView. The root is cast
   * to ConstraintLayout only in the final constructor call.
   */
  @NonNull
  public static RowAvailableNetworkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivNetworkIcon;
      AppCompatImageView ivNetworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkIcon == null) {
        break missingId;
      }

      id = R.id.tvNetworkStatus;
      AppCompatImageView tvNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkStatus == null) {
        break missingId;
      }

      id = R.id.tvNetworkType;
      CustomTextView tvNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkType == null) {
        break missingId;
      }

      return new RowAvailableNetworkBinding((ConstraintLayout) rootView, ivNetworkIcon,
          tvNetworkStatus, tvNetworkType);
    }
    // Converts the id of the first failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
