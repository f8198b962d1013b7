/*
 * Gives typed access to a ConstraintLayout-rooted layout holding a button, an image and two text
 * views. inflate builds R.layout.fragment_telco_new_account and passes the root to bind. bind
 * checks for btnExplore, ivTelco, tvSuccessTelco and tvTelcoTitle in that order and throws for the
 * first one that is absent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class FragmentTelcoNewAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnExplore;

  @NonNull
  public final AppCompatImageView ivTelco;

  @NonNull
  public final CustomTextView tvSuccessTelco;

  @NonNull
  public final CustomTextView tvTelcoTitle;

  /**
   * Reached only from bind, once all four views are non-null.
   */
  private FragmentTelcoNewAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnExplore, @NonNull AppCompatImageView ivTelco,
      @NonNull CustomTextView tvSuccessTelco, @NonNull CustomTextView tvTelcoTitle) {
    this.rootView = rootView;
    this.btnExplore = btnExplore;
    this.ivTelco = ivTelco;
    this.tvSuccessTelco = tvSuccessTelco;
    this.tvTelcoTitle = tvTelcoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelcoNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelcoNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here makes inflate return the layout root instead of the parent; the
    // optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_telco_new_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelcoNewAccountBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If ivTelco is missing, id equals R.id.ivTelco at the break, so the message names it and the
    // two text views are never looked up.
    missingId: {
      id = R.id.btnExplore;
      CustomMaterialButton btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.ivTelco;
      AppCompatImageView ivTelco = ViewBindings.findChildViewById(rootView, id);
      if (ivTelco == null) {
        break missingId;
      }

      id = R.id.tvSuccessTelco;
      CustomTextView tvSuccessTelco = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTelco == null) {
        break missingId;
      }

      id = R.id.tvTelcoTitle;
      CustomTextView tvTelcoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTelcoTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here.
      return new FragmentTelcoNewAccountBinding((ConstraintLayout) rootView, btnExplore, ivTelco,
          tvSuccessTelco, tvTelcoTitle);
    }
    // The numeric id becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
