/*
 * Gives typed access to the views of the fragment_browser layout. inflate builds the view tree and
 * passes its top view to bind, and bind can also be called on a tree inflated elsewhere. bind
 * looks up each required child by ID in a fixed order and wraps the included toolbar in its own
 * binding. It builds the instance only once every lookup succeeds.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomWebViewWrapper;
import com.ixranix.bimatri.R;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayoutBottom;

  @NonNull
  public final Barrier barrier;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout clBrowser;

  @NonNull
  public final CustomWebViewWrapper cvw;

  /**
   * A nested binding for the included toolbar, not a plain view.
   */
  @NonNull
  public final LayoutToolbarChildFragmentBinding incToolbar;

  @NonNull
  public final ProgressBar pbBrowser;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewStatus;

  private FragmentBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayoutBottom, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clBrowser, @NonNull CustomWebViewWrapper cvw,
      @NonNull LayoutToolbarChildFragmentBinding incToolbar, @NonNull ProgressBar pbBrowser,
      @NonNull View viewDivider, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.adLayoutBottom = adLayoutBottom;
    this.barrier = barrier;
    this.clBrowser = clBrowser;
    this.cvw = cvw;
    this.incToolbar = incToolbar;
    this.pbBrowser = pbBrowser;
    this.viewDivider = viewDivider;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching here would make the inflater return
    // parent rather than the layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.adLayoutBottom;
      LinearLayout adLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutBottom == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-ID
      // error.
      ConstraintLayout clBrowser = (ConstraintLayout) rootView;

      id = R.id.cvw;
      CustomWebViewWrapper cvw = ViewBindings.findChildViewById(rootView, id);
      if (cvw == null) {
        break missingId;
      }

      id = R.id.incToolbar;
      View incToolbar = ViewBindings.findChildViewById(rootView, id);
      if (incToolbar == null) {
        break missingId;
      }
      // Any exception from the toolbar binding's own bind passes straight out of this method,
      // skipping the missing-ID message below.
      LayoutToolbarChildFragmentBinding binding_incToolbar = LayoutToolbarChildFragmentBinding.bind(incToolbar);

      id = R.id.pbBrowser;
      ProgressBar pbBrowser = ViewBindings.findChildViewById(rootView, id);
      if (pbBrowser == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      return new FragmentBrowserBinding((ConstraintLayout) rootView, adLayoutBottom, barrier,
          clBrowser, cvw, binding_incToolbar, pbBrowser, viewDivider, viewStatus);
    }
    // id still holds the last lookup tried, so only the first missing view in lookup order is
    // named. If cvw is absent, the message ends with its full resource name, of the form
    // package:id/cvw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
