/*
 * Gives typed access to the content_cara_claim layout: a URL text view plus nine JustifyTextView
 * views. Both inflate methods produce the tree, and bind checks the ten children in a fixed order.
 * bind returns the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id not found. The root is held as a ConstraintLayout and
 * exposed through getRoot.
 */
package renvaro.sdk.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import renvaro.sdk.lib.R;
import renvaro.sdk.lib.util.JustifyTextView;

public final class ContentCaraClaimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView caraClaimUrl;

  /**
   * The number and text fields use the JustifyTextView type from this library's util package; bind
   * types each lookup as that class, so the layout must declare those ids with that view class.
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
  public final JustifyTextView text1;

  @NonNull
  public final JustifyTextView text2;

  @NonNull
  public final JustifyTextView text3;

  @NonNull
  public final JustifyTextView text4;

  @NonNull
  public final JustifyTextView text5;

  public ContentCaraClaimBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caraClaimUrl, @NonNull JustifyTextView number1,
      @NonNull JustifyTextView number2, @NonNull JustifyTextView number3,
      @NonNull JustifyTextView number4, @NonNull JustifyTextView text1,
      @NonNull JustifyTextView text2, @NonNull JustifyTextView text3, @NonNull JustifyTextView text4,
      @NonNull JustifyTextView text5) {
    this.rootView = rootView;
    this.caraClaimUrl = caraClaimUrl;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCaraClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCaraClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view the layout root itself, which bind
    // needs in order to search below it and cast it.
    View root = inflater.inflate(R.layout.content_cara_claim, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCaraClaimBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in a fixed order: the URL view, then number1 to number4, then text1 to
      // text5.
      id = R.id.cara_claim_url;
      TextView caraClaimUrl = ViewBindings.findChildViewById(rootView, id);
      if (caraClaimUrl == null) {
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

      id = R.id.text1;
      JustifyTextView text1 = ViewBindings.findChildViewById(rootView, id);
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

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after all ten
      // lookups succeeded.
      return new ContentCaraClaimBinding((ConstraintLayout) rootView, caraClaimUrl, number1,
          number2, number3, number4, text1, text2, text3, text4, text5);
    }
    // Converts the saved id into its resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
