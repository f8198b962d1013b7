/*
 * Gathers the user dashboard layout's ConstraintLayout root, three direct child views and three
 * included sub-layouts. Each included layout is exposed through its own binding type rather than
 * as a view. bind finds every view by id in declaration order, and for each included layout it
 * hands the found view to that binding's own bind. The result is a two-level structure in which
 * nested children are reached through fields such as userCard. A missing view at either level ends
 * bind with an exception, so no partial instance is returned.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.ixranix.bimatri.R;

public final class ItemUserDashboardTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnJourney;

  @NonNull
  public final HorizontalScrollView horizontalScrollView2;

  @NonNull
  public final LinearLayout llDashBoard;

  /**
   * Holds the binding of the view found under the missionCard id, not the view itself, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final ItemDashboardMissionWorldBinding missionCard;

  @NonNull
  public final ItemPromotionTemplateBinding missionPlayGame;

  @NonNull
  public final Myim3UserCardBinding userCard;

  private ItemUserDashboardTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnJourney,
      @NonNull HorizontalScrollView horizontalScrollView2, @NonNull LinearLayout llDashBoard,
      @NonNull ItemDashboardMissionWorldBinding missionCard,
      @NonNull ItemPromotionTemplateBinding missionPlayGame,
      @NonNull Myim3UserCardBinding userCard) {
    this.rootView = rootView;
    this.btnJourney = btnJourney;
    this.horizontalScrollView2 = horizontalScrollView2;
    this.llDashBoard = llDashBoard;
    this.missionCard = missionCard;
    this.missionPlayGame = missionPlayGame;
    this.userCard = userCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDashboardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDashboardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind, and the nested binds it calls, receive this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.item_user_dashboard_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDashboardTemplateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btnJourney;
      CustomMaterialButton btnJourney = ViewBindings.findChildViewById(rootView, id);
      if (btnJourney == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView2;
      HorizontalScrollView horizontalScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView2 == null) {
        break missingId;
      }

      id = R.id.llDashBoard;
      LinearLayout llDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (llDashBoard == null) {
        break missingId;
      }

      id = R.id.missionCard;
      // The included root is found as a plain View, because its concrete type is handled by the
      // nested binding's bind.
      View missionCard = ViewBindings.findChildViewById(rootView, id);
      if (missionCard == null) {
        break missingId;
      }
      // The nested bind checks its own children. If one is missing, it throws with its own message
      // from here, before missionPlayGame and userCard are looked up, so the outer message is not
      // produced.
      ItemDashboardMissionWorldBinding binding_missionCard = ItemDashboardMissionWorldBinding.bind(missionCard);

      id = R.id.missionPlayGame;
      View missionPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (missionPlayGame == null) {
        break missingId;
      }
      // Runs only after missionCard and its children all bound successfully, since any earlier
      // failure has already left the method.
      ItemPromotionTemplateBinding binding_missionPlayGame = ItemPromotionTemplateBinding.bind(missionPlayGame);

      id = R.id.userCard;
      View userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }
      // The last nested bind. A failure here discards the two nested bindings already built,
      // because the outer object is never constructed.
      Myim3UserCardBinding binding_userCard = Myim3UserCardBinding.bind(userCard);

      // Receives the three nested binding objects, not the raw included views. The root cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemUserDashboardTemplateBinding((ConstraintLayout) rootView, btnJourney,
          horizontalScrollView2, llDashBoard, binding_missionCard, binding_missionPlayGame,
          binding_userCard);
    }
    // This path is reached only when an included layout's own root id is absent in this layout.
    // Failures inside an included layout throw from the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
