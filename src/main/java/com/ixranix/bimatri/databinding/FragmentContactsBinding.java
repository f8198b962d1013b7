/*
 * Inflates the fragment_contacts layout, or wraps a root that is already inflated, and exposes its
 * root ConstraintLayout plus four required child views as final fields. Both inflate overloads go
 * through bind, which does every lookup and calls the private constructor, so a binding exists
 * only when all four children were found.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText etSearchFavourite;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final CustomRecyclerView rvContactList;

  @NonNull
  public final CustomTextView tvText;

  /**
   * The constructor is private, so bind is the only place instances are created; it stores the
   * views it is given without further checks.
   */
  private FragmentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText etSearchFavourite, @NonNull LinearLayout llMain,
      @NonNull CustomRecyclerView rvContactList, @NonNull CustomTextView tvText) {
    this.rootView = rootView;
    this.etSearchFavourite = etSearchFavourite;
    this.llMain = llMain;
    this.rvContactList = rvContactList;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from a
    // parent and is not part of any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The optional addView below then attaches it, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.etSearchFavourite;
      // findChildViewById searches beneath rootView, and its generic result is assigned straight
      // to the declared type, so a view with this ID but of another class fails here with
      // ClassCastException rather than reaching the null check.
      CustomEditText etSearchFavourite = ViewBindings.findChildViewById(rootView, id);
      if (etSearchFavourite == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rvContactList;
      CustomRecyclerView rvContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactList == null) {
        break missingId;
      }

      id = R.id.tvText;
      CustomTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind accepts only a root of that type and throws
      // ClassCastException otherwise.
      return new FragmentContactsBinding((ConstraintLayout) rootView, etSearchFavourite, llMain,
          rvContactList, tvText);
    }
    // Reached only through a break, and id still holds the ID that failed. For example, a missing
    // llMain leaves id = R.id.llMain, tvText is never looked up, and the message ends with
    // llMain's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
