/*
 * Gives typed access to the seventeen views with ids in the fragment_zone_verification layout: a
 * button, two input fields with their wrapping layouts, two ConstraintLayout Groups, a
 * LinearLayoutCompat, an inner ConstraintLayout and text views. inflate produces the view tree and
 * routes it to bind. bind looks each id up in order, throws an exception naming the first one
 * absent, and otherwise builds the instance. Fields are final, so each keeps the view found at
 * bind time.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextInputEditText;
import com.selvifen.controls.CustomTextInputLayout;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

/**
 * A view binding class for the fragment_zone_verification.xml layout file.
 */
public final class FragmentZoneVerificationBinding implements ViewBinding {
  /**
   * bind casts the incoming root to ConstraintLayout, so this is only set when the layout's top
   * view is one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnVerify;

  @NonNull
  public final ConstraintLayout clRegistered;

  /**
   * The edit fields and the input layouts that wrap them are bound separately, so text is read
   * from the et fields while the til fields are the wrapping layouts.
   */
  @NonNull
  public final CustomTextInputEditText etCustomerId;

  @NonNull
  public final CustomTextInputEditText etZoneId;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references, so
   * changing the visibility of this one field shows or hides a whole set of views at once; the
   * same holds for formRegister.
   */
  @NonNull
  public final Group formAfterRegistered;

  @NonNull
  public final Group formRegister;

  @NonNull
  public final LinearLayoutCompat mcvPack;

  @NonNull
  public final CustomTextInputLayout tilCustomerId;

  @NonNull
  public final CustomTextInputLayout tilZoneId;

  @NonNull
  public final CustomTextView tv1;

  @NonNull
  public final CustomTextView tv2;

  @NonNull
  public final CustomTextView tv3;

  @NonNull
  public final CustomTextView tvCustomerId;

  @NonNull
  public final CustomTextView tvPackName;

  @NonNull
  public final CustomTextView tvPackPrice;

  @NonNull
  public final CustomTextView tvRegistered;

  @NonNull
  public final CustomTextView tvZoneId;

  /**
   * Stores the given views as they are, without any check; bind does the presence checks before it
   * calls this, so anyone calling it directly must pass views that already exist.
   */
  public FragmentZoneVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnVerify, @NonNull ConstraintLayout clRegistered,
      @NonNull CustomTextInputEditText etCustomerId, @NonNull CustomTextInputEditText etZoneId,
      @NonNull Group formAfterRegistered, @NonNull Group formRegister,
      @NonNull LinearLayoutCompat mcvPack, @NonNull CustomTextInputLayout tilCustomerId,
      @NonNull CustomTextInputLayout tilZoneId, @NonNull CustomTextView tv1,
      @NonNull CustomTextView tv2, @NonNull CustomTextView tv3, @NonNull CustomTextView tvCustomerId,
      @NonNull CustomTextView tvPackName, @NonNull CustomTextView tvPackPrice,
      @NonNull CustomTextView tvRegistered, @NonNull CustomTextView tvZoneId) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.clRegistered = clRegistered;
    this.etCustomerId = etCustomerId;
    this.etZoneId = etZoneId;
    this.formAfterRegistered = formAfterRegistered;
    this.formRegister = formRegister;
    this.mcvPack = mcvPack;
    this.tilCustomerId = tilCustomerId;
    this.tilZoneId = tilZoneId;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCustomerId = tvCustomerId;
    this.tvPackName = tvPackName;
    this.tvPackPrice = tvPackPrice;
    this.tvRegistered = tvRegistered;
    this.tvZoneId = tvZoneId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind unchanged.
    return rootView;
  }

  @NonNull
  public static FragmentZoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return parent, not
    // the inflated root that bind needs. A non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_zone_verification, parent, false);
    // Manual attach; this dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all seventeen ids; the first lookup that returns null
   * ends the search, and the ids after it are not checked.
   */
  @NonNull
  public static FragmentZoneVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after the block; for example,
      // if etZoneId is absent, id ends as R.id.etZoneId and the throw names it.
      id = R.id.btnVerify;
      // The left-hand type fixes the cast, so a view with this id but of another class throws
      // ClassCastException instead of the missing-view error.
      CustomMaterialButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.clRegistered;
      ConstraintLayout clRegistered = ViewBindings.findChildViewById(rootView, id);
      if (clRegistered == null) {
        break missingId;
      }

      id = R.id.etCustomerId;
      CustomTextInputEditText etCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerId == null) {
        break missingId;
      }

      id = R.id.etZoneId;
      CustomTextInputEditText etZoneId = ViewBindings.findChildViewById(rootView, id);
      if (etZoneId == null) {
        break missingId;
      }

      // The layout ids for the two Groups use underscores while the fields use camel case; the
      // R.id constant is referenced by name, so renaming it in the layout means changing it here
      // too.
      id = R.id.form_after_registered;
      Group formAfterRegistered = ViewBindings.findChildViewById(rootView, id);
      if (formAfterRegistered == null) {
        break missingId;
      }

      id = R.id.form_register;
      Group formRegister = ViewBindings.findChildViewById(rootView, id);
      if (formRegister == null) {
        break missingId;
      }

      id = R.id.mcvPack;
      LinearLayoutCompat mcvPack = ViewBindings.findChildViewById(rootView, id);
      if (mcvPack == null) {
        break missingId;
      }

      id = R.id.tilCustomerId;
      CustomTextInputLayout tilCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomerId == null) {
        break missingId;
      }

      id = R.id.tilZoneId;
      CustomTextInputLayout tilZoneId = ViewBindings.findChildViewById(rootView, id);
      if (tilZoneId == null) {
        break missingId;
      }

      id = R.id.tv1;
      CustomTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      CustomTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      CustomTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvCustomerId;
      CustomTextView tvCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerId == null) {
        break missingId;
      }

      id = R.id.tvPackName;
      CustomTextView tvPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }

      id = R.id.tvPackPrice;
      CustomTextView tvPackPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackPrice == null) {
        break missingId;
      }

      id = R.id.tvRegistered;
      CustomTextView tvRegistered = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistered == null) {
        break missingId;
      }

      id = R.id.tvZoneId;
      CustomTextView tvZoneId = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneId == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root cast then needs the layout's top
      // view to be a ConstraintLayout.
      return new FragmentZoneVerificationBinding((ConstraintLayout) rootView, btnVerify,
          clRegistered, etCustomerId, etZoneId, formAfterRegistered, formRegister, mcvPack,
          tilCustomerId, tilZoneId, tv1, tv2, tv3, tvCustomerId, tvPackName, tvPackPrice,
          tvRegistered, tvZoneId);
    }
    // getResourceName gives the full package:id/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time keeps a missing view from reaching the fields as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
