/*
 * Wraps the item_continous_journey_template layout: a ConstraintLayout root holding one required
 * button, btnJourney. Inflation and binding work as in the sibling bindings, through a single
 * lookup.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.ixranix.bimatri.R;

public final class ItemContinousJourneyTemplateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnJourney;

  private ItemContinousJourneyTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnJourney) {
    this.rootView = rootView;
    this.btnJourney = btnJourney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinousJourneyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContinousJourneyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_continous_journey_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContinousJourneyTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnJourney;
      CustomMaterialButton btnJourney = ViewBindings.findChildViewById(rootView, id);
      if (btnJourney == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemContinousJourneyTemplateBinding((ConstraintLayout) rootView, btnJourney);
    }
    // Reached only when btnJourney is absent, so the message always names that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
