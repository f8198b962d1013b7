/*
 * Wraps a view tree built from R.layout.template_meta_native_ads and exposes each required view
 * beneath its root as a final field, so callers can fill in the ad views without repeated lookups.
 * Callers enter through either inflate overload, which inflates the layout and hands the result to
 * bind, or they call bind directly on a view they already have. bind checks every id in a fixed
 * order and throws on the first absent one, so an instance only exists when all nineteen child
 * views were found. The fields are set once in the private constructor and never reassigned.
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

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.ixranix.bimatri.R;

/**
 * {@link ViewBinding} for the layout file {@code template_meta_native_ads.xml}.
 */
public final class TemplateMetaNativeAdsBinding implements ViewBinding {
  /**
   * Top view of the layout, cast from the View passed to bind; getRoot returns it, and every other
   * field is a descendant found under it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final LinearLayout adUnit;

  @NonNull
  public final ConstraintLayout clInterestView;

  @NonNull
  public final AppCompatImageView ivAdIcon;

  @NonNull
  public final AppCompatImageView ivMediaIcon;

  @NonNull
  public final LinearLayout llMetaAddView;

  @NonNull
  public final CustomTextView nativeAdBody;

  @NonNull
  public final MediaView nativeAdIcon;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final CustomTextView nativeAdSocialContext;

  @NonNull
  public final CustomTextView nativeAdSponsoredLabel;

  @NonNull
  public final CustomTextView nativeAdTitle;

  @NonNull
  public final NativeAdLayout nativeBannerLayout;

  @NonNull
  public final CustomButton nativeBtn;

  @NonNull
  public final LinearLayout nativeFooter;

  @NonNull
  public final LinearLayout nativeHeader;

  @NonNull
  public final CustomTextView tvNotInterest;

  @NonNull
  public final CustomTextView tvNotInterestView;

  @NonNull
  public final CustomTextView tvSponsoredTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it only stores references and does no lookups of its own.
   */
  private TemplateMetaNativeAdsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull LinearLayout adUnit,
      @NonNull ConstraintLayout clInterestView, @NonNull AppCompatImageView ivAdIcon,
      @NonNull AppCompatImageView ivMediaIcon, @NonNull LinearLayout llMetaAddView,
      @NonNull CustomTextView nativeAdBody, @NonNull MediaView nativeAdIcon,
      @NonNull MediaView nativeAdMedia, @NonNull CustomTextView nativeAdSocialContext,
      @NonNull CustomTextView nativeAdSponsoredLabel, @NonNull CustomTextView nativeAdTitle,
      @NonNull NativeAdLayout nativeBannerLayout, @NonNull CustomButton nativeBtn,
      @NonNull LinearLayout nativeFooter, @NonNull LinearLayout nativeHeader,
      @NonNull CustomTextView tvNotInterest, @NonNull CustomTextView tvNotInterestView,
      @NonNull CustomTextView tvSponsoredTitle) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.adUnit = adUnit;
    this.clInterestView = clInterestView;
    this.ivAdIcon = ivAdIcon;
    this.ivMediaIcon = ivMediaIcon;
    this.llMetaAddView = llMetaAddView;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeBannerLayout = nativeBannerLayout;
    this.nativeBtn = nativeBtn;
    this.nativeFooter = nativeFooter;
    this.nativeHeader = nativeHeader;
    this.tvNotInterest = tvNotInterest;
    this.tvNotInterestView = tvNotInterestView;
    this.tvSponsoredTitle = tvSponsoredTitle;
  }

  /**
   * Returns the same LinearLayout object the binding was built from, typed more narrowly than the
   * View that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without layout params from a parent and is left
   * unattached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static TemplateMetaNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static TemplateMetaNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it, so attachment happens only in the step below; that step runs before
    // bind, so if bind throws, the view is already in parent.
    View root = inflater.inflate(R.layout.template_meta_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Matches views already in the tree to the fields. rootView must be a LinearLayout, because the
   * result casts it, and each of the nineteen ids must resolve under it; otherwise a
   * NullPointerException naming the first missing id is thrown.
   */
  @NonNull
  public static TemplateMetaNativeAdsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Labeled block: each step stores its id before the lookup, so a break leaves id holding
    // exactly the one that failed, and only falling through every check reaches the return inside.
    missingId: {
      id = R.id.ad_choices_container;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing matches; the type is inferred from the assignment,
      // so a view of another class with this id fails with a ClassCastException rather than
      // through the null path.
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ad_unit;
      LinearLayout adUnit = ViewBindings.findChildViewById(rootView, id);
      if (adUnit == null) {
        break missingId;
      }

      id = R.id.clInterestView;
      ConstraintLayout clInterestView = ViewBindings.findChildViewById(rootView, id);
      if (clInterestView == null) {
        break missingId;
      }

      id = R.id.iv_ad_icon;
      AppCompatImageView ivAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.iv_media_icon;
      AppCompatImageView ivMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaIcon == null) {
        break missingId;
      }

      id = R.id.llMetaAddView;
      LinearLayout llMetaAddView = ViewBindings.findChildViewById(rootView, id);
      if (llMetaAddView == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      CustomTextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      MediaView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      CustomTextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      CustomTextView nativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      CustomTextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.nativeBannerLayout;
      NativeAdLayout nativeBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeBannerLayout == null) {
        break missingId;
      }

      id = R.id.native_btn;
      CustomButton nativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (nativeBtn == null) {
        break missingId;
      }

      id = R.id.nativeFooter;
      LinearLayout nativeFooter = ViewBindings.findChildViewById(rootView, id);
      if (nativeFooter == null) {
        break missingId;
      }

      id = R.id.nativeHeader;
      LinearLayout nativeHeader = ViewBindings.findChildViewById(rootView, id);
      if (nativeHeader == null) {
        break missingId;
      }

      id = R.id.tvNotInterest;
      CustomTextView tvNotInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvNotInterest == null) {
        break missingId;
      }

      id = R.id.tvNotInterestView;
      CustomTextView tvNotInterestView = ViewBindings.findChildViewById(rootView, id);
      if (tvNotInterestView == null) {
        break missingId;
      }

      id = R.id.tvSponsoredTitle;
      CustomTextView tvSponsoredTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsoredTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast of rootView here is what
      // enforces its LinearLayout type.
      return new TemplateMetaNativeAdsBinding((LinearLayout) rootView, adChoicesContainer, adUnit,
          clInterestView, ivAdIcon, ivMediaIcon, llMetaAddView, nativeAdBody, nativeAdIcon,
          nativeAdMedia, nativeAdSocialContext, nativeAdSponsoredLabel, nativeAdTitle,
          nativeBannerLayout, nativeBtn, nativeFooter, nativeHeader, tvNotInterest,
          tvNotInterestView, tvSponsoredTitle);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form; for example, if
    // native_btn is absent, id still holds R.id.native_btn and the message ends with
    // "id/native_btn" after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
