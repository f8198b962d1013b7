/*
 * Binds the main activity layout to its root and five child fields. inflate creates the tree and
 * passes it to bind. bind looks up the children in the order flTokenization, landscapeContainer,
 * transDummyIntro, view, vpMain and throws NullPointerException naming the first one not found.
 * The root must be a ConstraintLayout, and the cast happens only after all lookups succeed.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.LandscapeFrameLayout;
import com.ixranix.bimatri.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTokenization;

  @NonNull
  public final LandscapeFrameLayout landscapeContainer;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View transDummyIntro;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 vpMain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTokenization, @NonNull LandscapeFrameLayout landscapeContainer,
      @NonNull View transDummyIntro, @NonNull View view, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.flTokenization = flTokenization;
    this.landscapeContainer = landscapeContainer;
    this.transDummyIntro = transDummyIntro;
    this.view = view;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand when asked; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the current ID so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.flTokenization;
      FrameLayout flTokenization = ViewBindings.findChildViewById(rootView, id);
      if (flTokenization == null) {
        break missingId;
      }

      id = R.id.landscapeContainer;
      LandscapeFrameLayout landscapeContainer = ViewBindings.findChildViewById(rootView, id);
      if (landscapeContainer == null) {
        break missingId;
      }

      id = R.id.transDummyIntro;
      View transDummyIntro = ViewBindings.findChildViewById(rootView, id);
      if (transDummyIntro == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vpMain;
      // This is the last check, so passing it means all five children exist.
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, flTokenization,
          landscapeContainer, transDummyIntro, view, vpMain);
    }
    // For example, if only vpMain is absent, id still equals R.id.vpMain and the message ends with
    // that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
