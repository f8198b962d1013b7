/*
 * Binds the content_gadget_processing layout: a Button plus a nested binding built from the view
 * with id p. bind finds the button first, then that view, and passes it to
 * ContentQadgetValueBinding.bind. Missing views are reported by id through the same labeled-block
 * pattern.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renvaro.sdk.lib.R;

public final class ContentGadgetProcessingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Holds a whole nested binding object, not a plain view.
   */
  @NonNull
  public final ContentQadgetValueBinding p;

  public ContentGadgetProcessingBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNext, @NonNull ContentQadgetValueBinding p) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.p = p;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentGadgetProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGadgetProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_gadget_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGadgetProcessingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.p;
      // Found as a plain View, because its own typed children are looked up by the nested binding.
      View p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }
      // Runs only after p was found; any exception thrown inside this call propagates out of bind
      // directly, not through the missing-id message below.
      ContentQadgetValueBinding binding_p = ContentQadgetValueBinding.bind(p);

      // The root cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new ContentGadgetProcessingBinding((NestedScrollView) rootView, btnNext, binding_p);
    }
    // Reached only when btn_next or p was not found; id holds whichever was looked up last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
