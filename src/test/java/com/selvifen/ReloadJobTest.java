package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.modules.reloadbalance.ReloadBalanceFragment;
import com.selvifen.modules.reloadbalance.adapter.ReloadAmountAdapter;
import com.selvifen.modules.reloadbalance.model.DenomsItem;
import com.selvifen.modules.voucher.VoucherFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/**
 * Reload balance (J7): the reload page lists the stand-in's denominations for the signed-in number; choosing
 * one asks for the channels a reload may be paid with, and choosing how to pay opens the payment method page
 * (the buy area's page, where this test stops). A custom amount below the stand-in's minimum is refused. A voucher
 * code reloads the line with its value once; a used or unknown code gets the backend's error.
 */
@RunWith(RobolectricTestRunner.class)
public class ReloadJobTest {
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    System.setProperty("REPLACE_WITH_32_CHAR_AES_KEY_000", PaymentChannelsJobTest.randomKey());
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  private static MainActivity openReload(AppDriver driver, String token) throws Exception {
    MainActivity main = driver.openHome("PREPAID", token);
    DeeplinkHandler.INSTANCE.redirectToPage(main, "RELOADBALANCE", null);
    driver.runUntil(() -> denoms(main).size() == 4, 10_000);
    assertTrue(main.getVisibleFragment() instanceof ReloadBalanceFragment);
    return main;
  }

  @Test
  public void aDenominationIsChosenAndTheWayToPayOpens() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openReload(driver, AppDriver.signIn(server, "6281234500031"));
    assertEquals(List.of("10000", "25000", "50000", "100000"), denoms(main));

    RecyclerView list = ((CustomRecyclerView) main.findViewById(R.id.rvOtherList)).getRvCustomList();
    // the page gets no height from the main screen's layout here, so the list is laid out to hold its rows
    list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 720, 1280);
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    driver.runUntil(() -> main.findViewById(R.id.mcvPack).getVisibility() == View.VISIBLE, 10_000); // the channels came
    assertEquals(AppDriver.describe(main), View.VISIBLE, main.findViewById(R.id.mcvPack).getVisibility());

    main.findViewById(R.id.mcvPack).performClick();
    driver.runUntil(() -> main.getNavController().getCurrentDestination().getId() == R.id.navigate_payment_method, 5_000);
    assertEquals(R.id.navigate_payment_method, main.getNavController().getCurrentDestination().getId());
  }

  @Test
  public void aCustomAmountBelowTheMinimumIsRefused() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openReload(driver, AppDriver.signIn(server, "6281234500032"));
    ((EditText) main.findViewById(R.id.etAmount)).setText("5"); // thousands: Rp5.000, under the Rp10.000 minimum
    driver.runUntil(() -> main.findViewById(R.id.clAlert).getVisibility() == View.VISIBLE, 2_000);
    assertEquals(View.VISIBLE, main.findViewById(R.id.clAlert).getVisibility());
    ((EditText) main.findViewById(R.id.etAmount)).setText("25");
    driver.runUntil(() -> main.findViewById(R.id.clAlert).getVisibility() != View.VISIBLE, 2_000);
    assertEquals(View.GONE, main.findViewById(R.id.clAlert).getVisibility());
  }

  @Test
  public void aVoucherCodeAddsItsValueOnceAndAUsedOrUnknownCodeIsRefused() throws Exception {
    AppDriver driver = new AppDriver();
    String token = AppDriver.signIn(server, "6281234500033");
    MainActivity main = openReload(driver, token);
    main.findViewById(R.id.mcvVoucher).performClick(); // the reload page's voucher card
    driver.runUntil(() -> main.getVisibleFragment() instanceof VoucherFragment, 5_000);

    redeem(driver, main, "1111222233334444");
    driver.runUntil(() -> text(main, R.id.tvVoucherTitle).contains("10.000"), 10_000);
    assertTrue(AppDriver.describe(main), text(main, R.id.tvVoucherTitle).contains("10.000"));

    redeem(driver, main, "1111222233334444"); // used
    driver.runUntil(() -> main.findViewById(R.id.tvEcMessage).getVisibility() == View.VISIBLE, 10_000);
    assertTrue(text(main, R.id.tvEcMessage), text(main, R.id.tvEcMessage).contains("already been used"));
    redeem(driver, main, "9999000099990000"); // unknown
    driver.runUntil(() -> main.findViewById(R.id.tvEcMessage).getVisibility() == View.VISIBLE, 10_000);
    assertTrue(text(main, R.id.tvEcMessage), text(main, R.id.tvEcMessage).contains("not valid"));

    // the line got the voucher's value once: the home shows 50.000 + 10.000
    MainActivity home = driver.openHome("PREPAID", token);
    driver.runUntil(() -> price(home).contains("60.000"), 10_000);
    assertTrue(price(home), price(home).contains("60.000"));
  }

  private static void redeem(AppDriver driver, MainActivity main, String code) throws Exception {
    ((EditText) main.findViewById(R.id.etVoucherCode)).setText(code);
    driver.runUntil(() -> main.findViewById(R.id.cbContinue).isEnabled(), 2_000);
    main.findViewById(R.id.cbContinue).performClick();
  }

  private static String text(MainActivity main, int id) {
    return ((TextView) main.findViewById(id)).getText().toString();
  }

  /** The balance the home's balance card shows. */
  private static String price(MainActivity home) {
    View card = home.findViewById(R.id.cbBalance);
    return card == null ? "" : ((TextView) card.findViewById(R.id.tvPrice)).getText().toString();
  }

  /** The names of the denominations the page lists. */
  private static List<String> denoms(MainActivity main) {
    List<String> names = new ArrayList<>();
    View view = main.findViewById(R.id.rvOtherList);
    if (!(main.getVisibleFragment() instanceof ReloadBalanceFragment) || view == null) return names;
    RecyclerView.Adapter<?> adapter = ((CustomRecyclerView) view).getRvCustomList().getAdapter();
    if (adapter instanceof ReloadAmountAdapter) {
      for (Object item : ((ReloadAmountAdapter) adapter).getItems()) names.add(((DenomsItem) item).getProductName());
    }
    return names;
  }
}
