/*
 * Most tests sign in a line on the shared StandInServer, open the home or the buy tab, and tap
 * through the pages. They pay through pay() and confirm(), then reopen the home to read the
 * balance and quota cards. The helpers at the bottom look up pages, lists, dialogs and texts and
 * return null, -1 or an empty list until their page is there, so waitFor can poll them. When a
 * condition never holds, waitFor fails with the visible fragment, the open fragments and the
 * screen's text. skipTour closes the first-visit tours that would cover a tap before that tap is
 * made.
 */
package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ixranix.bimatri.R;
import com.selvifen.base.BaseFragment;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.controls.CustomWebViewWrapper;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.dataclass.CommercialPackage;
import com.selvifen.dataclass.Product;
import com.selvifen.materialintro.view.MaterialIntroView;
import com.selvifen.dialogs.AddOnPackageDialog;
import com.selvifen.dialogs.PurchaseConfirmationDialog;
import com.selvifen.dialogs.UpgradeDowngradeV2Dialog;
import com.selvifen.modules.buy.BuyFragment;
import com.selvifen.modules.buy.BuyGiftFragment;
import com.selvifen.modules.buy.EntertainmentListFragment;
import com.selvifen.modules.buy.PackPaymentMethodFragment;
import com.selvifen.modules.buy.PacksDetailsV2Fragment;
import com.selvifen.modules.buy.PacksListFragment;
import com.selvifen.modules.buy.PaymentWaitingFragment;
import com.selvifen.modules.buy.adapter.PackListAdapter;
import com.selvifen.modules.buy.adapter.BillerGamesCategoryAdapter;
import com.selvifen.modules.buy.billergames.BillerGamesPackDetailFragment;
import com.selvifen.modules.buy.billergames.BimaEntertainmentListFragment;
import com.selvifen.modules.buy.billergames.ZoneVerificationFragment;
import com.selvifen.dialogs.BottomCommonDialog;
import com.selvifen.modules.favourite.FavouriteFragment;
import com.selvifen.modules.favourite.adapter.FavouriteListAdapter;
import com.selvifen.modules.favourite.model.FavouriteData;
import com.selvifen.modules.myim3.MyIm3Fragment;
import com.selvifen.modules.browser.BrowserFragment;
import com.selvifen.modules.hubshopping.HubShoppingFragment;
import com.selvifen.modules.hubshopping.ProductDetailsFragment;
import com.selvifen.modules.payment.ConfirmationFragment;
import com.selvifen.modules.reloadbalance.StatusFragment;
import com.selvifen.modules.roaming.ui.RoamingDetailsV2Fragment;
import com.selvifen.modules.roaming.ui.RoamingFragment;
import com.selvifen.modules.search.SearchFragment;
import com.selvifen.modules.search.model.ContentPack;
import com.selvifen.modules.transactionhistory.TransactionHistoryFragment;
import com.selvifen.modules.vasflashsale.VASFlashSaleListingFragment;
import com.selvifen.modules.vasflashsale.adapter.VASFlashSaleListingAdapter;
import com.selvifen.storage.AppPreference;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import com.selvifen.uitemplates.BaseAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;
import standin.backend.StandInServer;

/**
 * The buy tab: its categories and packs, a pack's details, the payment method page and
 * paying through the gateway (from balance, or waiting on a wallet), gifts, favourites and roaming,
 * against the stand-in backend. Each test is a number of its own (50.000 balance, 10GB quota).
 */
@RunWith(RobolectricTestRunner.class)
public class BuyJobTest {
  /**
   * Shared by every test; the line state the server keeps is why the tests sign in different
   * numbers.
   */
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    // Port 0 lets the system pick a free port, which baseUrl() reports once the server has
    // started.
    server = new StandInServer(0).start();
    // Both domains the app reads point at the same local server, set before any test starts the
    // app.
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    // Runs once after the last test of the class.
    server.stop();
  }

  @Test
  public void tappingTheBuyTabListsTheCategoriesAndTheirPacks() throws Exception {
    // Written to the app's preferences before the activity starts, so the home is opened without
    // any sign-in or token.
    AppPreference.Companion.getInstance(AppDriver.app()).addToStore("userType", "GUEST");
    AppDriver driver = new AppDriver();
    // MainActivity is started directly rather than from the launcher, so the cast gives the
    // activity the driver started.
    MainActivity main = (MainActivity) driver.start(new Intent().setClassName(AppDriver.app(), MainActivity.class.getName()));
    driver.runUntil(() -> main.getVisibleFragment() instanceof MyIm3Fragment, 5_000);

    // performClick on the bottom bar's buy item; the wait below then needs the default category's
    // list to hold two packs.
    main.findViewById(R.id.navigation_buy).performClick();
    waitFor(driver, main, () -> packs(main).size() == 2, 10_000);
    // the first visit's tour: next goes to its last step (got it in next's place), skip closes it
    waitFor(driver, main, () -> tourButton(main, com.calnevia.indosat.care.R.id.btnTourNext) != null, 5_000);
    // The tour's next button moves it on, and the wait after it wants the got-it button in next's
    // place.
    AppDriver.click(tourButton(main, com.calnevia.indosat.care.R.id.btnTourNext));
    waitFor(driver, main, () -> tourButton(main, com.calnevia.indosat.care.R.id.btGotit) != null && tourButton(main, com.calnevia.indosat.care.R.id.btnTourNext) == null, 5_000);
    // Skip is pressed on the last step, and the tour overlay must then leave the decor view.
    AppDriver.click(tourButton(main, com.calnevia.indosat.care.R.id.rlSkip));
    waitFor(driver, main, () -> tour(main) == null, 5_000);

    assertTrue(main.getVisibleFragment() instanceof BuyFragment);
    // Five category tabs with no favourites tab yet; the favourites test expects a sixth once
    // packs are liked.
    assertEquals(5, ((TabLayout) main.findViewById(R.id.tlCategory)).getTabCount());
    String screen = AppDriver.describe(main);
    assertTrue(screen, screen.contains("Internet") && screen.contains("Calls and SMS") && screen.contains("Roaming")
        && screen.contains("Entertainment") && screen.contains("Games"));
    // Order matters: the list is read top to bottom from the adapter's items.
    assertEquals(List.of("Internet 10GB 30 days", "Internet 25GB 30 days"), packs(main));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aPackBoughtFromBalanceGoesThroughTheWaitingPageToTheStatusPageAndOntoTheLine() throws Exception {
    AppDriver driver = new AppDriver();
    // The token is kept so that the home can be reopened for the same line after paying.
    String token = AppDriver.signIn(server, "628151110001");
    MainActivity main = openBuyTab(driver, token);
    openPack(driver, main, "Internet 10GB 30 days");

    // the payment method page: balance (the app names the channel)
    details(main).getView().findViewById(R.id.mcvPack).performClick();
    // The balance row is found by the app's own string, so the label matches the channel name the
    // app shows.
    String balance = AppDriver.app().getString(R.string.balance);
    // The payment method page loads its channels, so the wait needs both the page and a visible
    // row with the balance label.
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PackPaymentMethodFragment && find(main.getVisibleFragment().getView(), balance) != null, 10_000);
    find(main.getVisibleFragment().getView(), balance).performClick();
    // channelShown checks that the control names the channel, and channelBound checks that the
    // remaining-balance text has arrived.
    waitFor(driver, main, () -> channelShown(main, balance) && channelBound(main), 10_000);

    // Continue, then the upgrade dialog and the purchase confirmation, through the gateway.
    pay(driver, main);
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof StatusFragment, 15_000);

    // the status page checks the payment: success, its transaction id, the pack's rows (target/screens/status.png)
    BaseFragment status = main.getVisibleFragment();
    waitFor(driver, main, () -> text(status, R.id.tvHeading).equals(AppDriver.app().getString(R.string.success)), 10_000);
    // The status page's arguments carry the transaction id it shows; an empty one would mean the
    // gateway answer had none.
    String transId = status.getArguments().getString("transId");
    assertFalse(transId.isEmpty());
    // The line reads the app's transaction-id label, one space, and the id, e.g. the label
    // followed by the id from the arguments.
    assertEquals(AppDriver.app().getString(R.string.transactionid) + " " + transId, text(status, R.id.tvTransactionId));
    assertNotNull(AppDriver.describe(main), find(status.getView().findViewById(R.id.llItems), "Internet 10GB 30 days"));
    AppDriver.screenshot(main, new java.io.File("target/screens/status.png"));
    // its transaction button opens the line's history, from which back returns; its Close returns to the home
    driver.tap(status.getView().findViewById(R.id.cbTransaction));
    // The history page opens over the status page, so back returns to that same StatusFragment
    // instance.
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof TransactionHistoryFragment, 5_000);
    AppDriver.pressBack(main.getWindow());
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof StatusFragment, 5_000);
    driver.tap(status.getView().findViewById(R.id.cbClose));
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof MyIm3Fragment, 5_000);
    // the stand-in took the price off the balance and gave the line the pack: the home shows it
    MainActivity home = driver.openHome("PREPAID", token);
    waitFor(driver, home, () -> price(home, R.id.cbQuota).equals("20GB"), 10_000);
    assertEquals("20GB", price(home, R.id.cbQuota));
    // The balance must have dropped below the 50.000 the line started with.
    assertFalse(price(home, R.id.cbBalance), price(home, R.id.cbBalance).contains("50.000"));
  }

  @Test
  public void aPackDearerThanTheBalanceCanNotBeBought() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openBuyTab(driver, AppDriver.signIn(server, "628151110002"));
    openPack(driver, main, "Internet 25GB 30 days");
    // The 25GB pack costs more than the 50.000 balance, so the details page shows its
    // insufficient-balance message at once.
    TextView remaining = details(main).getView().findViewById(R.id.tvRemainingBalance);

    // the app's own insufficient-balance state: its message on the channel, Continue blocked
    assertEquals(AppDriver.app().getString(R.string.ib), remaining.getText().toString());
    // Continue is disabled, so neither the payment method page nor the gateway can be reached from
    // here.
    assertFalse(AppDriver.describe(main), details(main).getView().findViewById(R.id.btnContinueBuy).isEnabled());
  }

  @Test
  public void aWalletOrCardPaymentWaitsOnThePartnerAndChargesNothing() throws Exception {
    AppDriver driver = new AppDriver();
    String token = AppDriver.signIn(server, "628151110003");
    MainActivity main = openBuyTab(driver, token);
    openPack(driver, main, "Internet 10GB 30 days");
    // The pack card on the details page opens the payment method page.
    details(main).getView().findViewById(R.id.mcvPack).performClick();
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PackPaymentMethodFragment && find(main.getVisibleFragment().getView(), "DANA") != null, 10_000);
    // find climbs from the wallet's label to its clickable row.
    find(main.getVisibleFragment().getView(), "DANA").performClick();
    // Unlike the balance channel, a wallet shows no remaining balance, so the wait checks that
    // Continue is enabled instead of channelBound.
    waitFor(driver, main, () -> channelShown(main, "DANA") && continueEnabled(main), 10_000);

    // The gateway answers pending for the wallet, so the next page is the waiting page instead of
    // the status page.
    pay(driver, main);
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PaymentWaitingFragment, 15_000);
    // the partner answers pending: the app shows its waiting page, the wallet opened on the partner's page
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PaymentWaitingFragment
        && main.getVisibleFragment().getView().findViewById(R.id.cbAction) != null
        && main.getVisibleFragment().getView().findViewById(R.id.cbAction).isShown(), 5_000);
    // The header text is shown together with the action button while the payment waits.
    assertEquals(View.VISIBLE, main.getVisibleFragment().getView().findViewById(R.id.tvHeaderText).getVisibility());
    // the time to pay (15 minutes) runs out unpaid: the status page reads pending, and its check leaves it so
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(15));
    // Before this wait, the main looper's clock was moved 15 minutes ahead, so the app's payment
    // timer ran out and it moved to the status page.
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof StatusFragment, 15_000);
    // A condition that never holds lets the app run for two seconds, long enough for the status
    // page's own check to answer.
    driver.runUntil(() -> false, 2_000);
    // Pending stays pending: the heading is the in-progress string, not success.
    assertEquals(AppDriver.app().getString(R.string.inprogress), text(main.getVisibleFragment(), R.id.tvHeading));
    // the buy tab tapped from the status page draws its own header: the status page's toolbar goes
    AppDriver.click(main.findViewById(R.id.navigation_buy));
    // The tap is made on the bottom bar from the status page; the wait needs the buy tab's two
    // packs again.
    waitFor(driver, main, () -> packs(main).size() == 2, 10_000);
    // tbHome is the status page's toolbar, and it must not remain on show over the buy tab.
    assertFalse(AppDriver.describe(main), main.findViewById(R.id.tbHome).isShown());

    // a card: the waiting page opens the partner's card page in its web view (the phone has one)
    PackageInfo webView = new PackageInfo();
    // Set now, before the second activity starts, so the waiting page's web view can be made for
    // the card case.
    webView.packageName = "com.android.webview";
    ShadowWebView.setCurrentWebViewPackage(webView);
    // A fresh MainActivity for the same token, so the card purchase starts from the buy tab again.
    MainActivity again = openBuyTab(driver, token);
    openPack(driver, again, "Internet 10GB 30 days");
    details(again).getView().findViewById(R.id.mcvPack).performClick();
    waitFor(driver, again, () -> again.getVisibleFragment() instanceof PackPaymentMethodFragment && find(again.getVisibleFragment().getView(), "Credit card") != null, 10_000);
    find(again.getVisibleFragment().getView(), "Credit card").performClick();
    waitFor(driver, again, () -> channelShown(again, "Credit card") && continueEnabled(again), 10_000);
    pay(driver, again);
    // The card page is loaded in the waiting page's own web view; partnerPage gives an empty
    // string until a URL is loaded.
    waitFor(driver, again, () -> again.getVisibleFragment() instanceof PaymentWaitingFragment && partnerPage(again).contains("/partner/pay?trans="), 15_000);
    assertTrue(again.getVisibleFragment().getView().findViewById(R.id.cvw).isShown());
    MainActivity home = driver.openHome("PREPAID", token);
    // Nothing was paid in either case, so quota stays 10GB and the balance stays 50.000.
    waitFor(driver, home, () -> price(home, R.id.cbQuota).equals("10GB") && price(home, R.id.cbBalance).contains("50.000"), 10_000);
    assertTrue(price(home, R.id.cbBalance), price(home, R.id.cbBalance).contains("50.000"));
  }

  @Test
  public void aWalletPaymentOnAPhoneWithNeitherTheWalletNorAStoreShowsItsWaitingPage() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openBuyTab(driver, AppDriver.signIn(server, "628151110018"));
    openPack(driver, main, "Internet 10GB 30 days");
    details(main).getView().findViewById(R.id.mcvPack).performClick();
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PackPaymentMethodFragment && find(main.getVisibleFragment().getView(), "DANA") != null, 10_000);
    find(main.getVisibleFragment().getView(), "DANA").performClick();
    waitFor(driver, main, () -> channelShown(main, "DANA") && continueEnabled(main), 10_000);

    // the phone has no wallet app, nothing that opens the partner's link and no app store
    shadowOf(AppDriver.app()).checkActivities(true);
    // With checkActivities on, Robolectric throws when no activity resolves a started intent, so
    // every attempt by the app to open the wallet, the link or a store finds nothing.
    pay(driver, main);
    // the waiting page opens nothing and shows, its button there to try again
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PaymentWaitingFragment
        && main.getVisibleFragment().getView().findViewById(R.id.cbAction) != null
        && main.getVisibleFragment().getView().findViewById(R.id.cbAction).isShown(), 15_000);
    // The waiting page still shows its header and action button even though nothing could be
    // opened.
    assertEquals(View.VISIBLE, main.getVisibleFragment().getView().findViewById(R.id.tvHeaderText).getVisibility());
  }

  @Test
  public void aGiftIsPaidByTheSenderAndLandsOnTheOtherNumber() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openBuyTab(driver, AppDriver.signIn(server, "628151110004"));
    openPack(driver, main, "Internet 10GB 30 days");
    // The gift button lies below the fold of the details page, so it is scrolled on screen before
    // the tap.
    AppDriver.click(scrolledTo(driver, details(main).getView().findViewById(R.id.btnSendGift)));
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof BuyGiftFragment, 5_000);

    ((EditText) main.getVisibleFragment().getView().findViewById(R.id.etMobile)).setText("081598765432");
    // Continue becomes enabled once the typed number is accepted as a valid receiver.
    waitFor(driver, main, () -> main.getVisibleFragment().getView().findViewById(R.id.btnContinue).isEnabled(), 5_000);
    AppDriver.click(main.getVisibleFragment().getView().findViewById(R.id.btnContinue));
    // The gift page's Continue leads straight to the two gateway dialogs; pay() is not used
    // because that taps btnContinueBuy.
    confirm(driver, main);
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof StatusFragment, 15_000);

    // The status page's arguments mark the transaction as a gift.
    assertEquals("gift", main.getVisibleFragment().getArguments().getString("transType"));
    // The receiver is opened under its own sign-in: its quota should be 10GB plus the 10GB pack,
    // and its balance untouched at 50.000 because the sender paid.
    MainActivity other = driver.openHome("PREPAID", AppDriver.signIn(server, "6281598765432"));
    waitFor(driver, other, () -> price(other, R.id.cbQuota).equals("20GB"), 10_000);
    assertEquals("20GB", price(other, R.id.cbQuota));
    assertTrue(price(other, R.id.cbBalance).contains("50.000"));
  }

  @Test
  public void aGiftToANumberOfAnotherNetworkOrToTheSendersOwnNumberShowsTheAppsError() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openBuyTab(driver, AppDriver.signIn(server, "628151110005"));
    openPack(driver, main, "Internet 10GB 30 days");
    AppDriver.click(scrolledTo(driver, details(main).getView().findViewById(R.id.btnSendGift)));
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof BuyGiftFragment, 5_000);

    ((EditText) main.getVisibleFragment().getView().findViewById(R.id.etMobile)).setText("081198765432");
    // A number the app rejects shows the error view as soon as it is typed, without any tap.
    waitFor(driver, main, () -> main.getVisibleFragment().getView().findViewById(R.id.errorView).getVisibility() == View.VISIBLE, 5_000);

    assertEquals(View.VISIBLE, main.getVisibleFragment().getView().findViewById(R.id.errorView).getVisibility());
    // With the error shown, Continue stays disabled.
    assertFalse(main.getVisibleFragment().getView().findViewById(R.id.btnContinue).isEnabled());

    // the sender's own number (the one its profile gave): Continue stays on the page with the app's alert
    ((EditText) main.getVisibleFragment().getView().findViewById(R.id.etMobile)).setText("08151110005");
    // The sender's own number passes the field's check, so Continue enables; the refusal comes
    // only on the tap.
    waitFor(driver, main, () -> main.getVisibleFragment().getView().findViewById(R.id.btnContinue).isEnabled(), 5_000);
    AppDriver.click(main.getVisibleFragment().getView().findViewById(R.id.btnContinue));
    waitFor(driver, main, () -> main.getVisibleFragment().getView().findViewById(R.id.ctvAlertGift).getVisibility() == View.VISIBLE, 5_000);
    assertTrue(main.getVisibleFragment() instanceof BuyGiftFragment);
    // No upgrade dialog was opened, so no payment started.
    assertEquals(null, dialog(main, UpgradeDowngradeV2Dialog.class));
  }

  @Test
  public void favouritePacksAreListedOnTheFavouritePageUntilOneIsRemoved() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openBuyTab(driver, AppDriver.signIn(server, "628151110006"));
    openPack(driver, main, "Internet 10GB 30 days");
    // Liking waits until the icon's tag reads true, the app's sign that the favourite was saved.
    like(driver, main, true);
    // main.back() leaves the details page; the next pack is then opened from the buy tab's list.
    main.back();
    waitFor(driver, main, () -> packs(main).size() == 2, 10_000);
    openPack(driver, main, "Internet 25GB 30 days");
    like(driver, main, true);
    // the back key returns to the buy tab with its bottom bar, which the pack's details hid
    AppDriver.pressBack(main.getWindow());
    // After the back key, the buy tab's list must hold its two packs again.
    waitFor(driver, main, () -> packs(main).size() == 2, 10_000);
    // The bottom bar, hidden on the details page, must be shown again on the buy tab.
    assertTrue(main.findViewById(R.id.nav_view).isShown());

    // the buy tab opened again has the favourites' tab, whose item opens the favourite page: a row for each
    AppDriver.click(main.findViewById(R.id.navigation_my_im3));
    // Leaving for the home and coming back makes the buy tab load its categories again, now with
    // the favourites.
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof MyIm3Fragment, 5_000);
    AppDriver.click(main.findViewById(R.id.navigation_buy));
    // Six tabs: the five categories plus the favourites tab, which appears once favourites exist.
    waitFor(driver, main, () -> packs(main).size() == 2 && ((TabLayout) main.findViewById(R.id.tlCategory)).getTabCount() == 6, 10_000);
    // Index 5 is the last tab, the favourites.
    driver.tap(((TabLayout) main.findViewById(R.id.tlCategory)).getTabAt(5).view);
    View decor = main.getWindow().getDecorView();
    // The item's title carries the count: two liked packs give (2).
    waitFor(driver, main, () -> AppDriver.titled(decor, "My favourite packs (2)") != null, 10_000);
    driver.tap(AppDriver.titled(decor, "My favourite packs (2)"));
    // drawnFavourites checks the rows on screen, and the assertion after it checks the adapter's
    // items, so both the data and the drawing agree.
    waitFor(driver, main, () -> drawnFavourites(main).equals(List.of("Internet 10GB 30 days", "Internet 25GB 30 days")), 10_000);
    assertEquals(List.of("Internet 10GB 30 days", "Internet 25GB 30 days"), favourites(main));

    // one opened from its row and taken off the favourites: the page draws the other alone, and its row opens it
    AppDriver.click(scrolledTo(driver, itemView(driver, favouriteList(main).getRvCustomList(), 1)));
    // Row 1 is the 25GB pack; its details must show it liked (tag true) before it is unliked.
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PacksDetailsV2Fragment && Boolean.TRUE.equals(likeTag(main))
        && AppDriver.describe(main).contains("Internet 25GB 30 days"), 10_000);
    // Unliking waits for the tag to read false, then back returns to the favourite page.
    like(driver, main, false);
    main.back();
    // The page must redraw with one row, the 10GB pack, which stays the first row.
    waitFor(driver, main, () -> drawnFavourites(main).equals(List.of("Internet 10GB 30 days")), 10_000);
    assertEquals(List.of("Internet 10GB 30 days"), favourites(main));
    AppDriver.click(scrolledTo(driver, itemView(driver, favouriteList(main).getRvCustomList(), 0)));
    // The remaining row still opens its pack's details with the channel bound.
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PacksDetailsV2Fragment && channelBound(main), 10_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Internet 10GB 30 days"));
  }

  /** Taps the like of the pack's details page and waits until it is saved (true) or taken off (false). */
  private static void like(AppDriver driver, MainActivity main, boolean liked) throws Exception {
    // ivLike lies in the visible details page, so callers must already be on
    // PacksDetailsV2Fragment.
    AppDriver.click(details(main).getView().findViewById(R.id.ivLike));
    // Boolean.valueOf(liked).equals copes with a null tag, which counts as neither state.
    waitFor(driver, main, () -> Boolean.valueOf(liked).equals(likeTag(main)), 5_000);
  }

  /** The packs whose rows the favourite page's list draws, top to bottom. */
  private static List<String> drawnFavourites(MainActivity main) {
    // Rows are read in the RecyclerView's child order, so the result runs top to bottom as drawn.
    List<String> names = new ArrayList<>();
    CustomRecyclerView list = favouriteList(main);
    // Empty when the favourite page is not visible or has no list yet.
    if (list == null) return names;
    for (int i = 0; i < list.getRvCustomList().getChildCount(); i++) {
      // Only the two known pack names are looked for; a row showing any other text adds nothing.
      for (String name : List.of("Internet 10GB 30 days", "Internet 25GB 30 days")) {
        if (find(list.getRvCustomList().getChildAt(i), name) != null) names.add(name);
      }
    }
    // Children are only the rows drawn, so a row scrolled off screen would be missing from this
    // list.
    return names;
  }

  @Test
  public void aRoamingPackOfAChosenCountryIsBoughtAsAnyPack() throws Exception {
    AppDriver driver = new AppDriver();
    // The token is kept to reopen the home and read the quota after paying.
    String token = AppDriver.signIn(server, "628151110007");
    MainActivity main = openBuyTab(driver, token);
    ((TabLayout) main.findViewById(R.id.tlCategory)).getTabAt(2).select();
    // Tab 2 is roaming, whose page lists countries in rvPackList; the wait wants its two countries
    // in the adapter.
    waitFor(driver, main, () -> roaming(main) != null && roaming(main).getView() != null
        && ((CustomRecyclerView) roaming(main).getView().findViewById(R.id.rvPackList)).getRvCustomList().getAdapter().getItemCount() == 2, 10_000);

    // The country list's RecyclerView, read once its adapter holds both rows.
    RecyclerView countries = ((CustomRecyclerView) roaming(main).getView().findViewById(R.id.rvPackList)).getRvCustomList();
    // each country's row shows its banner (the stand-in's plain colour)
    waitFor(driver, main, () -> countries.getChildCount() == 2
        && ((ImageView) countries.getChildAt(0).findViewById(R.id.ivBanner)).getDrawable() != null
        && ((ImageView) countries.getChildAt(1).findViewById(R.id.ivBanner)).getDrawable() != null, 10_000);
    // Both rows must be drawn as children, not only held by the adapter, before their banners are
    // checked.
    assertEquals(2, countries.getChildCount());
    assertNotNull(((ImageView) countries.getChildAt(1).findViewById(R.id.ivBanner)).getDrawable());
    // Row 0 opens the details of that country's roaming pack, paid like any pack.
    itemView(driver, countries, 0).performClick(); // Japan
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof RoamingDetailsV2Fragment && channelBound(main), 15_000);
    // The details must name the pack of the country chosen in row 0.
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Japan Roaming 1GB 3 days"));

    pay(driver, main);
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof StatusFragment, 15_000);
    MainActivity home = driver.openHome("PREPAID", token);
    // Quota 10GB plus the 1GB roaming pack gives 11GB.
    waitFor(driver, home, () -> price(home, R.id.cbQuota).equals("11GB"), 10_000);
    assertEquals("11GB", price(home, R.id.cbQuota));
  }

  @Test
  public void theCarrierCategoryPageLeadsToThePacksDetails() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151110008"));
    // catId selects which category the carrier category page lists; this one is expected to hold a
    // single pack.
    Bundle category = new Bundle();
    category.putString("catId", "102");
    // The page key CARRIERCATEGORY opens the page with the bundle as its arguments.
    DeeplinkHandler.INSTANCE.redirectToPage(main, "CARRIERCATEGORY", category);
    // listed() gives -1 until the page's list has a PackListAdapter, so the wait needs the adapter
    // with one item.
    waitFor(driver, main, () -> listed(main) == 1, 10_000);

    // Row 0 of that page's own pack list opens the pack's details.
    itemView(driver, ((CustomRecyclerView) main.getVisibleFragment().getView().findViewById(R.id.rvPackList)).getRvCustomList(), 0).performClick();
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PacksDetailsV2Fragment && channelBound(main), 10_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Calls 100 minutes 7 days"));
  }

  @Test
  public void aTypedWordFindsPacksContentAndRewardsAndAFoundPackOpensItsDetails() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151110009"));
    // The search page needs no arguments, so the bundle is null.
    DeeplinkHandler.INSTANCE.redirectToPage(main, "SEARCH", null);
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof SearchFragment, 5_000);
    // search() types the word and sends it with the keyboard's search action.
    search(main, "internet");
    // found() gathers all result pages, so this wait checks the packs' order within the whole
    // result.
    waitFor(driver, main, () -> found(main).equals(List.of("Internet 10GB 30 days", "Internet 25GB 30 days")), 10_000);

    TabLayout tabs = main.getVisibleFragment().getView().findViewById(R.id.tabLayoutPage);
    // Three result pages: packs, content and rewards.
    assertEquals(3, tabs.getTabCount());
    tabs.getTabAt(1).select();
    // Selecting a tab makes its page load, so the content title appears in found() only after
    // this.
    waitFor(driver, main, () -> found(main).contains("Internet tips for travellers"), 5_000);
    tabs.getTabAt(2).select();
    waitFor(driver, main, () -> found(main).contains("Internet 1GB bonus"), 5_000);
    // A reward that does not match the word must not be listed.
    assertFalse(found(main).contains("Coffee 20% off"));

    tabs.getTabAt(0).select();
    waitFor(driver, main, () -> found(main).contains("Internet 10GB 30 days"), 5_000);
    // clView inside the row is the part that takes the tap, not the row itself.
    itemView(driver, resultList(main, CommercialPackage.class), 0).findViewById(R.id.clView).performClick();
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PacksDetailsV2Fragment && channelBound(main), 10_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Internet 10GB 30 days"));
  }

  @Test
  public void aWordThatFindsNothingShowsTheEmptyState() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151110010"));
    DeeplinkHandler.INSTANCE.redirectToPage(main, "SEARCH", null);
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof SearchFragment, 5_000);
    search(main, "zzz");
    // The empty-state text comes from the app's own string resource, so it is compared as the app
    // shows it.
    String nothing = AppDriver.app().getString(R.string.cfwylf);
    waitFor(driver, main, () -> AppDriver.describe(main).contains(nothing), 10_000);

    // the page offers the word searched again
    Fragment packs = main.getVisibleFragment().getChildFragmentManager().getFragments().get(0);
    // The first child fragment is the packs page, which repeats the searched word in its empty
    // state.
    assertTrue(AppDriver.describe(main), find(packs.getView(), "zzz") != null);
  }

  /** The packs, content and rewards that the search page's result pages list. */
  private static List<String> found(MainActivity main) {
    // Empty unless SearchFragment is visible.
    List<String> names = new ArrayList<>();
    if (!(main.getVisibleFragment() instanceof SearchFragment)) return names;
    for (Fragment page : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      // Pages whose views are not created yet are skipped.
      if (page.getView() == null) continue;
      RecyclerView.Adapter<?> list = ((CustomRecyclerView) page.getView().findViewById(R.id.rvList)).getRvCustomList().getAdapter();
      // A page whose adapter is not a BaseAdapter is skipped.
      if (!(list instanceof BaseAdapter)) continue;
      // Each item adds its name by its type; an item of another type adds nothing.
      for (Object item : ((BaseAdapter<?>) list).getItems()) {
        if (item instanceof CommercialPackage) names.add(((CommercialPackage) item).getPackageName());
        if (item instanceof ContentPack) names.add(((ContentPack) item).getTitle());
        if (item instanceof Product) names.add(((Product) item).getProductName());
      }
    }
    // Names come page by page in fragment order, each page in adapter order.
    return names;
  }

  /** The list of the result page that lists this kind. */
  private static RecyclerView resultList(MainActivity main, Class<?> kind) {
    // Returns the first page whose list is not empty and whose first item is of the given kind;
    // empty lists are passed over.
    for (Fragment page : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      if (page.getView() == null) continue;
      RecyclerView list = ((CustomRecyclerView) page.getView().findViewById(R.id.rvList)).getRvCustomList();
      if (list.getAdapter() instanceof BaseAdapter && !((BaseAdapter<?>) list.getAdapter()).getItems().isEmpty()
          && kind.isInstance(((BaseAdapter<?>) list.getAdapter()).getItems().get(0))) return list;
    }
    // Null when no page lists that kind yet; itemView would then fail on it.
    return null;
  }

  @Test
  public void anItemOfTheEntertainmentListOpensItsPacksDetails() throws Exception {
    AppDriver driver = new AppDriver();
    // openBuyTab has already closed the buy tab's tour, so tapping a tab does not hit the overlay.
    MainActivity main = openBuyTab(driver, AppDriver.signIn(server, "628151110012"));
    ((TabLayout) main.findViewById(R.id.tlCategory)).getTabAt(3).select();
    // Tab 3 is entertainment; its page must be created and its adapter must hold two items.
    waitFor(driver, main, () -> listOf(main, EntertainmentListFragment.class) != null
        && listOf(main, EntertainmentListFragment.class).getAdapter().getItemCount() == 2, 10_000);
    // Row 0 is fetched before the screen text is checked, so the list has drawn it.
    View item = itemView(driver, listOf(main, EntertainmentListFragment.class), 0);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Music 30 days"));

    // A tap on the row opens the pack's details, where the same name must appear.
    item.performClick();
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PacksDetailsV2Fragment && channelBound(main), 15_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Music 30 days"));
  }

  @Test
  public void aPackOfTheBillerListOpensItsDetails() throws Exception {
    AppDriver driver = new AppDriver();
    // Tab 4 is games; its page's first child tab lists packs through a PackListAdapter.
    MainActivity main = openBuyTab(driver, AppDriver.signIn(server, "628151110013"));
    ((TabLayout) main.findViewById(R.id.tlCategory)).getTabAt(4).select();
    // the billers' first tab (game vouchers) lists its packs
    waitFor(driver, main, () -> listOf(main, BimaEntertainmentListFragment.class) != null
        && listOf(main, BimaEntertainmentListFragment.class).getAdapter() instanceof PackListAdapter
        && listOf(main, BimaEntertainmentListFragment.class).getAdapter().getItemCount() == 1, 10_000);

    // The single voucher pack opens its details like any pack.
    itemView(driver, listOf(main, BimaEntertainmentListFragment.class), 0).performClick();
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PacksDetailsV2Fragment && channelBound(main), 15_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Game voucher 100 diamonds"));
  }

  @Test
  public void aGameOfTheBillerListIsBoughtForAPlayerThatTheGameKnows() throws Exception {
    AppDriver driver = new AppDriver();
    // The appinit assets hold the popups that the player check shows, hence the launcher start.
    MainActivity main = driver.startSignedIn(server, "628151110014"); // from the launcher: its appinit assets hold the popups
    // buyTab, not openBuyTab: startSignedIn already brought up the home.
    buyTab(driver, main);
    ((TabLayout) main.findViewById(R.id.tlCategory)).getTabAt(4).select();
    // The waits check the adapter's type, because the same list swaps its adapter when the child
    // tab changes.
    waitFor(driver, main, () -> listOf(main, BimaEntertainmentListFragment.class) != null
        && listOf(main, BimaEntertainmentListFragment.class).getAdapter() instanceof PackListAdapter, 10_000);
    // the billers' second tab: the games, a grid of tiles
    TabLayout billers = pageOf(main, BimaEntertainmentListFragment.class).getView().findViewById(R.id.tlChildCategory);
    // Selecting child tab 1 swaps the page's adapter to the games grid.
    billers.getTabAt(1).select();
    // Only once the grid adapter is in place does row 0 mean a game and not a pack.
    waitFor(driver, main, () -> listOf(main, BimaEntertainmentListFragment.class).getAdapter() instanceof BillerGamesCategoryAdapter, 10_000);
    // Row 0 of the grid opens that game's page.
    itemView(driver, listOf(main, BimaEntertainmentListFragment.class), 0).performClick(); // Mobile Arena

    // the game's page: its combo packs; one chosen, Continue asks for the player's ids
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof BillerGamesPackDetailFragment && listed(main) == 1, 10_000);
    // The game's page lists its combo packs in its own rvPackList.
    RecyclerView combos = ((CustomRecyclerView) main.getVisibleFragment().getView().findViewById(R.id.rvPackList)).getRvCustomList();
    itemView(driver, combos, 0).performClick();
    // Continue works only after a combo has been chosen; it leads to the player-id page.
    main.getVisibleFragment().getView().findViewById(R.id.btnContinue).performClick();
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof ZoneVerificationFragment, 10_000);
    // The zone page's view is kept, because the fields and button below belong to it.
    View zone = main.getVisibleFragment().getView();
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Mobile Arena combo 5GB + 50 diamonds"));

    ((EditText) zone.findViewById(R.id.etCustomerId)).setText("12345678");
    ((EditText) zone.findViewById(R.id.etZoneId)).setText("2001");
    // Verify sends both ids; the known player gives a popup whose OK must be pressed.
    zone.findViewById(R.id.btnVerify).performClick();
    okOnPopup(driver, main, "Player found");
    // After verification, the page shows the verified customer id.
    assertEquals("12345678", ((TextView) zone.findViewById(R.id.tvCustomerId)).getText().toString());
    // The same button is relabelled buy, so the next tap buys instead of verifying.
    assertEquals(AppDriver.app().getString(R.string.buy), ((TextView) zone.findViewById(R.id.btnVerify)).getText().toString());

    // Buy opens the confirmation page with the pack, which is paid from the balance
    AppDriver.click(zone.findViewById(R.id.btnVerify));
    // Buying opens the confirmation page with the pack; channelBound shows that the balance check
    // has come back.
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof ConfirmationFragment && channelBound(main), 15_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Mobile Arena combo 5GB + 50 diamonds"));
    // Paid from the balance through the same gateway dialogs as any pack.
    pay(driver, main);
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof StatusFragment, 15_000);
  }

  @Test
  public void aPlayerThatTheGameDoesNotKnowIsToldSoAndTypesTheIdsAgain() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "628151110015");
    // The pack is built from JSON with Gson instead of being chosen from a list, which opens the
    // zone page directly.
    Bundle pack = new Bundle();
    // The addon_attribute flags mark the pack as needing a zone id and its verification, which the
    // zone page reads.
    pack.putParcelable("packData", new Gson().fromJson("{\"pvr_code\":\"G1K01\",\"package_name\":\"Mobile Arena 100 diamonds\","
        + "\"addon_attribute\":{\"GAME_ZONEID_REQUIRED\":\"1\",\"GAME_ZONEID_VERIFICATION\":\"1\"}}", CommercialPackage.class));
    // The page key billerzone opens ZoneVerificationFragment with the pack in its arguments.
    DeeplinkHandler.INSTANCE.redirectToPage(main, "billerzone", pack);
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof ZoneVerificationFragment, 10_000);
    View zone = main.getVisibleFragment().getView();

    ((EditText) zone.findViewById(R.id.etCustomerId)).setText("87654321");
    ((EditText) zone.findViewById(R.id.etZoneId)).setText("2001");
    // An id the game does not know is expected to give the not-found popup.
    zone.findViewById(R.id.btnVerify).performClick();
    okOnPopup(driver, main, "Player not found");
    // After the popup, the customer id field is cleared for typing again.
    assertEquals("", ((EditText) zone.findViewById(R.id.etCustomerId)).getText().toString());
    // With the field empty, the verify button is disabled.
    assertFalse(zone.findViewById(R.id.btnVerify).isEnabled());
    // The button keeps its verify label; the string comes from the older generation's resources.
    assertEquals(AppDriver.app().getString(com.calnevia.indosat.care.R.string.verify), ((TextView) zone.findViewById(R.id.btnVerify)).getText().toString());
  }


  /** Waits for the bottom popup with this title and presses its button. */
  private static void okOnPopup(AppDriver driver, MainActivity main, String title) throws Exception {
    // Waits for a BottomCommonDialog whose title matches; contentEquals compares the text whatever
    // spans it holds.
    waitFor(driver, main, () -> dialog(main, BottomCommonDialog.class) != null && title.contentEquals(
        ((TextView) dialog(main, BottomCommonDialog.class).requireDialog().findViewById(R.id.tvTitle)).getText()), 10_000);
    // The positive button of the dialog the wait found is pressed.
    dialog(main, BottomCommonDialog.class).requireDialog().findViewById(R.id.btnPositive).performClick();
    // runUntil, not waitFor: a dialog that stays does not fail here but in the caller's next wait.
    driver.runUntil(() -> dialog(main, BottomCommonDialog.class) == null, 5_000);
  }

  private static RecyclerView flashSaleList(MainActivity main) {
    // The flash sale page's list sits in its recyclerview wrapper; this is only valid while that
    // page is visible.
    return ((CustomRecyclerView) main.getVisibleFragment().getView().findViewById(R.id.recyclerview)).getRvCustomList();
  }

  /** The list of the buy tab's open page of this kind. */
  private static RecyclerView listOf(MainActivity main, Class<? extends Fragment> type) {
    // Null while the page of that kind is absent, so callers can poll.
    Fragment page = pageOf(main, type);
    // The page is known to have a view, because pageOf returns only pages whose views exist.
    return page == null ? null : ((CustomRecyclerView) page.getView().findViewById(R.id.rvPackList)).getRvCustomList();
  }

  /** The buy tab's open page of this kind. */
  private static Fragment pageOf(MainActivity main, Class<? extends Fragment> type) {
    // Null unless BuyFragment is the visible page.
    if (!(main.getVisibleFragment() instanceof BuyFragment)) return null;
    for (Fragment page : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      // The first child page of the given type with a created view is returned.
      if (type.isInstance(page) && page.getView() != null) return page;
    }
    return null;
  }

  /** Types the word in the search field and sends it with the keyboard's search key. */
  private static void search(MainActivity main, String word) {
    // The field belongs to the visible SearchFragment; calling this on another page would throw.
    EditText field = main.getVisibleFragment().getView().findViewById(R.id.etSearch);
    field.setText(word);
    // onEditorAction runs the field's editor-action listener with the search action, as the
    // keyboard's key would.
    field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
  }
  @Test
  public void aFlashSalePackOpensItsDetailsAndIsPaidAsAnyPack() throws Exception {
    AppDriver driver = new AppDriver();
    // The token comes from its own signIn and is used only to reopen the home at the end.
    String token = AppDriver.signIn(server, "628151110011");
    // startSignedIn starts from the launcher for the same number, so the home's modules come from
    // its appinit assets.
    MainActivity main = driver.startSignedIn(server, "628151110011");
    // The balance card's 50.000 shows that the home's dashboard has loaded.
    waitFor(driver, main, () -> price(main, R.id.cbBalance).contains("50.000"), 10_000);
    // the home's flash sale link opens its page, which lists its packs; a pack's row opens the pack the buy area sells
    waitFor(driver, main, () -> AppDriver.titled(main.getWindow().getDecorView(), "Flash sale") != null, 10_000);
    // The flash sale link may be below the fold, so it is scrolled on screen first.
    AppDriver.click(scrolledTo(driver, AppDriver.titled(main.getWindow().getDecorView(), "Flash sale")));
    // The wait needs the listing's first item to be that pack, not just any item, before row 0 is
    // tapped.
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof VASFlashSaleListingFragment && flashSaleList(main).getAdapter().getItemCount() > 0
        && "Music 30 days".equals(((VASFlashSaleListingAdapter) flashSaleList(main).getAdapter()).getItems().get(0).getName()), 10_000);
    // Row 0 opens the details of the pack the buy area sells.
    itemView(driver, flashSaleList(main), 0).performClick();
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PacksDetailsV2Fragment && channelBound(main), 15_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Music 30 days"));

    // Paid from the balance like any pack.
    pay(driver, main);
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof StatusFragment, 15_000);
    MainActivity home = driver.openHome("PREPAID", token);
    // 50.000 down to 41.000, so the flash sale price charged was 9.000.
    waitFor(driver, home, () -> price(home, R.id.cbBalance).contains("41.000"), 10_000);
  }

  @Test
  public void anAddOnChosenOnThePacksDetailsIsChargedWithThePack() throws Exception {
    AppDriver driver = new AppDriver();
    String token = AppDriver.signIn(server, "628151110016");
    // openBuyTab waits for the balance and closes the buy tab's tour.
    MainActivity main = openBuyTab(driver, token);
    ((TabLayout) main.findViewById(R.id.tlCategory)).getTabAt(1).select();
    // Tab 1 is calls and SMS; the wait needs the calls pack in the list before it is opened.
    waitFor(driver, main, () -> packs(main).contains("Calls 100 minutes 7 days"), 10_000);
    openPack(driver, main, "Calls 100 minutes 7 days");

    // the share icon hands the pack's name and link to the system's chooser
    AppDriver.click(scrolledTo(driver, details(main).getView().findViewById(R.id.ivShare)));
    // driver.opened records the intents the app starts; the first one is the chooser.
    driver.runUntil(() -> !driver.opened.isEmpty(), 5_000);
    // The share intent rides inside the chooser as its EXTRA_INTENT.
    Intent shared = driver.opened.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_CHOOSER, driver.opened.get(0).getAction());
    // The shared text must hold the pack's name and its offer id PKG201.
    assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT), shared.getStringExtra(Intent.EXTRA_TEXT).contains("Calls 100 minutes 7 days")
        && shared.getStringExtra(Intent.EXTRA_TEXT).contains("offerid=PKG201"));

    // the add-on section (its title, words and plus) opens the pack's add-ons; once one is chosen the page offers to change it
    AppDriver.click(scrolledTo(driver, details(main).getView().findViewById(R.id.clAddons)));
    // The add-on dialog is found by its class name as tag and must be drawing the add-on's row.
    waitFor(driver, main, () -> dialog(main, AddOnPackageDialog.class) != null
        && find(dialog(main, AddOnPackageDialog.class).requireDialog().getWindow().getDecorView(), "Video streaming 7 days") != null, 10_000);
    // The row may lie below the dialog's fold, so it is scrolled to before the tap.
    AppDriver.click(scrolledTo(driver, find(dialog(main, AddOnPackageDialog.class).requireDialog().getWindow().getDecorView(), "Video streaming 7 days")));
    // The add-on is chosen before close, and closing returns to the details page.
    AppDriver.click(dialog(main, AddOnPackageDialog.class).requireDialog().findViewById(R.id.ivClose));
    // tvChange shows once an add-on is chosen; channelBound waits for the balance check to come
    // back again.
    waitFor(driver, main, () -> details(main).getView().findViewById(R.id.tvChange).isShown() && channelBound(main), 5_000);

    // paid from balance: the stand-in charges the pack (15.000) and the add-on (5.000)
    pay(driver, main);
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof StatusFragment, 15_000);
    MainActivity home = driver.openHome("PREPAID", token);
    // 15.000 for the pack plus 5.000 for the add-on is 20.000, so 50.000 drops to 30.000.
    waitFor(driver, home, () -> price(home, R.id.cbBalance).contains("30.000"), 10_000);
  }

  @Test
  public void aShoppingHubProductOpensItsDetailsAndShopNowOpensItsStorePage() throws Exception {
    AppDriver driver = new AppDriver();
    // startSignedIn from the launcher, whose home holds the shopping module.
    MainActivity main = driver.startSignedIn(server, "628151110017");
    // the home's shopping module: its "see all" opens the hub with the products of all categories and the category list
    waitFor(driver, main, () -> main.findViewById(R.id.tvSeeAll) != null && main.findViewById(R.id.tvSeeAll).isShown(), 10_000);
    // See all may lie below the fold of the home, so it is scrolled to first.
    AppDriver.click(scrolledTo(driver, main.findViewById(R.id.tvSeeAll)));
    // The hub's list must hold all three products of every category.
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof HubShoppingFragment && products(main).getAdapter() != null
        && products(main).getAdapter().getItemCount() == 3, 10_000);
    // Row 0 opens its product details page.
    AppDriver.click(scrolledTo(driver, itemView(driver, products(main), 0)));
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof ProductDetailsFragment, 10_000);
    String screen = AppDriver.describe(main);
    // The screen must show the product's name, its sale price and its list price.
    assertTrue(screen, screen.contains("Wireless earbuds") && screen.contains("280.000") && screen.contains("350.000"));
    // Shop now opens the in-app browser.
    AppDriver.click(scrolledTo(driver, main.getVisibleFragment().getView().findViewById(R.id.btnShopNow)));
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof BrowserFragment, 10_000);
    // The product's store page link is passed in BrowserFragment's arguments.
    assertEquals("https://shop.example/product/SH01", main.getVisibleFragment().requireArguments().getString("link"));
  }

  private static RecyclerView products(MainActivity main) {
    // Valid only while HubShoppingFragment is visible; its list is wrapped in crvProductList.
    return ((CustomRecyclerView) main.getVisibleFragment().getView().findViewById(R.id.crvProductList)).getRvCustomList();
  }

  // ---- the app's screens, as a person finds them -------------------------------------------------

  private static MainActivity openBuyTab(AppDriver driver, String token) throws Exception {
    // Opens the home for a prepaid line with this token.
    MainActivity main = driver.openHome("PREPAID", token);
    waitFor(driver, main, () -> price(main, R.id.cbBalance).contains("50.000"), 10_000); // the dashboard the balance check reads
    // The tab is tapped only after the balance is shown.
    buyTab(driver, main);
    // The buy tab is open, its two default packs listed and its tour closed.
    return main;
  }

  /** Taps the buy tab and waits for its packs; the tour that comes up over the tab on its first visit after the app's
   *  installation (a second after the list) is closed with its skip. */
  private static void buyTab(AppDriver driver, MainActivity main) throws Exception {
    // The tab is tapped with performClick on the bottom bar item.
    main.findViewById(R.id.navigation_buy).performClick();
    // Two packs is what the default category lists for every line these tests use.
    waitFor(driver, main, () -> packs(main).size() == 2, 10_000);
    // The tour comes only on the first visit after installation, and skipTour returns when none
    // appears.
    skipTour(driver, main);
  }

  /** Closes by its skip the tour that a page (the buy tab, a pack's details) brings up over itself a second after its
   *  content on its first visit after the app's installation, if it comes. */
  static void skipTour(AppDriver driver, MainActivity main) throws Exception {
    // Waits up to two seconds for the skip button, since the tour comes a second after the
    // content.
    driver.runUntil(() -> tourButton(main, com.calnevia.indosat.care.R.id.rlSkip) != null, 2_000);
    // No tour overlay after the wait means this visit brings none.
    if (tour(main) == null) return;
    // The skip is clicked through AppDriver.click, as the tour's own buttons are.
    AppDriver.click(tourButton(main, com.calnevia.indosat.care.R.id.rlSkip));
    // The tour overlay must leave the decor view before any other tap reaches the page.
    waitFor(driver, main, () -> tour(main) == null, 5_000);
  }

  /** The tour overlay over the window, or null. */
  private static ViewGroup tour(MainActivity main) {
    // The overlay is added straight to the window's decor view, so only its direct children are
    // searched.
    ViewGroup window = (ViewGroup) main.getWindow().getDecorView();
    for (int i = 0; i < window.getChildCount(); i++) {
      // The first MaterialIntroView child is the tour.
      if (window.getChildAt(i) instanceof MaterialIntroView) return (ViewGroup) window.getChildAt(i);
    }
    // Null when no tour overlay is on the window.
    return null;
  }

  /** The button of the tour's step on show (its card shown), or null. */
  private static View tourButton(MainActivity main, int id) {
    // Null when no tour is shown.
    ViewGroup tour = tour(main);
    if (tour == null) return null;
    for (int i = 0; i < tour.getChildCount(); i++) {
      View card = tour.getChildAt(i);
      // A button counts only inside a visible card and only when it is shown, so buttons of hidden
      // steps are passed over.
      if (card.getVisibility() == View.VISIBLE && card.findViewById(id) != null && card.findViewById(id).isShown()) return card.findViewById(id);
    }
    // Null when no shown step has that button.
    return null;
  }

  /** Taps the pack in the open category's list and waits until its details can be paid (their tour closed). */
  private static void openPack(AppDriver driver, MainActivity main, String name) throws Exception {
    // Searches every PacksListFragment child of the visible page with a created view.
    for (Fragment page : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      if (!(page instanceof PacksListFragment) || page.getView() == null) continue;
      // The pack list sits in each page's rvPackList wrapper.
      RecyclerView list = ((CustomRecyclerView) page.getView().findViewById(R.id.rvPackList)).getRvCustomList();
      List<CommercialPackage> items = ((PackListAdapter) list.getAdapter()).getItems();
      for (int i = 0; i < items.size(); i++) {
        // Every row whose name matches is clicked; a name that is not listed clicks nothing, and
        // the wait below then fails with the screen.
        if (name.equals(items.get(i).getPackageName())) itemView(driver, list, i).performClick();
      }
    }
    // The details page and its bound payment channel are both needed before the next step.
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PacksDetailsV2Fragment && channelBound(main), 15_000);
    // The details must name the pack that was asked for.
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains(name));
    // The details page has its own first-visit tour, closed here.
    skipTour(driver, main);
  }

  /** Continue (once the page's tour, if it comes, is closed), then the gateway's two confirmations (eligible: upgrade
   *  dialog; the purchase). */
  private static void pay(AppDriver driver, MainActivity main) throws Exception {
    // A tour may come late on the details page, so it is checked again before Continue.
    skipTour(driver, main);
    // Continue may lie below the fold, so it is scrolled to before the tap.
    AppDriver.click(scrolledTo(driver, main.getVisibleFragment().getView().findViewById(R.id.btnContinueBuy)));
    // The purchase then goes through the two gateway dialogs.
    confirm(driver, main);
  }

  /** The view, once its page's scroll view has brought it on the screen (as a person scrolls to it). */
  static View scrolledTo(AppDriver driver, View v) throws Exception {
    // Asks the enclosing scroll views to bring the whole view on screen at once, instead of
    // animating there.
    v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
    // Lets the app run 200 milliseconds so that the scroll settles before the tap.
    driver.runUntil(() -> false, 200);
    return v;
  }

  private static void confirm(AppDriver driver, MainActivity main) throws Exception {
    // The upgrade dialog comes first; the purchase confirmation is awaited only after its OK.
    waitFor(driver, main, () -> dialog(main, UpgradeDowngradeV2Dialog.class) != null, 15_000);
    // The OK button of the upgrade dialog starts the purchase confirmation.
    AppDriver.click(dialog(main, UpgradeDowngradeV2Dialog.class).requireDialog().findViewById(R.id.btnOk));
    // The purchase confirmation comes once the upgrade dialog's OK is taken.
    waitFor(driver, main, () -> dialog(main, PurchaseConfirmationDialog.class) != null, 10_000);
    // The positive button sends the purchase to the gateway.
    AppDriver.click(dialog(main, PurchaseConfirmationDialog.class).requireDialog().findViewById(R.id.btnPositive));
  }

  /** Follows the app until the condition holds; fails with the open pages and the screen's texts if it never does. */
  private static void waitFor(AppDriver driver, MainActivity main, java.util.function.BooleanSupplier condition, long millis) throws Exception {
    // runUntil returns once the condition holds or its time runs out; the condition is checked
    // again here to tell the two apart.
    driver.runUntil(condition, millis);
    if (condition.getAsBoolean()) return;
    StringBuilder pages = new StringBuilder();
    // Lists every fragment of the activity's manager by its simple name, to show which pages were
    // open.
    for (Fragment f : main.getSupportFragmentManager().getFragments()) pages.append(f.getClass().getSimpleName()).append(' ');
    // The error also carries the visible fragment and the screen's texts.
    throw new AssertionError("not reached on " + main.getVisibleFragment() + " (fragments: " + pages + ")\n" + AppDriver.describe(main));
  }

  private static DialogFragment dialog(MainActivity main, Class<? extends DialogFragment> type) {
    // Looked up by the class's full name as tag, so the app must add each dialog under its class
    // name.
    Fragment f = main.getSupportFragmentManager().findFragmentByTag(type.getName());
    // Null unless the fragment is added and its Dialog exists, so a dialog that is dismissed or
    // not yet shown reads as absent.
    return f != null && f.isAdded() && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
  }

  private static BaseFragment details(MainActivity main) {
    // Whatever page is visible; callers use it after openPack, whose wait makes it the pack's
    // details.
    return main.getVisibleFragment();
  }

  private static boolean continueEnabled(MainActivity main) {
    BaseFragment page = main.getVisibleFragment();
    // Null safe: no page or no view yet gives false instead of throwing.
    View button = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.btnContinueBuy);
    // The Continue button must exist and be enabled.
    return button != null && button.isEnabled();
  }

  /** The payment control on the page shows this channel. */
  private static boolean channelShown(MainActivity main, String name) {
    BaseFragment page = main.getVisibleFragment();
    // tvPaymentName is the payment control's channel label.
    TextView channel = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.tvPaymentName);
    // Needs the label shown and its text equal to the channel's name.
    return channel != null && channel.isShown() && name.contentEquals(channel.getText());
  }

  /** The payment control shows its channel and what the balance allows (the channels arrived). */
  private static boolean channelBound(MainActivity main) {
    BaseFragment page = main.getVisibleFragment();
    // The remaining-balance text is filled once the channels arrive.
    TextView remaining = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.tvRemainingBalance);
    // Needs it shown and non-empty; an empty text means the channels are still loading.
    return remaining != null && remaining.isShown() && remaining.getText().length() > 0;
  }

  /** The address the waiting page's web view loaded ("" when it has none). */
  private static String partnerPage(MainActivity main) {
    // Null when the visible page has no view.
    View wrapper = main.getVisibleFragment().getView() == null ? null : main.getVisibleFragment().getView().findViewById(R.id.cvw);
    // Only a CustomWebViewWrapper gives a web view; any other view found gives none.
    WebView web = wrapper instanceof CustomWebViewWrapper ? ((CustomWebViewWrapper) wrapper).getCustomWebView() : null;
    String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
    // An empty string in place of null lets callers use contains directly.
    return url == null ? "" : url;
  }

  private static Object likeTag(MainActivity main) {
    // The like icon's tag holds the liked state, which the app is expected to set as a Boolean.
    return main.getVisibleFragment().getView().findViewById(R.id.ivLike).getTag();
  }

  private static RoamingFragment roaming(MainActivity main) {
    // Null unless BuyFragment is visible.
    if (!(main.getVisibleFragment() instanceof BuyFragment)) return null;
    for (Fragment page : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      // The first RoamingFragment child, which may still have no view; callers check it.
      if (page instanceof RoamingFragment) return (RoamingFragment) page;
    }
    return null;
  }

  private static int listed(MainActivity main) {
    BaseFragment page = main.getVisibleFragment();
    // -1 when the page, its view or its rvPackList is missing.
    if (page == null || page.getView() == null || page.getView().findViewById(R.id.rvPackList) == null) return -1;
    RecyclerView.Adapter<?> adapter = ((CustomRecyclerView) page.getView().findViewById(R.id.rvPackList)).getRvCustomList().getAdapter();
    // -1 as well when the adapter is not yet a PackListAdapter, so a page that is still loading is
    // told apart from an empty list (0).
    return adapter instanceof PackListAdapter ? ((PackListAdapter) adapter).getItems().size() : -1;
  }

  private static CustomRecyclerView favouriteList(MainActivity main) {
    // Null unless FavouriteFragment is visible.
    if (!(main.getVisibleFragment() instanceof FavouriteFragment)) return null;
    for (Fragment page : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      // The favourite page's list lies in its first child fragment that has a view.
      if (page.getView() != null) return page.getView().findViewById(R.id.rvFavouriteList);
    }
    // Null when no child page has a view yet.
    return null;
  }

  /** The pack names the favourite page lists. */
  private static List<String> favourites(MainActivity main) {
    List<String> names = new ArrayList<>();
    CustomRecyclerView list = favouriteList(main);
    // Empty when the favourite page or its list is absent.
    if (list == null) return names;
    // The adapter's items, in list order, including rows not drawn yet.
    for (FavouriteData favourite : ((FavouriteListAdapter) list.getRvCustomList().getAdapter()).getItems()) {
      // Each favourite's name comes from its commercial package.
      names.add(favourite.getCommercialPackage().getPackageName());
    }
    return names;
  }

  /** The packs in the list of the buy tab's open category. */
  private static List<String> packs(MainActivity main) {
    List<String> names = new ArrayList<>();
    // Empty unless BuyFragment is visible.
    if (!(main.getVisibleFragment() instanceof BuyFragment)) return names;
    for (Fragment page : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      // Only pack-list pages with a created view are read.
      if (!(page instanceof PacksListFragment) || page.getView() == null) continue;
      RecyclerView list = ((CustomRecyclerView) page.getView().findViewById(R.id.rvPackList)).getRvCustomList();
      // Skipped while another adapter type or none is set.
      if (list.getAdapter() instanceof PackListAdapter) {
        for (CommercialPackage pack : ((PackListAdapter) list.getAdapter()).getItems()) names.add(pack.getPackageName());
      }
    }
    // Names of every pack-list page's items, page by page.
    return names;
  }

  private static String text(Fragment page, int id) {
    // Throws if the page has no view or no text view under that id, so callers wait for the page
    // first.
    return ((TextView) page.getView().findViewById(id)).getText().toString();
  }

  private static String price(MainActivity main, int card) {
    // The card is found in the whole activity; its price text view lies inside it.
    View v = main.findViewById(card);
    // An empty string when the card is absent, so waits on equals or contains simply keep polling.
    return v == null ? "" : ((TextView) v.findViewById(R.id.tvPrice)).getText().toString();
  }

  /** The row of a list, scrolled to as a person would when the list has not drawn it yet. */
  private static View itemView(AppDriver driver, RecyclerView list, int position) throws Exception {
    // A row not yet drawn has no view holder, so the list is scrolled to it and the view holder is
    // awaited for up to five seconds.
    if (list.findViewHolderForAdapterPosition(position) == null) {
      list.scrollToPosition(position);
      driver.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5_000);
    }
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    // A list 0 px high draws no rows, hence its height in the failure message.
    assertNotNull("row " + position + " not shown (list " + list.getHeight() + " px high)", holder);
    // The row's item view, on which callers call performClick or click.
    return holder.itemView;
  }

  /** The clickable view that shows the text (the row of a list, a button). */
  private static <T extends View> T find(View root, String text) {
    List<View> found = new ArrayList<>();
    // Collects every visible text view showing the exact text, in depth-first order.
    collect(root, text, found);
    // Null when nothing shows the text.
    if (found.isEmpty()) return null;
    // The first match in tree order is used.
    View v = found.get(0);
    while (!v.isClickable() && v.getParent() instanceof View && v != root) v = (View) v.getParent();
    // The result is the nearest clickable ancestor, for example a label's row, or root or the
    // tree's top when none is clickable; the cast to T is unchecked.
    return (T) v;
  }

  private static void collect(View v, String text, List<View> found) {
    // A view that is not VISIBLE hides its whole subtree, so invisible and gone texts never match.
    if (v == null || v.getVisibility() != View.VISIBLE) return;
    // contentEquals compares the text itself, whatever spans it carries.
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
    // Recurses into every child in order.
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, found);
  }

  @Test
  public void aRoamingOrOnlyForYouOfferLinkOpensItsPack() throws Exception {
    AppDriver driver = new AppDriver();
    // Opens the home for a prepaid line before the deep links are processed.
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151110031"));
    // a roaming offer: the roaming details page of its country, on the pack
    DeeplinkHandler.INSTANCE.processDeepLinking(main, "https://telco.example/id/personal/app/deeplink?action=carrieroffer&roamingcatid=RJP&offerid=RJP02");
    // The carrieroffer action with a roaming category and an offer id opens that country's roaming
    // details on the offer's pack.
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof RoamingDetailsV2Fragment && channelBound(main), 15_000);
    // The offer id picks the 15GB pack, not the country's first pack.
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Japan Roaming 15GB 15 days"));
    // its back arrow returns to the home
    AppDriver.click(scrolledTo(driver, main.getVisibleFragment().getView().findViewById(R.id.ivStart)));
    // The back arrow returns straight to the home, not to a roaming list.
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof MyIm3Fragment, 5_000);

    // an only-for-you offer: its pack's details page
    DeeplinkHandler.INSTANCE.processDeepLinking(main, "https://telco.example/id/personal/app/deeplink?action=ofydetail&offerid=PKG201");
    // The ofydetail action with an offer id opens the pack's details page.
    waitFor(driver, main, () -> main.getVisibleFragment() instanceof PacksDetailsV2Fragment && channelBound(main), 15_000);
    // The offer id PKG201 is the calls pack that the add-on test also opens.
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Calls 100 minutes 7 days"));
  }
}
