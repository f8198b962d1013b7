/*
 * Builds and holds the views of search_help_adapter_item_view, whose only looked-up child is
 * tvQuestion. inflate creates the tree, and bind either wraps the root and that text view or
 * throws when the id is not found.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;

public final class SearchHelpAdapterItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CustomTextView tvQuestion;

  private SearchHelpAdapterItemViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomTextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHelpAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHelpAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_help_adapter_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHelpAdapterItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvQuestion;
      // Searches only below the root. A root with no children under this id yields null here, and
      // bind throws.
      CustomTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat comes after the lookup, so a wrong root type surfaces as
      // ClassCastException only once tvQuestion has been found.
      return new SearchHelpAdapterItemViewBinding((LinearLayoutCompat) rootView, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // tvQuestion is the only id that can reach this line, so the message always ends in
    // id/tvQuestion.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
