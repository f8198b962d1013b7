/*
 * Binds the fragment_setting_sdk layout (eight LinearLayouts, two SwitchCompat toggles, five
 * CustomTextViews and a nested ItemLoadingBinding) to sixteen final fields plus the root. The
 * inflate overloads turn the layout into a root view and pass it to bind, which looks up each
 * child in field order and stops at the first one missing. The private constructor runs only after
 * all sixteen lookups succeed, so an instance either has every field set or is never created.
 */
package com.selvifen.antispamlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public final class FragmentSettingSdkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout autoBlockLyt;

  @NonNull
  public final LinearLayout blockedNumbersRow;

  @NonNull
  public final LinearLayout blockedNumbersSection;

  @NonNull
  public final LinearLayout callBlockLyt;

  @NonNull
  public final LinearLayout linearGrace;

  @NonNull
  public final LinearLayout linearSetting;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * A nested binding wrapped around the child under R.id.loadingProgress, rather than the raw
   * view.
   */
  @NonNull
  public final ItemLoadingBinding loadingProgress;

  @NonNull
  public final LinearLayout smsBlockLyt;

  /**
   * Both switches are typed SwitchCompat, so a child of another class under either id fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchAutoBlockCalls;

  @NonNull
  public final SwitchCompat switchAutoBlockSMS;

  @NonNull
  public final CustomTextView tvBlockedCount;

  @NonNull
  public final CustomTextView tvCallBlock;

  @NonNull
  public final CustomTextView tvCallId;

  @NonNull
  public final CustomTextView tvManCho;

  @NonNull
  public final CustomTextView tvSmsBlock;

  /**
   * Takes sixteen children plus the root. The argument order must match the call at the end of
   * bind, because many adjacent parameters share a type and a swap would still compile.
   */
  private FragmentSettingSdkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout autoBlockLyt, @NonNull LinearLayout blockedNumbersRow,
      @NonNull LinearLayout blockedNumbersSection, @NonNull LinearLayout callBlockLyt,
      @NonNull LinearLayout linearGrace, @NonNull LinearLayout linearSetting,
      @NonNull LinearLayout llSetting, @NonNull ItemLoadingBinding loadingProgress,
      @NonNull LinearLayout smsBlockLyt, @NonNull SwitchCompat switchAutoBlockCalls,
      @NonNull SwitchCompat switchAutoBlockSMS, @NonNull CustomTextView tvBlockedCount,
      @NonNull CustomTextView tvCallBlock, @NonNull CustomTextView tvCallId,
      @NonNull CustomTextView tvManCho, @NonNull CustomTextView tvSmsBlock) {
    this.rootView = rootView;
    this.autoBlockLyt = autoBlockLyt;
    this.blockedNumbersRow = blockedNumbersRow;
    this.blockedNumbersSection = blockedNumbersSection;
    this.callBlockLyt = callBlockLyt;
    this.linearGrace = linearGrace;
    this.linearSetting = linearSetting;
    this.llSetting = llSetting;
    this.loadingProgress = loadingProgress;
    this.smsBlockLyt = smsBlockLyt;
    this.switchAutoBlockCalls = switchAutoBlockCalls;
    this.switchAutoBlockSMS = switchAutoBlockSMS;
    this.tvBlockedCount = tvBlockedCount;
    this.tvCallBlock = tvCallBlock;
    this.tvCallId = tvCallId;
    this.tvManCho = tvManCho;
    this.tvSmsBlock = tvSmsBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingSdkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params are built for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout root that bind casts; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_setting_sdk, parent, false);
    if (attachToParent) {
      // addView needs the parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingSdkBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each failed check jumps past the constructor call to the throw; the only other exit is the
    // return inside this block.
    missingId: {
      id = R.id.autoBlockLyt;
      LinearLayout autoBlockLyt = ViewBindings.findChildViewById(rootView, id);
      if (autoBlockLyt == null) {
        break missingId;
      }

      id = R.id.blockedNumbersRow;
      LinearLayout blockedNumbersRow = ViewBindings.findChildViewById(rootView, id);
      if (blockedNumbersRow == null) {
        break missingId;
      }

      id = R.id.blockedNumbersSection;
      LinearLayout blockedNumbersSection = ViewBindings.findChildViewById(rootView, id);
      if (blockedNumbersSection == null) {
        break missingId;
      }

      id = R.id.callBlockLyt;
      LinearLayout callBlockLyt = ViewBindings.findChildViewById(rootView, id);
      if (callBlockLyt == null) {
        break missingId;
      }

      // The resource entry is linear_grace while the field is linearGrace, so error messages show
      // the entry name, not the field name.
      id = R.id.linear_grace;
      LinearLayout linearGrace = ViewBindings.findChildViewById(rootView, id);
      if (linearGrace == null) {
        break missingId;
      }

      id = R.id.linearSetting;
      LinearLayout linearSetting = ViewBindings.findChildViewById(rootView, id);
      if (linearSetting == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      // R.id.loadingProgress is also looked up by FragmentBlockedNumbersBinding; the search covers
      // only the subtree of this root, so the two layouts do not clash.
      id = R.id.loadingProgress;
      View loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }
      // Built only after the child is confirmed non-null, so ItemLoadingBinding.bind never
      // receives a null view from this path.
      ItemLoadingBinding binding_loadingProgress = ItemLoadingBinding.bind(loadingProgress);

      id = R.id.smsBlockLyt;
      LinearLayout smsBlockLyt = ViewBindings.findChildViewById(rootView, id);
      if (smsBlockLyt == null) {
        break missingId;
      }

      id = R.id.switchAutoBlockCalls;
      SwitchCompat switchAutoBlockCalls = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoBlockCalls == null) {
        break missingId;
      }

      id = R.id.switchAutoBlockSMS;
      SwitchCompat switchAutoBlockSMS = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoBlockSMS == null) {
        break missingId;
      }

      id = R.id.tvBlockedCount;
      CustomTextView tvBlockedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedCount == null) {
        break missingId;
      }

      id = R.id.tvCallBlock;
      CustomTextView tvCallBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvCallBlock == null) {
        break missingId;
      }

      id = R.id.tvCallId;
      CustomTextView tvCallId = ViewBindings.findChildViewById(rootView, id);
      if (tvCallId == null) {
        break missingId;
      }

      id = R.id.tvManCho;
      CustomTextView tvManCho = ViewBindings.findChildViewById(rootView, id);
      if (tvManCho == null) {
        break missingId;
      }

      id = R.id.tvSmsBlock;
      CustomTextView tvSmsBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsBlock == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups pass; the root cast throws ClassCastException when
      // the view is not a ConstraintLayout.
      return new FragmentSettingSdkBinding((ConstraintLayout) rootView, autoBlockLyt,
          blockedNumbersRow, blockedNumbersSection, callBlockLyt, linearGrace, linearSetting,
          llSetting, binding_loadingProgress, smsBlockLyt, switchAutoBlockCalls,
          switchAutoBlockSMS, tvBlockedCount, tvCallBlock, tvCallId, tvManCho, tvSmsBlock);
    }
    // id still holds the failing lookup: if switchAutoBlockSMS is missing but every earlier child
    // is present, the first ten checks pass and that id's package:type/entry name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is an unchecked NullPointerException, so callers of bind and inflate are not
    // forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
