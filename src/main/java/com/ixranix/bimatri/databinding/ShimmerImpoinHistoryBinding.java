/*
 * Connects the layout R.layout.shimmer_impoin_history to typed fields, so callers can reach its
 * child views without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up all 36 required child views by ID in a fixed order, then passes them
 * and the root, cast to LinearLayout, to the private constructor. The object is immutable once
 * built, and a failed lookup stops bind with a NullPointerException naming the missing ID, so a
 * partly filled binding is never returned.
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
 * Holds references only: after construction it neither inflates again nor re-queries views, so the
 * fields always reflect the tree that was passed to bind.
 */
public final class ShimmerImpoinHistoryBinding implements ViewBinding {

  /**
   * Root of the inflated layout and the same object that getRoot returns; bind requires the
   * top-level view to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field and every View field below are set once by the constructor from a lookup in bind
   * and never change. They are typed as plain View, so the layout may use any View subclass under
   * these IDs.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view116;

  @NonNull
  public final View view16;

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
  public final View view3;

  @NonNull
  public final View view31;

  @NonNull
  public final View view32;

  @NonNull
  public final View view33;

  @NonNull
  public final View view34;

  @NonNull
  public final View view35;

  @NonNull
  public final View view36;

  @NonNull
  public final View view37;

  @NonNull
  public final View viewArrow;

  @NonNull
  public final View viewArrow1;

  @NonNull
  public final View viewArrow11;

  @NonNull
  public final View viewArrow12;

  @NonNull
  public final View viewArrow13;

  @NonNull
  public final View viewArrow14;

  @NonNull
  public final View viewArrow15;

  @NonNull
  public final View viewArrow16;

  @NonNull
  public final View viewArrow17;

  @NonNull
  public final View viewIcon1;

  @NonNull
  public final View viewIcon11;

  @NonNull
  public final View viewIcon12;

  @NonNull
  public final View viewIcon13;

  @NonNull
  public final View viewIcon14;

  @NonNull
  public final View viewIcon15;

  @NonNull
  public final View viewIcon16;

  @NonNull
  public final View viewIcon17;

  /**
   * Private, so bind is the only way to build an instance, which is what makes the NonNull
   * promises on the fields hold.
   */
  private ShimmerImpoinHistoryBinding(@NonNull LinearLayout rootView, @NonNull View view1,
      @NonNull View view116, @NonNull View view16, @NonNull View view2, @NonNull View view21,
      @NonNull View view22, @NonNull View view23, @NonNull View view24, @NonNull View view25,
      @NonNull View view26, @NonNull View view27, @NonNull View view3, @NonNull View view31,
      @NonNull View view32, @NonNull View view33, @NonNull View view34, @NonNull View view35,
      @NonNull View view36, @NonNull View view37, @NonNull View viewArrow,
      @NonNull View viewArrow1, @NonNull View viewArrow11, @NonNull View viewArrow12,
      @NonNull View viewArrow13, @NonNull View viewArrow14, @NonNull View viewArrow15,
      @NonNull View viewArrow16, @NonNull View viewArrow17, @NonNull View viewIcon1,
      @NonNull View viewIcon11, @NonNull View viewIcon12, @NonNull View viewIcon13,
      @NonNull View viewIcon14, @NonNull View viewIcon15, @NonNull View viewIcon16,
      @NonNull View viewIcon17) {
    // Plain assignments with no checks, because bind has already ensured every value is non-null
    // before this runs.
    this.rootView = rootView;
    this.view1 = view1;
    this.view116 = view116;
    this.view16 = view16;
    this.view2 = view2;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
    this.view25 = view25;
    this.view26 = view26;
    this.view27 = view27;
    this.view3 = view3;
    this.view31 = view31;
    this.view32 = view32;
    this.view33 = view33;
    this.view34 = view34;
    this.view35 = view35;
    this.view36 = view36;
    this.view37 = view37;
    this.viewArrow = viewArrow;
    this.viewArrow1 = viewArrow1;
    this.viewArrow11 = viewArrow11;
    this.viewArrow12 = viewArrow12;
    this.viewArrow13 = viewArrow13;
    this.viewArrow14 = viewArrow14;
    this.viewArrow15 = viewArrow15;
    this.viewArrow16 = viewArrow16;
    this.viewArrow17 = viewArrow17;
    this.viewIcon1 = viewIcon1;
    this.viewIcon11 = viewIcon11;
    this.viewIcon12 = viewIcon12;
    this.viewIcon13 = viewIcon13;
    this.viewIcon14 = viewIcon14;
    this.viewIcon15 = viewIcon15;
    this.viewIcon16 = viewIcon16;
    this.viewIcon17 = viewIcon17;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // After the one-argument inflate, or inflate with attachToParent false, this view has no
    // parent, and the caller must place it in a hierarchy itself.
    return rootView;
  }

  @NonNull
  public static ShimmerImpoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so those layout parameters are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerImpoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is then used only to build
    // layout parameters, and inflate returns the layout root itself rather than the parent; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.shimmer_impoin_history, parent, false);
    // Passing true for attachToParent needs a non-null parent, since parent.addView is then called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so the lookups see the same tree in either case.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its tree contains every required ID and
   * its root is a LinearLayout.
   */
  @NonNull
  public static ShimmerImpoinHistoryBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the exception below while id still holds the ID that was just searched.
    missingId: {
      // id is set before each lookup so the error message names the view that failed. For example,
      // if view1 is found but view116 is not, id ends as R.id.view116.
      id = R.id.view1;
      // Searches the views below rootView for this ID; a null result means the tree lacks it.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view116;
      View view116 = ViewBindings.findChildViewById(rootView, id);
      if (view116 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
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

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.view32;
      View view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      id = R.id.view33;
      View view33 = ViewBindings.findChildViewById(rootView, id);
      if (view33 == null) {
        break missingId;
      }

      id = R.id.view34;
      View view34 = ViewBindings.findChildViewById(rootView, id);
      if (view34 == null) {
        break missingId;
      }

      id = R.id.view35;
      View view35 = ViewBindings.findChildViewById(rootView, id);
      if (view35 == null) {
        break missingId;
      }

      id = R.id.view36;
      View view36 = ViewBindings.findChildViewById(rootView, id);
      if (view36 == null) {
        break missingId;
      }

      id = R.id.view37;
      View view37 = ViewBindings.findChildViewById(rootView, id);
      if (view37 == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters, and only the first missing ID
      // is reported, even if several are absent.
      id = R.id.viewArrow;
      View viewArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow == null) {
        break missingId;
      }

      id = R.id.viewArrow1;
      View viewArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow1 == null) {
        break missingId;
      }

      id = R.id.viewArrow11;
      View viewArrow11 = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow11 == null) {
        break missingId;
      }

      id = R.id.viewArrow12;
      View viewArrow12 = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow12 == null) {
        break missingId;
      }

      id = R.id.viewArrow13;
      View viewArrow13 = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow13 == null) {
        break missingId;
      }

      id = R.id.viewArrow14;
      View viewArrow14 = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow14 == null) {
        break missingId;
      }

      id = R.id.viewArrow15;
      View viewArrow15 = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow15 == null) {
        break missingId;
      }

      id = R.id.viewArrow16;
      View viewArrow16 = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow16 == null) {
        break missingId;
      }

      id = R.id.viewArrow17;
      View viewArrow17 = ViewBindings.findChildViewById(rootView, id);
      if (viewArrow17 == null) {
        break missingId;
      }

      // The final group follows the same pattern; passing its last check means every one of the 36
      // lookups succeeded.
      id = R.id.viewIcon1;
      View viewIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon1 == null) {
        break missingId;
      }

      id = R.id.viewIcon11;
      View viewIcon11 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon11 == null) {
        break missingId;
      }

      id = R.id.viewIcon12;
      View viewIcon12 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon12 == null) {
        break missingId;
      }

      id = R.id.viewIcon13;
      View viewIcon13 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon13 == null) {
        break missingId;
      }

      id = R.id.viewIcon14;
      View viewIcon14 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon14 == null) {
        break missingId;
      }

      id = R.id.viewIcon15;
      View viewIcon15 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon15 == null) {
        break missingId;
      }

      id = R.id.viewIcon16;
      View viewIcon16 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon16 == null) {
        break missingId;
      }

      id = R.id.viewIcon17;
      View viewIcon17 = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon17 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the root
      // passed to bind is not a LinearLayout.
      return new ShimmerImpoinHistoryBinding((LinearLayout) rootView, view1, view116, view16,
          view2, view21, view22, view23, view24, view25, view26, view27, view3, view31, view32,
          view33, view34, view35, view36, view37, viewArrow, viewArrow1, viewArrow11, viewArrow12,
          viewArrow13, viewArrow14, viewArrow15, viewArrow16, viewArrow17, viewIcon1, viewIcon11,
          viewIcon12, viewIcon13, viewIcon14, viewIcon15, viewIcon16, viewIcon17);
    }
    // getResourceName gives the full package:type/entry form, so a missing view116 is reported as
    // the package name followed by ":id/view116". It throws Resources.NotFoundException if the ID
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding that has
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
