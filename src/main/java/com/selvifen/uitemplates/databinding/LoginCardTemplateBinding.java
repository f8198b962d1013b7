/*
 * Binds the login_card_template layout to typed fields for a login button, a logo image, two text
 * views and a ViewPager2 under a ConstraintLayout root. The inflate overloads create the view tree
 * and forward it to bind, which looks up the five children in order before calling the private
 * constructor. The first child that cannot be found stops construction with a NullPointerException
 * naming its id. The binding itself sets no content or listeners.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class LoginCardTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A CustomMaterialButton; this type must match the view under R.id.btnLogin, or the implicit
   * cast in bind fails.
   */
  @NonNull
  public final CustomMaterialButton btnLogin;

  @NonNull
  public final AppCompatImageView ivLoginLogo;

  @NonNull
  public final CustomTextView tvLoginCardDesc;

  @NonNull
  public final CustomTextView tvLoginCardTitle;

  /**
   * The pager gets no adapter here, so it shows no pages until a caller sets one.
   */
  @NonNull
  public final ViewPager2 vpLoginCard;

  private LoginCardTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnLogin, @NonNull AppCompatImageView ivLoginLogo,
      @NonNull CustomTextView tvLoginCardDesc, @NonNull CustomTextView tvLoginCardTitle,
      @NonNull ViewPager2 vpLoginCard) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivLoginLogo = ivLoginLogo;
    this.tvLoginCardDesc = tvLoginCardDesc;
    this.tvLoginCardTitle = tvLoginCardTitle;
    this.vpLoginCard = vpLoginCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root joins the parent through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.login_card_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCardTemplateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnLogin;
      CustomMaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ivLoginLogo;
      AppCompatImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.tvLoginCardDesc;
      CustomTextView tvLoginCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCardDesc == null) {
        break missingId;
      }

      id = R.id.tvLoginCardTitle;
      CustomTextView tvLoginCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCardTitle == null) {
        break missingId;
      }

      id = R.id.vpLoginCard;
      ViewPager2 vpLoginCard = ViewBindings.findChildViewById(rootView, id);
      if (vpLoginCard == null) {
        break missingId;
      }

      // Built only after all five lookups succeed, so callers never see a binding with a null
      // field.
      return new LoginCardTemplateBinding((ConstraintLayout) rootView, btnLogin, ivLoginLogo,
          tvLoginCardDesc, tvLoginCardTitle, vpLoginCard);
    }
    // id is the last id assigned before the break, for example R.id.vpLoginCard when the four
    // earlier children exist but the pager does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
