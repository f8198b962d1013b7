package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.dialogs.BuySearchFilterDialog;
import com.selvifen.dialogs.ProductListFilterDialog;
import com.selvifen.dialogs.PurchaseConfirmationDialog;
import com.selvifen.modules.authentication.LoginActivity;
import com.selvifen.modules.browser.BrowserFragment;
import com.selvifen.modules.kios.kiosnew.adapter.DownloadReportAdapter;
import com.selvifen.modules.kios.kiosnew.history.KiosHistoryDetailFragment;
import com.selvifen.modules.kios.kiosnew.history.KiosHistoryFragmentV1;
import com.selvifen.modules.kios.kiosnew.history.KiosReportsFragment;
import com.selvifen.modules.kios.kiosnew.KiosPacksDetailsV2Fragment;
import com.selvifen.modules.kios.kiosnew.packages.KiosPacksFragmentV1;
import com.selvifen.modules.kios.kiosnew.packages.KiosSubcategoryResultListFragmentV1;
import com.selvifen.modules.kios.kiosnew.topup.KiosTopUpListFragment;
import com.selvifen.modules.reloadbalance.StatusFragment;
import com.google.android.material.tabs.TabLayout;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeepLinking;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.modules.kios.ui.KiosAboutFragment;
import com.selvifen.modules.kios.ui.KiosLandingFragment;
import com.selvifen.modules.kios.ui.KiosPinFragment;
import com.selvifen.modules.kios.ui.KiosResetPinFragment;
import com.selvifen.modules.kios.ui.KiosSecurityQuestionFragment;
import com.selvifen.modules.myim3.MyIm3Fragment;
import com.selvifen.storage.AppPreference;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import standin.backend.StandInServer;

/**
 * Kios: a line registers as a reseller on the kios landing page, sets its PIN and its
 * security questions, resets the PIN by an answer, sells airtime and tops up its stock, and reads
 * its history and monthly reports, against the stand-in backend. Each test is a number of its own.
 */
@RunWith(RobolectricTestRunner.class)
// WorkManager, which runs the download, stays with the first test's app for the whole class, so the test
// that downloads runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class KiosJobTest {
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    // the key of the PIN and selling bodies is a setting (the code names it by a placeholder): a fresh one
    StringBuilder key = new StringBuilder();
    SecureRandom random = new SecureRandom();
    for (int i = 0; i < 16; i++) key.append((char) ('a' + random.nextInt(26)));
    System.setProperty("YOUR_ODP_AES_KEY", key.toString());
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  /** The app's calls go to the https listener (made once the sandbox's security providers are in place): the report
   *  download sends only to https URLs, and its URL is the api domain's. */
  @Before
  public void httpsListener() throws Exception {
    System.setProperty("ioh.api.domain", server.httpsBaseUrl());
    System.setProperty("ioh.he.domain", server.httpsBaseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  @Test
  public void aLineRegistersOnTheKiosPageSetsItsPinAndQuestionsAndSeesItsStock() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openSignedIn(driver, "628155550001");
    register(driver, main, "123456");

    // the registered card: the stock (none yet) with its top-up and history
    waitFor(driver, main, () -> shown(main, R.id.btnHistory) && shown(main, R.id.tvPriceLeft), 10_000); // the history comes by its own call
    assertTrue(text(main, R.id.tvPriceLeft), text(main, R.id.tvPriceLeft).contains("0"));
  }

  @Test
  public void aPinIsResetByTheRightAnswerOnly() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openSignedIn(driver, "628155550002");
    register(driver, main, "123456");

    DeeplinkHandler.INSTANCE.redirectToPage(main, "P2PRESETPIN", null);
    waitFor(driver, main, () -> page(main) instanceof KiosResetPinFragment
        && text(main, R.id.question, R.id.editText).equals("Your first school?"), 10_000);
    answer(main, R.id.answer, "Elsewhere");
    AppDriver.click(view(main, R.id.btnSubmit));
    waitFor(driver, main, () -> shown(main, R.id.answer, R.id.tvError), 10_000);
    assertEquals("The answer is not right", text(main, R.id.answer, R.id.tvError));

    answer(main, R.id.answer, "tunas");
    AppDriver.click(view(main, R.id.btnSubmit));
    waitFor(driver, main, () -> page(main) instanceof KiosPinFragment, 10_000);
    ((EditText) view(main, R.id.etOtpView)).setText("654321");
    AppDriver.click(view(main, R.id.btnVerify));
    // the questions are set already: the landing page follows at once
    waitFor(driver, main, () -> page(main) instanceof KiosLandingFragment && shown(main, R.id.btnTopUp), 15_000);
  }

  @Test
  public void aResellerSellsAirtimeFromItsStockAndTheNumberGetsIt() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openSignedIn(driver, "628155550003");
    register(driver, main, "123456");
    assertTrue(text(main, R.id.tvPriceLeft), text(main, R.id.tvPriceLeft).contains("100.000"));

    waitFor(driver, main, () -> link(main, "Sell airtime") != null, 10_000);
    scrollAndTap(link(main, "Sell airtime")); // the landing's sales
    waitFor(driver, main, () -> page(main) instanceof KiosPacksFragmentV1 && credits(main) == 3, 15_000);
    ((EditText) view(main, R.id.etMobile)).setText("081555000333");
    RecyclerView list = ((CustomRecyclerView) view(main, R.id.rvKiosCredit)).getRvCustomList();
    // the number's check passed: the airtime list in place of the contacts
    waitFor(driver, main, () -> shown(main, R.id.clPulsaDataPack), 15_000);
    // airtime 10.000, tapped until the list is bound
    waitFor(driver, main, () -> dialog(main) != null || tap(itemView(list, 1)) && dialog(main) != null, 10_000);
    AppDriver.click(dialog(main).requireDialog().findViewById(R.id.btnPositive));

    waitFor(driver, main, () -> page(main) instanceof KiosPinFragment, 10_000);
    ((EditText) view(main, R.id.etOtpView)).setText("111111"); // a wrong PIN sells nothing
    AppDriver.click(view(main, R.id.btnVerify));
    waitFor(driver, main, () -> shown(main, R.id.errorView), 10_000);
    ((EditText) view(main, R.id.etOtpView)).setText("123456");
    AppDriver.click(view(main, R.id.btnVerify));
    waitFor(driver, main, () -> page(main) instanceof KiosPacksFragmentV1, 15_000);

    // the stock paid 10.000 less the 2% margin; the number got the 10.000
    openKios(driver, main);
    waitFor(driver, main, () -> page(main) instanceof KiosLandingFragment && text(main, R.id.tvPriceLeft).contains("90.200")
        && shown(main, R.id.btnHistory), 15_000);

    // the card's history: the sales tab lists the sale with the day's total, and the sale opens its details
    scrollAndTap(view(main, R.id.btnHistory));
    waitFor(driver, main, () -> page(main) instanceof KiosHistoryFragmentV1 && ((TabLayout) view(main, R.id.tabLayout)).getTabCount() == 2, 10_000);
    ((TabLayout) view(main, R.id.tabLayout)).getTabAt(1).select();
    waitFor(driver, main, () -> rows(main, R.id.rvHistoryList) == 1 && shown(main, R.id.clSalesCard), 10_000);
    assertEquals("1", text(main, R.id.tvTransactionCount));
    assertTrue(text(main, R.id.tvSales), text(main, R.id.tvSales).contains("10.000"));
    scrollAndTap(itemView(list(main, R.id.rvHistoryList), 0));
    waitFor(driver, main, () -> page(main) instanceof KiosHistoryDetailFragment, 10_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Airtime 10000"));

    MainActivity other = driver.openHome("PREPAID", AppDriver.signIn(server, "6281555000333"));
    waitFor(driver, other, () -> balance(other).contains("60.000"), 10_000);
  }

  @Test
  public void aResellerSellsADataPackFromItsStock() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openSignedIn(driver, "628155550005");
    register(driver, main, "123456");

    waitFor(driver, main, () -> link(main, "Sell data packs") != null, 10_000);
    scrollAndTap(link(main, "Sell data packs")); // the landing's sales
    waitFor(driver, main, () -> page(main) instanceof KiosPacksFragmentV1 && shown(main, R.id.etMobile), 15_000);
    ((EditText) view(main, R.id.etMobile)).setText("0"); // typed: the number is checked as it grows
    ((EditText) view(main, R.id.etMobile)).setText("081555000555");
    waitFor(driver, main, () -> packs(main) != null && packs(main).getAdapter() != null && packs(main).getAdapter().getItemCount() == 2, 15_000);
    scrollAndTap(itemView(packs(main), 0)); // Internet 2GB 7 days, 20.000
    waitFor(driver, main, () -> page(main) instanceof KiosPacksDetailsV2Fragment && shown(main, R.id.pmc, R.id.btnContinueBuy)
        && view(main, R.id.pmc, R.id.btnContinueBuy).isEnabled(), 15_000);
    scrollAndTap(view(main, R.id.pmc, R.id.btnContinueBuy));
    waitFor(driver, main, () -> dialog(main) != null, 10_000);
    AppDriver.click(dialog(main).requireDialog().findViewById(R.id.btnPositive));

    // the number may have the pack: the PIN sells it
    waitFor(driver, main, () -> page(main) instanceof KiosPinFragment, 10_000);
    ((EditText) view(main, R.id.etOtpView)).setText("123456");
    AppDriver.click(view(main, R.id.btnVerify));
    driver.runUntil(() -> !(page(main) instanceof KiosPinFragment), 15_000);

    // the pack's details page, which the sale returns to, is left by its back arrow for the sell page
    waitFor(driver, main, () -> page(main) instanceof KiosPacksDetailsV2Fragment && shown(main, R.id.clclPackDetails, R.id.ivStart), 10_000);
    scrollAndTap(view(main, R.id.clclPackDetails, R.id.ivStart));
    waitFor(driver, main, () -> page(main) instanceof KiosPacksFragmentV1, 10_000);

    // Internet 10GB 30 days rolls its data over: its roll-over info opens the stand-in's page in the in-app browser
    waitFor(driver, main, () -> packs(main) != null && itemView(packs(main), 1) != null, 15_000);
    scrollAndTap(itemView(packs(main), 1));
    waitFor(driver, main, () -> page(main) instanceof KiosPacksDetailsV2Fragment && shown(main, R.id.ivDataRollOver)
        && view(main, R.id.pmc, R.id.btnContinueBuy).isEnabled(), 15_000);
    PackageInfo webView = new PackageInfo();
    webView.packageName = "com.android.webview";
    ShadowWebView.setCurrentWebViewPackage(webView);
    scrollAndTap(view(main, R.id.ivDataRollOver));
    waitFor(driver, main, () -> page(main) instanceof BrowserFragment
        && shadowOf(((BrowserFragment) page(main)).mBinding.cvw.getCustomWebView()).getLastLoadedUrl() != null, 10_000);
    String url = shadowOf(((BrowserFragment) page(main)).mBinding.cvw.getCustomWebView()).getLastLoadedUrl();
    assertEquals(server.baseUrl() + "/packages/rollover?offerid=KD2", url);
    try (InputStream in = new URL(url).openStream()) {
      assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Internet 10GB 30 days: the data of its 10 GB"));
    }
    AppDriver.pressBack(main.getWindow());
    waitFor(driver, main, () -> page(main) instanceof KiosPacksDetailsV2Fragment && shown(main, R.id.clclPackDetails, R.id.ivStart), 10_000);
    scrollAndTap(view(main, R.id.clclPackDetails, R.id.ivStart));
    waitFor(driver, main, () -> page(main) instanceof KiosPacksFragmentV1, 10_000);

    // the stock paid 20.000 less the 5% margin
    openKios(driver, main);
    waitFor(driver, main, () -> page(main) instanceof KiosLandingFragment && text(main, R.id.tvPriceLeft).contains("81.000"), 15_000);
  }

  @Test
  public void aSortChipIsRemovedAfterTheNextNumberIsRefused() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openSignedIn(driver, "628155550007");
    register(driver, main, "123456");
    waitFor(driver, main, () -> link(main, "Sell data packs") != null, 10_000);
    scrollAndTap(link(main, "Sell data packs"));
    waitFor(driver, main, () -> page(main) instanceof KiosPacksFragmentV1 && shown(main, R.id.etMobile), 15_000);
    ((EditText) view(main, R.id.etMobile)).setText("081555000777");
    waitFor(driver, main, () -> packs(main) != null && packs(main).getAdapter() != null && packs(main).getAdapter().getItemCount() == 2, 15_000);

    // the packs sorted by the lowest price: the sort shows as a chip
    scrollAndTap(packsPage(main).findViewById(R.id.tvPackFilter));
    waitFor(driver, main, () -> sorts(main) != null, 10_000);
    View sorts = sorts(main).requireDialog().getWindow().getDecorView();
    AppDriver.click(AppDriver.titled(sorts, "Lowest price"));
    waitFor(driver, main, () -> sorts.findViewById(R.id.btnApply).isEnabled(), 10_000);
    AppDriver.click(sorts.findViewById(R.id.btnApply));
    waitFor(driver, main, () -> rows(main, R.id.rvAppliedFilterList) == 1, 10_000);

    // the reseller's own number is refused, so no packs come; the chip is removed
    ((EditText) view(main, R.id.etMobile)).setText("08155550007");
    waitFor(driver, main, () -> shown(main, R.id.llContacts), 10_000);
    scrollAndTap(itemView(list(main, R.id.rvAppliedFilterList), 0).findViewById(R.id.ivClose));
    waitFor(driver, main, () -> page(main) instanceof KiosPacksFragmentV1 && !shown(main, R.id.rvAppliedFilterList), 10_000);
  }

  @Test
  public void anOldestFirstSortListsTheFirstTopUpFirstInIndonesianToo() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openSignedIn(driver, "628155550008");
    register(driver, main, "123456");
    for (int item = 0; item < 2; item++) { // the stock topped up by 5.000, then by 10.000
      openKios(driver, main);
      waitFor(driver, main, () -> page(main) instanceof KiosLandingFragment && shown(main, R.id.btnTopUp), 15_000);
      scrollAndTap(view(main, R.id.btnTopUp));
      waitFor(driver, main, () -> page(main) instanceof KiosTopUpListFragment && rows(main, R.id.rvKiosTopUp) == 3, 15_000);
      scrollAndTap(itemView(list(main, R.id.rvKiosTopUp), item));
      waitFor(driver, main, () -> shown(main, R.id.pmc, R.id.btnContinueBuy) && view(main, R.id.pmc, R.id.btnContinueBuy).isEnabled()
          && text(main, R.id.pmc, R.id.tvPaymentName).length() > 0, 10_000);
      scrollAndTap(view(main, R.id.pmc, R.id.btnContinueBuy));
      waitFor(driver, main, () -> dialog(main) != null, 10_000);
      AppDriver.click(dialog(main).requireDialog().findViewById(R.id.btnPositive));
      waitFor(driver, main, () -> page(main) instanceof StatusFragment
          && text(main, R.id.tvHeading).equals(AppDriver.app().getString(R.string.success)), 15_000);
    }

    // the app in Indonesian, chosen on the home's Language link: the history lists the newest first, and its
    // "Terlama" (oldest) sort the 5.000 first
    MainActivity home = driver.openHome("PREPAID", AppDriver.signIn(server, "628155550008"));
    waitFor(driver, home, () -> link(home, "Language") != null, 10_000);
    scrollAndTap(link(home, "Language"));
    waitFor(driver, home, () -> inDialog(home, R.id.rbIndo) != null, 10_000);
    AppDriver.click(inDialog(home, R.id.rbIndo));
    AppDriver.click(inDialog(home, R.id.btnPositive));
    driver.runUntil(() -> current() != null && current() != home && current().getString(R.string.myprofile).equals("Profil saya"), 10_000);
    driver.runUntil(() -> false, 1_000); // the main screen is built again once more as the language settles
    MainActivity indo = current();
    assertTrue("no main screen after the change of language", indo != null);
    try {
      openKios(driver, indo);
      waitFor(driver, indo, () -> page(indo) instanceof KiosLandingFragment && shown(indo, R.id.btnHistory), 15_000);
      scrollAndTap(view(indo, R.id.btnHistory));
      waitFor(driver, indo, () -> page(indo) instanceof KiosHistoryFragmentV1 && rows(indo, R.id.rvHistoryList) == 2
          && firstAmount(indo).contains("10.000"), 10_000);
      scrollAndTap(view(indo, R.id.rlFilter));
      waitFor(driver, indo, () -> filters(indo) != null && AppDriver.titled(filters(indo), "Terbaru") != null, 10_000);
      View filters = filters(indo);
      ((RecyclerView) AppDriver.titled(filters, "Terbaru").getParent()).scrollToPosition(1); // the sort's second option
      waitFor(driver, indo, () -> AppDriver.titled(filters, "Terlama") != null, 10_000);
      AppDriver.click(AppDriver.titled(filters, "Terlama"));
      scrollAndTap(filters.findViewById(R.id.btnApply)); // once the chosen sort is shown
      waitFor(driver, indo, () -> rows(indo, R.id.rvHistoryList) == 2 && firstAmount(indo).contains("5.000"), 10_000);
    } finally {
      AppPreference.Companion.getInstance(AppDriver.app()).removeFromStore("language");
    }
  }

  /** The main screen the app shows now (built again after a change of language), once its pages are attached. */
  private static MainActivity current() {
    Activity a = ((IOHApplication) AppDriver.app()).getActivity();
    try {
      return a instanceof MainActivity && !a.isDestroyed() && ((MainActivity) a).getVisibleFragment() != null ? (MainActivity) a : null;
    } catch (IllegalStateException notYetAttached) {
      return null;
    }
  }

  /** This view in an open dialog of the screen (a bottom sheet of the app), or null. */
  private static View inDialog(MainActivity main, int id) {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
        return f.getView().findViewById(id);
      }
    }
    return null;
  }

  /** The history filter dialog's window, or null. */
  private static View filters(MainActivity main) {
    Fragment f = main.getSupportFragmentManager().findFragmentByTag(ProductListFilterDialog.class.getName());
    return f != null && f.isAdded() && ((DialogFragment) f).getDialog() != null
        ? ((DialogFragment) f).requireDialog().getWindow().getDecorView() : null;
  }

  private static String firstAmount(MainActivity main) {
    View row = itemView(list(main, R.id.rvHistoryList), 0);
    return row == null ? "" : ((TextView) row.findViewById(R.id.tvAmount)).getText().toString();
  }

  /** The sell page's open category page (its packs and their sort), or null. */
  private static View packsPage(MainActivity main) {
    for (Fragment child : page(main).getChildFragmentManager().getFragments()) {
      if (child instanceof KiosSubcategoryResultListFragmentV1 && child.getView() != null) return child.getView();
    }
    return null;
  }

  private static DialogFragment sorts(MainActivity main) {
    Fragment f = main.getSupportFragmentManager().findFragmentByTag(BuySearchFilterDialog.class.getName());
    return f != null && f.isAdded() && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
  }

  /** The pack list of the sell page's open category. */
  private static RecyclerView packs(MainActivity main) {
    Fragment page = page(main);
    if (page == null || page.getView() == null) return null;
    for (Fragment child : page.getChildFragmentManager().getFragments()) {
      if (child instanceof KiosSubcategoryResultListFragmentV1 && child.getView() != null) {
        return ((CustomRecyclerView) child.getView().findViewById(R.id.rvOtherOption)).getRvCustomList();
      }
    }
    return null;
  }

  @Test
  public void aKiosResellerTopsUpItsStockFromItsBalanceAndDownloadsTheMonthsReport() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openSignedIn(driver, "628155550004");
    register(driver, main, "123456");
    // nothing sold or topped up yet: no month to report
    DeeplinkHandler.INSTANCE.redirectToPage(main, "KIOS_DOWNLOAD_REPORT", null);
    waitFor(driver, main, () -> page(main) instanceof KiosReportsFragment && !shown(main, R.id.tvSelectPeriod) && rows(main, R.id.rvDownloadReportList) == 0, 10_000);

    openKios(driver, main);
    waitFor(driver, main, () -> page(main) instanceof KiosLandingFragment && shown(main, R.id.btnTopUp), 15_000);
    scrollAndTap(view(main, R.id.btnTopUp));
    waitFor(driver, main, () -> page(main) instanceof KiosTopUpListFragment && rows(main, R.id.rvKiosTopUp) == 3, 15_000);
    scrollAndTap(itemView(list(main, R.id.rvKiosTopUp), 2)); // 25.000
    waitFor(driver, main, () -> shown(main, R.id.pmc, R.id.btnContinueBuy) && view(main, R.id.pmc, R.id.btnContinueBuy).isEnabled()
        && text(main, R.id.pmc, R.id.tvPaymentName).length() > 0, 10_000);
    scrollAndTap(view(main, R.id.pmc, R.id.btnContinueBuy));
    waitFor(driver, main, () -> dialog(main) != null, 10_000);
    AppDriver.click(dialog(main).requireDialog().findViewById(R.id.btnPositive));
    // the status page checks the top-up: success
    waitFor(driver, main, () -> page(main) instanceof StatusFragment
        && text(main, R.id.tvHeading).equals(AppDriver.app().getString(R.string.success)), 15_000);

    // the stock has the 25.000, the line's balance paid it
    openKios(driver, main);
    waitFor(driver, main, () -> page(main) instanceof KiosLandingFragment && text(main, R.id.tvPriceLeft).contains("125.000")
        && shown(main, R.id.btnHistory), 15_000);
    scrollAndTap(view(main, R.id.btnHistory));
    waitFor(driver, main, () -> page(main) instanceof KiosHistoryFragmentV1 && rows(main, R.id.rvHistoryList) == 1, 10_000);
    String amount = ((TextView) itemView(list(main, R.id.rvHistoryList), 0).findViewById(R.id.tvAmount)).getText().toString();
    assertTrue(amount, amount.contains("25.000"));
    scrollAndTap(view(main, R.id.btnDownloadStatement));
    String month = new java.text.SimpleDateFormat("yyyyMM").format(new java.util.Date());
    waitFor(driver, main, () -> page(main) instanceof KiosReportsFragment && shown(main, R.id.tvSelectPeriod)
        && !months(main).contains(""), 10_000); // the blank rows hold the place until the months come
    assertEquals(java.util.List.of(month), months(main));

    // the month's report: downloaded, saved and opened
    scrollAndTap(itemView(list(main, R.id.rvDownloadReportList), 0));
    driver.runUntil(() -> !driver.opened.isEmpty(), 15_000);
    assertEquals(1, driver.opened.size());
    Intent viewer = driver.opened.get(0);
    assertEquals(Intent.ACTION_VIEW, viewer.getAction());
    assertEquals("application/pdf", viewer.getType());
    File saved = new File(AppDriver.app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), viewer.getData().getLastPathSegment());
    assertTrue(saved.getName(), saved.getName().endsWith("_" + month + ".pdf"));
    String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
    assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Kios report " + month) && pdf.contains("TOPUP") && pdf.contains("Rp25000"));

    MainActivity home = driver.openHome("PREPAID", AppDriver.signIn(server, "628155550004"));
    waitFor(driver, home, () -> balance(home).contains("25.000"), 10_000);
  }

  @Test
  public void aSecurityQuestionChosenTwiceIsRefusedWithTheReason() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openSignedIn(driver, "628155550006");
    openKios(driver, main);
    waitFor(driver, main, () -> page(main) instanceof KiosLandingFragment && shown(main, R.id.btnRegisterNow), 15_000);
    scrollAndTap(view(main, R.id.btnRegisterNow));
    waitFor(driver, main, () -> page(main) instanceof KiosAboutFragment && text(main, R.id.tvAboutText).startsWith("Sell airtime"), 10_000);
    scrollAndTap(view(main, R.id.cbTermsAndConditions));
    scrollAndTap(view(main, R.id.btnPositive));
    waitFor(driver, main, () -> page(main) instanceof KiosPinFragment, 10_000);
    ((EditText) view(main, R.id.etOtpView)).setText("123456");
    AppDriver.click(view(main, R.id.btnVerify));
    waitFor(driver, main, () -> page(main) instanceof KiosSecurityQuestionFragment
        && ((Spinner) view(main, R.id.question2, R.id.spinner)).getCount() == 3, 10_000);

    // the second question is the same as the first: the backend refuses, and the page says why
    ((Spinner) view(main, R.id.question2, R.id.spinner)).setSelection(0);
    answer(main, R.id.answer1, "Tunas");
    answer(main, R.id.retypeAnswer1, "Tunas");
    answer(main, R.id.answer2, "Siti");
    answer(main, R.id.retypeAnswer2, "Siti");
    scrollAndTap(view(main, R.id.btnVerify));
    waitFor(driver, main, () -> shown(main, R.id.cToastView), 10_000);
    assertEquals("Please choose two different questions and answer both", text(main, R.id.cToastView, R.id.tvMessage));
    assertTrue(page(main) instanceof KiosSecurityQuestionFragment);
  }

  // ---- the app's screens, as a person finds them -------------------------------------------------

  /**
   * The app as started from the launcher (onboarding and permissions seen): it fetches its appinit
   * files (the kios landing page's among them) and opens the main screen; then the number signs in.
   */
  private static MainActivity openSignedIn(AppDriver driver, String msisdn) throws Exception {
    // a device names the app's process after its package (Robolectric leaves the name out, and WorkManager,
    // which runs the report download, then takes the process for a secondary one and runs nothing)
    AppDriver.app().getApplicationInfo().processName = AppDriver.app().getPackageName();
    AppPreference prefs = AppPreference.Companion.getInstance(AppDriver.app());
    prefs.addBooleanToStore("isOnBoardingShown", true);
    prefs.addBooleanToStore("isPermissionShown", true);
    driver.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(AppDriver.app(), DeepLinking.class.getName()));
    // the screen after the start (main, or login when an earlier session is still remembered) comes once the files are in
    driver.runUntil(() -> driver.top() instanceof LoginActivity
        || driver.top() instanceof MainActivity && ((MainActivity) driver.top()).getNavController() != null, 20_000);
    assertTrue(String.valueOf(driver.top()), driver.top() instanceof MainActivity || driver.top() instanceof LoginActivity);
    return driver.openHome("PREPAID", AppDriver.signIn(server, msisdn));
  }

  /** From the kios landing page (the home's link): register, set the PIN, choose and answer two questions. */
  private static void register(AppDriver driver, MainActivity main, String pin) throws Exception {
    openKios(driver, main);
    waitFor(driver, main, () -> page(main) instanceof KiosLandingFragment && shown(main, R.id.btnRegisterNow), 15_000);
    assertTrue(AppDriver.describe(main), text(main, R.id.tvNRTitle).length() > 0);
    scrollAndTap(view(main, R.id.btnRegisterNow));
    waitFor(driver, main, () -> page(main) instanceof KiosAboutFragment && text(main, R.id.tvAboutText).startsWith("Sell airtime"), 10_000);
    assertTrue(!view(main, R.id.btnPositive).isEnabled());
    scrollAndTap(view(main, R.id.cbTermsAndConditions));
    scrollAndTap(view(main, R.id.btnPositive));

    waitFor(driver, main, () -> page(main) instanceof KiosPinFragment, 10_000);
    ((EditText) view(main, R.id.etOtpView)).setText(pin);
    AppDriver.click(view(main, R.id.btnVerify));

    waitFor(driver, main, () -> page(main) instanceof KiosSecurityQuestionFragment
        && ((Spinner) view(main, R.id.question2, R.id.spinner)).getCount() == 3, 10_000);
    answer(main, R.id.answer1, "Tunas");
    answer(main, R.id.retypeAnswer1, "Tunas");
    answer(main, R.id.answer2, "Siti");
    answer(main, R.id.retypeAnswer2, "Siti");
    scrollAndTap(view(main, R.id.btnVerify));
    waitFor(driver, main, () -> page(main) instanceof KiosLandingFragment && shown(main, R.id.btnTopUp), 15_000);
  }

  private static int credits(MainActivity main) {
    View list = view(main, R.id.rvKiosCredit);
    return list == null || ((CustomRecyclerView) list).getRvCustomList().getAdapter() == null ? 0
        : ((CustomRecyclerView) list).getRvCustomList().getAdapter().getItemCount();
  }

  /** The list inside the page's CustomRecyclerView of this id. */
  private static RecyclerView list(MainActivity main, int id) {
    return ((CustomRecyclerView) view(main, id)).getRvCustomList();
  }

  private static int rows(MainActivity main, int id) {
    View v = view(main, id);
    return v == null || list(main, id).getAdapter() == null ? -1 : list(main, id).getAdapter().getItemCount();
  }

  private static java.util.List<String> months(MainActivity main) {
    return ((DownloadReportAdapter) list(main, R.id.rvDownloadReportList).getAdapter()).getMItems();
  }

  private static DialogFragment dialog(MainActivity main) {
    Fragment f = main.getSupportFragmentManager().findFragmentByTag(PurchaseConfirmationDialog.class.getName());
    return f != null && f.isAdded() && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
  }

  /** The home's balance card. */
  private static String balance(MainActivity main) {
    View card = main.findViewById(R.id.cbBalance);
    return card == null ? "" : ((TextView) card.findViewById(R.id.tvPrice)).getText().toString();
  }

  /** The row of a list, scrolled to as a person would when it is off the screen; null while the list has not drawn it. */
  private static View itemView(RecyclerView list, int position) {
    if (list.findViewHolderForAdapterPosition(position) == null) {
      list.scrollToPosition(position);
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    return holder == null ? null : holder.itemView;
  }

  private static Fragment page(MainActivity main) {
    return main.getVisibleFragment();
  }

  /** The view with these ids on the page on screen (each id inside the one before), or null. */
  private static View view(MainActivity main, int... ids) {
    Fragment page = page(main);
    View v = page == null ? null : page.getView();
    for (int id : ids) v = v == null ? null : v.findViewById(id);
    return v;
  }

  /** Taps the view once it shows; true, so that a wait can tap until what the tap opens is there. */
  private static boolean tap(View v) {
    if (v == null || !v.isShown()) return true;
    v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    if (v.isShown()) AppDriver.click(v); // the page may have moved on while it scrolled
    return true;
  }

  /** Scrolls the page to the view, as a person would, and taps it. */
  private static void scrollAndTap(View v) {
    v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    AppDriver.click(v);
  }

  /** Opens the kios landing page as a person does: back to the home (the pages' back arrows), then its Kios link. */
  private static void openKios(AppDriver driver, MainActivity main) throws Exception {
    for (int i = 0; i < 10 && !(page(main) instanceof MyIm3Fragment); i++) {
      View back = main.findViewById(R.id.ivStart).isShown() ? main.findViewById(R.id.ivStart) : view(main, R.id.ivBack);
      if (back == null) throw new AssertionError("no back arrow on " + page(main) + "\n" + AppDriver.describe(main));
      AppDriver.click(back);
      driver.runUntil(() -> false, 300);
    }
    waitFor(driver, main, () -> page(main) instanceof MyIm3Fragment && link(main, "Kios") != null, 10_000);
    scrollAndTap(link(main, "Kios"));
  }

  /** The link of this title on the screen (its title's clickable item), or null. */
  private static View link(MainActivity main, String title) {
    return AppDriver.titled(main.getWindow().getDecorView(), title);
  }

  private static boolean shown(MainActivity main, int... ids) {
    View v = view(main, ids);
    return v != null && v.isShown();
  }

  private static String text(MainActivity main, int... ids) {
    View v = view(main, ids);
    return v instanceof TextView ? ((TextView) v).getText().toString() : "";
  }

  private static void answer(MainActivity main, int field, String text) {
    ((EditText) view(main, field, R.id.editText)).setText(text);
  }

  /** Follows the app until the condition holds; fails with the open pages and the screen's texts if it never does. */
  private static void waitFor(AppDriver driver, MainActivity main, BooleanSupplier condition, long millis) throws Exception {
    driver.runUntil(condition, millis);
    if (condition.getAsBoolean()) return;
    StringBuilder pages = new StringBuilder();
    for (Fragment f : main.getSupportFragmentManager().getFragments()) pages.append(f.getClass().getSimpleName()).append(' ');
    throw new AssertionError("not reached on " + page(main) + " (fragments: " + pages + ")\n" + AppDriver.describe(main));
  }
}
