/*
 * Gives typed access to the views of one referee list item under a LinearLayout root. inflate
 * creates the tree from R.layout.refree_list_adapter_item and passes the root to bind. bind
 * resolves seven descendant views by id in a fixed order. An instance exists only once all seven
 * are found, so every field can be used without null checks. A missing view instead ends bind with
 * a NullPointerException that carries that view's resource name.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class RefreeListAdapterItemBinding implements ViewBinding {
  /**
   * Root of the item, which getRoot returns; bind fills it by casting the given view to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clFriends;

  @NonNull
  public final ConstraintLayout clPhoneItem;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final CustomTextView tvCount;

  @NonNull
  public final CustomTextView tvPhoneNumber;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvTimestamp;

  /**
   * Only bind calls this, after each of the seven lookups has returned a view.
   */
  private RefreeListAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clFriends, @NonNull ConstraintLayout clPhoneItem,
      @NonNull AppCompatImageView ivCheck, @NonNull CustomTextView tvCount,
      @NonNull CustomTextView tvPhoneNumber, @NonNull CustomTextView tvStatus,
      @NonNull CustomTextView tvTimestamp) {
    this.rootView = rootView;
    this.clFriends = clFriends;
    this.clPhoneItem = clPhoneItem;
    this.ivCheck = ivCheck;
    this.tvCount = tvCount;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvStatus = tvStatus;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreeListAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that gives a detached view tree: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreeListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, but attach is false, so the
    // call returns the item's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.refree_list_adapter_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreeListAdapterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Each step stores the next id before searching, and the first null result breaks out. For
    // example, with ivCheck missing, tvCount through tvTimestamp are never searched and the thrown
    // message names ivCheck.
    missingId: {
      id = R.id.cl_friends;
      LinearLayout clFriends = ViewBindings.findChildViewById(rootView, id);
      if (clFriends == null) {
        break missingId;
      }

      id = R.id.cl_phone_item;
      ConstraintLayout clPhoneItem = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneItem == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvCount;
      CustomTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      CustomTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      CustomTextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new RefreeListAdapterItemBinding((LinearLayout) rootView, clFriends, clPhoneItem,
          ivCheck, tvCount, tvPhoneNumber, tvStatus, tvTimestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so its non-null return contract holds on every
    // path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
