package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.modules.emergencyservice.EmergencyConfirmationFragment;
import com.selvifen.modules.emergencyservice.EmergencyServiceFragment;
import com.selvifen.modules.emergencyservice.EmergencyStatusFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/**
 * Emergency credit (J22): the emergency page lists the stand-in's offers; one taken through its confirmation
 * page opens the status page with what is paid later, and the line's balance rises by the credit. While that
 * credit is open, the backend refuses a second one and the confirmation page shows why.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyJobTest {
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    System.setProperty("ODP_AES_KEY_PLACEHOLDER", PaymentChannelsJobTest.randomKey());
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  @Test
  public void anOfferTakenRaisesTheBalanceAndASecondCreditIsRefusedWhileOneIsOpen() throws Exception {
    AppDriver driver = new AppDriver();
    String token = AppDriver.signIn(server, "6281534500051");
    MainActivity main = driver.openHome("PREPAID", token);
    takeFirstOffer(driver, main);
    driver.runUntil(() -> main.getVisibleFragment() instanceof EmergencyStatusFragment, 10_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof EmergencyStatusFragment);
    assertTrue(text(main, R.id.tvBprice), text(main, R.id.tvBprice).contains("6.000")); // Rp5.000 and its Rp1.000 fee, paid later

    MainActivity home = driver.openHome("PREPAID", token);
    driver.runUntil(() -> balance(home).contains("55.000"), 10_000);
    assertTrue(balance(home), balance(home).contains("55.000"));

    takeFirstOffer(driver, home);
    driver.runUntil(() -> text(home, R.id.tvDescription).contains("Repay"), 10_000);
    assertTrue(AppDriver.describe(home), home.getVisibleFragment() instanceof EmergencyConfirmationFragment);
    assertTrue(text(home, R.id.tvDescription), text(home, R.id.tvDescription).contains("6.000"));
  }

  private static void takeFirstOffer(AppDriver driver, MainActivity main) throws Exception {
    DeeplinkHandler.INSTANCE.redirectToPage(main, "EMERGENCY_SERVICE_LANDING_PAGE", null);
    driver.runUntil(() -> main.getVisibleFragment() instanceof EmergencyServiceFragment && list(main).getAdapter() != null, 10_000);
    assertEquals(AppDriver.describe(main), 2, list(main).getAdapter().getItemCount());
    RecyclerView list = list(main);
    // the page gets no height from the main screen's layout here, so the list is laid out to hold its rows
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 1280);
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainConstraintGrid).performClick();
    driver.runUntil(() -> view(main, R.id.cbContinue).isEnabled(), 2_000);
    view(main, R.id.cbContinue).performClick();
    driver.runUntil(() -> main.getVisibleFragment() instanceof EmergencyConfirmationFragment, 5_000);
    view(main, R.id.cbYesGot).performClick();
  }

  private static RecyclerView list(MainActivity main) {
    View view = main.findViewById(R.id.rvEmergency);
    return view == null ? new RecyclerView(main) : ((CustomRecyclerView) view).getRvCustomList();
  }

  /** A view of the page on show. */
  private static View view(MainActivity main, int id) {
    return main.getVisibleFragment().requireView().findViewById(id);
  }

  private static String text(MainActivity main, int id) {
    return ((TextView) view(main, id)).getText().toString();
  }

  private static String balance(MainActivity home) {
    View card = home.findViewById(R.id.cbBalance);
    return card == null ? "" : ((TextView) card.findViewById(R.id.tvPrice)).getText().toString();
  }
}
