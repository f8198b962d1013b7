/*
 * Inflates or wraps the layout R.layout.shimmer_manage_your_number and holds typed references to
 * its LinearLayout root and forty child views, so callers need no findViewById calls of their own.
 * Both inflate overloads end in bind, which looks up each required id under the root in a fixed
 * order and passes the results to the private constructor. If any lookup returns null, bind stops
 * at the first missing id and throws a NullPointerException that names its resource, so an
 * instance always has a non-null reference in every field. Every field is final and set once, so
 * the object keeps no mutable state.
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
 * Instances come only from bind, because the constructor is private; keep the instance rather than
 * binding again, since each bind repeats forty lookups.
 */
public final class ShimmerManageYourNumberBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as LinearLayout because bind casts the root it receives;
   * getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.view_02; field names drop the underscores of their ids, so a field name and
   * its id do not always match character for character.
   */
  @NonNull
  public final View view02;

  @NonNull
  public final View view1;

  @NonNull
  public final View view122;

  @NonNull
  public final View view127;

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

  /**
   * Bound from R.id.view_22, not R.id.view22; the trailing 1 keeps it apart from view22, which
   * holds R.id.view22.
   */
  @NonNull
  public final View view221;

  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  @NonNull
  public final View view25;

  @NonNull
  public final View view26;

  /**
   * Holds R.id.view_27, while view271 holds R.id.view27, so the field with the plainer name maps
   * to the underscored id.
   */
  @NonNull
  public final View view27;

  @NonNull
  public final View view271;

  @NonNull
  public final View view28;

  @NonNull
  public final View view427;

  @NonNull
  public final View view527;

  @NonNull
  public final View view627;

  @NonNull
  public final View viewIcon;

  @NonNull
  public final View viewIcon11;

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

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  @NonNull
  public final View viewLine7;

  @NonNull
  public final View viewLine8;

  /**
   * Stores references only and runs no lookups or checks, so the non-null promise on the fields
   * depends on bind having checked every view first. Every parameter after the root is a View, so
   * swapping two arguments would still compile; the order must match the call in bind.
   */
  private ShimmerManageYourNumberBinding(@NonNull LinearLayout rootView, @NonNull View view02,
      @NonNull View view1, @NonNull View view122, @NonNull View view127, @NonNull View view13,
      @NonNull View view14, @NonNull View view15, @NonNull View view16, @NonNull View view17,
      @NonNull View view18, @NonNull View view2, @NonNull View view21, @NonNull View view22,
      @NonNull View view221, @NonNull View view23, @NonNull View view24, @NonNull View view25,
      @NonNull View view26, @NonNull View view27, @NonNull View view271, @NonNull View view28,
      @NonNull View view427, @NonNull View view527, @NonNull View view627,
      @NonNull View viewIcon, @NonNull View viewIcon11, @NonNull View viewIcon3,
      @NonNull View viewIcon4, @NonNull View viewIcon5, @NonNull View viewIcon6,
      @NonNull View viewIcon7, @NonNull View viewIcon8, @NonNull View viewLine,
      @NonNull View viewLine1, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewLine5, @NonNull View viewLine6, @NonNull View viewLine7,
      @NonNull View viewLine8) {
    this.rootView = rootView;
    this.view02 = view02;
    this.view1 = view1;
    this.view122 = view122;
    this.view127 = view127;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view2 = view2;
    this.view21 = view21;
    this.view22 = view22;
    this.view221 = view221;
    this.view23 = view23;
    this.view24 = view24;
    this.view25 = view25;
    this.view26 = view26;
    this.view27 = view27;
    this.view271 = view271;
    this.view28 = view28;
    this.view427 = view427;
    this.view527 = view527;
    this.view627 = view627;
    this.viewIcon = viewIcon;
    this.viewIcon11 = viewIcon11;
    this.viewIcon3 = viewIcon3;
    this.viewIcon4 = viewIcon4;
    this.viewIcon5 = viewIcon5;
    this.viewIcon6 = viewIcon6;
    this.viewIcon7 = viewIcon7;
    this.viewIcon8 = viewIcon8;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
    this.viewLine7 = viewLine7;
    this.viewLine8 = viewLine8;
  }

  /**
   * Meets the ViewBinding contract by returning the LinearLayout root rather than a plain View, so
   * callers get the narrower type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout parameters from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ShimmerManageYourNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters that fit that container, while
   * attachToRoot stays false so the inflater returns the layout's own root; with true it would
   * return the parent, and bind would then search and cast the wrong view.
   */
  @NonNull
  public static ShimmerManageYourNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_manage_your_number, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the view is added before bind runs, so a failed bind still leaves it
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as that view is the root of this layout and
   * every required id lies under it.
   */
  @NonNull
  public static ShimmerManageYourNumberBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id that failed and the code after the block can name it.
    int id;
    // Each null lookup breaks out of this block; reaching the return means all forty views were
    // found. Lookups run in declaration order, so if view_02 and view1 are both absent, only
    // view_02 is reported.
    missingId: {
      id = R.id.view_02;
      View view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_122;
      View view122 = ViewBindings.findChildViewById(rootView, id);
      if (view122 == null) {
        break missingId;
      }

      id = R.id.view_127;
      View view127 = ViewBindings.findChildViewById(rootView, id);
      if (view127 == null) {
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

      // Uses R.id.view_22 for field view221; the lookup just before used R.id.view22 for view22,
      // so the two ids differ only by the underscore.
      id = R.id.view_22;
      View view221 = ViewBindings.findChildViewById(rootView, id);
      if (view221 == null) {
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

      // R.id.view_27 fills field view27, and the next lookup's R.id.view27 fills view271, the
      // reverse of what the names suggest.
      id = R.id.view_27;
      View view27 = ViewBindings.findChildViewById(rootView, id);
      if (view27 == null) {
        break missingId;
      }

      id = R.id.view27;
      View view271 = ViewBindings.findChildViewById(rootView, id);
      if (view271 == null) {
        break missingId;
      }

      id = R.id.view28;
      View view28 = ViewBindings.findChildViewById(rootView, id);
      if (view28 == null) {
        break missingId;
      }

      id = R.id.view_427;
      View view427 = ViewBindings.findChildViewById(rootView, id);
      if (view427 == null) {
        break missingId;
      }

      id = R.id.view_527;
      View view527 = ViewBindings.findChildViewById(rootView, id);
      if (view527 == null) {
        break missingId;
      }

      id = R.id.view_627;
      View view627 = ViewBindings.findChildViewById(rootView, id);
      if (view627 == null) {
        break missingId;
      }

      id = R.id.viewIcon;
      View viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      id = R.id.viewIcon11;
      View viewIcon11 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon11 == null) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewLine4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.viewLine5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      id = R.id.viewLine6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      id = R.id.viewLine7;
      View viewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine7 == null) {
        break missingId;
      }

      id = R.id.viewLine8;
      View viewLine8 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine8 == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ShimmerManageYourNumberBinding((LinearLayout) rootView, view02, view1, view122,
          view127, view13, view14, view15, view16, view17, view18, view2, view21, view22, view221,
          view23, view24, view25, view26, view27, view271, view28, view427, view527, view627,
          viewIcon, viewIcon11, viewIcon3, viewIcon4, viewIcon5, viewIcon6, viewIcon7, viewIcon8,
          viewLine, viewLine1, viewLine3, viewLine4, viewLine5, viewLine6, viewLine7, viewLine8);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // This marks a layout that lacks a view some field requires, for example an id removed or
    // renamed in the XML while this class still expects it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
