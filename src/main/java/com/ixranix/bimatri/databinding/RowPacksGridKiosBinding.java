/*
 * Binds the row_packs_grid_kios layout, whose only bound view is its root, a
 * CustomGridCardV3Layout. Both inflate overloads end in bind. bind casts that root and stores it
 * twice, once as rootView and once as cclPacks.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvifen.controls.CustomGridCardV3Layout;
import com.ixranix.bimatri.R;

public final class RowPacksGridKiosBinding implements ViewBinding {
  @NonNull
  public final CustomGridCardV3Layout rootView;

  /**
   * This is the same object as rootView. bind assigns both fields from a single cast of the root.
   */
  @NonNull
  public final CustomGridCardV3Layout cclPacks;

  private RowPacksGridKiosBinding(@NonNull CustomGridCardV3Layout rootView,
      @NonNull CustomGridCardV3Layout cclPacks) {
    this.rootView = rootView;
    this.cclPacks = cclPacks;
  }

  @Override
  @NonNull
  public CustomGridCardV3Layout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPacksGridKiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPacksGridKiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params while the addView below honours the
    // caller's attachToParent choice. parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.row_packs_grid_kios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPacksGridKiosBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomGridCardV3Layout cclPacks = (CustomGridCardV3Layout) rootView;

    return new RowPacksGridKiosBinding((CustomGridCardV3Layout) rootView, cclPacks);
  }
}
