/*
 * Binds the views of the antisprotection_bottomsheet_dialog layout, whose root is a LinearLayout,
 * to typed final fields so callers reach each child without repeated lookups. Both inflate
 * overloads create the view tree and then hand it to bind, which resolves the nine required
 * children by id in a fixed order and builds the object only when all are present. A missing child
 * makes bind throw a NullPointerException naming that id, so a layout edit that drops or renames
 * an id shows up when binding rather than later.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class AntisprotectionBottomsheetDialogBinding implements ViewBinding {
  /**
   * The root of the inflated tree, typed as the layout's top-level LinearLayout; getRoot returns
   * this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomMaterialButton btnGotIt;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ConstraintLayout llTabLayout;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final LinearLayout llViewPager;

  @NonNull
  public final NestedScrollView nested;

  @NonNull
  public final ShimmerFrameLayout sflTabs;

  @NonNull
  public final CustomTabLayout tlCategory;

  @NonNull
  public final CustomTextView tvNoData;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private AntisprotectionBottomsheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMaterialButton btnGotIt, @NonNull AppCompatImageView ivClose,
      @NonNull ConstraintLayout llTabLayout, @NonNull LinearLayout llTemplate,
      @NonNull LinearLayout llViewPager, @NonNull NestedScrollView nested,
      @NonNull ShimmerFrameLayout sflTabs, @NonNull CustomTabLayout tlCategory,
      @NonNull CustomTextView tvNoData) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.ivClose = ivClose;
    this.llTabLayout = llTabLayout;
    this.llTemplate = llTemplate;
    this.llViewPager = llViewPager;
    this.nested = nested;
    this.sflTabs = sflTabs;
    this.tlCategory = tlCategory;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build layout
   * parameters from, and the root is returned detached.
   */
  @NonNull
  public static AntisprotectionBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntisprotectionBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while attachToRoot
    // stays false so that attaching happens below only when asked; attachToParent true with a null
    // parent fails at parent.addView.
    View root = inflater.inflate(R.layout.antisprotection_bottomsheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a rootView that is a LinearLayout holding all nine ids, or the cast on return fails; the
   * lookups run in field order, so when several views are missing the error names the first in
   * that order.
   */
  @NonNull
  public static AntisprotectionBottomsheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnGotIt;
      CustomMaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llTabLayout;
      ConstraintLayout llTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTabLayout == null) {
        break missingId;
      }

      id = R.id.llTemplate;
      LinearLayout llTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llTemplate == null) {
        break missingId;
      }

      id = R.id.llViewPager;
      LinearLayout llViewPager = ViewBindings.findChildViewById(rootView, id);
      if (llViewPager == null) {
        break missingId;
      }

      id = R.id.nested;
      NestedScrollView nested = ViewBindings.findChildViewById(rootView, id);
      if (nested == null) {
        break missingId;
      }

      id = R.id.sflTabs;
      ShimmerFrameLayout sflTabs = ViewBindings.findChildViewById(rootView, id);
      if (sflTabs == null) {
        break missingId;
      }

      id = R.id.tlCategory;
      CustomTabLayout tlCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlCategory == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new AntisprotectionBottomsheetDialogBinding((LinearLayout) rootView, btnGotIt,
          ivClose, llTabLayout, llTemplate, llViewPager, nested, sflTabs, tlCategory, tvNoData);
    }
    // For example, if btnGotIt is found but ivClose is not, id still holds R.id.ivClose here, and
    // the message ends with its resource name in the package:id/ivClose form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
