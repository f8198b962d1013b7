/*
 * Binds the bima_pulsa layout so callers get its ConstraintLayout root, a divider view, a
 * RecyclerView and two CustomTextViews as final fields. inflate creates the tree and always hands
 * it to bind. bind looks the four children up by id in a fixed order and throws, naming the id, at
 * the first one that is missing. Otherwise it returns a new binding.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class BimaPulsaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider16;

  @NonNull
  public final RecyclerView rvPulsaOther;

  @NonNull
  public final CustomTextView tvPulsaTitle;

  @NonNull
  public final CustomTextView tvSeeAll;

  private BimaPulsaBinding(@NonNull ConstraintLayout rootView, @NonNull View divider16,
      @NonNull RecyclerView rvPulsaOther, @NonNull CustomTextView tvPulsaTitle,
      @NonNull CustomTextView tvSeeAll) {
    this.rootView = rootView;
    this.divider16 = divider16;
    this.rvPulsaOther = rvPulsaOther;
    this.tvPulsaTitle = tvPulsaTitle;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BimaPulsaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches the root, so placing the returned root in a hierarchy is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BimaPulsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to addView below. A caller that sets attachToParent must
    // supply a parent.
    View root = inflater.inflate(R.layout.bima_pulsa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BimaPulsaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider16 is declared as a plain View, so any view class with this id passes the check.
      id = R.id.divider16;
      View divider16 = ViewBindings.findChildViewById(rootView, id);
      if (divider16 == null) {
        break missingId;
      }

      id = R.id.rvPulsaOther;
      RecyclerView rvPulsaOther = ViewBindings.findChildViewById(rootView, id);
      if (rvPulsaOther == null) {
        break missingId;
      }

      id = R.id.tvPulsaTitle;
      CustomTextView tvPulsaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPulsaTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The constructor is reached only with four non-null children. The root is cast, not looked
      // up, so it must itself be a ConstraintLayout.
      return new BimaPulsaBinding((ConstraintLayout) rootView, divider16, rvPulsaOther,
          tvPulsaTitle, tvSeeAll);
    }
    // id holds the failed lookup's value. If only tvSeeAll is absent, the first three succeed and
    // the message names tvSeeAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
