/*
 * Binds the help-article list layout's three required views: a RecyclerView, a divider and a
 * title. inflate builds R.layout.help_article_template and passes it to bind. bind checks that
 * each view is present, in order, before constructing the holder. If one is absent, it throws a
 * NullPointerException that names that view.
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

import com.selvifen.controls.CustomTextView;
import com.ixranix.bimatri.R;

public final class HelpArticleTemplateBinding implements ViewBinding {
  /**
   * bind casts the layout root to ConstraintLayout, so a different root type fails there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView crvSearchHelp;

  @NonNull
  public final View divider5;

  @NonNull
  public final CustomTextView tvTitle;

  private HelpArticleTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView crvSearchHelp, @NonNull View divider5,
      @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.crvSearchHelp = crvSearchHelp;
    this.divider5 = divider5;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpArticleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpArticleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams only and attaches through addView, so the returned
    // root is the layout itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.help_article_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpArticleTemplateBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Example: if crvSearchHelp exists but divider5 does not, the block exits with id equal to
    // R.id.divider5, and tvTitle is not searched.
    missingId: {
      id = R.id.crvSearchHelp;
      RecyclerView crvSearchHelp = ViewBindings.findChildViewById(rootView, id);
      if (crvSearchHelp == null) {
        break missingId;
      }

      id = R.id.divider5;
      // divider5 is typed as plain View, so any view carrying this id passes.
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HelpArticleTemplateBinding((ConstraintLayout) rootView, crvSearchHelp, divider5,
          tvTitle);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
