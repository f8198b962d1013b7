/*
 * Holds the single RecyclerView of the fragment_legal_policies layout alongside its
 * ConstraintLayout root; inflate builds the tree and bind finds the list or throws when it is
 * absent.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixranix.bimatri.R;

public final class FragmentLegalPoliciesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLegalPolicies;

  private FragmentLegalPoliciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLegalPolicies) {
    this.rootView = rootView;
    this.rvLegalPolicies = rvLegalPolicies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is attached afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_legal_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalPoliciesBinding bind(@NonNull View rootView) {
    // Assigned before the search so that, on a break, it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.rvLegalPolicies;
      RecyclerView rvLegalPolicies = ViewBindings.findChildViewById(rootView, id);
      if (rvLegalPolicies == null) {
        break missingId;
      }

      // Reached only when the list was found; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentLegalPoliciesBinding((ConstraintLayout) rootView, rvLegalPolicies);
    }
    // The only way to reach this line is the break above, so the message always names
    // rvLegalPolicies in the form package:id/rvLegalPolicies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
