/*
 * Binds the template_games layout, whose root is itself the only bound view: bind casts the root
 * once and stores that single LinearLayout in both rootView and layoutGame, so the two fields
 * refer to one object.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixranix.bimatri.R;

public final class TemplateGamesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGame;

  private TemplateGamesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutGame) {
    this.rootView = rootView;
    this.layoutGame = layoutGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateGamesBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through the casts and leave both fields null;
    // instead a NullPointerException naming rootView is thrown.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout layoutGame = (LinearLayout) rootView;

    return new TemplateGamesBinding((LinearLayout) rootView, layoutGame);
  }
}
