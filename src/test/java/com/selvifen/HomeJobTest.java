package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.ixranix.bimatri.R;
import com.selvifen.dialogs.AdvancePaymentDialog;
import com.selvifen.modules.ChildBlankFragment;
import com.selvifen.modules.myim3.MyIm3Fragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.File;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.backend.LineUsage;
import standin.backend.StandInServer;

/**
 * The home tab: a signed-in number sees its balance, quota and IMPoin from the stand-in backend, and its new
 * balance after a pull on the home; a guest sees the home page without the dashboard. (The app can't sign in by itself here, see LoginJobTest: the
 * number signs in over the stand-in's own OTP calls and its session is stored as the app stores it.) From the
 * launcher, a signed-in number reaches each job's page by tapping its module on the home, and the financial
 * services page shows its own modules.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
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

  private static String price(MainActivity main, int card) {
    return ((TextView) main.findViewById(card).findViewById(R.id.tvPrice)).getText().toString();
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aSignedInNumberSeesItsBalanceQuotaAndPoints() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151234567"));
    driver.runUntil(() -> price(main, R.id.cbImPoints).equals("120") && price(main, R.id.cbBalance).contains("50.000"), 10_000);

    assertEquals(View.VISIBLE, main.findViewById(R.id.clDashboard).getVisibility());
    assertTrue(price(main, R.id.cbBalance), price(main, R.id.cbBalance).contains("50.000"));
    assertEquals("10GB", price(main, R.id.cbQuota));
    assertEquals("120", price(main, R.id.cbImPoints));
    // each card shows its label beside its figure; the reactivation button waits for a line that needs it
    assertTrue(labelBesideFigure(main, R.id.cbBalance, "balance"));
    assertTrue(labelBesideFigure(main, R.id.cbQuota, "quota"));
    assertTrue(labelBesideFigure(main, R.id.cbImPoints, "impoin"));
    assertTrue(!main.findViewById(R.id.btnReactivateNumber).isShown());
    AppDriver.screenshot(main, new File("target/screens/home.png"));
  }

  /** Whether the card shows the label on the screen, in a row with its figure after it. */
  private static boolean labelBesideFigure(MainActivity main, int card, String label) {
    TextView name = main.findViewById(card).findViewById(R.id.tvBalance);
    TextView figure = main.findViewById(card).findViewById(R.id.tvPrice);
    Rect n = new Rect();
    Rect f = new Rect();
    return label.contentEquals(name.getText()) && name.getGlobalVisibleRect(n) && figure.getGlobalVisibleRect(f)
        && n.right <= f.left && n.top < f.bottom && f.top < n.bottom;
  }

  @Test
  public void aPullOnTheHomeShowsTheNewBalance() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151234569"));
    driver.runUntil(() -> price(main, R.id.cbBalance).contains("50.000"), 10_000);
    LineUsage.balance(server, "628151234569", 60000);
    SwipeRefreshLayout page = (SwipeRefreshLayout) main.getVisibleFragment().getView();
    View spinner = pull(page);
    // the host runs the spinner's move to its place out but draws no frame, so nothing tells the spinner that the
    // move ended (on a device the drawn frame does, ViewGroup.finishAnimatingView), and the layout waits for that to
    // call its refresh listener: the test tells it as the frame would
    driver.runUntil(() -> spinner.getAnimation() == null, 5_000);
    Method ended = View.class.getDeclaredMethod("onAnimationEnd");
    ended.setAccessible(true);
    ended.invoke(spinner);
    driver.runUntil(() -> price(main, R.id.cbBalance).contains("60.000") && !page.isRefreshing(), 10_000);
    assertTrue(price(main, R.id.cbBalance), price(main, R.id.cbBalance).contains("60.000"));
    assertFalse(page.isRefreshing());
  }

  /** Pulls the page down as a finger does, through its window: down near its top, moves down, up; gives the
   *  spinner that the release set moving. */
  private static View pull(SwipeRefreshLayout page) {
    Rect r = new Rect();
    assertTrue(page.getGlobalVisibleRect(r));
    View window = page.getRootView();
    long down = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, r.centerX(), r.top + 20, 0));
    for (int i = 1; i <= 10; i++) {
      window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, r.centerX(), r.top + 20 + i * 25, 0));
    }
    window.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, r.centerX(), r.top + 270, 0));
    assertTrue(page.isRefreshing());
    for (int i = 0; i < page.getChildCount(); i++) {
      if (page.getChildAt(i).getAnimation() != null) return page.getChildAt(i);
    }
    throw new AssertionError("the spinner does not move");
  }

  @Test
  public void aGuestSeesTheHomeWithoutTheDashboard() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("GUEST", "");

    assertTrue(main.getVisibleFragment() instanceof MyIm3Fragment);
    assertEquals(View.GONE, main.findViewById(R.id.clDashboard).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.homeShimmerView).getVisibility());
  }

  private static String page(MainActivity main) {
    Fragment f = main.getVisibleFragment();
    return f == null ? "" : f.getClass().getSimpleName();
  }

  @Test
  public void aSignedInNumberReachesEachJobFromItsModuleOnTheHome() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "628151234568");
    Map<String, String> jobs = new LinkedHashMap<>(); // the module's title, the page it opens
    jobs.put("Reload", "ReloadBalanceFragment");
    jobs.put("Transfer", "TransferBalanceFragment");
    jobs.put("Emergency credit", "EmergencyServiceFragment");
    jobs.put("Payment channels", "TokenizationChannelListingFragment");
    jobs.put("Active packs", "UserActivePacksFragmentV2");
    jobs.put("History", "TransactionHistoryFragment");
    jobs.put("Bills", "BillingHistoryFragment");
    jobs.put("Inbox", "InboxFragment");
    jobs.put("Search", "SearchFragment");
    jobs.put("Missions", "MissionAndRankFragment");
    jobs.put("Coverage", "NetworkCoverage5GFragment");
    jobs.put("Kios", "KiosLandingFragment");
    jobs.put("Protection", "AntiProtectionFragmentV1");
    jobs.put("PUK", "SIMInformationFragment");
    jobs.put("VoLTE", "VolteFragment");
    jobs.put("Orders", "TrackOrderFragment");
    jobs.put("Profile", "ViewProfileFragment");
    jobs.put("Build your package", "ByopFragment");
    for (Map.Entry<String, String> job : jobs.entrySet()) {
      driver.runUntil(() -> AppDriver.titled(main.getWindow().getDecorView(), job.getKey()) != null, 10_000);
      View row = AppDriver.titled(main.getWindow().getDecorView(), job.getKey());
      assertTrue(job.getKey() + " " + AppDriver.describe(main), row != null);
      driver.scrollTo(row);
      AppDriver.click(row);
      driver.runUntil(() -> page(main).equals(job.getValue()), 10_000);
      assertEquals(job.getKey(), job.getValue(), page(main));
      main.findViewById(R.id.navigation_my_im3).performClick(); // the home tab
      driver.runUntil(() -> main.getVisibleFragment() instanceof MyIm3Fragment, 5_000);
    }

    // advance payment: its sheet opens; financial services: the page's own modules lead on too
    driver.runUntil(() -> AppDriver.titled(main.getWindow().getDecorView(), "Advance payment") != null, 10_000);
    driver.scrollTo(AppDriver.titled(main.getWindow().getDecorView(), "Advance payment"));
    AppDriver.click(AppDriver.titled(main.getWindow().getDecorView(), "Advance payment"));
    driver.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag(AdvancePaymentDialog.class.getName()) != null, 10_000);
    DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(AdvancePaymentDialog.class.getName());
    assertTrue(sheet != null);
    sheet.requireDialog().cancel();
    driver.scrollTo(AppDriver.titled(main.getWindow().getDecorView(), "Financial services"));
    AppDriver.click(AppDriver.titled(main.getWindow().getDecorView(), "Financial services"));
    driver.runUntil(() -> main.getVisibleFragment() instanceof ChildBlankFragment
        && AppDriver.titled(main.getVisibleFragment().getView(), "Transfer") != null, 10_000);
    driver.scrollTo(AppDriver.titled(main.getVisibleFragment().getView(), "Transfer"));
    AppDriver.click(AppDriver.titled(main.getVisibleFragment().getView(), "Transfer"));
    driver.runUntil(() -> page(main).equals("TransferBalanceFragment"), 10_000);
    assertEquals("TransferBalanceFragment", page(main));

    // the lifestyle page, the main screen's second page
    main.findViewById(R.id.navigation_my_im3).performClick();
    driver.runUntil(() -> AppDriver.titled(main.getWindow().getDecorView(), "Lifestyle") != null, 10_000);
    driver.scrollTo(AppDriver.titled(main.getWindow().getDecorView(), "Lifestyle"));
    AppDriver.click(AppDriver.titled(main.getWindow().getDecorView(), "Lifestyle"));
    driver.runUntil(() -> AppDriver.describe(main).contains("Markets rise again"), 15_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Markets rise again"));
  }
}
