/*
 * Binds custom_marker_view, whose RelativeLayout root holds one required CustomTextView. inflate
 * builds the tree and hands it to bind. bind checks the single child and builds the binding, or
 * throws naming its id.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class CustomMarkerViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind casts the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout rlMarker;

  @NonNull
  public final CustomTextView tvMarker;

  private CustomMarkerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMarker, @NonNull CustomTextView tvMarker) {
    this.rootView = rootView;
    this.rlMarker = rlMarker;
    this.tvMarker = tvMarker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params at this step. Attachment is handled by the branch below,
    // which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewBinding bind(@NonNull View rootView) {
    // Only one child is looked up, so tvMarker is the only id the error message can ever name.
    int id;
    missingId: {
      // The cast comes before the lookup. A root that is not a RelativeLayout throws
      // ClassCastException even when tvMarker is present.
      RelativeLayout rlMarker = (RelativeLayout) rootView;

      id = R.id.tvMarker;
      CustomTextView tvMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvMarker == null) {
        break missingId;
      }

      return new CustomMarkerViewBinding((RelativeLayout) rootView, rlMarker, tvMarker);
    }
    // Converts the id to its resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
