/*
 * Wraps the inbox screen's inflated layout and holds typed references to its views, so callers
 * don't repeat id lookups. Both inflate overloads inflate the layout and then call bind. bind
 * finds each required child by id and builds the object only if every one is found. If a view is
 * missing, it throws with that view's resource name.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.ixranix.bimatri.R;

public final class FragmentInboxBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the same object as clInboxMain, because bind stores the
   * root under both fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnDeleteNotification;

  @NonNull
  public final ConstraintLayout clFilter;

  /**
   * Not found by id: bind assigns the root view itself here. The child lookup only searches below
   * the root, so it could not return the root.
   */
  @NonNull
  public final ConstraintLayout clInboxMain;

  @NonNull
  public final ConstraintLayout clInboxMainChild;

  @NonNull
  public final LinearLayout hslInbox;

  @NonNull
  public final CustomFilterLayout rlFilter;

  @NonNull
  public final RecyclerView rvSelectedItemList;

  @NonNull
  public final CustomTabLayout tlInbox;

  @NonNull
  public final CustomTextView tvReset;

  @NonNull
  public final ViewPager2 vpInbox;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private FragmentInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnDeleteNotification, @NonNull ConstraintLayout clFilter,
      @NonNull ConstraintLayout clInboxMain, @NonNull ConstraintLayout clInboxMainChild,
      @NonNull LinearLayout hslInbox, @NonNull CustomFilterLayout rlFilter,
      @NonNull RecyclerView rvSelectedItemList, @NonNull CustomTabLayout tlInbox,
      @NonNull CustomTextView tvReset, @NonNull ViewPager2 vpInbox) {
    this.rootView = rootView;
    this.btnDeleteNotification = btnDeleteNotification;
    this.clFilter = clFilter;
    this.clInboxMain = clInboxMain;
    this.clInboxMainChild = clInboxMainChild;
    this.hslInbox = hslInbox;
    this.rlFilter = rlFilter;
    this.rvSelectedItemList = rvSelectedItemList;
    this.tlInbox = tlInbox;
    this.tvReset = tvReset;
    this.vpInbox = vpInbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent is still used for the root's layout params, and
    // the attach happens separately below.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    // When attachToParent is true, parent must be a real ViewGroup, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, skipping the
    // constructor call. The id variable still holds the id that failed.
    missingId: {
      id = R.id.btnDeleteNotification;
      CustomMaterialButton btnDeleteNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteNotification == null) {
        break missingId;
      }

      id = R.id.clFilter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      ConstraintLayout clInboxMain = (ConstraintLayout) rootView;

      id = R.id.clInboxMainChild;
      ConstraintLayout clInboxMainChild = ViewBindings.findChildViewById(rootView, id);
      if (clInboxMainChild == null) {
        break missingId;
      }

      id = R.id.hslInbox;
      LinearLayout hslInbox = ViewBindings.findChildViewById(rootView, id);
      if (hslInbox == null) {
        break missingId;
      }

      id = R.id.rlFilter;
      CustomFilterLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rvSelectedItemList;
      RecyclerView rvSelectedItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedItemList == null) {
        break missingId;
      }

      id = R.id.tlInbox;
      CustomTabLayout tlInbox = ViewBindings.findChildViewById(rootView, id);
      if (tlInbox == null) {
        break missingId;
      }

      id = R.id.tvReset;
      CustomTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.vpInbox;
      ViewPager2 vpInbox = ViewBindings.findChildViewById(rootView, id);
      if (vpInbox == null) {
        break missingId;
      }

      return new FragmentInboxBinding((ConstraintLayout) rootView, btnDeleteNotification, clFilter,
          clInboxMain, clInboxMainChild, hslInbox, rlFilter, rvSelectedItemList, tlInbox, tvReset,
          vpInbox);
    }
    // Turns the failed id into its full resource name, in the form package:id/entry. For example,
    // a missing tlInbox reports com.ixranix.bimatri:id/tlInbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
