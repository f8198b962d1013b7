/*
 * Binds the fragment_kios_quota_pack_list layout to seven required child views plus the root. Both
 * inflate overloads end in bind, which looks the views up by ID and passes them to the private
 * constructor. If any lookup returns null, bind throws a NullPointerException carrying that view's
 * resource name instead of returning a binding.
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
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

/**
 * Fields are final and set once by the constructor, so a binding always reflects the tree it was
 * built from.
 */
public final class FragmentKiosQuotaPackListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider37;

  @NonNull
  public final AppCompatImageView ivGrid;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final LinearLayout llViewType;

  @NonNull
  public final CustomRecyclerView rvList;

  @NonNull
  public final CustomTextView tvPackages;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private FragmentKiosQuotaPackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider37, @NonNull AppCompatImageView ivGrid,
      @NonNull AppCompatImageView ivList, @NonNull LinearLayout llViewType,
      @NonNull CustomRecyclerView rvList, @NonNull CustomTextView tvPackages, @NonNull View view) {
    this.rootView = rootView;
    this.divider37 = divider37;
    this.ivGrid = ivGrid;
    this.ivList = ivList;
    this.llViewType = llViewType;
    this.rvList = rvList;
    this.tvPackages = tvPackages;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKiosQuotaPackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKiosQuotaPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately below, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kios_quota_pack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as an exception, after the root may already have been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentKiosQuotaPackListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path can report which ID failed.
    int id;
    // A null from any lookup breaks out of this labelled block; for example, if divider37 and
    // ivGrid exist but ivList does not, id is R.id.ivList when control leaves the block.
    missingId: {
      id = R.id.divider37;
      // Searches descendants of rootView by ID and returns null if none matches; the assignment
      // casts the result to the field's type.
      View divider37 = ViewBindings.findChildViewById(rootView, id);
      if (divider37 == null) {
        break missingId;
      }

      id = R.id.ivGrid;
      AppCompatImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.ivList;
      AppCompatImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.llViewType;
      LinearLayout llViewType = ViewBindings.findChildViewById(rootView, id);
      if (llViewType == null) {
        break missingId;
      }

      id = R.id.rvList;
      CustomRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvPackages;
      CustomTextView tvPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvPackages == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentKiosQuotaPackListBinding((ConstraintLayout) rootView, divider37, ivGrid,
          ivList, llViewType, rvList, tvPackages, view);
    }
    // Resolves the ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
