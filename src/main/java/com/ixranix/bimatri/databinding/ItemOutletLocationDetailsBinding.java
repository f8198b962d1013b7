/*
 * Holds typed references to the outlet location details layout: an image, a search field, a
 * track-location row, and the root ConstraintLayout. The root is stored twice, as rootView and as
 * nsvOutletDetails. Inflation always ends in bind, which looks up the three children by ID and
 * throws on the first one that is absent.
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

import com.selvifen.controls.CustomEditText;
import com.ixranix.bimatri.R;

public final class ItemOutletLocationDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView7;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final LinearLayout llTrackLocation;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout nsvOutletDetails;

  public ItemOutletLocationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView7, @NonNull CustomEditText etSearch,
      @NonNull LinearLayout llTrackLocation, @NonNull ConstraintLayout nsvOutletDetails) {
    this.rootView = rootView;
    this.appCompatImageView7 = appCompatImageView7;
    this.etSearch = etSearch;
    this.llTrackLocation = llTrackLocation;
    this.nsvOutletDetails = nsvOutletDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated view as the return value; attaching to parent is done by
    // hand below when requested.
    View root = inflater.inflate(R.layout.item_outlet_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletLocationDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A missing child exits this labeled block with id holding its ID. Children are checked in the
    // order appCompatImageView7, etSearch, then llTrackLocation.
    missingId: {
      id = R.id.appCompatImageView7;
      AppCompatImageView appCompatImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView7 == null) {
        break missingId;
      }

      id = R.id.etSearch;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llTrackLocation;
      LinearLayout llTrackLocation = ViewBindings.findChildViewById(rootView, id);
      if (llTrackLocation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this check comes only
      // after all three lookups succeed.
      ConstraintLayout nsvOutletDetails = (ConstraintLayout) rootView;

      return new ItemOutletLocationDetailsBinding((ConstraintLayout) rootView, appCompatImageView7,
          etSearch, llTrackLocation, nsvOutletDetails);
    }
    // Turns the first missing ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
