/*
 * Gives typed access to the store-details bottom sheet: a CardView root holding an action frame,
 * booking and direction buttons, a scroll view, several layout groups, an outlet list and a run of
 * text views. inflate builds the tree from the bottomsheet_store_details layout and passes it to
 * bind, and bind can also be called on a tree obtained some other way. bind must find all
 * twenty-one child views by id before it constructs the binding, so every public field of a
 * returned instance is non-null. Otherwise it throws and no binding exists.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

/**
 * The constructor is private, so bind is the only factory; it fills all twenty-two final fields at
 * once, and none is ever reassigned.
 */
public final class BottomsheetStoreDetailsBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, typed as CardView by the cast in bind; unlike every
   * other field, it is not looked up by id.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout bottomSheetAction;

  @NonNull
  public final CustomButton btnBooking;

  @NonNull
  public final CustomMaterialButton btnDirection;

  /**
   * It is declared only as View, so the lookup accepts a view of any class under this id, and
   * callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View divider16;

  /**
   * The declared type is ConstraintLayout whatever the name suggests, and code using this field
   * must treat it as one.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout llLocationDetails;

  @NonNull
  public final LinearLayout llOutletHours;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final LinearLayout llStoreList;

  /**
   * This NestedScrollView is found by id among the root's descendants; it is a separate view from
   * the CardView root.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Declared as ConstraintLayout, so any class-specific handling must match that type rather than
   * the name.
   */
  @NonNull
  public final ConstraintLayout nsvOutletDetails;

  @NonNull
  public final CustomRecyclerView rvOutlets;

  @NonNull
  public final Space space;

  @NonNull
  public final CustomTextView tvNearByText;

  @NonNull
  public final CustomTextView tvOutletAddressDetails;

  @NonNull
  public final CustomTextView tvOutletHoursTitle;

  @NonNull
  public final CustomTextView tvOutletKm;

  @NonNull
  public final CustomTextView tvOutlineBack;

  @NonNull
  public final CustomTextView tvOutlineTitle;

  @NonNull
  public final CustomTextView tvSearch;

  @NonNull
  public final CustomTextView tvSearchCount;

  private BottomsheetStoreDetailsBinding(@NonNull CardView rootView,
      @NonNull FrameLayout bottomSheetAction, @NonNull CustomButton btnBooking,
      @NonNull CustomMaterialButton btnDirection, @NonNull View divider16,
      @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout llLocationDetails,
      @NonNull LinearLayout llOutletHours, @NonNull LinearLayout llSearchResult,
      @NonNull LinearLayout llStoreList, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout nsvOutletDetails, @NonNull CustomRecyclerView rvOutlets,
      @NonNull Space space, @NonNull CustomTextView tvNearByText,
      @NonNull CustomTextView tvOutletAddressDetails, @NonNull CustomTextView tvOutletHoursTitle,
      @NonNull CustomTextView tvOutletKm, @NonNull CustomTextView tvOutlineBack,
      @NonNull CustomTextView tvOutlineTitle, @NonNull CustomTextView tvSearch,
      @NonNull CustomTextView tvSearchCount) {
    this.rootView = rootView;
    this.bottomSheetAction = bottomSheetAction;
    this.btnBooking = btnBooking;
    this.btnDirection = btnDirection;
    this.divider16 = divider16;
    this.linearLayout = linearLayout;
    this.llLocationDetails = llLocationDetails;
    this.llOutletHours = llOutletHours;
    this.llSearchResult = llSearchResult;
    this.llStoreList = llStoreList;
    this.nestedScrollView = nestedScrollView;
    this.nsvOutletDetails = nsvOutletDetails;
    this.rvOutlets = rvOutlets;
    this.space = space;
    this.tvNearByText = tvNearByText;
    this.tvOutletAddressDetails = tvOutletAddressDetails;
    this.tvOutletHoursTitle = tvOutletHoursTitle;
    this.tvOutletKm = tvOutletKm;
    this.tvOutlineBack = tvOutlineBack;
    this.tvOutlineTitle = tvOutlineTitle;
    this.tvSearch = tvSearch;
    this.tvSearchCount = tvSearchCount;
  }

  /**
   * Returns the same CardView that bind received, with the return type narrowed from ViewBinding
   * so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater has none to build the
   * root's layout parameters from, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BottomsheetStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is given to the inflater only so the root's layout parameters can be generated for it.
   * Attachment happens separately through addView, and only when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static BottomsheetStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty-one ids in field order, from bottomSheetAction to tvSearchCount. Each
   * assignment from findChildViewById also casts to the declared type, so a view of another class
   * under a listed id fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public static BottomsheetStoreDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each lookup, so whichever check breaks out, the label's exit path can
      // turn that exact id into a name.
      id = R.id.bottomSheetAction;
      FrameLayout bottomSheetAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAction == null) {
        break missingId;
      }

      id = R.id.btnBooking;
      CustomButton btnBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnBooking == null) {
        break missingId;
      }

      id = R.id.btnDirection;
      CustomMaterialButton btnDirection = ViewBindings.findChildViewById(rootView, id);
      if (btnDirection == null) {
        break missingId;
      }

      id = R.id.divider16;
      View divider16 = ViewBindings.findChildViewById(rootView, id);
      if (divider16 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llLocationDetails;
      LinearLayout llLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (llLocationDetails == null) {
        break missingId;
      }

      id = R.id.llOutletHours;
      LinearLayout llOutletHours = ViewBindings.findChildViewById(rootView, id);
      if (llOutletHours == null) {
        break missingId;
      }

      id = R.id.llSearchResult;
      LinearLayout llSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llSearchResult == null) {
        break missingId;
      }

      id = R.id.llStoreList;
      LinearLayout llStoreList = ViewBindings.findChildViewById(rootView, id);
      if (llStoreList == null) {
        break missingId;
      }

      // This lookup must find a NestedScrollView; it is distinct from the root, which bind never
      // searches for by id.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nsvOutletDetails;
      ConstraintLayout nsvOutletDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsvOutletDetails == null) {
        break missingId;
      }

      // The outlet list must exist and must be a CustomRecyclerView; any other class under this id
      // fails the typed assignment.
      id = R.id.rvOutlets;
      CustomRecyclerView rvOutlets = ViewBindings.findChildViewById(rootView, id);
      if (rvOutlets == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvNearByText;
      CustomTextView tvNearByText = ViewBindings.findChildViewById(rootView, id);
      if (tvNearByText == null) {
        break missingId;
      }

      id = R.id.tvOutletAddressDetails;
      CustomTextView tvOutletAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletAddressDetails == null) {
        break missingId;
      }

      id = R.id.tvOutletHoursTitle;
      CustomTextView tvOutletHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletHoursTitle == null) {
        break missingId;
      }

      id = R.id.tvOutletKm;
      CustomTextView tvOutletKm = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletKm == null) {
        break missingId;
      }

      id = R.id.tvOutlineBack;
      CustomTextView tvOutlineBack = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlineBack == null) {
        break missingId;
      }

      id = R.id.tvOutlineTitle;
      CustomTextView tvOutlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlineTitle == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      CustomTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchCount;
      CustomTextView tvSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCount == null) {
        break missingId;
      }

      // The cast to CardView requires the view passed to bind to be a CardView itself; it is
      // reached only after all twenty-one lookups have returned non-null.
      return new BottomsheetStoreDetailsBinding((CardView) rootView, bottomSheetAction, btnBooking,
          btnDirection, divider16, linearLayout, llLocationDetails, llOutletHours, llSearchResult,
          llStoreList, nestedScrollView, nsvOutletDetails, rvOutlets, space, tvNearByText,
          tvOutletAddressDetails, tvOutletHoursTitle, tvOutletKm, tvOutlineBack, tvOutlineTitle,
          tvSearch, tvSearchCount);
    }
    // For example, if llOutletHours and tvSearch are both absent, the block breaks at
    // llOutletHours, the earlier check, and only that name, in package:id/entry form, appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
