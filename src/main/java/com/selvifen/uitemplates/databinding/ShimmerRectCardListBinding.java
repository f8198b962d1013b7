/*
 * Builds and holds the views of shimmer_rect_card_list. Its root ShimmerFrameLayout is exposed
 * both as rootView and as svContextualPacks, and only llDummy is found by id. inflate builds the
 * tree and hands it to bind, which throws if llDummy is absent.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerRectCardListBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout llDummy;

  /**
   * Not looked up: bind fills it from the root, so it always equals rootView.
   */
  @NonNull
  public final ShimmerFrameLayout svContextualPacks;

  private ShimmerRectCardListBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout llDummy, @NonNull ShimmerFrameLayout svContextualPacks) {
    this.rootView = rootView;
    this.llDummy = llDummy;
    this.svContextualPacks = svContextualPacks;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRectCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerRectCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params; attaching is done below and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.shimmer_rect_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRectCardListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.llDummy;
      // This is the only lookup. If it returns null, the method throws and the root casts below
      // never run.
      LinearLayout llDummy = ViewBindings.findChildViewById(rootView, id);
      if (llDummy == null) {
        break missingId;
      }

      // Taken from the root instead of by id, so it cannot trigger the missing-view path. A root
      // of another type fails here with ClassCastException.
      ShimmerFrameLayout svContextualPacks = (ShimmerFrameLayout) rootView;

      return new ShimmerRectCardListBinding((ShimmerFrameLayout) rootView, llDummy,
          svContextualPacks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // llDummy is the only id that can be reported here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
