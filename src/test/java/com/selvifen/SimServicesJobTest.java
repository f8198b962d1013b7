package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.dialogs.PINPUKDialog;
import com.selvifen.modules.siminformation.SIMInformationFragment;
import com.selvifen.modules.trackorder.ui.TrackDetailsFragment;
import com.selvifen.modules.trackorder.ui.TrackOrderFragment;
import com.selvifen.modules.volte.VolteFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.Lines;
import standin.backend.StandInServer;

/**
 * SIM services: a SIM order made for the number is listed on the order tracking page with its
 * status, and tapping it opens its details (package, number, courier's receipt) from the stand-in. The VoLTE
 * page shows a ready handset its options; a handset that can't use VoLTE is told so and sent to its network settings.
 * The SIM information page shows the number's PUK (page key PUK) and, from its row, its PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class SimServicesJobTest {
  /**
   * Used by the first test only; the other tests take numbers of their own, so data seeded per
   * number on the shared server does not carry between tests.
   */
  private static final String MSISDN = "628151230040";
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

  /**
   * Gives -1 both while another page is on show and while the adapter is unset, so a wait for a
   * count of 1 keeps polling through either case.
   */
  private static int orders(MainActivity main) {
    if (!(main.getVisibleFragment() instanceof TrackOrderFragment)) return -1;
    TrackOrderFragment page = (TrackOrderFragment) main.getVisibleFragment();
    return page.getAdapter() == null ? -1 : page.getAdapter().getItemCount();
  }

  @Test
  public void aSimOrderIsTrackedToItsDetails() throws Exception {
    String token = AppDriver.signIn(server, MSISDN);
    // The order is seeded after sign-in and before the home opens, so the tracking page's first
    // load already finds it.
    Lines.simOrder(server, MSISDN, "ORD7731", "SIM", 2, 2, "JNE0042");
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", token);
    driver.loadAppAssets();

    DeeplinkHandler.INSTANCE.redirectToPage(main, "KIOSTRACKORDER", null);
    // The row count and the status text are waited on together, since the list can hold its row
    // before the status is drawn.
    driver.runUntil(() -> orders(main) == 1 && AppDriver.describe(main).contains("Shipped"), 10_000);
    assertEquals(1, orders(main));
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Shipped"));

    // Child 0 is the only row, as the count of 1 above shows.
    AppDriver.click(((CustomRecyclerView) main.findViewById(R.id.rvTrackOrder)).getRvCustomList().getChildAt(0));
    driver.runUntil(() -> main.getVisibleFragment() instanceof TrackDetailsFragment
        && AppDriver.describe(main).contains("Starter pack 15GB"), 10_000);

    String screen = AppDriver.describe(main);
    // The details come from the seeded order: its id, the number and the receipt value given to
    // Lines.simOrder.
    assertTrue(screen, screen.contains("ORD7731") && screen.contains(MSISDN) && screen.contains("JNE0042"));
  }

  @Test
  public void anEsimOrderOffersNoTrackingLink() throws Exception {
    String msisdn = "628151230044";
    String token = AppDriver.signIn(server, msisdn);
    // Seeded like the SIM order above except for the type, so only the type separates the two
    // outcomes.
    Lines.simOrder(server, msisdn, "ORD7732", "eSIM", 2, 2, "JNE0043");
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", token);
    driver.loadAppAssets();

    DeeplinkHandler.INSTANCE.redirectToPage(main, "KIOSTRACKORDER", null);
    driver.runUntil(() -> orders(main) == 1, 10_000);
    AppDriver.click(((CustomRecyclerView) main.findViewById(R.id.rvTrackOrder)).getRvCustomList().getChildAt(0));
    driver.runUntil(() -> main.getVisibleFragment() instanceof TrackDetailsFragment
        && AppDriver.describe(main).contains("Starter pack 15GB"), 10_000);

    // an eSIM is not shipped, so its details offer no courier tracking link
    assertTrue(AppDriver.describe(main), main.getVisibleFragment().requireView().findViewById(R.id.tvTrackDetail).getVisibility() != View.VISIBLE);
  }

  /** The VoLTE page (page key VOLTE) of a signed-in number, once the stand-in's readiness check is in. */
  private static MainActivity volte(AppDriver driver, String msisdn) throws Exception {
    // Signs in inside the helper, so any Lines seeding for the number must run before this call,
    // as the no-VoLTE test does.
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, msisdn));
    driver.loadAppAssets();
    DeeplinkHandler.INSTANCE.redirectToPage(main, "VOLTE", null);
    // The page is taken as loaded once "VoLTE ready" shows up somewhere in the described text.
    driver.runUntil(() -> AppDriver.describe(main).contains("VoLTE ready"), 10_000);
    assertTrue(String.valueOf(main.getVisibleFragment()), main.getVisibleFragment() instanceof VolteFragment);
    return main;
  }

  @Test
  public void aVolteReadyHandsetIsShownItsOptions() throws Exception {
    MainActivity main = volte(new AppDriver(), "628151230041");
    String screen = AppDriver.describe(main);
    assertTrue(screen, screen.contains("Your SIM and phone are VoLTE ready") && !screen.contains("not VoLTE ready"));
    assertEquals(2, ((android.view.ViewGroup) main.findViewById(R.id.llVolteOptionList)).getChildCount());
  }

  @Test
  public void aHandsetWithoutVolteIsToldSoAndSentToItsNetworkSettings() throws Exception {
    // Seeded before the helper opens the page, so the page's first readiness check already sees
    // this handset as not ready.
    Lines.noVolte(server, "628151230042");
    MainActivity main = volte(new AppDriver(), "628151230042");
    String screen = AppDriver.describe(main);
    assertTrue(screen, screen.contains("Your phone is not VoLTE ready"));
    // The option list is absent from the hierarchy altogether, not merely hidden, so findViewById
    // gives null.
    assertEquals(null, main.findViewById(R.id.llVolteOptionList));

    // Drains the activities queued by earlier starts, so the intent read after the click is the
    // click's own.
    while (shadowOf(AppDriver.app()).getNextStartedActivity() != null) { } // what the start left
    AppDriver.click(main.findViewById(R.id.btnRequestVolteActivation));
    // Idling the main looper runs the work the click posted before the queue is read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
    // A missing intent is mapped to null, so the assertion fails with a value instead of throwing.
    assertEquals(Settings.ACTION_WIRELESS_SETTINGS, next == null ? null : next.getAction());
  }

  /** The PIN/PUK sheet that is open, or null. */
  private static View sheet(MainActivity main) {
    // The sheet is looked up by a tag equal to its class name.
    Fragment sheet = main.getSupportFragmentManager().findFragmentByTag(PINPUKDialog.class.getName());
    // Requires the sheet to be resumed, not just added, so a sheet that is being dismissed already
    // counts as closed.
    return sheet == null || !sheet.isResumed() ? null : sheet.getView();
  }

  private static String sheetText(MainActivity main, int id) {
    View v = sheet(main);
    return v == null ? null : ((TextView) v.findViewById(id)).getText().toString();
  }

  @Test
  public void theSimPageShowsTheNumbersPukAndPin() throws Exception {
    String msisdn = "628151230043";
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, msisdn));
    driver.loadAppAssets();

    DeeplinkHandler.INSTANCE.redirectToPage(main, "PUK", null);
    driver.runUntil(() -> sheet(main) != null, 10_000);
    assertTrue(String.valueOf(main.getVisibleFragment()), main.getVisibleFragment() instanceof SIMInformationFragment);
    assertEquals(Lines.simCodes(server, msisdn)[1], sheetText(main, R.id.tvCode));
    assertTrue(sheetText(main, R.id.tvTitle), sheetText(main, R.id.tvTitle).contains("PUK"));

    // The PUK sheet must be closed before the rows beneath it are tapped.
    AppDriver.click(sheet(main).findViewById(R.id.btnPositive));
    driver.runUntil(() -> sheet(main) == null, 5_000);
    RecyclerView rows = main.findViewById(R.id.rvSIMInformation);
    // Both rows must be laid out before child 0 can be tapped.
    driver.runUntil(() -> rows.getChildCount() == 2, 5_000);
    AppDriver.click(rows.getChildAt(0));
    driver.runUntil(() -> sheet(main) != null, 10_000);
    assertEquals(Lines.simCodes(server, msisdn)[0], sheetText(main, R.id.tvCode));
  }
}
