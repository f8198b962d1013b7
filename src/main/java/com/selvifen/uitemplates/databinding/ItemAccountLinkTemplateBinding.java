/*
 * Binds the item_account_link_template view tree without data binding. inflate creates the tree,
 * and bind looks up four required views by ID: two AppCompatImageViews, a ShimmerFrameLayout and a
 * CustomTextView. The lookups run in a fixed order, and bind throws NullPointerException naming
 * the first view it cannot find, so a returned binding always holds all four. The root is cast to
 * LinearLayout, so only a LinearLayout, or a subclass of it, is accepted as the root.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

/**
 * Holds typed references to the views of the item_account_link_template layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class ItemAccountLinkTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBenefitPerk;

  @NonNull
  public final AppCompatImageView ivLink;

  @NonNull
  public final ShimmerFrameLayout sflBenefitPerk;

  @NonNull
  public final CustomTextView tvLinkTitle;

  private ItemAccountLinkTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBenefitPerk, @NonNull AppCompatImageView ivLink,
      @NonNull ShimmerFrameLayout sflBenefitPerk, @NonNull CustomTextView tvLinkTitle) {
    this.rootView = rootView;
    this.ivBenefitPerk = ivBenefitPerk;
    this.ivLink = ivLink;
    this.sflBenefitPerk = sflBenefitPerk;
    this.tvLinkTitle = tvLinkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountLinkTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountLinkTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout parameters; the attach then
    // happens through addView only when it is requested.
    View root = inflater.inflate(R.layout.item_account_link_template, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      // addView runs before bind checks the children, so if bind throws, the root is left inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountLinkTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.ivBenefitPerk;
      // findChildViewById looks through the views under the root rather than matching the root
      // itself.
      AppCompatImageView ivBenefitPerk = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitPerk == null) {
        break missingId;
      }

      id = R.id.ivLink;
      AppCompatImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.sflBenefitPerk;
      ShimmerFrameLayout sflBenefitPerk = ViewBindings.findChildViewById(rootView, id);
      if (sflBenefitPerk == null) {
        break missingId;
      }

      id = R.id.tvLinkTitle;
      CustomTextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it only runs
      // after all four lookups have passed.
      return new ItemAccountLinkTemplateBinding((LinearLayout) rootView, ivBenefitPerk, ivLink, sflBenefitPerk, tvLinkTitle);
    }
    // Example: if ivBenefitPerk is found but ivLink is not, id still holds R.id.ivLink here. The
    // message then ends with ivLink's full resource name, and tvLinkTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
