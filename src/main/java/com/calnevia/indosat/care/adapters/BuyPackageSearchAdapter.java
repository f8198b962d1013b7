/*
 * Binds search results, held as a JSONArray of package objects, into a RecyclerView in one of
 * three modes: content search, store, or plain package search. The flags set by setContent and
 * setIMStore pick both the layout inflated in onCreateViewHolder and the branch run in
 * onBindViewHolder. They must therefore be set before holders are created, and must not change
 * while holders of the old layout are still bound. Tapping a row either hands the item to the
 * ActionCallback or, in store mode or with no callback, marks it as the single selected item and
 * refreshes every row.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Buy package search adapter
 * <p>
 * Adapter for buy package search results.
 * </p>
 *
 */
public class BuyPackageSearchAdapter extends RecyclerView.Adapter<BuyPackageSearchAdapter.BuyPackageSearchViewHolder> {

  public final MyIM3 activity;
  /**
   * Backing data; each element must be a JSONObject. Bound objects are changed in place
   * (referral_orderId, isSelected), so the caller's array sees those keys. setItems may store
   * null, which getItemCount reports as zero.
   */
  public JSONArray items = new JSONArray();
  /**
   * Optional; when null, a tap falls through to the selection branch even outside store mode.
   */
  public ActionCallback actionCallback;
  /**
   * Content mode outranks store mode when both flags are true, in both the layout choice and the
   * binding.
   */
  public boolean isContentMode;
  public boolean isImStore;

  public BuyPackageSearchAdapter(MyIM3 activity) {
    this.activity = activity;
  }

  public JSONArray getItems() {
    return items;
  }

  public void setActionCallback(ActionCallback actionCallback) {
    this.actionCallback = actionCallback;
  }

  public void setContent(boolean contentMode) {
    isContentMode = contentMode;
  }

  public void setIMStore(boolean isImStore) {
    this.isImStore = isImStore;
  }

  public void setItems(JSONArray items) {
    this.items = items;
  }

  @NonNull
  @Override
  public BuyPackageSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Content mode gives item_content_search, otherwise store mode gives item_imstore, otherwise
    // the plain search layout; for example content=true with store=true still yields
    // item_content_search.
    return new BuyPackageSearchViewHolder(LayoutInflater.from(activity)
            .inflate(isContentMode || isImStore ? isContentMode ? R.layout.item_content_search :
                    R.layout.item_imstore : R.layout.inflate_buy_pack_search_view_item, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull BuyPackageSearchViewHolder holder, int position) {
    try {
      // Writes a one-based order number into the stored object on every bind, so position 0 gets
      // 1. That same object then becomes the row's tag and the callback payload.
      JSONObject object = items.getJSONObject(position).put("referral_orderId", position + 1);

      holder.rowCard.setTag(object);
      holder.rowCard.setOnClickListener(v -> {
        // Store mode ignores the callback and always uses single selection.
        if (!isImStore && actionCallback != null) {
          actionCallback.onSelectedPackage(object.optString("package_name"), object);
        } else {
          JSONArray items = getItems();
          for (int i = 0; i < items.length(); i++) {
            try {
              JSONObject obj = items.getJSONObject(i);
              // Only the object captured at bind time for the tapped row is set true; every other
              // element is set false.
              if (obj != null && !obj.equals(object)) {
                obj.put("isSelected", false);
              } else {
                obj.put("isSelected", true);
              }
              // The whole range is refreshed once, after the last element, rather than once per
              // element.
              if (i == (items.length() - 1)) {
                notifyItemRangeChanged(0, items.length(), "");
              }
            } catch (JSONException e) {
              TraceUtils.logException(e);
            }
          }
        }

      });
      // duration_month is read from the item's attributes through Utils.getAttributes. The
      // explicit GONE matters because a recycled holder keeps the visibility set for its previous
      // row.
      String val = Utils.getAttributes(object)
              .optString("duration_month");
      if (!Utils.isNullOrEmpty(val)) {
        holder.validityText.setText(val);
        holder.validityText.setVisibility(View.VISIBLE);
      } else {
        holder.validityText.setVisibility(View.GONE);
      }
      if (isContentMode || isImStore) {
        if (isImStore) {
          // Store cards get side and bottom margins of _10sdp and a _1sdp top margin;
          // requestLayout applies the changed params.
          ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.rowCard.getLayoutParams();
          int margin = (int) activity.getResources().getDimension(R.dimen._10sdp);
          params.setMargins(margin, (int) activity.getResources().getDimension(R.dimen._1sdp), margin, margin);
          holder.rowCard.requestLayout();
          holder.topUpText.setText(activity.getResources().getString(R.string.topup));
          holder.titleText.setText(object.optString("partner"));
          holder.packNameText.setText(object.optString("title"));
          // The image height is set through the activity's viewport helper before the image
          // request starts.
          holder.iconImage.getLayoutParams().height = activity.getSizeByViewport(121);
          // Success and failure both stop and hide the shimmer; returning false lets Glide still
          // deliver the image or the error drawable to the view.
          activity.loadImage(activity, holder.iconImage, object.optString("imagewide"),
                  new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                      return hideShimmer();
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                      return hideShimmer();
                    }

                    public boolean hideShimmer() {
                      holder.shimmerView.stopShimmer();
                      holder.shimmerView.setVisibility(View.GONE);
                      return false;
                    }
                  });
        } else {
          holder.packageLayout.getLayoutParams().height = activity.getSizeByViewport(40);
          holder.packNameText.setText(object.optString("package_name"));
          // When activity.isLowQuotamyIM3 is set, the highlight image is hidden and the card's top
          // margin drops to 0; otherwise contentPackageCard gets a _minus16sdp top margin.
          holder.iconImage.setVisibility(activity.isLowQuotamyIM3 ? View.GONE :
                  View.VISIBLE);
          ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.contentPackageCard.getLayoutParams();
          params.setMargins(0, activity.isLowQuotamyIM3 ? 0 :
                  (int) activity.getResources().getDimension(R.dimen._minus16sdp), 0, 0);
          holder.contentPackageCard.requestLayout();
          ((ConstraintLayout.LayoutParams) holder.iconImage.getLayoutParams()).dimensionRatio = "1:0.365";
          // The key is lowercased at run time, so the lookup uses package_highlight_image.
          activity.loadImage(activity, holder.iconImage, object.optString("PACKAGE_HIGHLIGHT_IMAGE".toLowerCase()),
                  new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                      return hideShimmer();
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                      return hideShimmer();
                    }

                    public boolean hideShimmer() {
                      holder.shimmerView.stopShimmer();
                      holder.shimmerView.setVisibility(View.GONE);
                      return false;
                    }
                  });
          // Receives original_tariff and tariff; in content mode the current price goes to
          // priceText.
          Utils.setPackagePrice(activity, object.optString("original_tariff"),
                  object.optString("tariff"), holder.priceOldText,
                  holder.priceText);
        }
      } else {
        // In plain search mode the title is the package name, the category icon key is looked up
        // lowercased, and the price goes to offerPriceText instead of priceText.
        holder.packageLayout.getLayoutParams().height = activity.getSizeByViewport(48);
        holder.titleText.setText(object.optString("package_name"));
        activity.loadImage(holder.packImage, object.optString("CATEGORY_MAIN_ICON"
                        .toLowerCase()),
                R.drawable.ic_basic_globe_im_3);
        Utils.setPackagePrice(activity, object.optString("original_tariff"),
                object.optString("tariff"), holder.priceOldText,
                holder.offerPriceText);

      }

    } catch (Exception e) {
      // Any failure, such as a non-object element or a view whose id the inflated layout lacks, is
      // logged and leaves the row partly bound.
      TraceUtils.logException(e);
    }

  }

  @Override
  public int getItemCount() {
    // Null-safe because setItems accepts null.
    return items == null ? 0 : items.length();
  }

  public interface ActionCallback {
    /**
     * Called on a row tap outside store mode, with package_name (an empty string if absent) and
     * the bound object.
     */
    void onSelectedPackage(String pkgName, JSONObject obj);
  }

  /**
   * Holds views for all three layouts; findViewById returns null for any id the inflated layout
   * lacks, so each field may be null depending on the mode.
   */
  public static class BuyPackageSearchViewHolder extends RecyclerView.ViewHolder {

    public final ShimmerFrameLayout shimmerView;
    public final CustomTextView titleText;
    public final CustomTextView packNameText;
    public final CustomTextView priceText;
    public final CustomTextView validityText;
    public final CustomTextView priceOldText;
    public final CustomTextView offerPriceText;
    public final CustomTextView topUpText;
    public final ViewGroup packageLayout;
    public final ImageView packImage;
    public final ImageView iconImage;
    public final CardView contentPackageCard,
            rowCard;
    public BuyPackageSearchViewHolder(@NonNull View itemView) {
      super(itemView);
      titleText = itemView.findViewById(R.id.tvTitle);
      packNameText = itemView.findViewById(R.id.tvPackName);
      priceOldText = itemView.findViewById(R.id.tvPriceOld);
      offerPriceText = itemView.findViewById(R.id.tvOfferPrice);
      priceText = itemView.findViewById(R.id.tvPrice);
      validityText = itemView.findViewById(R.id.tvValidity);
      rowCard = itemView.findViewById(R.id.cvRow);
      packageLayout = itemView.findViewById(R.id.llPackage);
      packImage = itemView.findViewById(R.id.ivPack);
      iconImage = itemView.findViewById(R.id.ivIcon);
      shimmerView = itemView.findViewById(R.id.shimmerView);
      topUpText = itemView.findViewById(R.id.tvTopUp);
      contentPackageCard = itemView.findViewById(R.id.cvContentPackage);
    }
  }


}
