/*
 * Connects the views of the fragment_about_kios layout to typed fields so callers can use them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up twenty child ids in a fixed order and stops at the first one that is absent. It then either
 * builds the object from all twenty views or throws an exception naming the missing id. The
 * instance keeps no state beyond the final view references it holds.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomCheckbox;
import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.CustomToastView;
import com.selvifen.controls.CustomWebViewWrapper;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * The constructor is private and only bind calls it, after every lookup has returned non-null, so
 * each field of a built instance refers to a real view and is never reassigned.
 */
public final class FragmentAboutKiosBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton btnPositive;

  @NonNull
  public final CustomMaterialButton btnTransSimulation;

  @NonNull
  public final CustomCheckbox cbTermsAndConditions;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final ConstraintLayout clContents;

  @NonNull
  public final ConstraintLayout clTnc;

  @NonNull
  public final CustomToastView ctNotes;

  @NonNull
  public final CustomWebViewWrapper cvw;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Declared as a plain View, so a view of any class carrying this id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View lineSeprator1;

  @NonNull
  public final ProgressBar pbBrowser;

  @NonNull
  public final CustomRecyclerView rvFaq;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final CustomTextView tvAboutText;

  @NonNull
  public final CustomTextView tvFAQText;

  @NonNull
  public final CustomTextView tvHowItWorksTitle;

  @NonNull
  public final CustomTextView tvTermsAndConditionText;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvWorkingDesc;

  /**
   * Only copies the references; no checks happen here because bind has already rejected a null for
   * each argument.
   */
  private FragmentAboutKiosBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomMaterialButton btnPositive, @NonNull CustomMaterialButton btnTransSimulation,
      @NonNull CustomCheckbox cbTermsAndConditions, @NonNull ConstraintLayout clBottomLayout,
      @NonNull ConstraintLayout clContents, @NonNull ConstraintLayout clTnc,
      @NonNull CustomToastView ctNotes, @NonNull CustomWebViewWrapper cvw,
      @NonNull AppCompatImageView ivIcon, @NonNull View lineSeprator1,
      @NonNull ProgressBar pbBrowser, @NonNull CustomRecyclerView rvFaq,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull CustomTextView tvAboutText, @NonNull CustomTextView tvFAQText,
      @NonNull CustomTextView tvHowItWorksTitle,
      @NonNull CustomTextView tvTermsAndConditionText, @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvWorkingDesc) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.btnTransSimulation = btnTransSimulation;
    this.cbTermsAndConditions = cbTermsAndConditions;
    this.clBottomLayout = clBottomLayout;
    this.clContents = clContents;
    this.clTnc = clTnc;
    this.ctNotes = ctNotes;
    this.cvw = cvw;
    this.ivIcon = ivIcon;
    this.lineSeprator1 = lineSeprator1;
    this.pbBrowser = pbBrowser;
    this.rvFaq = rvFaq;
    this.scrollView = scrollView;
    this.shimmerView = shimmerView;
    this.tvAboutText = tvAboutText;
    this.tvFAQText = tvFAQText;
    this.tvHowItWorksTitle = tvHowItWorksTitle;
    this.tvTermsAndConditionText = tvTermsAndConditionText;
    this.tvTitle = tvTitle;
    this.tvWorkingDesc = tvWorkingDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root field itself, so anything done to it affects the same view tree the
    // other fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentAboutKiosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutKiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent, if any, still supplies layout params
    // for the root. Attaching is then done by addView, so the returned view is the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_about_kios, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so both paths fail in the same way if the
    // layout lacks an id.
    return bind(root);
  }

  @NonNull
  public static FragmentAboutKiosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labelled block: every absent view breaks out to the throw below, while the success path
    // returns from inside, so nothing after the block runs when all views are found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if btnPositive and tvTitle
      // were both absent, only btnPositive would be reported.
      id = R.id.btnPositive;
      CustomMaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnTransSimulation;
      CustomMaterialButton btnTransSimulation = ViewBindings.findChildViewById(rootView, id);
      if (btnTransSimulation == null) {
        break missingId;
      }

      id = R.id.cbTermsAndConditions;
      CustomCheckbox cbTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.clBottomLayout;
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = R.id.clContents;
      ConstraintLayout clContents = ViewBindings.findChildViewById(rootView, id);
      if (clContents == null) {
        break missingId;
      }

      id = R.id.clTnc;
      ConstraintLayout clTnc = ViewBindings.findChildViewById(rootView, id);
      if (clTnc == null) {
        break missingId;
      }

      id = R.id.ctNotes;
      CustomToastView ctNotes = ViewBindings.findChildViewById(rootView, id);
      if (ctNotes == null) {
        break missingId;
      }

      id = R.id.cvw;
      CustomWebViewWrapper cvw = ViewBindings.findChildViewById(rootView, id);
      if (cvw == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lineSeprator1;
      View lineSeprator1 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeprator1 == null) {
        break missingId;
      }

      id = R.id.pbBrowser;
      ProgressBar pbBrowser = ViewBindings.findChildViewById(rootView, id);
      if (pbBrowser == null) {
        break missingId;
      }

      id = R.id.rvFaq;
      CustomRecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvAboutText;
      CustomTextView tvAboutText = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutText == null) {
        break missingId;
      }

      id = R.id.tvFAQText;
      CustomTextView tvFAQText = ViewBindings.findChildViewById(rootView, id);
      if (tvFAQText == null) {
        break missingId;
      }

      id = R.id.tvHowItWorksTitle;
      CustomTextView tvHowItWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorksTitle == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditionText;
      CustomTextView tvTermsAndConditionText = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWorkingDesc;
      CustomTextView tvWorkingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when every child was found.
      return new FragmentAboutKiosBinding((ConstraintLayout) rootView, btnPositive,
          btnTransSimulation, cbTermsAndConditions, clBottomLayout, clContents, clTnc, ctNotes, cvw,
          ivIcon, lineSeprator1, pbBrowser, rvFaq, scrollView, shimmerView, tvAboutText, tvFAQText,
          tvHowItWorksTitle, tvTermsAndConditionText, tvTitle, tvWorkingDesc);
    }
    // getResourceName gives "package:type/entry", for example "com.ixranix.bimatri:id/cvw", so the
    // message names the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without clTnc but with the five ids checked before it ends here with
    // id holding R.id.clTnc, and the message ends in ":id/clTnc".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
