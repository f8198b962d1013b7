/*
 * Binds the help-setting fragment layout, whose root is a NestedScrollView, to four typed child
 * fields. inflate builds the tree from fragment_help_setting and defers to bind. bind looks up
 * each child by id and returns a holder only when all are present; otherwise it throws, naming the
 * first one missing.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomEditText;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.ixranix.bimatri.R;

public final class FragmentHelpSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to NestedScrollView, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CustomRecyclerView crvAccountSetting;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final LinearLayout llPopularQuestion;

  @NonNull
  public final CustomTextView tvAccountSetting;

  /**
   * Reachable only through bind, once all four children have been found.
   */
  private FragmentHelpSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomRecyclerView crvAccountSetting, @NonNull CustomEditText etSearch,
      @NonNull LinearLayout llPopularQuestion, @NonNull CustomTextView tvAccountSetting) {
    this.rootView = rootView;
    this.crvAccountSetting = crvAccountSetting;
    this.etSearch = etSearch;
    this.llPopularQuestion = llPopularQuestion;
    this.tvAccountSetting = tvAccountSetting;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root while the parent
    // still provides LayoutParams.
    View root = inflater.inflate(R.layout.fragment_help_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // With crvAccountSetting and etSearch both absent, the exit leaves id at
    // R.id.crvAccountSetting, the first in lookup order.
    missingId: {
      id = R.id.crvAccountSetting;
      CustomRecyclerView crvAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (crvAccountSetting == null) {
        break missingId;
      }

      id = R.id.etSearch;
      CustomEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llPopularQuestion;
      LinearLayout llPopularQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llPopularQuestion == null) {
        break missingId;
      }

      id = R.id.tvAccountSetting;
      CustomTextView tvAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSetting == null) {
        break missingId;
      }

      return new FragmentHelpSettingBinding((NestedScrollView) rootView, crvAccountSetting,
          etSearch, llPopularQuestion, tvAccountSetting);
    }
    // Produces a package:id/name string for the message, for example one ending in ":id/etSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
