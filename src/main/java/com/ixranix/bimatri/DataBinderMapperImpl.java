/*
 * Turns Android data binding requests for this module's 28 layouts into concrete binding objects.
 * A layout id arrives through getDataBinder, INTERNAL_LAYOUT_ID_LOOKUP turns it into a small local
 * number, and the switch checks the root view's tag string before building the matching
 * BindingImpl. getLayoutId works in reverse, from a tag string to an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * The static tables are filled once when the class initialises, and the code here only reads them
 * after that, so the tag strings, local numbers and R.layout ids in them must stay consistent with
 * one another. collectDependencies returns the mappers for other modules.
 */
package com.ixranix.bimatri;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixranix.bimatri.databinding.ActivityExoPlayerFullScreenBindingImpl;
import com.ixranix.bimatri.databinding.DialogChooseNumberBindingImpl;
import com.ixranix.bimatri.databinding.FilterImpoinRedeemPointsDialogBindingImpl;
import com.ixranix.bimatri.databinding.FilterImpoinRedeemPointsNewDialogBindingImpl;
import com.ixranix.bimatri.databinding.FilterInboxDialogBindingImpl;
import com.ixranix.bimatri.databinding.FilterSearchContentDialogBindingImpl;
import com.ixranix.bimatri.databinding.FragmentDownloadDynamicModuleBindingImpl;
import com.ixranix.bimatri.databinding.FragmentIndepaytncBindingImpl;
import com.ixranix.bimatri.databinding.FragmentMainShortsPlayerBindingImpl;
import com.ixranix.bimatri.databinding.FragmentMgmBindingImpl;
import com.ixranix.bimatri.databinding.FragmentPodcastDetailsBindingImpl;
import com.ixranix.bimatri.databinding.FragmentTcUcanAllowBindingImpl;
import com.ixranix.bimatri.databinding.FragmentVerticalShortBindingImpl;
import com.ixranix.bimatri.databinding.ItemControllerImpoinDashboardPointsBindingImpl;
import com.ixranix.bimatri.databinding.ItemPointsBindingImpl;
import com.ixranix.bimatri.databinding.ItemRefreshNetworkStepsBindingImpl;
import com.ixranix.bimatri.databinding.ItemVerticalPageShortBindingImpl;
import com.ixranix.bimatri.databinding.RowAccountChildLayoutBindingImpl;
import com.ixranix.bimatri.databinding.RowArtistEpisodeBindingImpl;
import com.ixranix.bimatri.databinding.RowBenifitDialogListBindingImpl;
import com.ixranix.bimatri.databinding.RowBillingHistoryBindingImpl;
import com.ixranix.bimatri.databinding.RowFavouriteDetailsListBindingImpl;
import com.ixranix.bimatri.databinding.RowFavouriteListBindingImpl;
import com.ixranix.bimatri.databinding.RowInterestBindingImpl;
import com.ixranix.bimatri.databinding.RowOutletBindingImpl;
import com.ixranix.bimatri.databinding.RowSupportContactBindingImpl;
import com.ixranix.bimatri.databinding.RowTransactionHistoryBindingImpl;
import com.ixranix.bimatri.databinding.TemplateNoDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One mapper instance covers only the layouts listed below. For any other layout id, getDataBinder
 * returns null, and the mappers from collectDependencies cover the other modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers 1 to 28 serve both as the values stored in INTERNAL_LAYOUT_ID_LOOKUP and as
   * the case labels in getDataBinder. Each one must be unique and above zero, or a layout would
   * either share a case with another or be treated as absent.
   */
  public static final int LAYOUT_ACTIVITYEXOPLAYERFULLSCREEN = 1;

  public static final int LAYOUT_DIALOGCHOOSENUMBER = 2;

  public static final int LAYOUT_FILTERIMPOINREDEEMPOINTSDIALOG = 3;

  public static final int LAYOUT_FILTERIMPOINREDEEMPOINTSNEWDIALOG = 4;

  public static final int LAYOUT_FILTERINBOXDIALOG = 5;

  public static final int LAYOUT_FILTERSEARCHCONTENTDIALOG = 6;

  public static final int LAYOUT_FRAGMENTDOWNLOADDYNAMICMODULE = 7;

  public static final int LAYOUT_FRAGMENTINDEPAYTNC = 8;

  public static final int LAYOUT_FRAGMENTMAINSHORTSPLAYER = 9;

  public static final int LAYOUT_FRAGMENTMGM = 10;

  public static final int LAYOUT_FRAGMENTPODCASTDETAILS = 11;

  public static final int LAYOUT_FRAGMENTTCUCANALLOW = 12;

  public static final int LAYOUT_FRAGMENTVERTICALSHORT = 13;

  public static final int LAYOUT_ITEMCONTROLLERIMPOINDASHBOARDPOINTS = 14;

  public static final int LAYOUT_ITEMPOINTS = 15;

  public static final int LAYOUT_ITEMREFRESHNETWORKSTEPS = 16;

  public static final int LAYOUT_ITEMVERTICALPAGESHORT = 17;

  public static final int LAYOUT_ROWACCOUNTCHILDLAYOUT = 18;

  public static final int LAYOUT_ROWARTISTEPISODE = 19;

  public static final int LAYOUT_ROWBENIFITDIALOGLIST = 20;

  public static final int LAYOUT_ROWBILLINGHISTORY = 21;

  public static final int LAYOUT_ROWFAVOURITEDETAILSLIST = 22;

  public static final int LAYOUT_ROWFAVOURITELIST = 23;

  public static final int LAYOUT_ROWINTEREST = 24;

  public static final int LAYOUT_ROWOUTLET = 25;

  public static final int LAYOUT_ROWSUPPORTCONTACT = 26;

  public static final int LAYOUT_ROWTRANSACTIONHISTORY = 27;

  /**
   * 28 is the highest local number and equals the entry count. A new layout would take 29 and
   * would also need a put here, a case in the switch and a tag key in InnerLayoutIdLookup.
   */
  public static final int LAYOUT_TEMPLATENODATA = 28;

  /**
   * Maps R.layout ids to the local constants 1 to 28 used by the switch below. The constants start
   * at 1 because 0 is what get returns for an absent key. The capacity of 28 matches the number of
   * entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // The static block runs when the class initialises, before any getDataBinder call can read the
    // table. The keys are resource ids from the generated R class, so they are only known at
    // runtime, not as switch labels, which is why they go through this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exo_player_full_screen, LAYOUT_ACTIVITYEXOPLAYERFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_number, LAYOUT_DIALOGCHOOSENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_impoin_redeem_points_dialog, LAYOUT_FILTERIMPOINREDEEMPOINTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_impoin_redeem_points_new_dialog, LAYOUT_FILTERIMPOINREDEEMPOINTSNEWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_inbox_dialog, LAYOUT_FILTERINBOXDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_search_content_dialog, LAYOUT_FILTERSEARCHCONTENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_dynamic_module, LAYOUT_FRAGMENTDOWNLOADDYNAMICMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_indepaytnc, LAYOUT_FRAGMENTINDEPAYTNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_shorts_player, LAYOUT_FRAGMENTMAINSHORTSPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mgm, LAYOUT_FRAGMENTMGM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_podcast_details, LAYOUT_FRAGMENTPODCASTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tc_ucan_allow, LAYOUT_FRAGMENTTCUCANALLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vertical_short, LAYOUT_FRAGMENTVERTICALSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_controller_impoin_dashboard_points, LAYOUT_ITEMCONTROLLERIMPOINDASHBOARDPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_points, LAYOUT_ITEMPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_refresh_network_steps, LAYOUT_ITEMREFRESHNETWORKSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_page_short, LAYOUT_ITEMVERTICALPAGESHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_account_child_layout, LAYOUT_ROWACCOUNTCHILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_artist_episode, LAYOUT_ROWARTISTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_benifit_dialog_list, LAYOUT_ROWBENIFITDIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_billing_history, LAYOUT_ROWBILLINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_favourite_details_list, LAYOUT_ROWFAVOURITEDETAILSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_favourite_list, LAYOUT_ROWFAVOURITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_interest, LAYOUT_ROWINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_outlet, LAYOUT_ROWOUTLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_support_contact, LAYOUT_ROWSUPPORTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_transaction_history, LAYOUT_ROWTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_no_data, LAYOUT_TEMPLATENODATA);
  }

  /**
   * Gets its result in three steps. The layout id is translated to a local number, the root view
   * must carry a non-null tag, and the case for that number accepts only its own exact tag string.
   * Only a layout that is known and correctly tagged yields a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. So a layout from another module, such as one
    // served by a dependency mapper, skips the whole block and reaches the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so the null check below covers every known layout
      // rather than being repeated in each case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported as a RuntimeException, while a tag that is present but wrong
        // gets the IllegalArgumentException from its case. The message shows which of the two
        // failures occurred.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every number that the static block can store has a case here,
      // so only a number outside 1 to 28 would drop through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXOPLAYERFULLSCREEN: {
          // The tag must equal "layout/<name>_0" exactly, the same string used as a key in
          // InnerLayoutIdLookup. For example, R.layout.row_outlet maps to 25, and a view tagged
          // "layout/row_outlet_0" gets a RowOutletBindingImpl. Calling equals on the literal means
          // a tag that is not a String falls through to the exception instead of failing on a
          // cast.
          if ("layout/activity_exo_player_full_screen_0".equals(tag)) {
            // The binding is built from the component and the tagged root view that were passed
            // in. A new instance is created on every successful call.
            return new ActivityExoPlayerFullScreenBindingImpl(component, view);
          }
          // For a view tagged "layout/dialog_choose_number_0" but requested as
          // activity_exo_player_full_screen, the message ends with "Received:
          // layout/dialog_choose_number_0". The message makes the mismatch between the layout
          // asked for and the view's tag visible.
          throw new IllegalArgumentException("The tag for activity_exo_player_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSENUMBER: {
          if ("layout/dialog_choose_number_0".equals(tag)) {
            return new DialogChooseNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERIMPOINREDEEMPOINTSDIALOG: {
          if ("layout/filter_impoin_redeem_points_dialog_0".equals(tag)) {
            return new FilterImpoinRedeemPointsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_impoin_redeem_points_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERIMPOINREDEEMPOINTSNEWDIALOG: {
          if ("layout/filter_impoin_redeem_points_new_dialog_0".equals(tag)) {
            return new FilterImpoinRedeemPointsNewDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_impoin_redeem_points_new_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERINBOXDIALOG: {
          if ("layout/filter_inbox_dialog_0".equals(tag)) {
            return new FilterInboxDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_inbox_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSEARCHCONTENTDIALOG: {
          if ("layout/filter_search_content_dialog_0".equals(tag)) {
            return new FilterSearchContentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_search_content_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADDYNAMICMODULE: {
          if ("layout/fragment_download_dynamic_module_0".equals(tag)) {
            return new FragmentDownloadDynamicModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_dynamic_module is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDEPAYTNC: {
          if ("layout/fragment_indepaytnc_0".equals(tag)) {
            return new FragmentIndepaytncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_indepaytnc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINSHORTSPLAYER: {
          if ("layout/fragment_main_shorts_player_0".equals(tag)) {
            return new FragmentMainShortsPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_shorts_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMGM: {
          if ("layout/fragment_mgm_0".equals(tag)) {
            return new FragmentMgmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mgm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCASTDETAILS: {
          if ("layout/fragment_podcast_details_0".equals(tag)) {
            return new FragmentPodcastDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcast_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTCUCANALLOW: {
          if ("layout/fragment_tc_ucan_allow_0".equals(tag)) {
            return new FragmentTcUcanAllowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tc_ucan_allow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERTICALSHORT: {
          if ("layout/fragment_vertical_short_0".equals(tag)) {
            return new FragmentVerticalShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vertical_short is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTROLLERIMPOINDASHBOARDPOINTS: {
          if ("layout/item_controller_impoin_dashboard_points_0".equals(tag)) {
            return new ItemControllerImpoinDashboardPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_controller_impoin_dashboard_points is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOINTS: {
          if ("layout/item_points_0".equals(tag)) {
            return new ItemPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_points is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREFRESHNETWORKSTEPS: {
          if ("layout/item_refresh_network_steps_0".equals(tag)) {
            return new ItemRefreshNetworkStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_refresh_network_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERTICALPAGESHORT: {
          if ("layout/item_vertical_page_short_0".equals(tag)) {
            return new ItemVerticalPageShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical_page_short is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWACCOUNTCHILDLAYOUT: {
          if ("layout/row_account_child_layout_0".equals(tag)) {
            return new RowAccountChildLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_account_child_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWARTISTEPISODE: {
          if ("layout/row_artist_episode_0".equals(tag)) {
            return new RowArtistEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_artist_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBENIFITDIALOGLIST: {
          if ("layout/row_benifit_dialog_list_0".equals(tag)) {
            return new RowBenifitDialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_benifit_dialog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBILLINGHISTORY: {
          if ("layout/row_billing_history_0".equals(tag)) {
            return new RowBillingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_billing_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFAVOURITEDETAILSLIST: {
          if ("layout/row_favourite_details_list_0".equals(tag)) {
            return new RowFavouriteDetailsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_favourite_details_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFAVOURITELIST: {
          if ("layout/row_favourite_list_0".equals(tag)) {
            return new RowFavouriteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_favourite_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWINTEREST: {
          if ("layout/row_interest_0".equals(tag)) {
            return new RowInterestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWOUTLET: {
          if ("layout/row_outlet_0".equals(tag)) {
            return new RowOutletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_outlet is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSUPPORTCONTACT: {
          if ("layout/row_support_contact_0".equals(tag)) {
            return new RowSupportContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_support_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTRANSACTIONHISTORY: {
          if ("layout/row_transaction_history_0".equals(tag)) {
            return new RowTransactionHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_transaction_history is invalid. Received: " + tag);
        }
        // This is the last case, local number 28. It follows the same pattern as the others: an
        // exact tag match builds TemplateNoDataBindingImpl, and anything else throws.
        case  LAYOUT_TEMPLATENODATA: {
          if ("layout/template_no_data_0".equals(tag)) {
            return new TemplateNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_no_data is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Null here means this
    // mapper has no binding for the id. It does not signal an error.
    return null;
  }

  // No layout here is a merge layout, so only the tag check remains.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays are turned away before views[0] is read below. Without this check that
    // read would throw ArrayIndexOutOfBoundsException or NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining elements of views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view overload: a known layout whose first view has no tag fails
        // here rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known layouts with a tag also end here and return null, so this overload never builds a
    // binding.
    return null;
  }

  /**
   * Looks a tag up in InnerLayoutIdLookup and returns the R.layout id. For example,
   * "layout/row_outlet_0" gives R.layout.row_outlet. A tag without the "_0" suffix, or with
   * different letter case, is not a key, so it gives 0, the same result as a null tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the HashMap lookup, so a null tag returns 0 directly instead of
    // being used as a key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test. Returning tmpVal directly for a missing key
    // would throw NullPointerException on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. For example, 3 gives "mOutlet".
   * Any id other than 0 to 4 is absent, so SparseArray.get returns null, and that null is passed
   * back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call, holding new instances of the base adapters mapper and two
   * other module mappers. Those mappers handle the layouts and ids that this class returns null or
   * 0 for.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 equals the three add calls below. The list's order is the order in
    // which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selvifen.uitemplates.DataBinderMapperImpl());
    result.add(new com.ixranix.basemodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table behind convertBrIdToString, indexed by binding variable id.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is the "_all" entry. The remaining ids 1 to 4 name the binding variables in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "mContactItem");
      sKeys.put(2, "mInterestItem");
      sKeys.put(3, "mOutlet");
      sKeys.put(4, "transaction");
    }

    /**
     * The private constructor stops instantiation, so the class is used only as a holder for the
     * static sKeys table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the reverse table for getLayoutId, keyed by tag string. Every key must be identical to
   * the literal that the matching case in getDataBinder compares against. Otherwise getLayoutId
   * and getDataBinder would disagree about which tag belongs to a layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 28 matches one entry per layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is that layout's
      // R.layout id, the same id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key.
      sKeys.put("layout/activity_exo_player_full_screen_0", com.ixranix.bimatri.R.layout.activity_exo_player_full_screen);
      sKeys.put("layout/dialog_choose_number_0", com.ixranix.bimatri.R.layout.dialog_choose_number);
      sKeys.put("layout/filter_impoin_redeem_points_dialog_0", com.ixranix.bimatri.R.layout.filter_impoin_redeem_points_dialog);
      sKeys.put("layout/filter_impoin_redeem_points_new_dialog_0", com.ixranix.bimatri.R.layout.filter_impoin_redeem_points_new_dialog);
      sKeys.put("layout/filter_inbox_dialog_0", com.ixranix.bimatri.R.layout.filter_inbox_dialog);
      sKeys.put("layout/filter_search_content_dialog_0", com.ixranix.bimatri.R.layout.filter_search_content_dialog);
      sKeys.put("layout/fragment_download_dynamic_module_0", com.ixranix.bimatri.R.layout.fragment_download_dynamic_module);
      sKeys.put("layout/fragment_indepaytnc_0", com.ixranix.bimatri.R.layout.fragment_indepaytnc);
      sKeys.put("layout/fragment_main_shorts_player_0", com.ixranix.bimatri.R.layout.fragment_main_shorts_player);
      sKeys.put("layout/fragment_mgm_0", com.ixranix.bimatri.R.layout.fragment_mgm);
      sKeys.put("layout/fragment_podcast_details_0", com.ixranix.bimatri.R.layout.fragment_podcast_details);
      sKeys.put("layout/fragment_tc_ucan_allow_0", com.ixranix.bimatri.R.layout.fragment_tc_ucan_allow);
      sKeys.put("layout/fragment_vertical_short_0", com.ixranix.bimatri.R.layout.fragment_vertical_short);
      sKeys.put("layout/item_controller_impoin_dashboard_points_0", com.ixranix.bimatri.R.layout.item_controller_impoin_dashboard_points);
      sKeys.put("layout/item_points_0", com.ixranix.bimatri.R.layout.item_points);
      sKeys.put("layout/item_refresh_network_steps_0", com.ixranix.bimatri.R.layout.item_refresh_network_steps);
      // The unqualified R here and the fully qualified com.ixranix.bimatri.R on neighbouring lines
      // name the same class, because this file sits in that package and imports no other R. The
      // ids are therefore identical.
      sKeys.put("layout/item_vertical_page_short_0", R.layout.item_vertical_page_short);
      sKeys.put("layout/row_account_child_layout_0", com.ixranix.bimatri.R.layout.row_account_child_layout);
      sKeys.put("layout/row_artist_episode_0", com.ixranix.bimatri.R.layout.row_artist_episode);
      sKeys.put("layout/row_benifit_dialog_list_0", R.layout.row_benifit_dialog_list);
      sKeys.put("layout/row_billing_history_0", com.ixranix.bimatri.R.layout.row_billing_history);
      sKeys.put("layout/row_favourite_details_list_0", com.ixranix.bimatri.R.layout.row_favourite_details_list);
      sKeys.put("layout/row_favourite_list_0", R.layout.row_favourite_list);
      sKeys.put("layout/row_interest_0", com.ixranix.bimatri.R.layout.row_interest);
      sKeys.put("layout/row_outlet_0", com.ixranix.bimatri.R.layout.row_outlet);
      sKeys.put("layout/row_support_contact_0", com.ixranix.bimatri.R.layout.row_support_contact);
      sKeys.put("layout/row_transaction_history_0", com.ixranix.bimatri.R.layout.row_transaction_history);
      sKeys.put("layout/template_no_data_0", R.layout.template_no_data);
    }

    /**
     * The private constructor stops instantiation, so the class is used only as a holder for the
     * static sKeys table.
     */
    private InnerLayoutIdLookup() {}
  }
}
