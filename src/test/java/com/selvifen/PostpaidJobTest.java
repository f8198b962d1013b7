package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.backend.Lines;
import standin.backend.StandInServer;

/**
 * Postpaid (J9): the page key opens a postpaid number's bills, the one to pay on the card at the top and
 * the paid one in the list; the card opens the bill's details page with its amount and number. A number
 * without bills is told so, with no card and no list.
 */
@RunWith(RobolectricTestRunner.class)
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
