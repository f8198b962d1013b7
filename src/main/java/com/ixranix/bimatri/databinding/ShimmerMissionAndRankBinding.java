/*
 * Inflates or wraps the layout R.layout.shimmer_mission_and_rank and holds typed references to its
 * LinearLayout root and twenty-eight child views. The inflate overloads create the view tree and
 * pass it to bind, which checks each required id in turn and builds the instance through the
 * private constructor. A missing id stops bind at the first absent view with a
 * NullPointerException that names it, so every field of a built instance is non-null. Fields are
 * final and never reassigned.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;

/**
 * Only bind creates instances; here each field name matches its R.id name exactly, unlike some ids
 * with underscores elsewhere in the same package.
 */
public final class ShimmerMissionAndRankBinding implements ViewBinding {
  /**
   * The LinearLayout root that bind casts and stores; getRoot hands back this object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view2;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  @NonNull
  public final View view25;

  @NonNull
  public final View view26;

  @NonNull
  public final View view27;

  @NonNull
  public final View view28;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewHeader1;

  @NonNull
  public final View viewIcon1;

  @NonNull
  public final View viewIcon2;

  @NonNull
  public final View viewIcon3;

  @NonNull
  public final View viewIcon4;

  @NonNull
  public final View viewIcon5;

  @NonNull
  public final View viewIcon6;

  @NonNull
  public final View viewIcon7;

  @NonNull
  public final View viewIcon8;

  /**
   * Assigns references without checking them, so the non-null fields rely on bind having checked
   * every view; every parameter after the root is a View, so argument order is not checked by the
   * compiler and must follow the call in bind.
   */
  private ShimmerMissionAndRankBinding(@NonNull LinearLayout rootView, @NonNull View view1,
      @NonNull View view11, @NonNull View view12, @NonNull View view13, @NonNull View view14,
      @NonNull View view15, @NonNull View view16, @NonNull View view17, @NonNull View view18,
      @NonNull View view2, @NonNull View view21, @NonNull View view22, @NonNull View view23,
      @NonNull View view24, @NonNull View view25, @NonNull View view26, @NonNull View view27,
      @NonNull View view28, @NonNull View view3, @NonNull View viewHeader1,
      @NonNull View viewIcon1, @NonNull View viewIcon2, @NonNull View viewIcon3,
      @NonNull View viewIcon4, @NonNull View viewIcon5, @NonNull View viewIcon6,
      @NonNull View viewIcon7, @NonNull View viewIcon8) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view2 = view2;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
    this.view25 = view25;
    this.view26 = view26;
    this.view27 = view27;
    this.view28 = view28;
    this.view3 = view3;
    this.viewHeader1 = viewHeader1;
    this.viewIcon1 = viewIcon1;
    this.viewIcon2 = viewIcon2;
    this.viewIcon3 = viewIcon3;
    this.viewIcon4 = viewIcon4;
    this.viewIcon5 = viewIcon5;
    this.viewIcon6 = viewIcon6;
    this.viewIcon7 = viewIcon7;
    this.viewIcon8 = viewIcon8;
  }

  /**
   * Returns the root as a LinearLayout, which is narrower than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: no container layout parameters and no attachment, the same as calling
   * the three-argument form with null and false.
   */
  @NonNull
  public static ShimmerMissionAndRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; attachment is done by hand so the
   * inflater always returns the layout root that bind expects.
   */
  @NonNull
  public static ShimmerMissionAndRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_mission_and_rank, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException; a
    // successful add happens before bind, so the view stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is the root of this layout; the LinearLayout cast and the id checks both
   * assume that.
   */
  @NonNull
  public static ShimmerMissionAndRankBinding bind(@NonNull View rootView) {
    // Set before every lookup and kept outside the block, so after a break it holds the id that
    // was not found.
    int id;
    // A null from any lookup breaks out of the block; the lookups run in field order from view1 to
    // viewIcon8, so only the first absent id is reported when several are missing.
    missingId: {
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = ViewBindings.findChildViewById(rootView, id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      id = R.id.view25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      id = R.id.view26;
      View view26 = ViewBindings.findChildViewById(rootView, id);
      if (view26 == null) {
        break missingId;
      }

      id = R.id.view27;
      View view27 = ViewBindings.findChildViewById(rootView, id);
      if (view27 == null) {
        break missingId;
      }

      id = R.id.view28;
      View view28 = ViewBindings.findChildViewById(rootView, id);
      if (view28 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewHeader1;
      View viewHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader1 == null) {
        break missingId;
      }

      id = R.id.viewIcon1;
      View viewIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon1 == null) {
        break missingId;
      }

      id = R.id.viewIcon2;
      View viewIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon2 == null) {
        break missingId;
      }

      id = R.id.viewIcon3;
      View viewIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon3 == null) {
        break missingId;
      }

      id = R.id.viewIcon4;
      View viewIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon4 == null) {
        break missingId;
      }

      id = R.id.viewIcon5;
      View viewIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon5 == null) {
        break missingId;
      }

      id = R.id.viewIcon6;
      View viewIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon6 == null) {
        break missingId;
      }

      id = R.id.viewIcon7;
      View viewIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon7 == null) {
        break missingId;
      }

      id = R.id.viewIcon8;
      View viewIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon8 == null) {
        break missingId;
      }

      // Runs only when all twenty-eight lookups returned views; a root of any type other than
      // LinearLayout throws ClassCastException at this cast.
      return new ShimmerMissionAndRankBinding((LinearLayout) rootView, view1, view11, view12,
          view13, view14, view15, view16, view17, view18, view2, view21, view22, view23, view24,
          view25, view26, view27, view28, view3, viewHeader1, viewIcon1, viewIcon2, viewIcon3,
          viewIcon4, viewIcon5, viewIcon6, viewIcon7, viewIcon8);
    }
    // Reached only after a break; the numeric id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout has lost or renamed a view this class still requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
