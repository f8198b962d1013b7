/*
 * Finds and holds the twenty-two views with IDs in template_anti_protection_volte_validate under a
 * LinearLayout root. inflate creates the tree with attach false, adds it to the parent itself if
 * asked, and passes the root to bind. bind runs twenty-two lookups in a fixed order inside a
 * labeled block. The first null breaks out with id still set to that lookup's ID, which becomes
 * the exception message. Only a full set of results reaches the private constructor, and the
 * binding keeps no other state.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

/**
 * Holds typed references to the views of the template_anti_protection_volte_validate layout. Every field is non-null once bind
 * returns, because bind throws rather than return with a view missing.
 */
public final class TemplateAntiProtectionVolteValidateBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class before construction; getRoot
   * returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, assigned once in the constructor from a lookup that bind has
   * already checked for null.
   */
  @NonNull
  public final ConstraintLayout clSmartAlert;

  @NonNull
  public final ConstraintLayout clSmartAlertSetting;

  @NonNull
  public final ConstraintLayout clVolte;

  @NonNull
  public final AppCompatImageView ivSettingAlert;

  @NonNull
  public final AppCompatImageView ivSmartAlert;

  @NonNull
  public final AppCompatImageView ivSmartAlertBg;

  @NonNull
  public final AppCompatImageView ivValid;

  @NonNull
  public final AppCompatImageView ivVolte;

  /**
   * Also a LinearLayout, but found by its own ID among the root's descendants, so it is a separate
   * view from the root.
   */
  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final ShimmerFrameLayout sfSettingAlert;

  @NonNull
  public final ShimmerFrameLayout sfSmartAlert;

  @NonNull
  public final ShimmerFrameLayout sfSmartAlertBg;

  @NonNull
  public final ShimmerFrameLayout sfValid;

  /**
   * The shimmer layouts are only found and held here; nothing in this class starts or stops them.
   */
  @NonNull
  public final ShimmerFrameLayout sfVolte;

  @NonNull
  public final ShimmerFrameLayout sfVolteDescription;

  @NonNull
  public final ShimmerFrameLayout sfVolteStatus;

  @NonNull
  public final CustomTextView tvAlertDescription;

  @NonNull
  public final CustomTextView tvAlertTitle;

  @NonNull
  public final CustomTextView tvValidUntil;

  @NonNull
  public final CustomTextView tvValidUntilDate;

  @NonNull
  public final CustomTextView tvVolteDescription;

  @NonNull
  public final CustomTextView tvVolteStatus;

  /**
   * Twenty-three parameters in the same order bind passes them; same-typed neighbours, such as the
   * seven ShimmerFrameLayout ones, mean a swapped pair still compiles.
   */
  private TemplateAntiProtectionVolteValidateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSmartAlert, @NonNull ConstraintLayout clSmartAlertSetting,
      @NonNull ConstraintLayout clVolte, @NonNull AppCompatImageView ivSettingAlert,
      @NonNull AppCompatImageView ivSmartAlert, @NonNull AppCompatImageView ivSmartAlertBg,
      @NonNull AppCompatImageView ivValid, @NonNull AppCompatImageView ivVolte,
      @NonNull LinearLayout llSetting, @NonNull ShimmerFrameLayout sfSettingAlert,
      @NonNull ShimmerFrameLayout sfSmartAlert, @NonNull ShimmerFrameLayout sfSmartAlertBg,
      @NonNull ShimmerFrameLayout sfValid, @NonNull ShimmerFrameLayout sfVolte,
      @NonNull ShimmerFrameLayout sfVolteDescription, @NonNull ShimmerFrameLayout sfVolteStatus,
      @NonNull CustomTextView tvAlertDescription, @NonNull CustomTextView tvAlertTitle,
      @NonNull CustomTextView tvValidUntil, @NonNull CustomTextView tvValidUntilDate,
      @NonNull CustomTextView tvVolteDescription, @NonNull CustomTextView tvVolteStatus) {
    this.rootView = rootView;
    this.clSmartAlert = clSmartAlert;
    this.clSmartAlertSetting = clSmartAlertSetting;
    this.clVolte = clVolte;
    this.ivSettingAlert = ivSettingAlert;
    this.ivSmartAlert = ivSmartAlert;
    this.ivSmartAlertBg = ivSmartAlertBg;
    this.ivValid = ivValid;
    this.ivVolte = ivVolte;
    this.llSetting = llSetting;
    this.sfSettingAlert = sfSettingAlert;
    this.sfSmartAlert = sfSmartAlert;
    this.sfSmartAlertBg = sfSmartAlertBg;
    this.sfValid = sfValid;
    this.sfVolte = sfVolte;
    this.sfVolteDescription = sfVolteDescription;
    this.sfVolteStatus = sfVolteStatus;
    this.tvAlertDescription = tvAlertDescription;
    this.tvAlertTitle = tvAlertTitle;
    this.tvValidUntil = tvValidUntil;
    this.tvValidUntilDate = tvValidUntilDate;
    this.tvVolteDescription = tvVolteDescription;
    this.tvVolteStatus = tvVolteStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAntiProtectionVolteValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAntiProtectionVolteValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is hard-coded false, so the result is the layout root itself; attaching
    // happens on the next lines instead.
    View root = inflater.inflate(R.layout.template_anti_protection_volte_validate, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAntiProtectionVolteValidateBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the value set before a break survives to the throw.
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.clSmartAlert;
      // Returns null rather than throwing when the ID is absent below rootView, and that null
      // drives the break.
      ConstraintLayout clSmartAlert = ViewBindings.findChildViewById(rootView, id);
      if (clSmartAlert == null) {
        break missingId;
      }

      id = R.id.clSmartAlertSetting;
      ConstraintLayout clSmartAlertSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSmartAlertSetting == null) {
        break missingId;
      }

      id = R.id.clVolte;
      ConstraintLayout clVolte = ViewBindings.findChildViewById(rootView, id);
      if (clVolte == null) {
        break missingId;
      }

      id = R.id.ivSettingAlert;
      AppCompatImageView ivSettingAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingAlert == null) {
        break missingId;
      }

      id = R.id.ivSmartAlert;
      AppCompatImageView ivSmartAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartAlert == null) {
        break missingId;
      }

      id = R.id.ivSmartAlertBg;
      AppCompatImageView ivSmartAlertBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartAlertBg == null) {
        break missingId;
      }

      // If ivValid and tvVolteStatus were both absent, the break here fires first and the message
      // names ivValid; tvVolteStatus is never looked up.
      id = R.id.ivValid;
      AppCompatImageView ivValid = ViewBindings.findChildViewById(rootView, id);
      if (ivValid == null) {
        break missingId;
      }

      id = R.id.ivVolte;
      AppCompatImageView ivVolte = ViewBindings.findChildViewById(rootView, id);
      if (ivVolte == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.sfSettingAlert;
      ShimmerFrameLayout sfSettingAlert = ViewBindings.findChildViewById(rootView, id);
      if (sfSettingAlert == null) {
        break missingId;
      }

      id = R.id.sfSmartAlert;
      ShimmerFrameLayout sfSmartAlert = ViewBindings.findChildViewById(rootView, id);
      if (sfSmartAlert == null) {
        break missingId;
      }

      id = R.id.sfSmartAlertBg;
      ShimmerFrameLayout sfSmartAlertBg = ViewBindings.findChildViewById(rootView, id);
      if (sfSmartAlertBg == null) {
        break missingId;
      }

      id = R.id.sfValid;
      ShimmerFrameLayout sfValid = ViewBindings.findChildViewById(rootView, id);
      if (sfValid == null) {
        break missingId;
      }

      // Each lookup still searches the whole subtree under rootView, not just the views found
      // before it.
      id = R.id.sfVolte;
      ShimmerFrameLayout sfVolte = ViewBindings.findChildViewById(rootView, id);
      if (sfVolte == null) {
        break missingId;
      }

      id = R.id.sfVolteDescription;
      ShimmerFrameLayout sfVolteDescription = ViewBindings.findChildViewById(rootView, id);
      if (sfVolteDescription == null) {
        break missingId;
      }

      id = R.id.sfVolteStatus;
      ShimmerFrameLayout sfVolteStatus = ViewBindings.findChildViewById(rootView, id);
      if (sfVolteStatus == null) {
        break missingId;
      }

      id = R.id.tvAlertDescription;
      CustomTextView tvAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDescription == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      CustomTextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tvValidUntil;
      CustomTextView tvValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvValidUntil == null) {
        break missingId;
      }

      // Checked independently of tvValidUntil, so a missing tvValidUntilDate breaks here even when
      // tvValidUntil was found.
      id = R.id.tvValidUntilDate;
      CustomTextView tvValidUntilDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidUntilDate == null) {
        break missingId;
      }

      id = R.id.tvVolteDescription;
      CustomTextView tvVolteDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVolteDescription == null) {
        break missingId;
      }

      // The twenty-second and last lookup; passing it means every local in the block holds a
      // non-null view.
      id = R.id.tvVolteStatus;
      CustomTextView tvVolteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVolteStatus == null) {
        break missingId;
      }

      // The root cast comes only after all lookups pass, so a layout with a different root class
      // but every ID present fails here with ClassCastException.
      return new TemplateAntiProtectionVolteValidateBinding((LinearLayout) rootView, clSmartAlert, clSmartAlertSetting, clVolte, ivSettingAlert, ivSmartAlert, ivSmartAlertBg, ivValid, ivVolte, llSetting, sfSettingAlert, sfSmartAlert, sfSmartAlertBg, sfValid, sfVolte, sfVolteDescription, sfVolteStatus, tvAlertDescription, tvAlertTitle, tvValidUntil, tvValidUntilDate, tvVolteDescription, tvVolteStatus);
    }
    // getResourceName expands the numeric ID into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind without returning, so a caller never holds a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
