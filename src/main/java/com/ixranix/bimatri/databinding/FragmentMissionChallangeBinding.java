/*
 * Binds the two required children of the fragment_mission_challange layout, a toast view and a
 * list, to typed fields. Both inflate methods build the view tree and pass it to bind. bind looks
 * up each child by id in turn and throws, naming the missing id, if a lookup returns null.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class FragmentMissionChallangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final CustomRecyclerView rvList;

  private FragmentMissionChallangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToastView customToastView, @NonNull CustomRecyclerView rvList) {
    this.rootView = rootView;
    this.customToastView = customToastView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionChallangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionChallangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below, so bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_mission_challange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissionChallangeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw, with id still holding the id that was not found.
    missingId: {
      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.rvList;
      CustomRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new FragmentMissionChallangeBinding((ConstraintLayout) rootView, customToastView,
          rvList);
    }
    // Turns the numeric id into its resource name, so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
