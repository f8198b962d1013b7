/*
 * Binds the listing layout's required children to final typed fields, resolved once in bind.
 * Inflation and binding follow the same path as the other bindings, with two differences. The
 * noData child is wrapped in its own nested LayoutNoDataFoundBinding rather than kept as a raw
 * view. The view1 child is accepted as any View subclass. Any absent child ends binding with an
 * exception naming its resource, and the root must be a ConstraintLayout.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * All twelve fields are final and set only through bind, so a caller never sees a partly bound
 * instance.
 */
public final class FragmentTokenizationChannelListingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDefaultLayout;

  @NonNull
  public final LinearLayout llChannelsList;

  @NonNull
  public final LinearLayout llDefaultChannel;

  /**
   * Holds the nested binding built from the included view, not the view itself. Its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutNoDataFoundBinding noData;

  @NonNull
  public final NestedScrollView nsvChannels;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewManage;

  @NonNull
  public final CustomTextView tvDefaultHeader;

  @NonNull
  public final CustomTextView tvManage;

  @NonNull
  public final CustomTextView tvOtherHeader;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View view1;

  /**
   * The two ShimmerFrameLayout parameters and the three CustomTextView parameters each share a
   * type, so their order must match the call in bind exactly.
   */
  private FragmentTokenizationChannelListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDefaultLayout, @NonNull LinearLayout llChannelsList,
      @NonNull LinearLayout llDefaultChannel, @NonNull LayoutNoDataFoundBinding noData,
      @NonNull NestedScrollView nsvChannels, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull ShimmerFrameLayout shimmerViewManage, @NonNull CustomTextView tvDefaultHeader,
      @NonNull CustomTextView tvManage, @NonNull CustomTextView tvOtherHeader, @NonNull View view1) {
    this.rootView = rootView;
    this.clDefaultLayout = clDefaultLayout;
    this.llChannelsList = llChannelsList;
    this.llDefaultChannel = llDefaultChannel;
    this.noData = noData;
    this.nsvChannels = nsvChannels;
    this.shimmerView = shimmerView;
    this.shimmerViewManage = shimmerViewManage;
    this.tvDefaultHeader = tvDefaultHeader;
    this.tvManage = tvManage;
    this.tvOtherHeader = tvOtherHeader;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokenizationChannelListingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokenizationChannelListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so that the returned value is the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tokenization_channel_listing, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokenizationChannelListingBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clDefaultLayout;
      ConstraintLayout clDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDefaultLayout == null) {
        break missingId;
      }

      id = R.id.llChannelsList;
      LinearLayout llChannelsList = ViewBindings.findChildViewById(rootView, id);
      if (llChannelsList == null) {
        break missingId;
      }

      id = R.id.llDefaultChannel;
      LinearLayout llDefaultChannel = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultChannel == null) {
        break missingId;
      }

      id = R.id.noData;
      // Looked up as a generic View because only its existence is checked at this level. Its own
      // children are resolved by the nested bind that follows.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If a later view is missing, this nested
      // result is dropped along with everything else and only the outer missing id is reported.
      LayoutNoDataFoundBinding binding_noData = LayoutNoDataFoundBinding.bind(noData);

      id = R.id.nsvChannels;
      NestedScrollView nsvChannels = ViewBindings.findChildViewById(rootView, id);
      if (nsvChannels == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.shimmerViewManage;
      ShimmerFrameLayout shimmerViewManage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewManage == null) {
        break missingId;
      }

      id = R.id.tvDefaultHeader;
      CustomTextView tvDefaultHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultHeader == null) {
        break missingId;
      }

      id = R.id.tvManage;
      CustomTextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvOtherHeader;
      CustomTextView tvOtherHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherHeader == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a ConstraintLayout; any other root throws a
      // ClassCastException even though every child was found.
      return new FragmentTokenizationChannelListingBinding((ConstraintLayout) rootView, clDefaultLayout,
          llChannelsList, llDefaultChannel, binding_noData, nsvChannels, shimmerView,
          shimmerViewManage, tvDefaultHeader, tvManage, tvOtherHeader, view1);
    }
    // id holds the first failed lookup. For example, a missing tvManage after the nested bind
    // succeeded yields its resource name, with no mention of noData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
