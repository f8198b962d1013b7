package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeeplinkHandler;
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
import org.robolectric.annotation.Config;
import standin.backend.Lines;
import standin.backend.StandInServer;

/**
 * Postpaid (J9): the page key opens a postpaid number's bills, the one to pay on the card at the top and
 * the paid one in the list; the card opens the bill's details page with its amount and number, whose statement
 * download saves the statement and opens it in a PDF viewer. A number without bills is told so, with no card and
 * no list.
 */
@RunWith(RobolectricTestRunner.class)
// WorkManager, which runs the download, stays with the first test's app for the whole class, so the test
// that downloads runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "h1600dp") // the main screen's placeholder layout leaves its page no height on a shorter screen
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
    String token = AppDriver.signIn(server, MSISDN);
    Lines.bill(server, MSISDN, "INV2026002", 87500, -20, true);
    Lines.bill(server, MSISDN, "INV2026003", 150000, 10, false);
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("POSTPAID", token);
    driver.loadAppAssets();

    // the bills: the one to pay on the card at the top, the others in the tab's list below
    DeeplinkHandler.INSTANCE.redirectToPage(main, "BILLINGHISTORY", null);
    driver.runUntil(() -> listed(main).size() == 1, 10_000);
    assertEquals(List.of("INV2026002"), listed(main));
    TextView toPay = main.findViewById(R.id.tvPayAmount);
    assertTrue(toPay.getText().toString(), toPay.isShown() && toPay.getText().toString().contains("150"));

    main.findViewById(R.id.postpaidbill).performClick();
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
    main.findViewById(R.id.postpaidbill).performClick();
    driver.runUntil(() -> main.getVisibleFragment() instanceof BillingHistoryDetailsFragment
        && main.findViewById(R.id.btnSeeBillStatement) != null && main.findViewById(R.id.btnSeeBillStatement).isShown(), 10_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof BillingHistoryDetailsFragment);
    main.findViewById(R.id.btnSeeBillStatement).performClick();

    driver.runUntil(() -> !driver.opened.isEmpty(), 15_000);
    assertEquals(1, driver.opened.size());
    Intent viewer = driver.opened.get(0);
    assertEquals(Intent.ACTION_VIEW, viewer.getAction());
    assertEquals("application/pdf", viewer.getType());
    assertTrue(viewer.getData().toString(), viewer.getData().toString().endsWith("/inVoice_INV2026007.pdf"));
    assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
    assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("INV2026007") && pdf.contains("Rp99000"));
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
