/*
 * Checks the history list's order and its empty tab against a StandInServer that is started once
 * for the class on a free port. The test records transactions on the server, opens the history
 * through the deeplink handler, and reads the items straight from the list page's adapter. That
 * page is found in two steps: first the pager's current position, then the resumed child fragment
 * tagged for that position. Each helper returns null or an empty list while the page is not ready,
 * so runUntil can poll it safely.
 */
package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.modules.transactionhistory.TransactionHistoryFragment;
import com.selvifen.modules.transactionhistory.TransactionHistoryListFragment;
import com.selvifen.modules.transactionhistory.model.TransactionItem;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.Lines;
import standin.backend.StandInServer;

/**
 * Transaction history: the page key opens the history with its tabs from the app's assets; the first
 * tab lists what the number did, newest first, and a tab with nothing in it shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryJobTest {
  /**
   * The number that signs in and that owns every recorded transaction.
   */
  private static final String MSISDN = "628151230010";
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    // Port 0 lets the system pick a free port, and baseUrl reports the port that was chosen.
    server = new StandInServer(0).start();
    // Both domains are set before any test opens the app.
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  /** The rows of the list page shown on the history's pager. */
  private static List<String> rows(MainActivity main) {
    // If no page is found the result is an empty list, so the condition polled in runUntil stays
    // false instead of throwing.
    List<String> names = new ArrayList<>();
    TransactionHistoryListFragment page = page(main);
    if (page != null && page.getMAdapter() != null) {
      for (TransactionItem item : page.getMAdapter().getItems()) names.add(item.getProductName());
    }
    return names;
  }

  private static TransactionHistoryListFragment page(MainActivity main) {
    if (!(main.getVisibleFragment() instanceof TransactionHistoryFragment)) return null;
    // The pager's position selects which of its pages is the one on screen.
    int current = ((androidx.viewpager2.widget.ViewPager2) main.findViewById(R.id.vpTransaction)).getCurrentItem();
    for (Fragment f : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which matches the
      // position under default ids. isResumed leaves out pages kept offscreen.
      if (f instanceof TransactionHistoryListFragment && f.isResumed() && ("f" + current).equals(f.getTag())) {
        return (TransactionHistoryListFragment) f;
      }
    }
    return null;
  }

  @Test
  public void theHistoryListsWhatTheNumberDidNewestFirst() throws Exception {
    String token = AppDriver.signIn(server, MSISDN);
    long now = System.currentTimeMillis();
    // The timestamps are 3 days, 1 hour and 1 day before now. Newest first is therefore purchase,
    // transfer, reload, which differs from the order of recording, so the assertion below proves
    // the list is sorted.
    Lines.transaction(server, MSISDN, "RELOAD", "Reload Rp20.000", 20000, now - 3 * 86_400_000L);
    Lines.transaction(server, MSISDN, "PURCHASE", "Internet 10GB 30 days", 50000, now - 3_600_000L);
    Lines.transaction(server, MSISDN, "TRANSFER", "Transfer to 628151230011", 5000, now - 86_400_000L);
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", token);
    driver.loadAppAssets();

    DeeplinkHandler.INSTANCE.redirectToPage(main, "TRANSACTIONHISTORY", null);
    // Waits up to ten seconds for all three rows to reach the adapter.
    driver.runUntil(() -> rows(main).size() == 3, 10_000);

    assertEquals(List.of("Internet 10GB 30 days", "Transfer to 628151230011", "Reload Rp20.000"), rows(main));
    TabLayout tabs = main.findViewById(R.id.tabLayout);
    // The four tabs come from the app assets loaded above.
    assertEquals(4, tabs.getTabCount());

    AppDriver.click(tabs.getTabAt(2).view); // Pending: the stand-in recorded nothing pending
    // Each part of the check guards the next one: a page must exist, then its no-record image, and
    // only then is that image tested for being shown.
    driver.runUntil(() -> page(main) != null && page(main).getView().findViewById(R.id.ivNoRecord) != null
        && page(main).getView().findViewById(R.id.ivNoRecord).isShown(), 10_000);
    assertTrue(rows(main).isEmpty());
    // The list's no-record message is set when the tab is empty.
    assertNotNull(page(main).getBinding().rvHistoryList.getNoRecordMessages());
    assertEquals(View.VISIBLE, page(main).getView().findViewById(R.id.ivNoRecord).getVisibility());
  }
}
