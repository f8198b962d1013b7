/*
 * Connects the call-history-detail layout to thirty typed child fields plus its root. inflate
 * creates the view tree unattached and passes it to bind, which looks up every required child by
 * ID in a fixed order, turns the three included layouts into their own bindings as soon as each is
 * found, and only then calls the private constructor. A missing child stops the sequence at that
 * point and raises an exception naming its resource, so a returned binding always has every field
 * set.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;
import com.selvifen.antispamlib.callmonitor.controls.CustomToastView;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityCallHistoryDetailBinding implements ViewBinding {
  /**
   * The inflated root itself, typed as the layout's top-level ConstraintLayout; getRoot returns
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier fields are ConstraintLayout helpers found like any other view, so a Barrier missing
   * from the layout fails bind just as a visible view would.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Binding for the included overlay layout, not the raw View; it is created from the child found
   * under the blockOverlay ID.
   */
  @NonNull
  public final TemplateCallBlockMaintenanceBinding blockOverlay;

  @NonNull
  public final Barrier blockbarrier;

  @NonNull
  public final ConstraintLayout cardLyt;

  @NonNull
  public final ConstraintLayout clAlert;

  @NonNull
  public final CustomToastView ctvmsg;

  /**
   * Binding of the included toolbar layout, built the same way as in the other bindings of this
   * package.
   */
  @NonNull
  public final LayoutToolbarSdkBinding incToolbarSDK;

  @NonNull
  public final AppCompatImageView ivBlockIcon;

  @NonNull
  public final AppCompatImageView ivNo;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivYes;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llYes;

  /**
   * Binding of the included loading layout, so its inner views are reached through this object
   * instead of another lookup.
   */
  @NonNull
  public final ItemLoadingBinding loadingProgress;

  @NonNull
  public final LinearLayout lytSupport;

  @NonNull
  public final NestedScrollView nsvSupport;

  @NonNull
  public final LinearLayout phoneCL;

  /**
   * Two RecyclerViews are bound here; their adapters and layout managers are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvSupport;

  @NonNull
  public final ShimmerFrameLayout sflHistory;

  @NonNull
  public final CustomTextView tvBlocked;

  @NonNull
  public final CustomTextView tvCallHistory;

  @NonNull
  public final CustomTextView tvContactName;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvNamePlaceHolder;

  @NonNull
  public final CustomTextView tvNo;

  @NonNull
  public final CustomTextView tvPhoneNumber;

  @NonNull
  public final CustomTextView tvViewAll;

  @NonNull
  public final CustomTextView tvYes;

  @NonNull
  public final ConstraintLayout userCL;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * it only stores references and does no other work.
   */
  private ActivityCallHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TemplateCallBlockMaintenanceBinding blockOverlay,
      @NonNull Barrier blockbarrier, @NonNull ConstraintLayout cardLyt,
      @NonNull ConstraintLayout clAlert, @NonNull CustomToastView ctvmsg,
      @NonNull LayoutToolbarSdkBinding incToolbarSDK, @NonNull AppCompatImageView ivBlockIcon,
      @NonNull AppCompatImageView ivNo, @NonNull AppCompatImageView ivProfile,
      @NonNull AppCompatImageView ivYes, @NonNull LinearLayout llNo, @NonNull LinearLayout llYes,
      @NonNull ItemLoadingBinding loadingProgress, @NonNull LinearLayout lytSupport,
      @NonNull NestedScrollView nsvSupport, @NonNull LinearLayout phoneCL,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvSupport,
      @NonNull ShimmerFrameLayout sflHistory, @NonNull CustomTextView tvBlocked,
      @NonNull CustomTextView tvCallHistory, @NonNull CustomTextView tvContactName,
      @NonNull CustomTextView tvDescription, @NonNull CustomTextView tvNamePlaceHolder,
      @NonNull CustomTextView tvNo, @NonNull CustomTextView tvPhoneNumber,
      @NonNull CustomTextView tvViewAll, @NonNull CustomTextView tvYes,
      @NonNull ConstraintLayout userCL) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.blockOverlay = blockOverlay;
    this.blockbarrier = blockbarrier;
    this.cardLyt = cardLyt;
    this.clAlert = clAlert;
    this.ctvmsg = ctvmsg;
    this.incToolbarSDK = incToolbarSDK;
    this.ivBlockIcon = ivBlockIcon;
    this.ivNo = ivNo;
    this.ivProfile = ivProfile;
    this.ivYes = ivYes;
    this.llNo = llNo;
    this.llYes = llYes;
    this.loadingProgress = loadingProgress;
    this.lytSupport = lytSupport;
    this.nsvSupport = nsvSupport;
    this.phoneCL = phoneCL;
    this.rvHistory = rvHistory;
    this.rvSupport = rvSupport;
    this.sflHistory = sflHistory;
    this.tvBlocked = tvBlocked;
    this.tvCallHistory = tvCallHistory;
    this.tvContactName = tvContactName;
    this.tvDescription = tvDescription;
    this.tvNamePlaceHolder = tvNamePlaceHolder;
    this.tvNo = tvNo;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvViewAll = tvViewAll;
    this.tvYes = tvYes;
    this.userCL = userCL;
  }

  /**
   * Satisfies ViewBinding so generic code can get the root, e.g. to pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root's layout_ attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static ActivityCallHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Three-argument form used by the one-argument inflate; returns a fully bound object or throws
   * from bind.
   */
  @NonNull
  public static ActivityCallHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attachToParent is true; the parent is still used to build
    // matching LayoutParams, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_call_history_detail, parent, false);
    // attachToParent true with a null parent would throw NullPointerException at addView; callers
    // must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step writes the ID about to be checked into id, and break jumps past the
    // return so the code below reports exactly that ID.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the views under rootView and returns null if none has that ID;
      // the result is cast to the declared type, so a view of another class would fail with
      // ClassCastException.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.blockOverlay;
      View blockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blockOverlay == null) {
        break missingId;
      }
      // Nested bind runs right after the lookup, so any failure inside the overlay surfaces before
      // later IDs in this list are checked.
      TemplateCallBlockMaintenanceBinding binding_blockOverlay = TemplateCallBlockMaintenanceBinding.bind(blockOverlay);

      id = R.id.blockbarrier;
      Barrier blockbarrier = ViewBindings.findChildViewById(rootView, id);
      if (blockbarrier == null) {
        break missingId;
      }

      id = R.id.card_lyt;
      ConstraintLayout cardLyt = ViewBindings.findChildViewById(rootView, id);
      if (cardLyt == null) {
        break missingId;
      }

      id = R.id.clAlert;
      ConstraintLayout clAlert = ViewBindings.findChildViewById(rootView, id);
      if (clAlert == null) {
        break missingId;
      }

      id = R.id.ctvmsg;
      CustomToastView ctvmsg = ViewBindings.findChildViewById(rootView, id);
      if (ctvmsg == null) {
        break missingId;
      }

      id = R.id.incToolbarSDK;
      View incToolbarSDK = ViewBindings.findChildViewById(rootView, id);
      if (incToolbarSDK == null) {
        break missingId;
      }
      // Same pattern for the toolbar: the included root is found by its include ID, then bound by
      // its own class.
      LayoutToolbarSdkBinding binding_incToolbarSDK = LayoutToolbarSdkBinding.bind(incToolbarSDK);

      id = R.id.ivBlockIcon;
      AppCompatImageView ivBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockIcon == null) {
        break missingId;
      }

      id = R.id.ivNo;
      AppCompatImageView ivNo = ViewBindings.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivYes;
      AppCompatImageView ivYes = ViewBindings.findChildViewById(rootView, id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.llNo;
      LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.llYes;
      LinearLayout llYes = ViewBindings.findChildViewById(rootView, id);
      if (llYes == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      View loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }
      // Third and last included layout; from here on every lookup is a plain typed view.
      ItemLoadingBinding binding_loadingProgress = ItemLoadingBinding.bind(loadingProgress);

      id = R.id.lytSupport;
      LinearLayout lytSupport = ViewBindings.findChildViewById(rootView, id);
      if (lytSupport == null) {
        break missingId;
      }

      id = R.id.nsvSupport;
      NestedScrollView nsvSupport = ViewBindings.findChildViewById(rootView, id);
      if (nsvSupport == null) {
        break missingId;
      }

      id = R.id.phoneCL;
      LinearLayout phoneCL = ViewBindings.findChildViewById(rootView, id);
      if (phoneCL == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvSupport;
      RecyclerView rvSupport = ViewBindings.findChildViewById(rootView, id);
      if (rvSupport == null) {
        break missingId;
      }

      id = R.id.sflHistory;
      // Views from library or custom classes, such as this shimmer layout and the CustomTextView
      // fields below, are found the same way and cast to their declared type.
      ShimmerFrameLayout sflHistory = ViewBindings.findChildViewById(rootView, id);
      if (sflHistory == null) {
        break missingId;
      }

      id = R.id.tvBlocked;
      CustomTextView tvBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocked == null) {
        break missingId;
      }

      id = R.id.tvCallHistory;
      CustomTextView tvCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHistory == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      CustomTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNamePlaceHolder;
      CustomTextView tvNamePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePlaceHolder == null) {
        break missingId;
      }

      id = R.id.tvNo;
      CustomTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      CustomTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      CustomTextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tvYes;
      CustomTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.userCL;
      ConstraintLayout userCL = ViewBindings.findChildViewById(rootView, id);
      if (userCL == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; argument order must match the
      // constructor's parameter list, and the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityCallHistoryDetailBinding((ConstraintLayout) rootView, barrier,
          binding_blockOverlay, blockbarrier, cardLyt, clAlert, ctvmsg, binding_incToolbarSDK,
          ivBlockIcon, ivNo, ivProfile, ivYes, llNo, llYes, binding_loadingProgress, lytSupport,
          nsvSupport, phoneCL, rvHistory, rvSupport, sflHistory, tvBlocked, tvCallHistory,
          tvContactName, tvDescription, tvNamePlaceHolder, tvNo, tvPhoneNumber, tvViewAll, tvYes,
          userCL);
    }
    // Turns the numeric id into its resource name, so a missing tvYes is reported by name rather
    // than as a number, which makes the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
