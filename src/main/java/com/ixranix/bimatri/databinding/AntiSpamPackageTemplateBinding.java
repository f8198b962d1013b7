/*
 * Binds the anti_spam_package_template layout, a ConstraintLayout root holding a
 * CustomRecyclerView and a title text view, to final fields. The inflate overloads and bind work
 * the same way as in the other bindings here, and a NullPointerException names the first of the
 * two ids that is missing.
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
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class AntiSpamPackageTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomRecyclerView rvPackList;

  @NonNull
  public final CustomTextView tvTitle;

  private AntiSpamPackageTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRecyclerView rvPackList, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.rvPackList = rvPackList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntiSpamPackageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntiSpamPackageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the layout root, not the parent, and gives it LayoutParams
    // for that parent. A true attachToParent therefore needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.anti_spam_package_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntiSpamPackageTemplateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // rvPackList is checked before tvTitle, so when both are absent the message names rvPackList.
    missingId: {
      id = R.id.rvPackList;
      CustomRecyclerView rvPackList = ViewBindings.findChildViewById(rootView, id);
      if (rvPackList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children were found, so a root of another
      // type throws ClassCastException here.
      return new AntiSpamPackageTemplateBinding((ConstraintLayout) rootView, rvPackList, tvTitle);
    }
    // getResourceName yields the full name of the id that was missing, or throws
    // Resources.NotFoundException if these resources do not define that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
