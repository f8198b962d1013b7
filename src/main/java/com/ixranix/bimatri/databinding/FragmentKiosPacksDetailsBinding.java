/*
 * Holds typed references to the views of the fragment_kios_packs_details layout so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree from that layout
 * and hand its root to bind, which finds each required child by ID, wraps the included kiosPack
 * card in its own binding, and only then calls the private constructor. Every field is final and
 * set once. If any required view is absent, bind throws instead of returning a partly filled
 * object, so each instance it returns has all twenty-five child references set.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomKiosInternetListCardLayout;
import com.selvifen.controls.CustomListCardLayout;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.CustomWebViewWrapper;
import com.selvifen.controls.customtabs.CustomTabLayout;
import com.selvifen.controls.databinding.TemplateKiosPackCardBinding;
import com.ixranix.bimatri.R;

/**
 * Implements ViewBinding so code that works with any binding can get the layout root through
 * getRoot without knowing this concrete class.
 */
public final class FragmentKiosPacksDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnContinue;

  @NonNull
  public final CustomButton btnLoginTri;

  @NonNull
  public final ConstraintLayout clBottomActions;

  @NonNull
  public final CustomKiosInternetListCardLayout clclInternetPackDetails;

  @NonNull
  public final CustomListCardLayout clclPackDetails;

  @NonNull
  public final LinearLayoutCompat constraint1;

  @NonNull
  public final CustomToastView customToastView;

  @NonNull
  public final ImageView ivDataRollOver;

  /**
   * Holds the nested binding of the included card layout rather than the raw included view, so its
   * children are reached through kiosPack's own fields.
   */
  @NonNull
  public final TemplateKiosPackCardBinding kiosPack;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llGuestUi;

  @NonNull
  public final LinearLayout llLoginUi;

  @NonNull
  public final LinearLayoutCompat llMoreInfo;

  @NonNull
  public final LinearLayout llPackDetailsContainer;

  @NonNull
  public final LinearLayoutCompat llPackageInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final CustomTabLayout tabsHeader;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final CustomTextView tvGift;

  @NonNull
  public final CustomMaterialButton tvGopay;

  @NonNull
  public final CustomMaterialButton tvLearnMore;

  @NonNull
  public final CustomTextView tvOrContinueOptionText;

  @NonNull
  public final CustomWebViewWrapper wvMore;

  @NonNull
  public final CustomWebViewWrapper wvPackInfo;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every argument
   * has already been null-checked there.
   */
  private FragmentKiosPacksDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnContinue, @NonNull CustomButton btnLoginTri,
      @NonNull ConstraintLayout clBottomActions,
      @NonNull CustomKiosInternetListCardLayout clclInternetPackDetails,
      @NonNull CustomListCardLayout clclPackDetails, @NonNull LinearLayoutCompat constraint1,
      @NonNull CustomToastView customToastView, @NonNull ImageView ivDataRollOver,
      @NonNull TemplateKiosPackCardBinding kiosPack, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llGuestUi, @NonNull LinearLayout llLoginUi,
      @NonNull LinearLayoutCompat llMoreInfo, @NonNull LinearLayout llPackDetailsContainer,
      @NonNull LinearLayoutCompat llPackageInfo, @NonNull NestedScrollView nestedScrollView,
      @NonNull Space space, @NonNull CustomTabLayout tabsHeader, @NonNull RelativeLayout topLayout,
      @NonNull CustomTextView tvGift, @NonNull CustomMaterialButton tvGopay,
      @NonNull CustomMaterialButton tvLearnMore, @NonNull CustomTextView tvOrContinueOptionText,
      @NonNull CustomWebViewWrapper wvMore, @NonNull CustomWebViewWrapper wvPackInfo) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnLoginTri = btnLoginTri;
    this.clBottomActions = clBottomActions;
    this.clclInternetPackDetails = clclInternetPackDetails;
    this.clclPackDetails = clclPackDetails;
    this.constraint1 = constraint1;
    this.customToastView = customToastView;
    this.ivDataRollOver = ivDataRollOver;
    this.kiosPack = kiosPack;
    this.llActions = llActions;
    this.llGuestUi = llGuestUi;
    this.llLoginUi = llLoginUi;
    this.llMoreInfo = llMoreInfo;
    this.llPackDetailsContainer = llPackDetailsContainer;
    this.llPackageInfo = llPackageInfo;
    this.nestedScrollView = nestedScrollView;
    this.space = space;
    this.tabsHeader = tabsHeader;
    this.topLayout = topLayout;
    this.tvGift = tvGift;
    this.tvGopay = tvGopay;
    this.tvLearnMore = tvLearnMore;
    this.tvOrContinueOptionText = tvOrContinueOptionText;
    this.wvMore = wvMore;
    this.wvPackInfo = wvPackInfo;
  }

  /**
   * Returns the same view passed to bind, not a parent container, even when inflate attached it to
   * a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentKiosPacksDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentKiosPacksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the call returns the layout's own root; with true,
    // LayoutInflater returns the parent instead, and bind would search the wrong tree. The parent
    // still supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_kios_packs_details, parent, false);
    // Attaching is done by hand after inflation so the returned binding still wraps the inflated
    // root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example one a fragment received from
   * its own inflation, and does not inflate anything itself.
   */
  @NonNull
  public static FragmentKiosPacksDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below, with id still holding the ID that failed. Lookups run in declaration order, so
    // if both tvGift and wvMore were missing, only tvGift would be reported.
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches only the views beneath rootView, so an ID that belongs to
      // rootView itself would not be found here.
      CustomButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnLoginTri;
      CustomButton btnLoginTri = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginTri == null) {
        break missingId;
      }

      id = R.id.clBottomActions;
      ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.clclInternetPackDetails;
      CustomKiosInternetListCardLayout clclInternetPackDetails = ViewBindings.findChildViewById(rootView, id);
      if (clclInternetPackDetails == null) {
        break missingId;
      }

      id = R.id.clclPackDetails;
      CustomListCardLayout clclPackDetails = ViewBindings.findChildViewById(rootView, id);
      if (clclPackDetails == null) {
        break missingId;
      }

      id = R.id.constraint1;
      LinearLayoutCompat constraint1 = ViewBindings.findChildViewById(rootView, id);
      if (constraint1 == null) {
        break missingId;
      }

      id = R.id.customToastView;
      CustomToastView customToastView = ViewBindings.findChildViewById(rootView, id);
      if (customToastView == null) {
        break missingId;
      }

      id = R.id.ivDataRollOver;
      ImageView ivDataRollOver = ViewBindings.findChildViewById(rootView, id);
      if (ivDataRollOver == null) {
        break missingId;
      }

      // The included card is found as a plain View first because the binding needs its own view to
      // search inside.
      id = R.id.kiosPack;
      View kiosPack = ViewBindings.findChildViewById(rootView, id);
      if (kiosPack == null) {
        break missingId;
      }
      // Any view lookups inside the card are handled by TemplateKiosPackCardBinding.bind, not by
      // the checks in this method.
      TemplateKiosPackCardBinding binding_kiosPack = TemplateKiosPackCardBinding.bind(kiosPack);

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llGuestUi;
      LinearLayout llGuestUi = ViewBindings.findChildViewById(rootView, id);
      if (llGuestUi == null) {
        break missingId;
      }

      id = R.id.llLoginUi;
      LinearLayout llLoginUi = ViewBindings.findChildViewById(rootView, id);
      if (llLoginUi == null) {
        break missingId;
      }

      id = R.id.llMoreInfo;
      LinearLayoutCompat llMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMoreInfo == null) {
        break missingId;
      }

      id = R.id.llPackDetailsContainer;
      LinearLayout llPackDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPackDetailsContainer == null) {
        break missingId;
      }

      id = R.id.llPackageInfo;
      LinearLayoutCompat llPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPackageInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabsHeader;
      CustomTabLayout tabsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tabsHeader == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvGift;
      CustomTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvGopay;
      CustomMaterialButton tvGopay = ViewBindings.findChildViewById(rootView, id);
      if (tvGopay == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      CustomMaterialButton tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tvOrContinueOptionText;
      CustomTextView tvOrContinueOptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrContinueOptionText == null) {
        break missingId;
      }

      id = R.id.wvMore;
      CustomWebViewWrapper wvMore = ViewBindings.findChildViewById(rootView, id);
      if (wvMore == null) {
        break missingId;
      }

      id = R.id.wvPackInfo;
      CustomWebViewWrapper wvPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (wvPackInfo == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast throws ClassCastException if
      // the view passed in is not a ConstraintLayout, for example when bind is called on a child
      // view instead of the layout root.
      return new FragmentKiosPacksDetailsBinding((ConstraintLayout) rootView, btnContinue,
          btnLoginTri, clBottomActions, clclInternetPackDetails, clclPackDetails, constraint1,
          customToastView, ivDataRollOver, binding_kiosPack, llActions, llGuestUi, llLoginUi,
          llMoreInfo, llPackDetailsContainer, llPackageInfo, nestedScrollView, space, tabsHeader,
          topLayout, tvGift, tvGopay, tvLearnMore, tvOrContinueOptionText, wvMore, wvPackInfo);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form so the error
    // message names the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately at bind time rather than later when a null field would first be used, so a
    // layout that no longer matches the fields is caught where the binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
