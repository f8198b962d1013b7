package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import com.ixranix.bimatri.R;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.modules.rewards.RewardsFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/**
 * The rewards tab: a signed-in number taps it on the main screen and sees its IMPoin and the free
 * vouchers of the stand-in backend's first category. (Signed in as HomeJobTest does.)
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobTest {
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
  public void theRewardsTabShowsThePointsAndTheFreeVouchers() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151234567"));

    driver.click(R.id.navigation_rewards);
    driver.runUntil(() -> AppDriver.describe(main).contains("Coffee 20% off"), 10_000);

    String screen = AppDriver.describe(main);
    assertTrue(screen, main.getVisibleFragment() instanceof RewardsFragment);
    assertTrue(screen, screen.contains("120 poin"));
    assertTrue(screen, screen.contains("Food") && screen.contains("Shopping"));
    assertTrue(screen, screen.contains("Free donut") && !screen.contains("Rp10.000 shopping voucher"));
    // both vouchers of the category show as rows on the default screen
    RecyclerView vouchers = ((CustomRecyclerView) main.findViewById(R.id.rvAllTabs)).getRvCustomList();
    driver.runUntil(() -> vouchers.getChildCount() == 2, 5_000);
    assertEquals(2, vouchers.getChildCount());
  }
}
