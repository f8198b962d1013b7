/*
 * Binds item_outlet_store_image, whose root CardView holds an image view and a shimmer layout. One
 * field, cvOutletImages, refers to the root itself, so it is taken from the passed view by a cast
 * rather than looked up. inflate builds the tree, and bind finds the two children and builds the
 * binding.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

public final class ItemOutletStoreImageBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView; both fields refer to the one card.
   */
  @NonNull
  public final CardView cvOutletImages;

  @NonNull
  public final AppCompatImageView ivStoreImage;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private ItemOutletStoreImageBinding(@NonNull CardView rootView,
      @NonNull CardView cvOutletImages, @NonNull AppCompatImageView ivStoreImage,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.cvOutletImages = cvOutletImages;
    this.ivStoreImage = ivStoreImage;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletStoreImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletStoreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_outlet_store_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletStoreImageBinding bind(@NonNull View rootView) {
    // The root card is itself the cvOutletImages view.
    CardView cvOutletImages = (CardView) rootView;

    // ViewBindings.findChildViewById skips the view it is given and searches only below it, so the
    // root's own ID could never be found that way; that is why the cast above is used instead.
    // Because the cast comes first, a root that is not a CardView throws ClassCastException before
    // any child is checked.
    int id;
    missingId: {
      id = R.id.ivStoreImage;
      AppCompatImageView ivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImage == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and cvOutletImages hold the same card.
      return new ItemOutletStoreImageBinding((CardView) rootView, cvOutletImages, ivStoreImage,
          shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
