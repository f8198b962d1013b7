/*
 * Binds the views of the fragment_home layout to typed fields. inflate turns the layout into a
 * view tree, bind looks up each required child by id, and the private constructor stores the
 * results. Three children (floatingButton, layoutToolbar, llEL) are wrapped in their own binding
 * objects instead of being kept as raw views. A binding can only come from bind, called directly
 * or through inflate, so a returned binding always has every field filled; if any child is
 * missing, bind throws instead.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.common.audioplayer.AudioPlayerView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.UserConsentControl;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixranix.bimatri.R;

/**
 * Holds one final reference per required view, set once in the constructor, so the binding stays
 * tied to the single view tree it was bound to.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; it is the view passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomToastView ctvToast;

  /**
   * Nested binding for the included floating buttons layout; its children are reached through this
   * object.
   */
  @NonNull
  public final ItemBottomFloatingButtonsBinding floatingButton;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llAudioPlayer;

  @NonNull
  public final ElMiniViewBinding llEL;

  @NonNull
  public final LinearLayout llFloatingBottomView;

  @NonNull
  public final FragmentContainerView navHostFragmentHome;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final AudioPlayerView playerView;

  @NonNull
  public final Toolbar tbHome;

  @NonNull
  public final UserConsentControl ucc;

  @NonNull
  public final View viewStatus;

  /**
   * Private so that only bind can create instances, and only after every lookup has succeeded;
   * arguments are stored as given.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout container, @NonNull CustomToastView ctvToast,
      @NonNull ItemBottomFloatingButtonsBinding floatingButton,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull LinearLayout llAudioPlayer,
      @NonNull ElMiniViewBinding llEL, @NonNull LinearLayout llFloatingBottomView,
      @NonNull FragmentContainerView navHostFragmentHome, @NonNull BottomNavigationView navView,
      @NonNull AudioPlayerView playerView, @NonNull Toolbar tbHome, @NonNull UserConsentControl ucc,
      @NonNull View viewStatus) {
    this.rootView = rootView;
    this.cl = cl;
    this.container = container;
    this.ctvToast = ctvToast;
    this.floatingButton = floatingButton;
    this.layoutToolbar = layoutToolbar;
    this.llAudioPlayer = llAudioPlayer;
    this.llEL = llEL;
    this.llFloatingBottomView = llFloatingBottomView;
    this.navHostFragmentHome = navHostFragmentHome;
    this.navView = navView;
    this.playerView = playerView;
    this.tbHome = tbHome;
    this.ucc = ucc;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and false stops
    // the inflater from attaching; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so the error code
    // below runs only when a view is absent. For example, if cl is found but container is not, id
    // still holds R.id.container at the break and the message names container.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ctvToast;
      CustomToastView ctvToast = ViewBindings.findChildViewById(rootView, id);
      if (ctvToast == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      // Looked up as a plain View because it is the root of an included layout; the next line
      // wraps it.
      View floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }
      ItemBottomFloatingButtonsBinding binding_floatingButton = ItemBottomFloatingButtonsBinding.bind(floatingButton);

      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.llAudioPlayer;
      LinearLayout llAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llAudioPlayer == null) {
        break missingId;
      }

      id = R.id.llEL;
      View llEL = ViewBindings.findChildViewById(rootView, id);
      if (llEL == null) {
        break missingId;
      }
      ElMiniViewBinding binding_llEL = ElMiniViewBinding.bind(llEL);

      id = R.id.llFloatingBottomView;
      LinearLayout llFloatingBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llFloatingBottomView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_home;
      FragmentContainerView navHostFragmentHome = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentHome == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.player_view;
      AudioPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tbHome;
      Toolbar tbHome = ViewBindings.findChildViewById(rootView, id);
      if (tbHome == null) {
        break missingId;
      }

      id = R.id.ucc;
      UserConsentControl ucc = ViewBindings.findChildViewById(rootView, id);
      if (ucc == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, and any other root type
      // throws ClassCastException here even when every child was found.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, cl, container, ctvToast,
          binding_floatingButton, binding_layoutToolbar, llAudioPlayer, binding_llEL,
          llFloatingBottomView, navHostFragmentHome, navView, playerView, tbHome, ucc, viewStatus);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
