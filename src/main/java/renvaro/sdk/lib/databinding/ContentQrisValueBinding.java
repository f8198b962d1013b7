/*
 * Binds the content_qris_value layout, whose root is a ConstraintLayout, to typed fields for its
 * four children. One child is an included layout: bind locates its root view and then delegates to
 * ContentQrisReceiptBinding.bind to resolve that layout's own children. Either inflate overload
 * ends in bind. bind builds an instance only when every lookup succeeds.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renvaro.sdk.lib.R;

public final class ContentQrisValueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView icStatus;

  /**
   * A nested binding rather than a plain view, so callers reach the included layout's children
   * through includeBottomSheet's fields.
   */
  @NonNull
  public final ContentQrisReceiptBinding includeBottomSheet;

  @NonNull
  public final LinearLayout llCircle;

  public ContentQrisValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView icStatus,
      @NonNull ContentQrisReceiptBinding includeBottomSheet, @NonNull LinearLayout llCircle) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.icStatus = icStatus;
    this.includeBottomSheet = includeBottomSheet;
    this.llCircle = llCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentQrisValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQrisValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the root is returned rather than the parent; a given parent still
    // supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.content_qris_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQrisValueBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.ic_status;
      ImageView icStatus = ViewBindings.findChildViewById(rootView, id);
      if (icStatus == null) {
        break missingId;
      }

      id = R.id.include_bottom_sheet;
      // Kept as a plain View because only its identity is needed before it is handed to the nested
      // bind.
      View includeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomSheet == null) {
        break missingId;
      }
      // The nested bind runs before ll_circle is looked up and throws its own exception if the
      // included layout lacks a required child, so that error comes first.
      ContentQrisReceiptBinding binding_includeBottomSheet = ContentQrisReceiptBinding.bind(includeBottomSheet);

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; if the supplied root has a different type, this throws
      // ClassCastException.
      return new ContentQrisValueBinding((ConstraintLayout) rootView, coordinator, icStatus,
          binding_includeBottomSheet, llCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
