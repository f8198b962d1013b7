/*
 * Holds typed references to the views of the fragment_track_details layout, including a nested
 * binding for the section found under helpCenter. Both inflate overloads build the tree and pass
 * its root to bind. bind looks up each required child by id in a fixed order and wraps the
 * helpCenter view with ItemKiosHelpTemplateBinding.bind. It then calls the private constructor
 * with everything it found. Any absent child makes bind throw, so a returned instance has every
 * field set and non-null, and since the fields are final the object is tied to the one tree it was
 * bound from.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

public final class FragmentTrackDetailsBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnCopy;

  @NonNull
  public final ConstraintLayout clCopy;

  @NonNull
  public final View divider;

  /**
   * Unlike the other fields this holds a binding object created from the view under
   * R.id.helpCenter, not the view itself, so views inside that section are reached through it.
   */
  @NonNull
  public final ItemKiosHelpTemplateBinding helpCenter;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llOrderDetails;

  @NonNull
  public final LinearLayout llTrackDetails;

  @NonNull
  public final MaterialCardView materialCard1;

  @NonNull
  public final MaterialCardView materialCard2;

  @NonNull
  public final RecyclerView rvTrackDetails;

  @NonNull
  public final View sView1;

  @NonNull
  public final ShimmerFrameLayout sflDetails;

  @NonNull
  public final ShimmerFrameLayout sflIcon;

  @NonNull
  public final CustomTextView tvNeedHelpTitle;

  @NonNull
  public final CustomTextView tvNoResi;

  @NonNull
  public final CustomTextView tvNumber;

  @NonNull
  public final CustomTextView tvPackName;

  @NonNull
  public final CustomTextView tvResiCode;

  @NonNull
  public final CustomTextView tvSimCard;

  @NonNull
  public final CustomTextView tvStatus;

  @NonNull
  public final CustomTextView tvStatusTitle;

  @NonNull
  public final CustomTextView tvTotalTitle;

  @NonNull
  public final CustomTextView tvTotalValue;

  @NonNull
  public final CustomTextView tvTrackDetail;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Many
   * parameters share the type CustomTextView or View, so swapping two arguments at the call site
   * still compiles but wires the wrong views into the fields.
   */
  private FragmentTrackDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnCopy, @NonNull ConstraintLayout clCopy, @NonNull View divider,
      @NonNull ItemKiosHelpTemplateBinding helpCenter, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llOrderDetails,
      @NonNull LinearLayout llTrackDetails, @NonNull MaterialCardView materialCard1,
      @NonNull MaterialCardView materialCard2, @NonNull RecyclerView rvTrackDetails,
      @NonNull View sView1, @NonNull ShimmerFrameLayout sflDetails,
      @NonNull ShimmerFrameLayout sflIcon, @NonNull CustomTextView tvNeedHelpTitle,
      @NonNull CustomTextView tvNoResi, @NonNull CustomTextView tvNumber,
      @NonNull CustomTextView tvPackName, @NonNull CustomTextView tvResiCode,
      @NonNull CustomTextView tvSimCard, @NonNull CustomTextView tvStatus,
      @NonNull CustomTextView tvStatusTitle, @NonNull CustomTextView tvTotalTitle,
      @NonNull CustomTextView tvTotalValue, @NonNull CustomTextView tvTrackDetail,
      @NonNull View view, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.clCopy = clCopy;
    this.divider = divider;
    this.helpCenter = helpCenter;
    this.ivImage = ivImage;
    this.llDetails = llDetails;
    this.llOrderDetails = llOrderDetails;
    this.llTrackDetails = llTrackDetails;
    this.materialCard1 = materialCard1;
    this.materialCard2 = materialCard2;
    this.rvTrackDetails = rvTrackDetails;
    this.sView1 = sView1;
    this.sflDetails = sflDetails;
    this.sflIcon = sflIcon;
    this.tvNeedHelpTitle = tvNeedHelpTitle;
    this.tvNoResi = tvNoResi;
    this.tvNumber = tvNumber;
    this.tvPackName = tvPackName;
    this.tvResiCode = tvResiCode;
    this.tvSimCard = tvSimCard;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTotalValue = tvTotalValue;
    this.tvTrackDetail = tvTrackDetail;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Satisfies ViewBinding by returning the root this instance was bound to, so code holding only
   * the interface can still reach the tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached; the
   * caller adds it to a hierarchy itself.
   */
  @NonNull
  public static FragmentTrackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. parent only lets the inflater
    // build layout params for the root, and the attach happens through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_track_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Performs 28 id lookups, one of which also builds a nested binding, before constructing the
   * instance.
   */
  @NonNull
  public static FragmentTrackDetailsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id of the failed
    // lookup for the error message.
    int id;
    // Each break skips the remaining lookups, the nested bind and the constructor, and goes
    // straight to the throw; the block is left normally only through its return.
    missingId: {
      // id is assigned before each lookup, so at a break it names exactly the view that came back
      // null. If btnCopy and view2 were both absent, only btnCopy would be reported, because
      // lookups stop at the first miss.
      id = R.id.btnCopy;
      CustomMaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.clCopy;
      ConstraintLayout clCopy = ViewBindings.findChildViewById(rootView, id);
      if (clCopy == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.helpCenter;
      // Looked up as a plain View because the field stores a binding built from this view, not the
      // view.
      View helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }
      // Runs once the helpCenter view is found and before the remaining lookups, so it executes
      // even if a later lookup fails and bind then throws. Anything this call throws propagates
      // out of bind unchanged, because the labeled block handles only null results.
      ItemKiosHelpTemplateBinding binding_helpCenter = ItemKiosHelpTemplateBinding.bind(helpCenter);

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llOrderDetails;
      LinearLayout llOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetails == null) {
        break missingId;
      }

      id = R.id.llTrackDetails;
      LinearLayout llTrackDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTrackDetails == null) {
        break missingId;
      }

      id = R.id.materialCard1;
      MaterialCardView materialCard1 = ViewBindings.findChildViewById(rootView, id);
      if (materialCard1 == null) {
        break missingId;
      }

      id = R.id.materialCard2;
      MaterialCardView materialCard2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCard2 == null) {
        break missingId;
      }

      id = R.id.rvTrackDetails;
      // A plain androidx RecyclerView; a view of another class under this id fails with
      // ClassCastException at the assignment instead of breaking out.
      RecyclerView rvTrackDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackDetails == null) {
        break missingId;
      }

      id = R.id.sView1;
      View sView1 = ViewBindings.findChildViewById(rootView, id);
      if (sView1 == null) {
        break missingId;
      }

      id = R.id.sflDetails;
      ShimmerFrameLayout sflDetails = ViewBindings.findChildViewById(rootView, id);
      if (sflDetails == null) {
        break missingId;
      }

      id = R.id.sflIcon;
      ShimmerFrameLayout sflIcon = ViewBindings.findChildViewById(rootView, id);
      if (sflIcon == null) {
        break missingId;
      }

      id = R.id.tvNeedHelpTitle;
      CustomTextView tvNeedHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelpTitle == null) {
        break missingId;
      }

      id = R.id.tvNoResi;
      CustomTextView tvNoResi = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResi == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      CustomTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPackName;
      CustomTextView tvPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }

      id = R.id.tvResiCode;
      CustomTextView tvResiCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResiCode == null) {
        break missingId;
      }

      id = R.id.tvSimCard;
      CustomTextView tvSimCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSimCard == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      CustomTextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      CustomTextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      CustomTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvTrackDetail;
      CustomTextView tvTrackDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackDetail == null) {
        break missingId;
      }

      // view, view1 and view2 are accepted as any View class, so only their presence is checked.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other class fails here with
      // ClassCastException after all lookups and the nested bind have succeeded. Arguments must
      // follow the constructor's parameter order exactly.
      return new FragmentTrackDetailsBinding((ConstraintLayout) rootView, btnCopy, clCopy, divider,
          binding_helpCenter, ivImage, llDetails, llOrderDetails, llTrackDetails, materialCard1,
          materialCard2, rvTrackDetails, sView1, sflDetails, sflIcon, tvNeedHelpTitle, tvNoResi,
          tvNumber, tvPackName, tvResiCode, tvSimCard, tvStatus, tvStatusTitle, tvTotalTitle,
          tvTotalValue, tvTrackDetail, view, view1, view2);
    }
    // Converts the numeric id into its full resource name so the message identifies the view; it
    // runs only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of each field,
    // including helpCenter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
