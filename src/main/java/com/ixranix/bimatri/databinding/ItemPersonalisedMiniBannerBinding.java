/*
 * Wraps the item_personalised_mini_banner layout, a LinearLayout holding one Lottie animation
 * view, so callers reach that view through a field. inflate builds the tree and passes it to bind,
 * which looks the view up and throws if it is absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixranix.bimatri.R;

public final class ItemPersonalisedMiniBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivPersonalisedBanner;

  private ItemPersonalisedMiniBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivPersonalisedBanner) {
    this.rootView = rootView;
    this.ivPersonalisedBanner = ivPersonalisedBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalisedMiniBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalisedMiniBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below so that bind gets this
    // layout's root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_personalised_mini_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalisedMiniBannerBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.ivPersonalisedBanner;
      LottieAnimationView ivPersonalisedBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalisedBanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemPersonalisedMiniBannerBinding((LinearLayout) rootView, ivPersonalisedBanner);
    }
    // With the banner view absent, the message ends in id/ivPersonalisedBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
