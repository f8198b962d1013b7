/*
 * Wraps the show_all_missions_layout view tree and exposes its LinearLayout root twice, as
 * rootView and llSeeAll, along with its single text child. bind checks that child by id and throws
 * an exception naming it if it is absent.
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

/**
 * A view binding class for the layout <code>show_all_missions_layout.xml</code>.
 */
public final class ShowAllMissionsLayoutBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout llSeeAll;

  @NonNull
  public final CustomTextView tvSeeALl;

  private ShowAllMissionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSeeAll, @NonNull CustomTextView tvSeeALl) {
    this.rootView = rootView;
    this.llSeeAll = llSeeAll;
    this.tvSeeALl = tvSeeALl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAllMissionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAllMissionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_all_missions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAllMissionsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any id is recorded, so a root of another type fails with
      // ClassCastException instead of the missing-view exception.
      LinearLayout llSeeAll = (LinearLayout) rootView;

      id = R.id.tvSeeALl;
      // This is the only lookup here, so tvSeeALl is the only id the exception at the end can
      // name.
      CustomTextView tvSeeALl = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeALl == null) {
        break missingId;
      }

      return new ShowAllMissionsLayoutBinding((LinearLayout) rootView, llSeeAll, tvSeeALl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
