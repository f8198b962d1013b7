package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.controls.CustomWebViewWrapper;
import com.selvifen.dialogs.ListDialog;
import com.selvifen.dialogs.PurchaseConfirmationDialog;
import com.selvifen.dialogs.UpgradeDowngradeV2Dialog;
import com.selvifen.modules.activepacks.UserActivePacksFragmentV2;
import com.selvifen.modules.activepacks.UserActivePackListItemV2;
import com.selvifen.modules.buy.PacksDetailsV2Fragment;
import com.selvifen.modules.contractrenewal.ContractRenewalPackageFragment;
import com.selvifen.modules.buy.PackPaymentMethodFragment;
import com.selvifen.modules.buy.PaymentWaitingFragment;
import com.selvifen.modules.paybill.PayBillFragment;
import com.selvifen.modules.reloadbalance.StatusFragment;
import com.selvifen.modules.billinghistory.BillingHistoryDetailsFragment;
import com.selvifen.modules.billinghistory.BillingHistoryFragment;
import com.selvifen.modules.billinghistory.BillingHistoryListFragment;
import com.selvifen.modules.billinghistory.model.InvoicesList;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import standin.backend.Lines;
import standin.backend.StandInServer;

/**
 * Postpaid: a line with bills starts from the launcher as postpaid, and its home's bill card opens its bills, the one to pay on the card at the top and
 * the paid one in the list; the card opens the bill's details page with its amount and number, whose statement
 * download saves the statement and opens it in a PDF viewer. The bills page's pay button opens the bill payment
 * page through the bill inquiry: a bill paid by card waits on the partner's page, one paid from the balance is paid
 * and listed among the paid bills. A number without bills is told so, with no card and no list.
 */
@RunWith(RobolectricTestRunner.class)
// WorkManager, which runs the download, stays with the first test's app for the whole class, so the test
// that downloads runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PostpaidJobTest {
  private static final String MSISDN = "628151230030";
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  /** The statements' https listener (the app fetches them only over https), made once the sandbox's security providers
   *  are in place and before the app's first https connection, so that the app trusts it. */
  @Before
  public void httpsListener() throws Exception {
    server.httpsBaseUrl();
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  /** The bills that the list of the selected tab shows. */
  private static List<String> listed(MainActivity main) {
    List<String> numbers = new ArrayList<>();
    if (!(main.getVisibleFragment() instanceof BillingHistoryFragment)) return numbers;
    int current = ((ViewPager2) main.findViewById(R.id.vpBilling)).getCurrentItem();
    for (Fragment f : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      if (f instanceof BillingHistoryListFragment && f.isResumed() && ("f" + current).equals(f.getTag())
          && ((BillingHistoryListFragment) f).getMAdapter() != null) {
        for (InvoicesList bill : ((BillingHistoryListFragment) f).getMAdapter().getMItems()) numbers.add(bill.getInvoiceNumber());
      }
    }
    return numbers;
  }

  @Test
  public void theBillsAreListedAndTheBillToPayOpensItsDetails() throws Exception {
    Lines.bill(server, MSISDN, "INV2026002", 87500, -20, true);
    Lines.bill(server, MSISDN, "INV2026003", 150000, 10, false);
    AppDriver driver = new AppDriver();
    // from the launcher the line starts as postpaid, and its home's bill card leads to its bills
    MainActivity main = driver.startSignedIn(server, MSISDN);
    assertEquals("POSTPAID", main.getMUserType());
    driver.runUntil(() -> main.findViewById(R.id.btnPayBill) != null && main.findViewById(R.id.btnPayBill).isShown(), 10_000);
    driver.tap(main.findViewById(R.id.btnPayBill)); // the bill card, scrolled to on the home

    // the bills: the one to pay on the card at the top, the others in the tab's list below
    driver.runUntil(() -> listed(main).size() == 1, 10_000);
    assertEquals(List.of("INV2026002"), listed(main));
    TextView toPay = main.findViewById(R.id.tvPayAmount);
    assertTrue(toPay.getText().toString(), toPay.isShown() && toPay.getText().toString().contains("150"));

    driver.click(R.id.postpaidbill);
    driver.runUntil(() -> main.getVisibleFragment() instanceof BillingHistoryDetailsFragment, 5_000);
    String screen = AppDriver.describe(main);
    assertTrue(screen, screen.contains("INV2026003") && screen.contains("150"));
  }

  @Test
  public void aBillsStatementIsDownloadedSavedAndOpened() throws Exception {
    // a device names the app's process after its package (Robolectric leaves the name out, and WorkManager,
    // which runs the download, then takes the process for a secondary one and runs nothing)
    AppDriver.app().getApplicationInfo().processName = AppDriver.app().getPackageName();
    String token = AppDriver.signIn(server, "628151230032");
    Lines.bill(server, "628151230032", "INV2026007", 99000, 12, false);
    // an earlier download that broke off left a file that is no PDF: it is fetched again, not opened
    File saved = new File(AppDriver.app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "inVoice_INV2026007.pdf");
    Files.write(saved.toPath(), "<html>".getBytes(StandardCharsets.ISO_8859_1));
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("POSTPAID", token);
    driver.loadAppAssets();

    DeeplinkHandler.INSTANCE.redirectToPage(main, "BILLINGHISTORY", null);
    driver.runUntil(() -> main.findViewById(R.id.tvPayAmount) != null && main.findViewById(R.id.tvPayAmount).isShown()
        && ((TextView) main.findViewById(R.id.tvPayAmount)).getText().toString().contains("99"), 10_000);
    driver.click(R.id.postpaidbill);
    driver.runUntil(() -> main.getVisibleFragment() instanceof BillingHistoryDetailsFragment
        && main.findViewById(R.id.btnSeeBillStatement) != null && main.findViewById(R.id.btnSeeBillStatement).isShown(), 10_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof BillingHistoryDetailsFragment);
    driver.click(R.id.btnSeeBillStatement);

    driver.runUntil(() -> !driver.opened.isEmpty(), 15_000);
    assertEquals(1, driver.opened.size());
    Intent viewer = driver.opened.get(0);
    assertEquals(Intent.ACTION_VIEW, viewer.getAction());
    assertEquals("application/pdf", viewer.getType());
    assertTrue(viewer.getData().toString(), viewer.getData().toString().endsWith("/inVoice_INV2026007.pdf"));
    assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
    assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("INV2026007") && pdf.contains("Rp99000"));

    // the page key DOWNLOAD_BILL on the main screen opens the statement of the bill to pay, saved by now
    DeeplinkHandler.INSTANCE.redirectToPage(main, "DOWNLOAD_BILL", null);
    driver.runUntil(() -> driver.opened.size() > 1, 10_000);
    assertEquals(2, driver.opened.size());
    assertTrue(driver.opened.get(1).getData().toString(), driver.opened.get(1).getData().toString().endsWith("/inVoice_INV2026007.pdf"));
  }

  /** From the bills page's pay button to the way to pay: the bill inquiry opens the bill payment page with the
   *  bill's amount, its payment method page lists the bill's channels and the chosen one comes back to the page. */
  private static void choosePayment(AppDriver driver, MainActivity main, String channel) throws Exception {
    DeeplinkHandler.INSTANCE.redirectToPage(main, "BILLINGHISTORY", null);
    driver.runUntil(() -> main.getVisibleFragment() instanceof BillingHistoryFragment && main.findViewById(R.id.tvPayBill) != null
        && main.findViewById(R.id.tvPayBill).isShown() && main.findViewById(R.id.tvPayBill).hasOnClickListeners(), 30_000);
    driver.click(R.id.tvPayBill);
    // the bill's channels came: the payment card shows before them (opened then, its page lists none) and names
    // one once they are here
    driver.runUntil(() -> main.getVisibleFragment() instanceof PayBillFragment
        && main.getVisibleFragment().getView().findViewById(R.id.mcvPack).getVisibility() == View.VISIBLE
        && ((TextView) main.getVisibleFragment().getView().findViewById(R.id.tvPaymentName)).length() > 0, 30_000);
    String screen = AppDriver.describe(main);
    assertTrue(screen, main.getVisibleFragment() instanceof PayBillFragment && screen.contains("35.000"));
    driver.tap(main.getVisibleFragment().getView().findViewById(R.id.mcvPack)); // under the bill: the page scrolls
    driver.runUntil(() -> main.getVisibleFragment() instanceof PackPaymentMethodFragment
        && find(main.getVisibleFragment().getView(), channel) != null, 30_000);
    View row = find(main.getVisibleFragment().getView(), channel);
    while (!row.hasOnClickListeners()) row = (View) row.getParent(); // the channel's row
    driver.tap(row); // the channel's row, scrolled to in the list
    driver.runUntil(() -> main.getVisibleFragment() instanceof PayBillFragment
        && channel.contentEquals(((TextView) main.getVisibleFragment().getView().findViewById(R.id.tvPaymentName)).getText())
        && main.getVisibleFragment().getView().findViewById(R.id.btnContinueBuy).isEnabled(), 30_000);
    driver.tap(main.getVisibleFragment().getView().findViewById(R.id.btnContinueBuy));
    driver.runUntil(() -> confirmation(main) != null, 30_000);
    AppDriver.click(confirmation(main).requireDialog().findViewById(R.id.btnPositive));
  }

  @Test
  public void theBillPaidByCardWaitsOnThePartnerAndFromTheBalanceIsPaid() throws Exception {
    String msisdn = "628151230033";
    String token = AppDriver.signIn(server, msisdn);
    Lines.bill(server, msisdn, "INV2026011", 35000, 10, false);
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("POSTPAID", token);
    driver.loadAppAssets();

    // by card: the partner's page (a stand-in that takes no payment) in the waiting page's web view (the phone has
    // one), and the bill stays to pay
    PackageInfo webView = new PackageInfo();
    webView.packageName = "com.android.webview";
    ShadowWebView.setCurrentWebViewPackage(webView);
    choosePayment(driver, main, "Credit card");
    driver.runUntil(() -> main.getVisibleFragment() instanceof PaymentWaitingFragment && partnerPage(main).contains("/partner/bill?trans="), 15_000);
    assertTrue(AppDriver.describe(main), partnerPage(main).contains("/partner/bill?trans="));

    // from the balance: paid, the status page follows, and the bill is no longer to pay but among the paid ones
    MainActivity again = driver.openHome("POSTPAID", token);
    driver.loadAppAssets();
    choosePayment(driver, again, "Balance"); // the stand-in's name of the channel, which a postpaid line's page keeps
    driver.runUntil(() -> again.getVisibleFragment() instanceof StatusFragment, 15_000);
    assertTrue(AppDriver.describe(again), again.getVisibleFragment() instanceof StatusFragment);
    // its rows all have a value (the bill's discount row, with no voucher's amount, is left out)
    ViewGroup rows = again.getVisibleFragment().getView().findViewById(R.id.llItems);
    assertTrue(AppDriver.describe(again), rows.getChildCount() > 0);
    for (int i = 0; i < rows.getChildCount(); i++) {
      assertTrue(AppDriver.describe(again), ((TextView) rows.getChildAt(i).findViewById(R.id.tvValue)).length() > 0);
    }
    DeeplinkHandler.INSTANCE.redirectToPage(again, "BILLINGHISTORY", null);
    driver.runUntil(() -> listed(again).contains("INV2026011"), 10_000);
    assertEquals(List.of("INV2026011"), listed(again));
    assertEquals(View.GONE, again.findViewById(R.id.postpaidbill).getVisibility());
  }

  @Test
  public void theContractRenewalsPlanIsChosenAndPaid() throws Exception {
    String msisdn = "628151230034";
    Lines.bill(server, msisdn, "INV2026021", 120000, -20, true); // a line with bills: postpaid
    Lines.pack(server, msisdn, "PKG401", "Postpaid 20GB", 120000, 20480, 0);
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, msisdn);
    // from the home's active packs: the pack's menu offers a postpaid line the upgrade of its plan
    driver.runUntil(() -> find(main.getWindow().getDecorView(), "Active packs") != null, 10_000);
    View link = find(main.getWindow().getDecorView(), "Active packs");
    while (!link.hasOnClickListeners()) link = (View) link.getParent();
    driver.tap(link);
    driver.runUntil(() -> main.getVisibleFragment() instanceof UserActivePacksFragmentV2 && packMenu(main) != null, 15_000);
    assertTrue(AppDriver.describe(main), packMenu(main) != null);
    driver.tap(packMenu(main));
    driver.runUntil(() -> menuDialog(main) != null && find(menuDialog(main), "Upgrade plan") != null, 10_000);
    View upgrade = find(menuDialog(main), "Upgrade plan");
    assertTrue(AppDriver.describe(main), upgrade != null);
    while (!upgrade.hasOnClickListeners()) upgrade = (View) upgrade.getParent();
    AppDriver.click(upgrade);
    driver.runUntil(() -> main.getVisibleFragment() instanceof ContractRenewalPackageFragment
        && find(main.getVisibleFragment().getView(), "Renewal plan 30GB 30 days") != null, 15_000);
    View plan = find(main.getVisibleFragment().getView(), "Renewal plan 30GB 30 days");
    while (!plan.hasOnClickListeners()) plan = (View) plan.getParent(); // the plan's row
    AppDriver.click(plan);
    // its details with the payment control: paid from the balance through the gateway's two confirmations
    driver.runUntil(() -> main.getVisibleFragment() instanceof PacksDetailsV2Fragment
        && main.getVisibleFragment().getView().findViewById(R.id.tvRemainingBalance).isShown()
        && ((TextView) main.getVisibleFragment().getView().findViewById(R.id.tvRemainingBalance)).getText().length() > 0, 15_000);
    driver.tap(main.getVisibleFragment().getView().findViewById(R.id.btnContinueBuy));
    driver.runUntil(() -> upgrade(main) != null, 15_000);
    AppDriver.click(upgrade(main).requireDialog().findViewById(R.id.btnOk));
    driver.runUntil(() -> confirmation(main) != null, 15_000);
    AppDriver.click(confirmation(main).requireDialog().findViewById(R.id.btnPositive));
    driver.runUntil(() -> main.getVisibleFragment() instanceof StatusFragment, 15_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof StatusFragment);
    // the line holds the plan
    DeeplinkHandler.INSTANCE.redirectToPage(main, "USERACTIVEPACKS", null);
    driver.runUntil(() -> AppDriver.describe(main).contains("Renewal plan 30GB 30 days"), 10_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Renewal plan 30GB 30 days"));
  }

  /** The menu button of the active pack's card, once the card shows. */
  private static View packMenu(MainActivity main) {
    for (Fragment f : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      if (f instanceof UserActivePackListItemV2 && f.getView() != null && f.getView().isShown()
          && f.getView().findViewById(R.id.ivMenu) != null && f.getView().findViewById(R.id.ivMenu).isShown()) {
        return f.getView().findViewById(R.id.ivMenu);
      }
    }
    return null;
  }

  /** The pack's menu on show (its options' list), or null. */
  private static View menuDialog(MainActivity main) {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof ListDialog && f.getView() != null) return f.getView();
    }
    return null;
  }

  private static UpgradeDowngradeV2Dialog upgrade(MainActivity main) {
    Fragment f = main.getSupportFragmentManager().findFragmentByTag(UpgradeDowngradeV2Dialog.class.getName());
    return f != null && f.isAdded() && ((UpgradeDowngradeV2Dialog) f).getDialog() != null ? (UpgradeDowngradeV2Dialog) f : null;
  }

  /** The payment confirmation on show, or null. */
  private static PurchaseConfirmationDialog confirmation(MainActivity main) {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof PurchaseConfirmationDialog && f.isAdded() && ((PurchaseConfirmationDialog) f).getDialog() != null) return (PurchaseConfirmationDialog) f;
    }
    return null;
  }

  /** The address the waiting page's web view loaded ("" when it has none). */
  private static String partnerPage(MainActivity main) {
    View wrapper = main.getVisibleFragment().getView() == null ? null : main.getVisibleFragment().getView().findViewById(R.id.cvw);
    WebView web = wrapper instanceof CustomWebViewWrapper ? ((CustomWebViewWrapper) wrapper).getCustomWebView() : null;
    String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
    return url == null ? "" : url;
  }

  private static View find(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void theBillCardFoldedOnOneNumberStaysOpenOnAnother() throws Exception {
    Lines.bill(server, "628151230035", "INV2026031", 99000, 10, false);
    Lines.bill(server, "628151230036", "INV2026032", 99000, 10, false);
    // the first number folds its home's bill card with the card's arrow
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("POSTPAID", AppDriver.signIn(server, "628151230035"));
    driver.runUntil(() -> main.findViewById(R.id.btnPayBill) != null && main.findViewById(R.id.btnPayBill).isShown(), 10_000);
    driver.tap(main.findViewById(R.id.cccMain).findViewById(R.id.ivArrow));

    // another number's bill card opens unfolded, and the first number's opens folded again
    assertEquals(View.VISIBLE, billCardBody(server, "628151230036"));
    assertEquals(View.GONE, billCardBody(server, "628151230035"));
  }

  /** The visibility of the bill card's body on the number's home, once the card shows. */
  private static int billCardBody(StandInServer server, String msisdn) throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("POSTPAID", AppDriver.signIn(server, msisdn));
    driver.runUntil(() -> main.findViewById(R.id.btnPayBill) != null && main.findViewById(R.id.btnPayBill).isShown(), 10_000);
    return main.findViewById(R.id.cccMain).findViewById(R.id.clType1).getVisibility();
  }

  @Test
  public void aNumberWithoutBillsIsToldSo() throws Exception {
    String token = AppDriver.signIn(server, "628151230031");
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("POSTPAID", token);
    driver.loadAppAssets();

    DeeplinkHandler.INSTANCE.redirectToPage(main, "BILLINGHISTORY", null);
    driver.runUntil(() -> AppDriver.describe(main).contains("There are no bills for this number"), 10_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("There are no bills for this number"));
    assertEquals(View.GONE, main.findViewById(R.id.postpaidbill).getVisibility());
    assertTrue(listed(main).isEmpty());
  }
}
