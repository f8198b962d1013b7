/*
 * Binds the views of the kios_filter_dialog layout, whose root is a LinearLayout, to typed final
 * fields. Both inflate methods lead to bind, which looks up thirteen required children in a fixed
 * order and throws with the name of the first one that is absent. Only a complete set reaches the
 * private constructor, and an instance keeps no state beyond these view references.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomButton;
import com.selvifen.controls.CustomRadioButton;
import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class KiosFilterDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomButton btnApply;

  @NonNull
  public final CustomButton btnReset;

  @NonNull
  public final CustomTextView ctNotes;

  @NonNull
  public final CustomTextView customTextView23;

  @NonNull
  public final CustomTextView customTextView24;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind checks only that this button and rbToday exist somewhere under the root, not that they
   * sit inside rgDateOptions.
   */
  @NonNull
  public final CustomRadioButton rbChooseDate;

  @NonNull
  public final CustomRadioButton rbToday;

  @NonNull
  public final RadioGroup rgDateOptions;

  @NonNull
  public final CustomTextView tvEndDate;

  @NonNull
  public final CustomTextView tvShowingTitle;

  @NonNull
  public final CustomTextView tvStartDate;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Private so that only bind creates instances, after all thirteen lookups have returned views.
   * The arguments are stored unchanged.
   */
  private KiosFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnApply,
      @NonNull CustomButton btnReset, @NonNull CustomTextView ctNotes,
      @NonNull CustomTextView customTextView23, @NonNull CustomTextView customTextView24,
      @NonNull ImageView ivClose, @NonNull CustomRadioButton rbChooseDate,
      @NonNull CustomRadioButton rbToday, @NonNull RadioGroup rgDateOptions,
      @NonNull CustomTextView tvEndDate, @NonNull CustomTextView tvShowingTitle,
      @NonNull CustomTextView tvStartDate, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.ctNotes = ctNotes;
    this.customTextView23 = customTextView23;
    this.customTextView24 = customTextView24;
    this.ivClose = ivClose;
    this.rbChooseDate = rbChooseDate;
    this.rbToday = rbToday;
    this.rgDateOptions = rgDateOptions;
    this.tvEndDate = tvEndDate;
    this.tvShowingTitle = tvShowingTitle;
    this.tvStartDate = tvStartDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KiosFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes get no container to build params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KiosFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand below. This keeps root as the
    // inflated layout rather than the parent, while a non-null parent still shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.kios_filter_dialog, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KiosFilterDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null from any lookup breaks out of this block to the throw below. A full set of views
    // returns from inside the block, so the throw is never reached.
    missingId: {
      id = R.id.btnApply;
      // The generic result is cast to CustomButton, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      CustomButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnReset;
      CustomButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ctNotes;
      CustomTextView ctNotes = ViewBindings.findChildViewById(rootView, id);
      if (ctNotes == null) {
        break missingId;
      }

      id = R.id.customTextView23;
      CustomTextView customTextView23 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView23 == null) {
        break missingId;
      }

      id = R.id.customTextView24;
      CustomTextView customTextView24 = ViewBindings.findChildViewById(rootView, id);
      if (customTextView24 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rbChooseDate;
      CustomRadioButton rbChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (rbChooseDate == null) {
        break missingId;
      }

      id = R.id.rbToday;
      CustomRadioButton rbToday = ViewBindings.findChildViewById(rootView, id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rgDateOptions;
      RadioGroup rgDateOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgDateOptions == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      CustomTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvShowingTitle;
      CustomTextView tvShowingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowingTitle == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      CustomTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new KiosFilterDialogBinding((LinearLayout) rootView, btnApply, btnReset, ctNotes,
          customTextView23, customTextView24, ivClose, rbChooseDate, rbToday, rgDateOptions,
          tvEndDate, tvShowingTitle, tvStartDate, tvTitle);
    }
    // Example: if the layout lacks tvShowingTitle but has every view before it, the ten earlier
    // lookups pass and id stays R.id.tvShowingTitle. The message then names that id, and
    // tvStartDate and tvTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
