/*
 * Binds the views of the fragment_kios_main layout to typed final fields, so code can reach each
 * child view without doing its own lookups. Both inflate overloads end in bind, and a caller can
 * also pass an already inflated root straight to bind. bind looks up nineteen child ids in a fixed
 * order and builds an instance only when every one is found. The first missing id ends the lookup
 * and is reported by resource name in a NullPointerException. The only state is the set of view
 * references fixed at construction.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomKiosBalance;
import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.GradientTextView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixranix.bimatri.R;

/**
 * Instances hold view references only; nothing here observes or updates the views, so any state
 * such as visibility or text lives in the views themselves.
 */
public final class FragmentKiosMainBinding implements ViewBinding {
    /**
     * The view bind received, cast to NestedScrollView; getRoot returns this same object.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ShimmerFrameLayout historyShimmer;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final CustomKiosBalance kiosBalance;

    @NonNull
    public final LinearLayout llError;

    @NonNull
    public final RelativeLayout rlBanners;

    @NonNull
    public final RelativeLayout rlHistoryList;

    @NonNull
    public final RecyclerView rvBanners;

    /**
     * Typed as CustomRecyclerView, unlike rvBanners, so code that needs the custom control's own
     * members must use this field rather than a cast.
     */
    @NonNull
    public final CustomRecyclerView rvHistory;

    @NonNull
    public final View seperator1;

    @NonNull
    public final View seperator2;

    @NonNull
    public final ShimmerFrameLayout shimmerBanners;

    @NonNull
    public final CustomTextView tvDesc;

    @NonNull
    public final GradientTextView tvExtraIncome;

    @NonNull
    public final CustomTextView tvReloadBanner;

    @NonNull
    public final CustomTextView tvSeeAll;

    @NonNull
    public final CustomTextView tvSellText;

    @NonNull
    public final CustomTextView tvStartMaking;

    @NonNull
    public final CustomTextView tvTransactionHistory;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after every
     * lookup has succeeded; no field of a built binding is therefore null.
     */
    private FragmentKiosMainBinding(@NonNull NestedScrollView rootView, @NonNull Guideline guideline,
            @NonNull ShimmerFrameLayout historyShimmer, @NonNull AppCompatImageView ivImage,
            @NonNull CustomKiosBalance kiosBalance, @NonNull LinearLayout llError,
            @NonNull RelativeLayout rlBanners, @NonNull RelativeLayout rlHistoryList,
            @NonNull RecyclerView rvBanners, @NonNull CustomRecyclerView rvHistory, @NonNull View seperator1,
            @NonNull View seperator2, @NonNull ShimmerFrameLayout shimmerBanners,
            @NonNull CustomTextView tvDesc, @NonNull GradientTextView tvExtraIncome,
            @NonNull CustomTextView tvReloadBanner, @NonNull CustomTextView tvSeeAll,
            @NonNull CustomTextView tvSellText, @NonNull CustomTextView tvStartMaking,
            @NonNull CustomTextView tvTransactionHistory) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.historyShimmer = historyShimmer;
        this.ivImage = ivImage;
        this.kiosBalance = kiosBalance;
        this.llError = llError;
        this.rlBanners = rlBanners;
        this.rlHistoryList = rlHistoryList;
        this.rvBanners = rvBanners;
        this.rvHistory = rvHistory;
        this.seperator1 = seperator1;
        this.seperator2 = seperator2;
        this.shimmerBanners = shimmerBanners;
        this.tvDesc = tvDesc;
        this.tvExtraIncome = tvExtraIncome;
        this.tvReloadBanner = tvReloadBanner;
        this.tvSeeAll = tvSeeAll;
        this.tvSellText = tvSellText;
        this.tvStartMaking = tvStartMaking;
        this.tvTransactionHistory = tvTransactionHistory;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower return type NestedScrollView, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKiosMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKiosMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it. attachToRoot is
        // always false so that inflate returns the layout's own root and not the parent, which is
        // the view bind must receive.
        View root = inflater.inflate(R.layout.fragment_kios_main, parent, false);
        // A true attachToParent needs a non-null parent; with a null parent the addView call
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKiosMainBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Each failed lookup breaks out of this labelled block to the reporting code after it, so
        // reaching the return at its end means all nineteen views were found.
        missingId: {
            id = R.id.guideline;
            // The lookup searches the views under rootView for the id, and it gives null, not an
            // exception, when none matches.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.historyShimmer;
            // Example: if guideline is found but historyShimmer is not, id still holds
            // R.id.historyShimmer when the break runs, so that is the name reported. Ids later in
            // the order are never checked, so only the first missing view is ever named.
            ShimmerFrameLayout historyShimmer = ViewBindings.findChildViewById(rootView, id);
            if (historyShimmer == null) {
                break missingId;
            }

            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.kiosBalance;
            CustomKiosBalance kiosBalance = ViewBindings.findChildViewById(rootView, id);
            if (kiosBalance == null) {
                break missingId;
            }

            id = R.id.llError;
            LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
            if (llError == null) {
                break missingId;
            }

            id = R.id.rlBanners;
            RelativeLayout rlBanners = ViewBindings.findChildViewById(rootView, id);
            if (rlBanners == null) {
                break missingId;
            }

            id = R.id.rlHistoryList;
            RelativeLayout rlHistoryList = ViewBindings.findChildViewById(rootView, id);
            if (rlHistoryList == null) {
                break missingId;
            }

            id = R.id.rvBanners;
            RecyclerView rvBanners = ViewBindings.findChildViewById(rootView, id);
            if (rvBanners == null) {
                break missingId;
            }

            id = R.id.rvHistory;
            CustomRecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.seperator1;
            View seperator1 = ViewBindings.findChildViewById(rootView, id);
            if (seperator1 == null) {
                break missingId;
            }

            id = R.id.seperator2;
            View seperator2 = ViewBindings.findChildViewById(rootView, id);
            if (seperator2 == null) {
                break missingId;
            }

            id = R.id.shimmerBanners;
            ShimmerFrameLayout shimmerBanners = ViewBindings.findChildViewById(rootView, id);
            if (shimmerBanners == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            CustomTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvExtraIncome;
            GradientTextView tvExtraIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraIncome == null) {
                break missingId;
            }

            id = R.id.tvReloadBanner;
            CustomTextView tvReloadBanner = ViewBindings.findChildViewById(rootView, id);
            if (tvReloadBanner == null) {
                break missingId;
            }

            id = R.id.tvSeeAll;
            CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAll == null) {
                break missingId;
            }

            id = R.id.tvSellText;
            CustomTextView tvSellText = ViewBindings.findChildViewById(rootView, id);
            if (tvSellText == null) {
                break missingId;
            }

            id = R.id.tvStartMaking;
            CustomTextView tvStartMaking = ViewBindings.findChildViewById(rootView, id);
            if (tvStartMaking == null) {
                break missingId;
            }

            id = R.id.tvTransactionHistory;
            CustomTextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionHistory == null) {
                break missingId;
            }

            // If rootView is not a NestedScrollView, this cast throws ClassCastException even
            // after every lookup has succeeded.
            return new FragmentKiosMainBinding((NestedScrollView) rootView, guideline,
                    historyShimmer, ivImage, kiosBalance, llError, rlBanners, rlHistoryList,
                    rvBanners, rvHistory, seperator1, seperator2, shimmerBanners, tvDesc,
                    tvExtraIncome, tvReloadBanner, tvSeeAll, tvSellText, tvStartMaking,
                    tvTransactionHistory);
        }
        // getResourceName gives the full name, of the form package:id/historyShimmer, which makes
        // the message name the layout id and not the Java field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
