package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ixranix.bimatri.R;
import com.selvifen.base.BaseFragment;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew;
import com.selvifen.controls.customfilter.CustomFilterLayout;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.controls.databinding.CustomFilterTabBinding;
import com.selvifen.dataclass.CommercialPackage;
import com.selvifen.dataclass.Module;
import com.selvifen.dialogs.BuySearchFilterDialog;
import com.selvifen.dialogs.PurchaseConfirmationDialog;
import com.selvifen.dialogs.UpgradeDowngradeV2Dialog;
import com.selvifen.modules.buy.PacksDetailsV2Fragment;
import com.selvifen.modules.buy.adapter.PackListAdapter;
import com.selvifen.modules.reloadbalance.StatusFragment;
import com.selvifen.modules.zeroquota.FeatureSpecialZQFragment;
import com.selvifen.modules.zeroquota.FeatureSpecialZQListFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.backend.StandInServer;

/**
 * The special offers page (page key ZQDETAILS) opens on the tab its action names and lists the
 * stand-in's special offers; one is bought through the pack's details and the payment, and the next
 * visit (by the home's Special offers link and the page's tab) no longer offers it. Its search field
 * narrows the open list; its filter tab shows its word and picture, and its dialog lists the stand-in's
 * filters.json pack sorts and orders the open list, and a link's subCatId preselects its filter.
 */
@RunWith(RobolectricTestRunner.class)
public class ZeroQuotaJobTest {
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  @Test
  public void aSpecialOfferIsBoughtFromItsPageAndIsNotOfferedAgain() throws Exception {
    AppDriver driver = new AppDriver();
    String token = AppDriver.signIn(server, "628151120001");
    MainActivity main = openSpecialOffers(driver, token);
    assertEquals(1, ((TabLayout) main.getVisibleFragment().getView().findViewById(R.id.tlCategory)).getSelectedTabPosition());

    open(driver, main, "Special 2GB 1 day");
    BuyJobTest.skipTour(driver, main); // the pack's details bring up their tour on the first visit
    AppDriver.click(BuyJobTest.scrolledTo(driver, main.getVisibleFragment().getView().findViewById(R.id.btnContinueBuy)));
    waitFor(driver, main, () -> dialog(main, UpgradeDowngradeV2Dialog.class) != null, 15_000);
    AppDriver.click(dialog(main, UpgradeDowngradeV2Dialog.class).requireDialog().findViewById(R.id.btnOk));
    waitFor(driver, main, () -> dialog(main, PurchaseConfirmationDialog.class) != null, 10_000);
    AppDriver.click(dialog(main, PurchaseConfirmationDialog.class).requireDialog().findViewById(R.id.btnPositive));
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof StatusFragment, 15_000);

    // the line has the pack and paid for it; the page offers the other special offer alone
    MainActivity again = openHome(driver, token, "45.000");
    assertEquals("12GB", price(again, R.id.cbQuota));
    // the home's Special offers link opens the page; its Special for you tab takes a tap
    driver.homeLink(again, "Special offers");
    waitFor(driver, again, () -> openList(again) != null, 10_000);
    AppDriver.click(((TabLayout) again.getVisibleFragment().getView().findViewById(R.id.tlCategory)).getTabAt(1).view);
    waitFor(driver, again, () -> offers(again).contains("Special 5GB 3 days"), 10_000);
    assertEquals(List.of("Special 5GB 3 days"), offers(again));
  }

  @Test
  public void theSearchFieldNarrowsTheOpenList() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openSpecialOffers(driver, AppDriver.signIn(server, "628151120002"));
    View page = main.getVisibleFragment().getView();

    ((EditText) page.findViewById(R.id.etSearchFavourite)).setText("5gb");
    waitFor(driver, main, () -> offers(main).size() == 1, 10_000);
    assertEquals(List.of("Special 5GB 3 days"), offers(main));

    // the search's clear icon shows and takes a tap
    driver.tap(page.findViewById(R.id.ivClose));
    assertEquals("", ((EditText) page.findViewById(R.id.etSearchFavourite)).getText().toString());
    waitFor(driver, main, () -> offers(main).size() == 2, 10_000);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void theFilterDialogSortsTheOpenListAndALinksSubCategoryPreselectsItsFilter() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openSpecialOffers(driver, AppDriver.signIn(server, "628151120003"));
    Fragment page = main.getVisibleFragment();

    // the filter tab shows its word and its picture, and its tap opens the dialog
    CustomFilterTabBinding tab = ((CustomFilterLayout) page.getView().findViewById(R.id.ivFilter)).binding;
    AppDriver.screenshot(main, new File("target/screens/special-offers-filter.png"));
    assertEquals(main.getString(R.string.filter), tab.tvFilter.getText().toString());
    assertTrue(tab.tvFilter.isShown() && tab.ivFilter.isShown() && tab.ivFilter.getWidth() > 0 && tab.ivFilter.getWidth() < tab.getRoot().getWidth() / 4);
    // the dialog lists the stand-in's pack sorts and price ranges; the highest price first turns the list round
    AppDriver.click(page.getView().findViewById(R.id.ivFilter));
    waitFor(driver, main, () -> dialog(main, BuySearchFilterDialog.class) != null, 10_000);
    View filters = dialog(main, BuySearchFilterDialog.class).requireDialog().getWindow().getDecorView();
    assertEquals(List.of("Lowest price", "Highest price", "Up to Rp 5.000", "Rp 5.001 - 50.000", "Above Rp 50.000"), options(filters));
    optionView(filters, "Highest price").performClick();
    waitFor(driver, main, () -> !options(filters).isEmpty() && filters.findViewById(R.id.btnApply).isEnabled(), 10_000);
    AppDriver.click(filters.findViewById(R.id.btnApply));
    waitFor(driver, main, () -> offers(main).equals(List.of("Special 5GB 3 days", "Special 2GB 1 day")), 10_000);

    // a link naming a price range's sub-category opens the page with that range applied
    Bundle link = action("ZqSpecialForYou");
    link.putString("subCatId", "PRICE_TO_5000");
    DeeplinkHandler.INSTANCE.redirectToPage(main, "ZQDETAILS", link);
    waitFor(driver, main, () -> main.getVisibleFragment() != page && offers(main).equals(List.of("Special 2GB 1 day")), 10_000);
    assertTrue(main.getVisibleFragment().getView().findViewById(R.id.tvReset).isShown());
  }

  @Test
  public void theOpenListsModuleKeepsItsCallWhenItsArgumentsAreParcelled() throws Exception {
    MainActivity main = openSpecialOffers(new AppDriver(), AppDriver.signIn(server, "628151120004"));
    ViewPager2 pager = main.getVisibleFragment().getView().findViewById(R.id.vpOffer);
    Bundle args = ((BaseViewPagerAdapterNew) pager.getAdapter()).mItems.get(pager.getCurrentItem()).requireArguments();
    // the arguments go through a parcel when the page's saved state outlives the app's process
    Parcel parcel = Parcel.obtain();
    parcel.writeBundle(args);
    parcel.setDataPosition(0);
    Bundle restored = parcel.readBundle(Module.class.getClassLoader());
    parcel.recycle();
    Module sent = args.getParcelable("module"), read = restored.getParcelable("module");
    assertEquals(sent.getName() + sent.getMethod() + sent.getDatasource() + sent.getSourceId() + sent.getPosition(),
        read.getName() + read.getMethod() + read.getDatasource() + read.getSourceId() + read.getPosition());
  }

  private static MainActivity openSpecialOffers(AppDriver driver, String token) throws Exception {
    MainActivity main = openHome(driver, token, "50.000");
    driver.loadAppAssets(); // the page's modules are in the appinit assets
    DeeplinkHandler.INSTANCE.redirectToPage(main, "ZQDETAILS", action("ZqSpecialForYou"));
    waitFor(driver, main, () -> offers(main).size() == 2, 10_000);
    assertTrue(main.getVisibleFragment() instanceof FeatureSpecialZQFragment);
    assertEquals(List.of("Special 2GB 1 day", "Special 5GB 3 days"), offers(main));
    return main;
  }

  /** The home, once the dashboard (which the pack's details read the balance from) shows this balance. */
  private static MainActivity openHome(AppDriver driver, String token, String balance) throws Exception {
    MainActivity main = driver.openHome("PREPAID", token);
    waitFor(driver, main, () -> price(main, R.id.cbBalance).contains(balance), 10_000);
    return main;
  }

  private static Bundle action(String name) {
    Bundle bundle = new Bundle();
    bundle.putString("action", name);
    return bundle;
  }

  /** The open tab's list of the special offers page. */
  private static RecyclerView openList(MainActivity main) {
    if (!(main.getVisibleFragment() instanceof FeatureSpecialZQFragment)) return null;
    ViewPager2 pager = main.getVisibleFragment().getView().findViewById(R.id.vpOffer);
    if (!(pager.getAdapter() instanceof BaseViewPagerAdapterNew)) return null;
    Fragment list = ((BaseViewPagerAdapterNew) pager.getAdapter()).mItems.get(pager.getCurrentItem());
    if (!(list instanceof FeatureSpecialZQListFragment) || list.getView() == null) return null;
    return ((CustomRecyclerView) list.getView().findViewById(R.id.rvZqList)).getRvCustomList();
  }

  private static List<String> offers(MainActivity main) {
    List<String> names = new ArrayList<>();
    RecyclerView list = openList(main);
    if (list != null && list.getAdapter() instanceof PackListAdapter) {
      for (Object pack : ((PackListAdapter) list.getAdapter()).getItems()) names.add(((CommercialPackage) pack).getPackageName());
    }
    return names;
  }

  /** Taps the offer in the open list and waits until its details can be paid. */
  private static void open(AppDriver driver, MainActivity main, String name) throws Exception {
    RecyclerView list = openList(main);
    List<?> items = ((PackListAdapter) list.getAdapter()).getItems();
    for (int i = 0; i < items.size(); i++) {
      if (name.equals(((CommercialPackage) items.get(i)).getPackageName())) itemView(list, i).performClick();
    }
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PacksDetailsV2Fragment && channelBound(main), 15_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains(name));
  }

  /** The payment control of the pack's details shows the remaining balance. */
  private static boolean channelBound(MainActivity main) {
    BaseFragment page = main.getVisibleFragment();
    TextView remaining = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.tvRemainingBalance);
    return remaining != null && remaining.isShown() && remaining.getText().length() > 0;
  }

  private static String price(MainActivity main, int card) {
    View v = main.findViewById(card);
    return v == null ? "" : ((TextView) v.findViewById(R.id.tvPrice)).getText().toString();
  }

  /** The row of a list as the list drew it. */
  private static View itemView(RecyclerView list, int position) {
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static DialogFragment dialog(MainActivity main, Class<? extends DialogFragment> type) {
    Fragment f = main.getSupportFragmentManager().findFragmentByTag(type.getName());
    return f != null && f.isAdded() && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
  }

  /** The option labels of the filter dialog, group by group. */
  private static List<String> options(View dialog) {
    List<String> labels = new ArrayList<>();
    for (TextView option : optionViews(dialog)) labels.add(option.getText().toString());
    return labels;
  }

  /** The row of the filter dialog's option with this label. */
  private static View optionView(View dialog, String label) {
    for (TextView option : optionViews(dialog)) {
      if (label.contentEquals(option.getText())) return (View) option.getParent();
    }
    throw new AssertionError("no option " + label);
  }

  private static List<TextView> optionViews(View view) {
    List<TextView> found = new ArrayList<>();
    if (view.getId() == R.id.tvTabCsat) found.add((TextView) view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(optionViews(((ViewGroup) view).getChildAt(i)));
    }
    return found;
  }

  /** Follows the app until the condition holds; fails with the open pages and the screen's texts if it never does. */
  private static void waitFor(AppDriver driver, MainActivity main, java.util.function.BooleanSupplier condition, long millis) throws Exception {
    driver.runUntil(condition, millis);
    if (condition.getAsBoolean()) return;
    StringBuilder pages = new StringBuilder();
    for (Fragment f : main.getSupportFragmentManager().getFragments()) pages.append(f.getClass().getSimpleName()).append(' ');
    throw new AssertionError("not reached on " + main.getVisibleFragment() + " (fragments: " + pages + ")\n" + AppDriver.describe(main));
  }
}
