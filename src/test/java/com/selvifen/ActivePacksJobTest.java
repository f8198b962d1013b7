/*
 * Drives the app under Robolectric against a local backend server that the whole class shares. A
 * signed-in line is given two packs, and the app is opened on its active-packs page. The test then
 * checks the cards, the remaining quota and the usage, opens the usage chart and returns, and
 * stops one pack through its card menu and its confirmation dialog. The static helpers read the
 * page's child fragments and the activity's dialogs, and tap a view by its text. Packs must be
 * added at the server before the home screen opens.
 */
package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.github.mikephil.charting.charts.BarChart;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.dialogs.ListDialog;
import com.selvifen.dialogs.PackageRemovalDialog;
import com.selvifen.modules.activepacks.UserActivePackListItemV2;
import com.selvifen.modules.activepacks.UserActivePacksFragmentV2;
import com.selvifen.modules.activepacks.UsageGraphicFragment;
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
 * Active packages: the page key opens the number's packs with their remaining quota and the usage
 * the stand-in recorded; a pack that the code lets stop is stopped through its menu and its confirmation,
 * and the page and the line no longer hold it. The usage graphic shows the recorded usage as a bar and a row.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivePacksJobTest {
  private static final String MSISDN = "628151230020";
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    // One server is started for every test in the class, so packs added at it persist until
    // stopBackend.
    server = new StandInServer(0).start();
    // Both domain properties point at the same server, and they are set before any test opens the
    // app.
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  /** The names of the pack cards on the page (the "add more" card left out). */
  private static List<String> cards(MainActivity main) {
    List<String> names = new ArrayList<>();
    // Returns an empty list while another page is visible, so a runUntil condition built on it
    // stays false instead of throwing.
    if (!(main.getVisibleFragment() instanceof UserActivePacksFragmentV2)) return names;
    for (Fragment f : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      // Only cards whose view is attached count, so card fragments still in the manager but not on
      // screen are not counted twice.
      if (f instanceof UserActivePackListItemV2 && f.getView() != null && f.getView().isAttachedToWindow()) {
        UserActivePackListItemV2 card = (UserActivePackListItemV2) f;
        // The card with the add flag has pack data but is no pack.
        if (card.getSelectedPackData() != null && !card.getSelectedPackData().isAddFlag()) {
          names.add(card.getSelectedPackData().getPackListData().getServiceDescription());
        }
      }
    }
    return names;
  }

  /**
   * Unlike cards, this ignores whether the view is attached. It returns the first card with that
   * description, or null.
   */
  private static UserActivePackListItemV2 card(MainActivity main, String name) {
    for (Fragment f : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      if (f instanceof UserActivePackListItemV2 && ((UserActivePackListItemV2) f).getSelectedPackData() != null
          && name.equals(((UserActivePackListItemV2) f).getSelectedPackData().getPackListData().getServiceDescription())) {
        return (UserActivePackListItemV2) f;
      }
    }
    return null;
  }

  private static <T extends DialogFragment> T dialog(MainActivity main, Class<T> cls) {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      // Returns null until the dialog has created its view, which lets callers poll on it.
      if (cls.isInstance(f) && f.getView() != null) return cls.cast(f);
    }
    return null;
  }

  /** Taps the control that shows the text, as a person would. */
  private static void tapText(View root, String text) {
    View v = find(root, text);
    assertNotNull("no \"" + text + "\" shown", v);
    while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
    AppDriver.click(v);
  }

  private static View find(View v, String text) {
    // contentEquals compares the text as a CharSequence, so styled text also matches.
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      // The search is depth-first, and the first match in child order wins.
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void thePacksShowTheirQuotaAndUsageAndAStoppedPackGoes() throws Exception {
    String token = AppDriver.signIn(server, MSISDN);
    // 10240 MB of quota with 1536 MB used leaves 8704 MB, which is the 8.5GB the page must show.
    Lines.pack(server, MSISDN, "PKG101", "Internet 10GB 30 days", 50000, 10240, 1536);
    Lines.pack(server, MSISDN, "PKG201", "Calls 100 minutes 7 days", 15000, 0, 0);
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", token);
    driver.loadAppAssets();

    DeeplinkHandler.INSTANCE.redirectToPage(main, "USERACTIVEPACKS", null);
    // Waits for both the two cards and the usage text, since the assertions below read both.
    driver.runUntil(() -> cards(main).size() == 2 && AppDriver.describe(main).contains("1536 MB"), 10_000);

    assertEquals(List.of("Internet 10GB 30 days", "Calls 100 minutes 7 days"), cards(main));
    String screen = AppDriver.describe(main);
    assertTrue(screen, screen.contains("8.5GB")); // 10 GB less the 1.5 GB used
    assertTrue(screen, screen.contains("Internet 10GB 30 days: 1536 MB")); // the usage history

    // the usage graphic (USAGEBARS) shows the month's data as a bar and lists the usage
    driver.tap(main.getVisibleFragment().getView().findViewById(R.id.btnUsageGraphic));
    driver.runUntil(() -> main.getVisibleFragment() instanceof UsageGraphicFragment
        && AppDriver.describe(main).contains("Internet 10GB 30 days: 1536 MB"), 5_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof UsageGraphicFragment);
    BarChart chart = main.getVisibleFragment().getView().findViewById(R.id.mChart);
    // The first entry of the first data set must equal the recorded 1536 MB exactly, with a delta
    // of 0.
    assertEquals(1536f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
    // Returning from the chart rebuilds the packs page, so the cards are awaited again.
    main.getNavController().popBackStack();
    driver.runUntil(() -> cards(main).size() == 2, 10_000);
    assertEquals(AppDriver.describe(main), 2, cards(main).size());

    driver.tap(card(main, "Internet 10GB 30 days").getView().findViewById(R.id.ivMenu)); // the card, scrolled to
    // Waits until the menu dialog exists and shows its stop item before tapping it.
    driver.runUntil(() -> dialog(main, ListDialog.class) != null && find(dialog(main, ListDialog.class).getView(), "Stop package") != null, 5_000);
    tapText(dialog(main, ListDialog.class).getView(), "Stop package");
    driver.runUntil(() -> dialog(main, PackageRemovalDialog.class) != null
        && find(dialog(main, PackageRemovalDialog.class).getView(), "Stop") != null, 5_000);
    tapText(dialog(main, PackageRemovalDialog.class).getView(), "Stop");
    // After confirmation, only the pack that was not stopped should remain.
    driver.runUntil(() -> cards(main).equals(List.of("Calls 100 minutes 7 days")), 10_000);

    assertEquals(List.of("Calls 100 minutes 7 days"), cards(main));
    // The backend's own record must also hold only the remaining pack's code.
    assertEquals(List.of("PKG201"), Lines.packs(server, MSISDN));
  }
}
