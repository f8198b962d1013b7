/*
 * Gives typed access to the mission_rewards_template layout, whose ConstraintLayout root holds a
 * CustomRecyclerView, a plain View named seperator and a CustomTextView. inflate builds the tree
 * and passes its root to bind, which finds the three children by id in order and fails fast on the
 * first absent one; bind is the only path to the private constructor.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.uitemplates.R;

public final class MissionRewardsTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomRecyclerView rvList;

  @NonNull
  public final View seperator;

  @NonNull
  public final CustomTextView tvTitle;

  private MissionRewardsTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRecyclerView rvList, @NonNull View seperator,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.seperator = seperator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionRewardsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionRewardsTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; when attachToParent is true the root is
    // added by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.mission_rewards_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionRewardsTemplateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvList;
      CustomRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.seperator;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MissionRewardsTemplateBinding((ConstraintLayout) rootView, rvList, seperator,
          tvTitle);
    }
    // With rvList present and seperator absent, for example, id still equals R.id.seperator and
    // the message carries its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
