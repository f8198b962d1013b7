/*
 * Binds the content_insurance_product_detail layout to typed fields. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind finds six child views by id and stores
 * them, with the RelativeLayout root, in an immutable object. Callers either inflate fresh views
 * or call bind on an existing tree. bind fails fast with a NullPointerException naming the first
 * id it cannot find, so a layout edit that drops one of these ids fails at bind time.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renvaro.sdk.lib.R;

public final class ContentInsuranceProductDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnTab1;

  @NonNull
  public final Button btnTab2;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout tabLayout;

  public ContentInsuranceProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnBuy, @NonNull Button btnTab1,
      @NonNull Button btnTab2, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnBuy = btnBuy;
    this.btnTab1 = btnTab1;
    this.btnTab2 = btnTab2;
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInsuranceProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the XML root's layout_ attributes are ignored
    // because no parent generates layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInsuranceProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view itself, so parent, when given, only
    // supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_insurance_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInsuranceProductDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Ids are checked in a fixed order. If both btn_buy and tab_layout are absent, the message
      // names btn_buy.
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_tab_1;
      Button btnTab1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTab1 == null) {
        break missingId;
      }

      id = R.id.btn_tab_2;
      Button btnTab2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTab2 == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here rather than the missing-id error.
      return new ContentInsuranceProductDetailBinding((RelativeLayout) rootView, bottomLayout,
          btnBuy, btnTab1, btnTab2, fragmentContainer, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
