/*
 * Maps this module's 17 data-binding layouts to their generated binding classes, and tag strings
 * back to layouts. Each layout has a constant from 1 to 17. INTERNAL_LAYOUT_ID_LOOKUP turns an
 * R.layout id into that constant, and getDataBinder switches on it, checking the root view's tag
 * before building the matching binding. InnerLayoutIdLookup turns a tag string back into the
 * R.layout id for getLayoutId. Adding or renaming a layout therefore needs matching entries in the
 * constants, both lookup tables and the switch. collectDependencies returns two further mappers,
 * and InnerBrLookup holds the only binding variable name known here.
 */
package com.selvifen.uitemplates;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvifen.uitemplates.databinding.BuySubscriptionTemplateBindingImpl;
import com.selvifen.uitemplates.databinding.DirectPurchaseTemplateBindingImpl;
import com.selvifen.uitemplates.databinding.FeaturedEpisodeTemplateBindingImpl;
import com.selvifen.uitemplates.databinding.IncompleteListenTemplateBindingImpl;
import com.selvifen.uitemplates.databinding.ItemColoredRectTemplateBindingImpl;
import com.selvifen.uitemplates.databinding.ItemDirectPurchaseTemplateBindingImpl;
import com.selvifen.uitemplates.databinding.ItemGenflixTvTemplateBindingImpl;
import com.selvifen.uitemplates.databinding.ItemGenflixVideoTemplateBindingImpl;
import com.selvifen.uitemplates.databinding.ItemIncompleteListenTemplateBindingImpl;
import com.selvifen.uitemplates.databinding.ItemRectImageTemplateBindingImpl;
import com.selvifen.uitemplates.databinding.ItemWeeklyEpisodeTemplateBindingImpl;
import com.selvifen.uitemplates.databinding.Rect1TemplateBindingImpl;
import com.selvifen.uitemplates.databinding.RectSquareBorderTemplate2BindingImpl;
import com.selvifen.uitemplates.databinding.RectSquareBorderTemplateBindingImpl;
import com.selvifen.uitemplates.databinding.RowDummyBindingImpl;
import com.selvifen.uitemplates.databinding.TreatRectTemplateBindingImpl;
import com.selvifen.uitemplates.databinding.WeeklyEpisodeTemplateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and filled once in a static initializer, so any
 * instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These constants serve only as switch labels and are unrelated to the R.layout ids they stand
     * for.
     */
    public static final int LAYOUT_BUYSUBSCRIPTIONTEMPLATE = 1;

    public static final int LAYOUT_DIRECTPURCHASETEMPLATE = 2;

    public static final int LAYOUT_FEATUREDEPISODETEMPLATE = 3;

    public static final int LAYOUT_INCOMPLETELISTENTEMPLATE = 4;

    public static final int LAYOUT_ITEMCOLOREDRECTTEMPLATE = 5;

    public static final int LAYOUT_ITEMDIRECTPURCHASETEMPLATE = 6;

    public static final int LAYOUT_ITEMGENFLIXTVTEMPLATE = 7;

    public static final int LAYOUT_ITEMGENFLIXVIDEOTEMPLATE = 8;

    public static final int LAYOUT_ITEMINCOMPLETELISTENTEMPLATE = 9;

    public static final int LAYOUT_ITEMRECTIMAGETEMPLATE = 10;

    public static final int LAYOUT_ITEMWEEKLYEPISODETEMPLATE = 11;

    public static final int LAYOUT_RECT1TEMPLATE = 12;

    public static final int LAYOUT_RECTSQUAREBORDERTEMPLATE = 13;

    public static final int LAYOUT_RECTSQUAREBORDERTEMPLATE2 = 14;

    public static final int LAYOUT_ROWDUMMY = 15;

    public static final int LAYOUT_TREATRECTTEMPLATE = 16;

    /**
     * 17 is the highest constant and matches the capacity given to both lookup tables. The
     * capacities are only initial sizes, so going past them still works.
     */
    public static final int LAYOUT_WEEKLYEPISODETEMPLATE = 17;

    /**
     * Keys are R.layout IDs and values are the constants 1..17. SparseIntArray.get gives 0 for a
     * missing key, so 0 must never be a valid constant.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    static {
        // Each put pairs one R.layout id with its constant. A layout left out here makes
        // getDataBinder return null for it even if the switch has a case for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_subscription_template, LAYOUT_BUYSUBSCRIPTIONTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.direct_purchase_template, LAYOUT_DIRECTPURCHASETEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.featured_episode_template, LAYOUT_FEATUREDEPISODETEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incomplete_listen_template, LAYOUT_INCOMPLETELISTENTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_colored_rect_template, LAYOUT_ITEMCOLOREDRECTTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_direct_purchase_template, LAYOUT_ITEMDIRECTPURCHASETEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_genflix_tv_template, LAYOUT_ITEMGENFLIXTVTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_genflix_video_template, LAYOUT_ITEMGENFLIXVIDEOTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_incomplete_listen_template, LAYOUT_ITEMINCOMPLETELISTENTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rect_image_template, LAYOUT_ITEMRECTIMAGETEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weekly_episode_template, LAYOUT_ITEMWEEKLYEPISODETEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rect_1_template, LAYOUT_RECT1TEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rect_square_border_template, LAYOUT_RECTSQUAREBORDERTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rect_square_border_template2, LAYOUT_RECTSQUAREBORDERTEMPLATE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dummy, LAYOUT_ROWDUMMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.treat_rect_template, LAYOUT_TREATRECTTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weekly_episode_template, LAYOUT_WEEKLYEPISODETEMPLATE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Resolves the caller's R.layout id. For example, R.layout.row_dummy gives 15, while an id
        // missing from the table gives 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A null tag is treated as an error, not as an unknown layout. A known layout id with
            // an untagged view therefore throws instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case accepts only the exact tag "layout/<name>_0", and any other tag throws
            // IllegalArgumentException naming the layout and the received tag. Example: constant
            // 15 with tag "layout/row_dummy_0" builds RowDummyBindingImpl, but with
            // "layout/row_dummy_1" it throws.
            switch(localizedLayoutId) {
                case  LAYOUT_BUYSUBSCRIPTIONTEMPLATE: {
                    // equals is called on the literal, so a tag that is not a String simply
                    // compares unequal and reaches the throw below.
                    if("layout/buy_subscription_template_0".equals(tag)) {
                        return new BuySubscriptionTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for buy_subscription_template is invalid. Received: " + tag);
                }
                case  LAYOUT_DIRECTPURCHASETEMPLATE: {
                    if("layout/direct_purchase_template_0".equals(tag)) {
                        return new DirectPurchaseTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for direct_purchase_template is invalid. Received: " + tag);
                }
                case  LAYOUT_FEATUREDEPISODETEMPLATE: {
                    if("layout/featured_episode_template_0".equals(tag)) {
                        return new FeaturedEpisodeTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for featured_episode_template is invalid. Received: " + tag);
                }
                case  LAYOUT_INCOMPLETELISTENTEMPLATE: {
                    if("layout/incomplete_listen_template_0".equals(tag)) {
                        return new IncompleteListenTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for incomplete_listen_template is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOLOREDRECTTEMPLATE: {
                    if("layout/item_colored_rect_template_0".equals(tag)) {
                        return new ItemColoredRectTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_colored_rect_template is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDIRECTPURCHASETEMPLATE: {
                    if("layout/item_direct_purchase_template_0".equals(tag)) {
                        return new ItemDirectPurchaseTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_direct_purchase_template is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGENFLIXTVTEMPLATE: {
                    if("layout/item_genflix_tv_template_0".equals(tag)) {
                        return new ItemGenflixTvTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_genflix_tv_template is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGENFLIXVIDEOTEMPLATE: {
                    if ("layout/item_genflix_video_template_0".equals(tag)) {
                        return new ItemGenflixVideoTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_genflix_video_template is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINCOMPLETELISTENTEMPLATE: {
                    if("layout/item_incomplete_listen_template_0".equals(tag)) {
                        return new ItemIncompleteListenTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_incomplete_listen_template is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRECTIMAGETEMPLATE: {
                    if ("layout/item_rect_image_template_0".equals(tag)) {
                        return new ItemRectImageTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rect_image_template is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWEEKLYEPISODETEMPLATE: {
                    if("layout/item_weekly_episode_template_0".equals(tag)) {
                        return new ItemWeeklyEpisodeTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_weekly_episode_template is invalid. Received: " + tag);
                }
                case  LAYOUT_RECT1TEMPLATE: {
                    if ("layout/rect_1_template_0".equals(tag)) {
                        return new Rect1TemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rect_1_template is invalid. Received: " + tag);
                }
                case  LAYOUT_RECTSQUAREBORDERTEMPLATE: {
                    if("layout/rect_square_border_template_0".equals(tag)) {
                        return new RectSquareBorderTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rect_square_border_template is invalid. Received: " + tag);
                }
                case  LAYOUT_RECTSQUAREBORDERTEMPLATE2: {
                    if("layout/rect_square_border_template2_0".equals(tag)) {
                        return new RectSquareBorderTemplate2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rect_square_border_template2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ROWDUMMY: {
                    if("layout/row_dummy_0".equals(tag)) {
                        // Each constructor gets the component and the tagged root view exactly as
                        // passed in; this method inflates nothing itself.
                        return new RowDummyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for row_dummy is invalid. Received: " + tag);
                }
                case  LAYOUT_TREATRECTTEMPLATE: {
                    if("layout/treat_rect_template_0".equals(tag)) {
                        return new TreatRectTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for treat_rect_template is invalid. Received: " + tag);
                }
                case  LAYOUT_WEEKLYEPISODETEMPLATE: {
                    if("layout/weekly_episode_template_0".equals(tag)) {
                        return new WeeklyEpisodeTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for weekly_episode_template is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because each
        // constant from 1 to 17 has a case that either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for null. Every other path, known
            // layout or not, ends in return null, so no binding is built from a view array here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 instead of reaching the map.
        if (tag == null) {
            return 0;
        }
        // Maps a tag back to its R.layout id, e.g. "layout/row_dummy_0" to R.layout.row_dummy.
        // Unknown tags, including ones ending in anything but _0, give null, which becomes 0 here
        // instead of failing on unboxing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localizedId) {
        // Only id 0 is registered, giving "_all". SparseArray.get returns null for every other id,
        // and that null is passed straight back to the caller.
        String tmpVal = InnerBrLookup.sKeys.get(localizedId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added. A new list is built on each call, so callers
        // get their own copy to change.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The androidx base adapters mapper comes first and the com.ixranix.basemodule mapper
        // second; the list keeps this order.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixranix.basemodule.DataBinderMapperImpl());
        return result;
    }

    /**
     * Table from binding variable ids to names, holding the single entry 0 to "_all". Its private
     * constructor leaves the static map as the only way in.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }

        private InnerBrLookup() {
        }
    }

    /**
     * Reverse of the tags tested in getDataBinder. Each key must match the literal in its case
     * exactly, or getLayoutId and getDataBinder will disagree about the same view.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            // Keys are root-view tag strings, and values are R.layout ids, not the 1 to 17
            // constants.
            sKeys.put("layout/buy_subscription_template_0", R.layout.buy_subscription_template);
            sKeys.put("layout/direct_purchase_template_0", R.layout.direct_purchase_template);
            sKeys.put("layout/featured_episode_template_0", R.layout.featured_episode_template);
            sKeys.put("layout/incomplete_listen_template_0", R.layout.incomplete_listen_template);
            sKeys.put("layout/item_colored_rect_template_0", R.layout.item_colored_rect_template);
            sKeys.put("layout/item_direct_purchase_template_0", R.layout.item_direct_purchase_template);
            sKeys.put("layout/item_genflix_tv_template_0", R.layout.item_genflix_tv_template);
            sKeys.put("layout/item_genflix_video_template_0", R.layout.item_genflix_video_template);
            sKeys.put("layout/item_incomplete_listen_template_0", R.layout.item_incomplete_listen_template);
            sKeys.put("layout/item_rect_image_template_0", R.layout.item_rect_image_template);
            sKeys.put("layout/item_weekly_episode_template_0", R.layout.item_weekly_episode_template);
            sKeys.put("layout/rect_1_template_0", R.layout.rect_1_template);
            sKeys.put("layout/rect_square_border_template_0", R.layout.rect_square_border_template);
            sKeys.put("layout/rect_square_border_template2_0", R.layout.rect_square_border_template2);
            sKeys.put("layout/row_dummy_0", R.layout.row_dummy);
            sKeys.put("layout/treat_rect_template_0", R.layout.treat_rect_template);
            sKeys.put("layout/weekly_episode_template_0", R.layout.weekly_episode_template);
        }

        /**
         * Private so the class is used only through its static map.
         */
        private InnerLayoutIdLookup() {
        }
    }
}
