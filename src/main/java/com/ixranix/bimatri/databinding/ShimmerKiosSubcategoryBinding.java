/*
 * Binds the shimmer_kios_subcategory placeholder layout under a LinearLayout root. inflate builds
 * the tree and hands its root to bind. bind looks up forty-one required children one by one and
 * stops at the first that is missing. Once every lookup succeeds, bind passes the children to the
 * private constructor, which stores them in public final fields for callers.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;

public final class ShimmerKiosSubcategoryBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind fills it by casting the view it is given, so a root of
   * another type fails with ClassCastException instead of binding.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * There are ten Guideline fields, guideline1 through guideline23 with gaps in the numbering.
   * bind requires each of them, and no field may be left null.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline22;

  @NonNull
  public final Guideline guideline23;

  /**
   * This is the only child typed as LinearLayout. Every field after it is a plain View.
   */
  @NonNull
  public final LinearLayout llCategory;

  /**
   * The v fields come in six groups of five: v1 with v10 to v13, and so on up to v6 with v60 to
   * v63. bind treats all thirty identically and requires each one.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v10;

  @NonNull
  public final View v11;

  @NonNull
  public final View v12;

  @NonNull
  public final View v13;

  @NonNull
  public final View v2;

  @NonNull
  public final View v20;

  @NonNull
  public final View v21;

  @NonNull
  public final View v22;

  @NonNull
  public final View v23;

  @NonNull
  public final View v3;

  @NonNull
  public final View v30;

  @NonNull
  public final View v31;

  @NonNull
  public final View v32;

  @NonNull
  public final View v33;

  @NonNull
  public final View v4;

  @NonNull
  public final View v40;

  @NonNull
  public final View v41;

  @NonNull
  public final View v42;

  @NonNull
  public final View v43;

  @NonNull
  public final View v5;

  @NonNull
  public final View v50;

  @NonNull
  public final View v51;

  @NonNull
  public final View v52;

  @NonNull
  public final View v53;

  @NonNull
  public final View v6;

  @NonNull
  public final View v60;

  @NonNull
  public final View v61;

  @NonNull
  public final View v62;

  @NonNull
  public final View v63;

  /**
   * The constructor takes the root plus forty-one children in field order. bind is its only
   * caller, and it passes each argument only after a non-null check.
   */
  private ShimmerKiosSubcategoryBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline10, @NonNull Guideline guideline11,
      @NonNull Guideline guideline12, @NonNull Guideline guideline13, @NonNull Guideline guideline2,
      @NonNull Guideline guideline20, @NonNull Guideline guideline21, @NonNull Guideline guideline22,
      @NonNull Guideline guideline23, @NonNull LinearLayout llCategory, @NonNull View v1,
      @NonNull View v10, @NonNull View v11, @NonNull View v12, @NonNull View v13, @NonNull View v2,
      @NonNull View v20, @NonNull View v21, @NonNull View v22, @NonNull View v23, @NonNull View v3,
      @NonNull View v30, @NonNull View v31, @NonNull View v32, @NonNull View v33, @NonNull View v4,
      @NonNull View v40, @NonNull View v41, @NonNull View v42, @NonNull View v43, @NonNull View v5,
      @NonNull View v50, @NonNull View v51, @NonNull View v52, @NonNull View v53, @NonNull View v6,
      @NonNull View v60, @NonNull View v61, @NonNull View v62, @NonNull View v63) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline2 = guideline2;
    this.guideline20 = guideline20;
    this.guideline21 = guideline21;
    this.guideline22 = guideline22;
    this.guideline23 = guideline23;
    this.llCategory = llCategory;
    this.v1 = v1;
    this.v10 = v10;
    this.v11 = v11;
    this.v12 = v12;
    this.v13 = v13;
    this.v2 = v2;
    this.v20 = v20;
    this.v21 = v21;
    this.v22 = v22;
    this.v23 = v23;
    this.v3 = v3;
    this.v30 = v30;
    this.v31 = v31;
    this.v32 = v32;
    this.v33 = v33;
    this.v4 = v4;
    this.v40 = v40;
    this.v41 = v41;
    this.v42 = v42;
    this.v43 = v43;
    this.v5 = v5;
    this.v50 = v50;
    this.v51 = v51;
    this.v52 = v52;
    this.v53 = v53;
    this.v6 = v6;
    this.v60 = v60;
    this.v61 = v61;
    this.v62 = v62;
    this.v63 = v63;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerKiosSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's own layout_ attributes get no container to
    // build layout parameters from. Those parameters come later, when the caller adds the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerKiosSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false for attaching. parent is used only for layout
    // parameters, and the attach, if asked for, is done just below.
    View root = inflater.inflate(R.layout.shimmer_kios_subcategory, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerKiosSubcategoryBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it survives the break and still names the lookup
    // that failed.
    int id;
    // Lookups run in lexicographic order of id names, so guideline10 to guideline13 come before
    // guideline2, and v10 before v2. If both guideline2 and v5 are missing, the block breaks at
    // guideline2 and v5 is never looked up, so only guideline2 is reported.
    missingId: {
      id = R.id.guideline1;
      // findChildViewById searches beneath rootView rather than rootView itself. Assigning the
      // result to Guideline casts it, so a view with this id but another class raises
      // ClassCastException, not the missing-view error.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = ViewBindings.findChildViewById(rootView, id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.guideline22;
      Guideline guideline22 = ViewBindings.findChildViewById(rootView, id);
      if (guideline22 == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      // By name order, llCategory falls between guideline23 and v1. A missing llCategory therefore
      // hides any missing v view.
      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      // From here the thirty View lookups follow the same pattern. No typed cast can fail for
      // them, so the only failure is absence.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v10;
      View v10 = ViewBindings.findChildViewById(rootView, id);
      if (v10 == null) {
        break missingId;
      }

      id = R.id.v11;
      View v11 = ViewBindings.findChildViewById(rootView, id);
      if (v11 == null) {
        break missingId;
      }

      id = R.id.v12;
      View v12 = ViewBindings.findChildViewById(rootView, id);
      if (v12 == null) {
        break missingId;
      }

      id = R.id.v13;
      View v13 = ViewBindings.findChildViewById(rootView, id);
      if (v13 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v20;
      View v20 = ViewBindings.findChildViewById(rootView, id);
      if (v20 == null) {
        break missingId;
      }

      id = R.id.v21;
      View v21 = ViewBindings.findChildViewById(rootView, id);
      if (v21 == null) {
        break missingId;
      }

      id = R.id.v22;
      View v22 = ViewBindings.findChildViewById(rootView, id);
      if (v22 == null) {
        break missingId;
      }

      id = R.id.v23;
      View v23 = ViewBindings.findChildViewById(rootView, id);
      if (v23 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v30;
      View v30 = ViewBindings.findChildViewById(rootView, id);
      if (v30 == null) {
        break missingId;
      }

      id = R.id.v31;
      View v31 = ViewBindings.findChildViewById(rootView, id);
      if (v31 == null) {
        break missingId;
      }

      id = R.id.v32;
      View v32 = ViewBindings.findChildViewById(rootView, id);
      if (v32 == null) {
        break missingId;
      }

      id = R.id.v33;
      View v33 = ViewBindings.findChildViewById(rootView, id);
      if (v33 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v40;
      View v40 = ViewBindings.findChildViewById(rootView, id);
      if (v40 == null) {
        break missingId;
      }

      id = R.id.v41;
      View v41 = ViewBindings.findChildViewById(rootView, id);
      if (v41 == null) {
        break missingId;
      }

      id = R.id.v42;
      View v42 = ViewBindings.findChildViewById(rootView, id);
      if (v42 == null) {
        break missingId;
      }

      id = R.id.v43;
      View v43 = ViewBindings.findChildViewById(rootView, id);
      if (v43 == null) {
        break missingId;
      }

      id = R.id.v5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v50;
      View v50 = ViewBindings.findChildViewById(rootView, id);
      if (v50 == null) {
        break missingId;
      }

      id = R.id.v51;
      View v51 = ViewBindings.findChildViewById(rootView, id);
      if (v51 == null) {
        break missingId;
      }

      id = R.id.v52;
      View v52 = ViewBindings.findChildViewById(rootView, id);
      if (v52 == null) {
        break missingId;
      }

      id = R.id.v53;
      View v53 = ViewBindings.findChildViewById(rootView, id);
      if (v53 == null) {
        break missingId;
      }

      id = R.id.v6;
      View v6 = ViewBindings.findChildViewById(rootView, id);
      if (v6 == null) {
        break missingId;
      }

      id = R.id.v60;
      View v60 = ViewBindings.findChildViewById(rootView, id);
      if (v60 == null) {
        break missingId;
      }

      id = R.id.v61;
      View v61 = ViewBindings.findChildViewById(rootView, id);
      if (v61 == null) {
        break missingId;
      }

      id = R.id.v62;
      View v62 = ViewBindings.findChildViewById(rootView, id);
      if (v62 == null) {
        break missingId;
      }

      // This is the last check. Getting past it means all forty-one lookups returned a view.
      id = R.id.v63;
      View v63 = ViewBindings.findChildViewById(rootView, id);
      if (v63 == null) {
        break missingId;
      }

      // This is the only path that returns a binding. The cast to LinearLayout requires rootView
      // to be this layout's root.
      return new ShimmerKiosSubcategoryBinding((LinearLayout) rootView, guideline1, guideline10,
          guideline11, guideline12, guideline13, guideline2, guideline20, guideline21, guideline22,
          guideline23, llCategory, v1, v10, v11, v12, v13, v2, v20, v21, v22, v23, v3, v30, v31,
          v32, v33, v4, v40, v41, v42, v43, v5, v50, v51, v52, v53, v6, v60, v61, v62, v63);
    }
    // id always holds one of the R.id constants above, so the name resolves. Missing v23 gives
    // "com.ixranix.bimatri:id/v23".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that handles a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
