/*
 * Binds the offer_hemat_template layout to typed fields for a divider, two LinearLayouts, a
 * CustomTabLayout, two CustomTextViews and a ViewPager2. inflate creates the view tree and then
 * defers to bind. bind resolves each id and either returns a filled instance or throws on the
 * first id it cannot find. The private constructor sets every field once, and all of them are
 * final.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class OfferHematTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider32;

  @NonNull
  public final LinearLayout llPinTitle;

  @NonNull
  public final LinearLayout pinLL;

  @NonNull
  public final CustomTabLayout tlCategory;

  @NonNull
  public final CustomTextView tvHeaderDesc;

  @NonNull
  public final CustomTextView tvSeeAll;

  @NonNull
  public final ViewPager2 vpOffer;

  private OfferHematTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull View divider32,
      @NonNull LinearLayout llPinTitle, @NonNull LinearLayout pinLL,
      @NonNull CustomTabLayout tlCategory, @NonNull CustomTextView tvHeaderDesc,
      @NonNull CustomTextView tvSeeAll, @NonNull ViewPager2 vpOffer) {
    this.rootView = rootView;
    this.divider32 = divider32;
    this.llPinTitle = llPinTitle;
    this.pinLL = pinLL;
    this.tlCategory = tlCategory;
    this.tvHeaderDesc = tvHeaderDesc;
    this.tvSeeAll = tvSeeAll;
    this.vpOffer = vpOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferHematTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent and no container
    // layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferHematTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offer_hemat_template, parent, false);
    // When true, the root is added with addView after inflation, which fails if parent is null.
    // When false, the caller is responsible for placing the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferHematTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the failing id for the error message.
    // Lookups run top to bottom and stop at the first null.
    missingId: {
      id = R.id.divider32;
      // findChildViewById searches the children of rootView and their descendants, so these views
      // may sit at any depth, but the root itself is never matched.
      View divider32 = ViewBindings.findChildViewById(rootView, id);
      if (divider32 == null) {
        break missingId;
      }

      id = R.id.llPinTitle;
      LinearLayout llPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPinTitle == null) {
        break missingId;
      }

      id = R.id.pinLL;
      LinearLayout pinLL = ViewBindings.findChildViewById(rootView, id);
      if (pinLL == null) {
        break missingId;
      }

      id = R.id.tlCategory;
      CustomTabLayout tlCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlCategory == null) {
        break missingId;
      }

      id = R.id.tvHeaderDesc;
      CustomTextView tvHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.vpOffer;
      ViewPager2 vpOffer = ViewBindings.findChildViewById(rootView, id);
      if (vpOffer == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new OfferHematTemplateBinding((ConstraintLayout) rootView, divider32, llPinTitle,
          pinLL, tlCategory, tvHeaderDesc, tvSeeAll, vpOffer);
    }
    // getResourceName turns the int id into its readable package:id/name form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
