/*
 * Binds the views of the fragment_product_details layout to typed final fields, so callers can
 * reach them without their own findViewById calls. Both inflate methods inflate that layout and
 * end in bind, which can also be given a root that is already inflated. bind looks up each
 * required child by id in a fixed order. It builds the binding through the private constructor
 * only when all of them are found; the first missing one stops the lookups and is named in a
 * NullPointerException. The root must be a ConstraintLayout, since bind casts it.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * The constructor is private, so instances come only from bind, and every field is final and set
 * once, so a binding keeps the same view references for as long as it lives.
 */
public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in motionLayout as well.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnShopNow;

  @NonNull
  public final ConstraintLayout constraintLayoutPrice1;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivStoreImage1;

  @NonNull
  public final LinearLayout llPrice1;

  @NonNull
  public final LinearLayout llShopNow;

  @NonNull
  public final LinearLayout llTitle1;

  /**
   * Not found by a child lookup: bind fills it with the root view itself, so it and rootView
   * always refer to one object.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShimmerFrameLayout sflIcon1;

  @NonNull
  public final ShimmerFrameLayout sflImage1;

  @NonNull
  public final ConstraintLayout toolbarView;

  @NonNull
  public final CustomTextView tvDesTitle;

  @NonNull
  public final CustomTextView tvDescription1;

  @NonNull
  public final CustomTextView tvDescription2;

  @NonNull
  public final CustomTextView tvDiscount1;

  @NonNull
  public final CustomTextView tvDiscountPrice1;

  @NonNull
  public final CustomTextView tvPageTitle;

  @NonNull
  public final CustomTextView tvPrice1;

  @NonNull
  public final CustomTextView tvTitle1;

  /**
   * Only stores the references and checks none of them, relying on bind having already stopped on
   * any null child.
   */
  private FragmentProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnShopNow,
      @NonNull ConstraintLayout constraintLayoutPrice1, @NonNull LinearLayout detailsLayout,
      @NonNull AppCompatImageView imageView1, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivStoreImage1, @NonNull LinearLayout llPrice1,
      @NonNull LinearLayout llShopNow, @NonNull LinearLayout llTitle1,
      @NonNull ConstraintLayout motionLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull ShimmerFrameLayout sflIcon1, @NonNull ShimmerFrameLayout sflImage1,
      @NonNull ConstraintLayout toolbarView, @NonNull CustomTextView tvDesTitle,
      @NonNull CustomTextView tvDescription1, @NonNull CustomTextView tvDescription2,
      @NonNull CustomTextView tvDiscount1, @NonNull CustomTextView tvDiscountPrice1,
      @NonNull CustomTextView tvPageTitle, @NonNull CustomTextView tvPrice1,
      @NonNull CustomTextView tvTitle1) {
    this.rootView = rootView;
    this.btnShopNow = btnShopNow;
    this.constraintLayoutPrice1 = constraintLayoutPrice1;
    this.detailsLayout = detailsLayout;
    this.imageView1 = imageView1;
    this.ivBack = ivBack;
    this.ivStoreImage1 = ivStoreImage1;
    this.llPrice1 = llPrice1;
    this.llShopNow = llShopNow;
    this.llTitle1 = llTitle1;
    this.motionLayout = motionLayout;
    this.nestedScrollView = nestedScrollView;
    this.sflIcon1 = sflIcon1;
    this.sflImage1 = sflImage1;
    this.toolbarView = toolbarView;
    this.tvDesTitle = tvDesTitle;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvDiscount1 = tvDiscount1;
    this.tvDiscountPrice1 = tvDiscountPrice1;
    this.tvPageTitle = tvPageTitle;
    this.tvPrice1 = tvPrice1;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build the root's layout params, always with
   * attachToRoot false. The root is then added here by addView when attachToParent is true, so a
   * null parent with attachToParent true throws. Because the result comes from bind, a layout
   * missing any required id fails here too.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every lookup is non-null. For example, if the layout lacks
   * tvDiscount1, every check through tvDescription2 passes and id is left as R.id.tvDiscount1. The
   * break then skips the return, and the message ends with that id's resource name; the ids after
   * it are never checked.
   */
  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each id assignment must come before the lookup that uses it, because the error path reads
    // whatever value id held last; moving an assignment would report the wrong view.
    missingId: {
      id = R.id.btnShopNow;
      CustomMaterialButton btnShopNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShopNow == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPrice1;
      ConstraintLayout constraintLayoutPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPrice1 == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivStoreImage1;
      AppCompatImageView ivStoreImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImage1 == null) {
        break missingId;
      }

      id = R.id.llPrice1;
      LinearLayout llPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice1 == null) {
        break missingId;
      }

      id = R.id.llShopNow;
      LinearLayout llShopNow = ViewBindings.findChildViewById(rootView, id);
      if (llShopNow == null) {
        break missingId;
      }

      id = R.id.llTitle1;
      LinearLayout llTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (llTitle1 == null) {
        break missingId;
      }

      // There is no lookup or null check here. The root itself is cast, which throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sflIcon1;
      ShimmerFrameLayout sflIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon1 == null) {
        break missingId;
      }

      id = R.id.sflImage1;
      ShimmerFrameLayout sflImage1 = ViewBindings.findChildViewById(rootView, id);
      if (sflImage1 == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      ConstraintLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tvDesTitle;
      CustomTextView tvDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription1;
      CustomTextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      CustomTextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvDiscount1;
      CustomTextView tvDiscount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount1 == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice1;
      CustomTextView tvDiscountPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      CustomTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      CustomTextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      CustomTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; many of them share a type, so
      // a swap would still compile but bind the wrong view to a field.
      return new FragmentProductDetailsBinding((ConstraintLayout) rootView, btnShopNow,
          constraintLayoutPrice1, detailsLayout, imageView1, ivBack, ivStoreImage1, llPrice1,
          llShopNow, llTitle1, motionLayout, nestedScrollView, sflIcon1, sflImage1, toolbarView,
          tvDesTitle, tvDescription1, tvDescription2, tvDiscount1, tvDiscountPrice1, tvPageTitle,
          tvPrice1, tvTitle1);
    }
    // Reached only through a break, when id holds the first required view not found;
    // getResourceName expands the int into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
