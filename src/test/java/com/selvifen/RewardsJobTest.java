package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixranix.bimatri.R;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.modules.rewards.RewardsFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.File;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.backend.StandInServer;

/**
 * The rewards tab: a signed-in number taps it on the main screen and sees its IMPoin and the free
 * vouchers of the stand-in backend's first category, as rows with their words and figures on the default screen
 * (picture: target/screens/rewards.png). (Signed in as HomeJobTest does.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    // the page scrolls as a whole: scrolled down, a row shows its figure (vouchers left) and its title
    View child = vouchers;
    while (!(child.getParent() instanceof NestedScrollView)) child = (View) child.getParent();
    NestedScrollView page = (NestedScrollView) child.getParent();
    driver.runUntil(() -> {
      page.scrollTo(0, page.getChildAt(0).getHeight());
      return shows(vouchers.getChildAt(0), R.id.tvVoucherAvailable, "10")
          && shows(vouchers.getChildAt(0), R.id.tvVoucherTitle, "Coffee 20% off");
    }, 10_000);
    assertTrue(shows(vouchers.getChildAt(0), R.id.tvVoucherAvailable, "10"));
    assertTrue(shows(vouchers.getChildAt(0), R.id.tvVoucherTitle, "Coffee 20% off"));
    AppDriver.screenshot(main, new File("target/screens/rewards.png"));
  }

  /** Whether the row's view shows this text whole on the screen. */
  private static boolean shows(View row, int id, String text) {
    TextView v = row.findViewById(id);
    Rect r = new Rect();
    return text.contentEquals(v.getText()) && v.getGlobalVisibleRect(r) && r.height() == v.getHeight();
  }
}
