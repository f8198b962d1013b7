/*
 * Binds the content_qadget_value layout, a ConstraintLayout holding a coordinator, a status icon,
 * a circle container and an included sheet. bind looks up each child by id in order. The included
 * view is handed to ContentGadgetReceiptBinding.bind, so the include is reached through a nested
 * binding object rather than a bare View. inflate builds the tree from the resource and then calls
 * bind. The first missing id ends bind with a NullPointerException carrying its resource name.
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

public final class ContentQadgetValueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView icStatus;

  /**
   * Nested binding for the included layout. Its views are reached through this object, and its
   * root is the view found at include_bottom_sheet.
   */
  @NonNull
  public final ContentGadgetReceiptBinding includeBottomSheet;

  @NonNull
  public final LinearLayout llCircle;

  public ContentQadgetValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView icStatus,
      @NonNull ContentGadgetReceiptBinding includeBottomSheet, @NonNull LinearLayout llCircle) {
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
  public static ContentQadgetValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentQadgetValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards only when asked. parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.content_qadget_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentQadgetValueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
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
      // Looked up as a plain View and passed to the nested bind below. A missing include is
      // reported before ll_circle is checked.
      View includeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomSheet == null) {
        break missingId;
      }
      ContentGadgetReceiptBinding binding_includeBottomSheet = ContentGadgetReceiptBinding.bind(includeBottomSheet);

      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. Any other root type throws ClassCastException.
      return new ContentQadgetValueBinding((ConstraintLayout) rootView, coordinator, icStatus,
          binding_includeBottomSheet, llCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
