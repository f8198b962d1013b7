package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.ixranix.bimatri.R;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.dialogs.PurchaseConfirmationDialog;
import com.selvifen.modules.buy.PaymentWaitingFragment;
import com.selvifen.modules.profile.model.ConsentObject;
import com.selvifen.modules.profile.model.ProfileData;
import com.selvifen.modules.reloadbalance.ReloadBalanceFragment;
import com.selvifen.modules.reloadbalance.adapter.ReloadAmountAdapter;
import com.selvifen.modules.reloadbalance.model.DenomsItem;
import com.selvifen.modules.voucher.VoucherFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import com.selvifen.viewmodels.SharedViewModel;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.backend.StandInServer;

/**
 * Reload balance: the reload page lists the stand-in's denominations for the signed-in number, each card with
 * its amount, price and days; choosing
 * one asks for the channels a reload may be paid with, and choosing how to pay opens the payment method page
 * (the buy area's page, where this test stops). A custom amount below the stand-in's minimum is refused, and the
 * alert leaves with a valid one. A voucher code reloads the line with its value once; a used or unknown code gets the
 * backend's error, without the earlier code's success. Paying with Indepay
 * first asks for its terms; accepting them records the consent, which the profile then shows. A reload paid by
 * card goes to the partner's page (a stand-in that takes no payment): the app waits, and the balance stays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

  /** Starts the app signed in as the number, opens the reload page by the home's "Reload" link, waits for its amounts
   *  and closes the tour that comes up over the page on its first visit with its skip. */
  private static MainActivity openReload(AppDriver driver, String msisdn) throws Exception {
    MainActivity main = driver.startSignedIn(server, msisdn);
    driver.homeLink(main, "Reload");
    driver.runUntil(() -> denoms(main).size() == 4, 10_000);
    assertTrue(main.getVisibleFragment() instanceof ReloadBalanceFragment);
    BuyJobTest.skipTour(driver, main);
    return main;
  }

  @Test
  public void aDenominationIsChosenAndTheWayToPayOpens() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openReload(driver, "6281234500031");
    assertEquals(List.of("10000", "25000", "50000", "100000"), denoms(main));
    // each amount's card shows its amount, price and days within its height (target/screens/reload.png)
    RecyclerView list = ((CustomRecyclerView) main.findViewById(R.id.rvOtherList)).getRvCustomList();
    driver.runUntil(() -> list.getChildCount() == 4, 5_000);
    for (int i = 0; i < 4; i++) {
      View card = list.findViewHolderForAdapterPosition(i).itemView;
      for (int id : new int[] {R.id.tvProductName, R.id.tvPrice, R.id.tvValidity}) {
        assertTrue(i + " " + main.getResources().getResourceEntryName(id), within(card, card.findViewById(id)));
      }
    }
    assertEquals("Rp25.000", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPrice)).getText().toString());
    TransferJobTest.scrollTo(driver, list.findViewHolderForAdapterPosition(3).itemView); // the amounts in view
    AppDriver.screenshot(main, new File("target/screens/reload.png"));

    openWaysToPay(driver, main);
    assertEquals(R.id.navigate_payment_method, main.getNavController().getCurrentDestination().getId());
  }

  @Test
  public void aReloadPaidByCardWaitsOnThePartnerAndAddsNothing() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openReload(driver, "6281234500035");
    openWaysToPay(driver, main);
    driver.runUntil(() -> main.getVisibleFragment() != null && find(main.getVisibleFragment().getView(), "Credit card") != null, 10_000);
    View row = find(main.getVisibleFragment().getView(), "Credit card");
    while (!row.hasOnClickListeners()) row = (View) row.getParent(); // the channel's row
    TransferJobTest.scrollTo(driver, row);
    AppDriver.click(row);
    // back on the reload page, which pays with the card
    driver.runUntil(() -> main.getVisibleFragment() instanceof ReloadBalanceFragment
        && "Credit card".equals(text(main, R.id.tvPaymentName)) && main.findViewById(R.id.btnContinueBuy).isEnabled(), 10_000);
    assertEquals(AppDriver.describe(main), "Credit card", text(main, R.id.tvPaymentName));
    TransferJobTest.scrollTo(driver, main.findViewById(R.id.btnContinueBuy));
    AppDriver.click(main.findViewById(R.id.btnContinueBuy));
    driver.runUntil(() -> confirmation(main) != null, 10_000);
    AppDriver.click(confirmation(main).requireDialog().findViewById(R.id.btnPositive));

    // the partner answers pending: the app shows its waiting page
    driver.runUntil(() -> main.getVisibleFragment() instanceof PaymentWaitingFragment
        && main.getVisibleFragment().getView().findViewById(R.id.cbAction) != null
        && main.getVisibleFragment().getView().findViewById(R.id.cbAction).isShown(), 15_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof PaymentWaitingFragment);
    // the card's page needs a web view: its panel offers the settings (GTS) and no blank button under it
    assertTrue(AppDriver.describe(main), main.findViewById(R.id.btnNoRecordAction).isShown());
    assertFalse(main.findViewById(R.id.btnNoRecordAction2).isShown());
    // nothing reached the balance
    MainActivity home = driver.openHome("PREPAID", AppDriver.signIn(server, "6281234500035"));
    driver.runUntil(() -> price(home).contains("50.000"), 10_000);
    assertTrue(price(home), price(home).contains("50.000"));
  }

  /** Whether the view shows, with its size, wholly within the card. */
  private static boolean within(View card, View v) {
    int[] c = new int[2];
    int[] at = new int[2];
    card.getLocationInWindow(c);
    v.getLocationInWindow(at);
    return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && at[0] >= c[0] && at[1] >= c[1]
        && at[0] + v.getWidth() <= c[0] + card.getWidth() && at[1] + v.getHeight() <= c[1] + card.getHeight();
  }

  /** The payment confirmation on show, or null. */
  private static PurchaseConfirmationDialog confirmation(MainActivity main) {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof PurchaseConfirmationDialog && f.isAdded() && ((PurchaseConfirmationDialog) f).getDialog() != null) return (PurchaseConfirmationDialog) f;
    }
    return null;
  }

  /** Chooses the second denomination and opens the payment method page. */
  private static void openWaysToPay(AppDriver driver, MainActivity main) throws Exception {
    RecyclerView list = ((CustomRecyclerView) main.findViewById(R.id.rvOtherList)).getRvCustomList();
    TransferJobTest.scrollTo(driver, list.findViewHolderForAdapterPosition(1).itemView);
    AppDriver.click(list.findViewHolderForAdapterPosition(1).itemView);
    driver.runUntil(() -> main.findViewById(R.id.mcvPack).getVisibility() == View.VISIBLE, 10_000); // the channels came
    assertEquals(AppDriver.describe(main), View.VISIBLE, main.findViewById(R.id.mcvPack).getVisibility());

    TransferJobTest.scrollTo(driver, main.findViewById(R.id.mcvPack));
    AppDriver.click(main.findViewById(R.id.mcvPack));
    driver.runUntil(() -> main.getNavController().getCurrentDestination().getId() == R.id.navigate_payment_method, 5_000);
  }

  @Test
  public void aReloadPaidWithIndepayAsksForItsTermsFirst() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openReload(driver, "6281234500034");
    openWaysToPay(driver, main);
    driver.runUntil(() -> main.getVisibleFragment() != null && find(main.getVisibleFragment().getView(), "Indepay") != null, 10_000);
    View row = find(main.getVisibleFragment().getView(), "Indepay");
    while (!row.hasOnClickListeners()) row = (View) row.getParent(); // the channel's row
    TransferJobTest.scrollTo(driver, row);
    AppDriver.click(row);

    driver.runUntil(() -> terms(main) != null && "Join Indepay".contentEquals(((TextView) terms(main).findViewById(R.id.tvJoinIndepay)).getText()), 10_000);
    View terms = terms(main);
    assertFalse(terms.findViewById(R.id.tvJoinIndepay).isEnabled()); // not before the terms are accepted
    TransferJobTest.scrollTo(driver, terms.findViewById(R.id.cbTermsConditions)); // the terms' page scrolls down to it
    AppDriver.click(terms.findViewById(R.id.cbTermsConditions));
    assertTrue(terms.findViewById(R.id.tvJoinIndepay).isEnabled());
    TransferJobTest.scrollTo(driver, terms.findViewById(R.id.tvJoinIndepay));
    AppDriver.click(terms.findViewById(R.id.tvJoinIndepay));
    // the consent is recorded: the profile the app asks for again shows it
    driver.runUntil(() -> terms(main) == null && indepayConsent(main), 10_000);
    assertTrue(AppDriver.describe(main), indepayConsent(main));
  }

  @Test
  public void theIndepayTermsComeBackWhenTheScreenIsRecreated() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openReload(driver, "6281234500036");
    openWaysToPay(driver, main);
    driver.runUntil(() -> main.getVisibleFragment() != null && find(main.getVisibleFragment().getView(), "Indepay") != null, 10_000);
    View row = find(main.getVisibleFragment().getView(), "Indepay");
    while (!row.hasOnClickListeners()) row = (View) row.getParent(); // the channel's row
    TransferJobTest.scrollTo(driver, row);
    AppDriver.click(row);
    driver.runUntil(() -> terms(main) != null, 10_000);

    main.recreate(); // as on a rotation: the screen comes back from its saved state
    Activity again = driver.runUntil(() -> driver.top() instanceof MainActivity && driver.top() != main, 10_000);
    assertTrue(String.valueOf(again), again instanceof MainActivity && again != main);
    driver.runUntil(() -> terms((MainActivity) again) != null
        && "Join Indepay".contentEquals(((TextView) terms((MainActivity) again).findViewById(R.id.tvJoinIndepay)).getText()), 10_000);
    assertTrue(AppDriver.describe(again), terms((MainActivity) again) != null);
  }

  private static boolean indepayConsent(MainActivity main) {
    ProfileData profile = new ViewModelProvider(main).get(SharedViewModel.class).getProfileData();
    if (profile == null) return false;
    for (ConsentObject consent : profile.getConsent()) {
      if ("indepay".equals(consent.getKey()) && "true".equals(consent.getConsentStatus())) return true;
    }
    return false;
  }

  /** The Indepay terms page on show, or null. */
  private static View terms(MainActivity main) {
    Fragment terms = main.getSupportFragmentManager().findFragmentByTag("IndepayFragment");
    return terms == null || !terms.isAdded() ? null : terms.getView();
  }

  /** The view under aRoot showing this text, or null. */
  private static View find(View aRoot, String aText) {
    if (aRoot instanceof TextView && aText.contentEquals(((TextView) aRoot).getText())) return aRoot;
    if (aRoot instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) aRoot).getChildCount(); i++) {
        View found = find(((ViewGroup) aRoot).getChildAt(i), aText);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void aCustomAmountBelowTheMinimumIsRefused() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openReload(driver, "6281234500032");
    ((EditText) main.findViewById(R.id.etAmount)).setText("5"); // thousands: Rp5.000, under the Rp10.000 minimum
    driver.runUntil(() -> main.findViewById(R.id.clAlert).getVisibility() == View.VISIBLE, 2_000);
    assertEquals(View.VISIBLE, main.findViewById(R.id.clAlert).getVisibility());
    assertEquals("mca Rp10.000", ((TextView) main.findViewById(R.id.amountErrorView)).getText().toString());
    AppDriver.screenshot(main, new File("target/screens/reload-alert.png"));
    ((EditText) main.findViewById(R.id.etAmount)).setText("25");
    driver.runUntil(() -> main.findViewById(R.id.clAlert).getVisibility() != View.VISIBLE, 2_000);
    assertEquals(View.GONE, main.findViewById(R.id.clAlert).getVisibility());
    assertFalse(main.findViewById(R.id.amountErrorView).isShown()); // the alert's text went with it
    assertFalse(AppDriver.describe(main), AppDriver.describe(main).contains("mca Rp10.000"));
  }

  @Test
  public void aVoucherCodeAddsItsValueOnceAndAUsedOrUnknownCodeIsRefused() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openReload(driver, "6281234500033");
    TransferJobTest.scrollTo(driver, main.findViewById(R.id.mcvVoucher));
    AppDriver.click(main.findViewById(R.id.mcvVoucher)); // the reload page's voucher card
    driver.runUntil(() -> main.getVisibleFragment() instanceof VoucherFragment, 5_000);

    redeem(driver, main, "1111222233334444");
    driver.runUntil(() -> text(main, R.id.tvVoucherTitle).contains("10.000"), 10_000);
    assertTrue(AppDriver.describe(main), text(main, R.id.tvVoucherTitle).contains("10.000"));
    String success = text(main, R.id.tvVoucherTitle);

    redeem(driver, main, "1111222233334444"); // used
    driver.runUntil(() -> main.findViewById(R.id.tvEcMessage).getVisibility() == View.VISIBLE, 10_000);
    assertTrue(text(main, R.id.tvEcMessage), text(main, R.id.tvEcMessage).contains("already been used"));
    assertFalse(AppDriver.describe(main), AppDriver.describe(main).contains(success)); // not under the last success
    redeem(driver, main, "9999000099990000"); // unknown
    driver.runUntil(() -> main.findViewById(R.id.tvEcMessage).getVisibility() == View.VISIBLE, 10_000);
    assertTrue(text(main, R.id.tvEcMessage), text(main, R.id.tvEcMessage).contains("not valid"));

    // the line got the voucher's value once: the home shows 50.000 + 10.000
    MainActivity home = driver.openHome("PREPAID", AppDriver.signIn(server, "6281234500033"));
    driver.runUntil(() -> price(home).contains("60.000"), 10_000);
    assertTrue(price(home), price(home).contains("60.000"));
  }

  private static void redeem(AppDriver driver, MainActivity main, String code) throws Exception {
    ((EditText) main.findViewById(R.id.etVoucherCode)).setText(code);
    driver.runUntil(() -> main.findViewById(R.id.cbContinue).isEnabled(), 2_000);
    AppDriver.click(main.findViewById(R.id.cbContinue));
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
