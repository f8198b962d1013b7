/*
 * Shows flash-sale packages as fixed-size cards, one per SensationSubcategory. Binding sets the
 * package name and validity, puts the category start price into both price fields, formats each
 * with setPriceText and strikes through the offer price. A tap reads the package back from the
 * card's tag and passes it to the ActionCallBack the owner registered.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.model.buy.sensation.SensationSubcategory;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.ArrayList;

public class BuyPackFlashSaleSensationAdapter extends RecyclerView.Adapter<BuyPackFlashSaleSensationAdapter.BuyPackFlashSaleSensationViewHolder> {
    public MyIM3 context;
    public ArrayList<SensationSubcategory> packages;
    public ActionCallBack actionCallBack;

    public BuyPackFlashSaleSensationAdapter(MyIM3 context,ArrayList<SensationSubcategory> packages ){
        this.context = context;
        this.packages = packages;
    }

    // Normalises the price to an "Rp " prefix and shrinks that prefix
    public final void setPriceText(TextView textView, String text){
        // Example: "rp. 10.000" keeps its prefix, loses its space to become "rp.10.000", and the
        // dotted prefix becomes "Rp " giving "Rp 10.000"; "15000" first becomes "rp15000" and ends
        // as "Rp 15000". The span then shrinks characters 0 to 2, the "Rp".
        try {
            text = text.toLowerCase();
            if(!text.startsWith("rp"))
                text="rp"+text;
            text = text.replace(" ", "");
            text = text.replace("rp.", "Rp ");
            // Catches a bare "rp" prefix left after the dotted form; text already turned into "Rp"
            // is not matched again because the search is lowercase.
            text = text.replace("rp", "Rp ");

            SpannableString WordToSpan = new SpannableString(text);
            WordToSpan.setSpan(new RelativeSizeSpan(0.8f), 0, 2, 0);

            textView.setText(WordToSpan);
        } catch (Exception e) {
            // A null price throws on toLowerCase and lands here, leaving the field empty.
            TraceUtils.logException(e);
            textView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    @Override
    public void onBindViewHolder(@NonNull BuyPackFlashSaleSensationAdapter.BuyPackFlashSaleSensationViewHolder holder, int position) {
        SensationSubcategory commercial_product = packages.get(position);

        // Card size is set on every bind from 188 by 86 through getSizeByViewport, so recycled
        // cards get the same dimensions.
        holder.card.getLayoutParams().width = context.getSizeByViewport(188);
        holder.card.getLayoutParams().height = context.getSizeByViewport(86);

        holder.card.setTag(commercial_product);
        holder.packName.setText(commercial_product.getPackage_name());

       String function_display =   commercial_product.getCategory_start_price();

        holder.actualPrice.setText(function_display);

        String offerPrice = commercial_product.getCategory_start_price();

        holder.offerPrice.setText(offerPrice);
        holder.validDate.setText(commercial_product.getValidity());
        // Null or empty validity hides the field with INVISIBLE, which keeps its space so the card
        // layout does not shift.
        if (commercial_product.getValidity() == null || commercial_product.getValidity().isEmpty()) {
            holder.validDate.setVisibility(View.INVISIBLE);
        } else {
            holder.validDate.setText(commercial_product.getValidity());
            holder.validDate.setVisibility(View.VISIBLE);
        }
        // ORs the strike-through flag into the existing paint flags so other flags are kept.
        holder.offerPrice.setPaintFlags(holder.offerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // These calls replace the raw text set above, so both fields end up showing the same
        // formatted start price.
        setPriceText(holder.offerPrice,commercial_product.getCategory_start_price());
        setPriceText(holder.actualPrice,commercial_product.getCategory_start_price());

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package is read from the tag at click time; actionCallBack is called without
                // a null check, so it must be set before any card is tapped.
                SensationSubcategory dataObject=(SensationSubcategory) holder.card.getTag();
                actionCallBack.onSelectedFlashSales(dataObject);
            }
        });
    }

    @NonNull
    @Override
    public BuyPackFlashSaleSensationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BuyPackFlashSaleSensationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_buy_pack_hot_promo, parent, false));
    }

    public interface ActionCallBack {
        void onSelectedFlashSales(SensationSubcategory commercial_product);
    }

    /**
     * Inner class because its constructor uses the adapter's context to style the offers label as
     * a red "Bonus" badge with a gift icon and tinted background.
     */
    public class BuyPackFlashSaleSensationViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public CustomTextView offers;
        public CustomTextView packName;
        public CustomTextView validDate;
        public CustomTextView offerPrice;
        public CustomTextView actualPrice;

        public BuyPackFlashSaleSensationViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.cvRow);
            offers = itemView.findViewById(R.id.tvOffers);
            packName = itemView.findViewById(R.id.tvPackName);
            offerPrice = itemView.findViewById(R.id.tvOfferPrice);
            actualPrice = itemView.findViewById(R.id.tvActualPrice);
            offers.setText("Bonus");
            offers.setTextColor(context.getResources().getColor(R.color.red_primary));
            offers.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_shopping_gift_im3, 0, 0, 0);
            offers.setBackgroundTintList(ContextCompat.getColorStateList(context,R.color.red10));
            validDate = itemView.findViewById(R.id.tvValidDate);
        }
    }
}
