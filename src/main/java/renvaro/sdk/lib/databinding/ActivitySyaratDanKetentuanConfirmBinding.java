/*
 * Holds typed references to the views of the activity_syarat_dan_ketentuan_confirm layout, so
 * callers reach them without repeated id lookups. Either inflate overload builds the view tree
 * from that layout and hands its root to bind. bind resolves every required child id in a fixed
 * order and passes the results to the constructor. A caller can also call bind directly on a tree
 * it inflated itself, as long as the root is a RelativeLayout that contains each listed id. The
 * object holds no state beyond these final references, and getRoot gives back the same root view
 * that was bound.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import renvaro.sdk.lib.R;
import renvaro.sdk.lib.util.JustifyTextView;

/**
 * Every field is final and set once by the constructor, and bind creates instances only after
 * confirming that none of the views is null.
 */
public final class ActivitySyaratDanKetentuanConfirmBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the View passed to bind; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView HeaderMnc;

  @NonNull
  public final TextView LinkPdf;

  @NonNull
  public final Button btnSubmitBeliAsuransi;

  @NonNull
  public final CheckBox cbTnc;

  @NonNull
  public final ImageView imgManfaat;

  @NonNull
  public final ImageView ivLeftButton;

  /**
   * Typed as the library's JustifyTextView, so the view under labelTnc must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final JustifyTextView labelTnc;

  @NonNull
  public final ConstraintLayout listSyarat;

  @NonNull
  public final ConstraintLayout mncInsuranceSection;

  /**
   * number1 through number6 and text2 through text7 share that JustifyTextView type requirement,
   * while text1 is a plain TextView.
   */
  @NonNull
  public final JustifyTextView number1;

  @NonNull
  public final JustifyTextView number2;

  @NonNull
  public final JustifyTextView number3;

  @NonNull
  public final JustifyTextView number4;

  @NonNull
  public final JustifyTextView number5;

  @NonNull
  public final JustifyTextView number6;

  @NonNull
  public final NestedScrollView sb;

  @NonNull
  public final FrameLayout snackbarContainer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final JustifyTextView text2;

  @NonNull
  public final JustifyTextView text3;

  @NonNull
  public final JustifyTextView text4;

  @NonNull
  public final JustifyTextView text5;

  @NonNull
  public final JustifyTextView text6;

  @NonNull
  public final JustifyTextView text7;

  @NonNull
  public final LinearLayout tncContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarheader;

  @NonNull
  public final TextView tvToolbarTitle;

  public ActivitySyaratDanKetentuanConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView HeaderMnc, @NonNull TextView LinkPdf, @NonNull Button btnSubmitBeliAsuransi,
      @NonNull CheckBox cbTnc, @NonNull ImageView imgManfaat, @NonNull ImageView ivLeftButton,
      @NonNull JustifyTextView labelTnc, @NonNull ConstraintLayout listSyarat,
      @NonNull ConstraintLayout mncInsuranceSection, @NonNull JustifyTextView number1,
      @NonNull JustifyTextView number2, @NonNull JustifyTextView number3,
      @NonNull JustifyTextView number4, @NonNull JustifyTextView number5,
      @NonNull JustifyTextView number6, @NonNull NestedScrollView sb,
      @NonNull FrameLayout snackbarContainer, @NonNull TextView text1,
      @NonNull JustifyTextView text2, @NonNull JustifyTextView text3, @NonNull JustifyTextView text4,
      @NonNull JustifyTextView text5, @NonNull JustifyTextView text6, @NonNull JustifyTextView text7,
      @NonNull LinearLayout tncContainer, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarheader, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.HeaderMnc = HeaderMnc;
    this.LinkPdf = LinkPdf;
    this.btnSubmitBeliAsuransi = btnSubmitBeliAsuransi;
    this.cbTnc = cbTnc;
    this.imgManfaat = imgManfaat;
    this.ivLeftButton = ivLeftButton;
    this.labelTnc = labelTnc;
    this.listSyarat = listSyarat;
    this.mncInsuranceSection = mncInsuranceSection;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.sb = sb;
    this.snackbarContainer = snackbarContainer;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.tncContainer = tncContainer;
    this.toolbar = toolbar;
    this.toolbarheader = toolbarheader;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyaratDanKetentuanConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyaratDanKetentuanConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps a single path into bind, while a non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_syarat_dan_ketentuan_confirm, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView in a fixed sequence, reusing the single id variable
   * so that after an early exit it still names the view that failed. For example, if cb_tnc is
   * absent, the first three lookups succeed and the fourth breaks out with id set to R.id.cb_tnc.
   * The exception message then ends with that id's full resource name.
   */
  @NonNull
  public static ActivitySyaratDanKetentuanConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.HeaderMnc;
      // findChildViewById is generic, so the found view is cast to the declared type at this
      // assignment. An id bound to a different widget class raises ClassCastException rather than
      // the missing-view error.
      TextView HeaderMnc = ViewBindings.findChildViewById(rootView, id);
      if (HeaderMnc == null) {
        break missingId;
      }

      id = R.id.LinkPdf;
      TextView LinkPdf = ViewBindings.findChildViewById(rootView, id);
      if (LinkPdf == null) {
        break missingId;
      }

      id = R.id.btn_submit_beli_asuransi;
      Button btnSubmitBeliAsuransi = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBeliAsuransi == null) {
        break missingId;
      }

      id = R.id.cb_tnc;
      CheckBox cbTnc = ViewBindings.findChildViewById(rootView, id);
      if (cbTnc == null) {
        break missingId;
      }

      id = R.id.img_manfaat;
      ImageView imgManfaat = ViewBindings.findChildViewById(rootView, id);
      if (imgManfaat == null) {
        break missingId;
      }

      id = R.id.iv_left_button;
      ImageView ivLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftButton == null) {
        break missingId;
      }

      id = R.id.labelTnc;
      JustifyTextView labelTnc = ViewBindings.findChildViewById(rootView, id);
      if (labelTnc == null) {
        break missingId;
      }

      id = R.id.list_syarat;
      ConstraintLayout listSyarat = ViewBindings.findChildViewById(rootView, id);
      if (listSyarat == null) {
        break missingId;
      }

      id = R.id.mncInsuranceSection;
      ConstraintLayout mncInsuranceSection = ViewBindings.findChildViewById(rootView, id);
      if (mncInsuranceSection == null) {
        break missingId;
      }

      id = R.id.number1;
      JustifyTextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      JustifyTextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      JustifyTextView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      JustifyTextView number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number5;
      JustifyTextView number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number6;
      JustifyTextView number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.sb;
      NestedScrollView sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.snackbar_container;
      FrameLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      JustifyTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      JustifyTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      JustifyTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      JustifyTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      JustifyTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      JustifyTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.tnc_container;
      LinearLayout tncContainer = ViewBindings.findChildViewById(rootView, id);
      if (tncContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarheader;
      AppBarLayout toolbarheader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarheader == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeed, and the cast requires the bound root
      // itself to be a RelativeLayout.
      return new ActivitySyaratDanKetentuanConfirmBinding((RelativeLayout) rootView, HeaderMnc,
          LinkPdf, btnSubmitBeliAsuransi, cbTnc, imgManfaat, ivLeftButton, labelTnc, listSyarat,
          mncInsuranceSection, number1, number2, number3, number4, number5, number6, sb,
          snackbarContainer, text1, text2, text3, text4, text5, text6, text7, tncContainer, toolbar,
          toolbarheader, tvToolbarTitle);
    }
    // Converts the failing numeric id back to its resource name, so the message identifies the
    // view by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partly filled binding means callers never receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
