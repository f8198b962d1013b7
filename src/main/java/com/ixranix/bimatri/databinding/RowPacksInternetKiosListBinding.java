/*
 * Gives typed access to the views of the row_packs_internet_kios_list layout. Both inflate
 * overloads inflate the layout and then pass its root to bind. bind can also be called on a root
 * that was inflated elsewhere. It looks up the cclPacks child, reuses the root as a second field
 * and builds the binding. Because bind throws when a child is missing, every field of a returned
 * binding is set.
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

import com.selvifen.controls.CustomKiosInternetListCardLayout;
import com.ixranix.bimatri.R;

public final class RowPacksInternetKiosListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomKiosInternetListCardLayout cclPacks;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout mainConstraintGrid;

  public RowPacksInternetKiosListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomKiosInternetListCardLayout cclPacks,
      @NonNull ConstraintLayout mainConstraintGrid) {
    this.rootView = rootView;
    this.cclPacks = cclPacks;
    this.mainConstraintGrid = mainConstraintGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPacksInternetKiosListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it can supply layout params while
   * the view stays detached. The view is added to parent only when attachToParent is true, and
   * that case needs a non-null parent.
   */
  @NonNull
  public static RowPacksInternetKiosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_packs_internet_kios_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPacksInternetKiosListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cclPacks;
      CustomKiosInternetListCardLayout cclPacks = ViewBindings.findChildViewById(rootView, id);
      if (cclPacks == null) {
        break missingId;
      }

      // There is no lookup here: the root itself fills this field. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainConstraintGrid = (ConstraintLayout) rootView;

      return new RowPacksInternetKiosListBinding((ConstraintLayout) rootView, cclPacks,
          mainConstraintGrid);
    }
    // id still holds the lookup that failed, so the message names that resource entry instead of
    // printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
