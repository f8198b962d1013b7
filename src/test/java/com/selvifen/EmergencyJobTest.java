package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeepLinking;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.common.ProjectHeaders;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.dialogs.AdvancePaymentDialog;
import com.selvifen.modules.buy.PackPaymentMethodFragment;
import com.selvifen.modules.emergencyservice.EmergencyConfirmationFragment;
import com.selvifen.modules.emergencyservice.EmergencyServiceFragment;
import com.selvifen.modules.emergencyservice.EmergencyStatusFragment;
import com.selvifen.modules.payment.ConfirmationFragment;
import com.selvifen.modules.lifestyle.LifestyleActivity;
import com.selvifen.modules.payment.model.PurchaseObject;
import com.selvifen.storage.AppPreference;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import com.selvifen.viewmodels.SharedViewModel;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/**
 * Emergency credit: the emergency page lists the stand-in's offers; one taken through its confirmation
 * page opens the status page with what is paid later, and the line's balance rises by the credit. While that
 * credit is open, the backend refuses a second one and the confirmation page shows why. Advance payment (page key
 * ADVPAYMENT): the stand-in's pack is offered in the advance payment sheet, and taking it checks the line's
 * eligibility and opens the payment method page with the pack's channels, whose balance chosen there the confirmation
 * page under it pays the pack from; a link names the pack to offer, also
 * when another screen (the lifestyle screen) gets the link and hands it to the main screen, or the link starts the app.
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
    AppDriver.pressBack(main.getWindow()); // back on the status page: the confirmation page, which opens no new status page
    driver.runUntil(() -> false, 1_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof EmergencyConfirmationFragment);

    MainActivity home = driver.openHome("PREPAID", token);
    driver.runUntil(() -> balance(home).contains("55.000"), 10_000);
    assertTrue(balance(home), balance(home).contains("55.000"));

    takeFirstOffer(driver, home);
    driver.runUntil(() -> text(home, R.id.tvDescription).contains("Repay"), 10_000);
    assertTrue(AppDriver.describe(home), home.getVisibleFragment() instanceof EmergencyConfirmationFragment);
    assertTrue(text(home, R.id.tvDescription), text(home, R.id.tvDescription).contains("6.000"));
  }

  @Test
  public void anAdvancePaymentTakenGoesToThePaymentMethodPageAndALinkNamesItsPack() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "6281534500052"));
    driver.loadAppAssets(); // the sheet's texts are in popup.json
    driver.runUntil(() -> dashboardLoaded(main), 10_000); // the line the offer is for
    DeeplinkHandler.INSTANCE.redirectToPage(main, "ADVPAYMENT", null);
    driver.runUntil(() -> sheet(main) != null, 10_000);
    assertTrue(AppDriver.describe(main), sheet(main) != null);
    assertTrue(sheetText(main), sheetText(main).contains("Advance payment 3 months")); // the first pack, as no link names one
    AppDriver.click(sheet(main).findViewById(R.id.btnPositive));

    // eligible: the payment method page offers the pack's channels
    driver.runUntil(() -> main.getVisibleFragment() instanceof PackPaymentMethodFragment
        && AppDriver.describe(main).contains("DANA"), 10_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof PackPaymentMethodFragment);
    PurchaseObject purchase = main.getVisibleFragment().requireArguments().getParcelable("purchaseDetails");
    assertEquals("advpayment", purchase.getOfferType());
    assertEquals("ADV3", purchase.getPackCode());

    // the balance chosen: the confirmation page pays the pack (Rp45.000) from it, and the line holds the pack
    View row = channel(main.getVisibleFragment().requireView(), "balance"); // the balance channel's row
    assertTrue(AppDriver.describe(main), row != null);
    while (!row.hasOnClickListeners()) row = (View) row.getParent(); // the channel's row
    AppDriver.click(row);
    driver.runUntil(() -> main.getVisibleFragment() instanceof ConfirmationFragment
        && "Balance".contentEquals(((TextView) view(main, R.id.tvPaymentName)).getText())
        && ((TextView) view(main, R.id.tvRemainingBalance)).getText().length() > 0, 15_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Advance payment 3 months"));
    TransferJobTest.pay(driver, main);
    MainActivity home = driver.openHome("PREPAID", AppDriver.signIn(server, "6281534500052"));
    driver.runUntil(() -> balance(home).equals("Rp5.000"), 10_000);
    assertEquals("Rp5.000", balance(home));
    DeeplinkHandler.INSTANCE.redirectToPage(home, "USERACTIVEPACKS", null);
    driver.runUntil(() -> AppDriver.describe(home).contains("Advance payment 3 months"), 10_000);
    assertTrue(AppDriver.describe(home), AppDriver.describe(home).contains("Advance payment 3 months"));

    // a link names its pack
    MainActivity linked = driver.openHome("PREPAID", AppDriver.signIn(server, "6281534500053"));
    driver.runUntil(() -> dashboardLoaded(linked), 10_000);
    DeeplinkHandler.INSTANCE.processDeepLinking(linked, "https://telco.example/id/personal/app/deeplink?action=page&pagename=ADVPAYMENTOFFER&offerid=ADV12");
    driver.runUntil(() -> sheet(linked) != null, 10_000);
    assertTrue(AppDriver.describe(linked), sheet(linked) != null);
    assertTrue(sheetText(linked), sheetText(linked).contains("Advance payment 12 months"));
  }

  @Test
  public void anAdvancePaymentLinkOnTheLifestyleScreenOpensItsPackOnTheMainScreen() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "6281534500054"));
    driver.loadAppAssets();
    driver.runUntil(() -> dashboardLoaded(main), 10_000);
    main.startActivity(new Intent(main, LifestyleActivity.class).putExtra("link", server.baseUrl() + "/lifestyle/media/501.wav"));
    driver.runUntil(() -> driver.top() instanceof LifestyleActivity, 10_000);
    DeeplinkHandler.INSTANCE.processDeepLinking((LifestyleActivity) driver.top(),
        "https://telco.example/id/personal/app/deeplink?action=page&pagename=ADVPAYMENTOFFER&offerid=ADV12");
    // the main screen under it takes the intent (CLEAR_TOP with SINGLE_TOP), as the platform hands it on
    Intent toMain = shadowOf(AppDriver.app()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
    main.onNewIntent(toMain);
    driver.runUntil(() -> sheet(main) != null, 10_000);
    assertTrue(AppDriver.describe(main), sheet(main) != null);
    assertTrue(sheetText(main), sheetText(main).contains("Advance payment 12 months"));
  }

  @Test
  public void anAdvancePaymentLinkThatStartsTheAppOffersItsPackOnceTheLineIsLoaded() throws Exception {
    AppDriver driver = new AppDriver();
    String token = AppDriver.signIn(server, "6281534500055");
    HttpURLConnection profile = (HttpURLConnection) new URL(server.baseUrl() + "/profile/update").openConnection();
    profile.setDoOutput(true);
    profile.setRequestProperty("X-IMI-TOKENID", token);
    profile.getOutputStream().write("{\"fname\":\"Ani\"}".getBytes(StandardCharsets.UTF_8));
    profile.getInputStream().readAllBytes();
    AppPreference prefs = AppPreference.Companion.getInstance(AppDriver.app());
    prefs.addToStore("userType", "PREPAID");
    prefs.addToStore("tokenId", token);
    prefs.addBooleanToStore("isOnBoardingShown", true);
    prefs.addBooleanToStore("isPermissionShown", true);
    ProjectHeaders.getInstance().onDestroy();
    // the link starts the app: it reaches the main screen before the line's dashboard has loaded
    driver.start(new Intent(Intent.ACTION_VIEW, Uri.parse(
        "https://telco.example/id/personal/app/deeplink?action=page&pagename=ADVPAYMENTOFFER&offerid=ADV12"))
        .setClassName(AppDriver.app(), DeepLinking.class.getName()));
    driver.runUntil(() -> driver.top() instanceof MainActivity && sheet((MainActivity) driver.top()) != null, 30_000);
    assertTrue(AppDriver.describe(driver.top()), driver.top() instanceof MainActivity && sheet((MainActivity) driver.top()) != null);
    assertTrue(sheetText((MainActivity) driver.top()), sheetText((MainActivity) driver.top()).contains("Advance payment 12 months"));
  }

  private static boolean dashboardLoaded(MainActivity main) {
    return new ViewModelProvider(main).get(SharedViewModel.class).getDashBoardData() != null;
  }

  /** The advance payment sheet on show, or null. */
  private static View sheet(MainActivity main) {
    Fragment sheet = main.getSupportFragmentManager().findFragmentByTag(AdvancePaymentDialog.class.getName());
    return sheet == null || !sheet.isAdded() ? null : sheet.getView();
  }

  private static String sheetText(MainActivity main) {
    return ((TextView) sheet(main).findViewById(R.id.tvMessageTwo)).getText().toString();
  }

  private static void takeFirstOffer(AppDriver driver, MainActivity main) throws Exception {
    DeeplinkHandler.INSTANCE.redirectToPage(main, "EMERGENCY_SERVICE_LANDING_PAGE", null);
    driver.runUntil(() -> main.getVisibleFragment() instanceof EmergencyServiceFragment && list(main).getAdapter() != null, 10_000);
    assertEquals(AppDriver.describe(main), 2, list(main).getAdapter().getItemCount());
    driver.runUntil(() -> list(main).getChildCount() == 2, 5_000);
    assertEquals(AppDriver.describe(main), 2, list(main).getChildCount()); // the rows show
    RecyclerView list = list(main);
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainConstraintGrid).performClick();
    driver.runUntil(() -> view(main, R.id.cbContinue).isEnabled(), 2_000);
    AppDriver.click(view(main, R.id.cbContinue));
    driver.runUntil(() -> main.getVisibleFragment() instanceof EmergencyConfirmationFragment, 5_000);
    AppDriver.click(view(main, R.id.cbYesGot));
  }

  /** The view under aRoot showing this text, or null. */
  private static View channel(View aRoot, String aText) {
    if (aRoot instanceof TextView && aText.contentEquals(((TextView) aRoot).getText())) return aRoot;
    if (aRoot instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) aRoot).getChildCount(); i++) {
        View found = channel(((ViewGroup) aRoot).getChildAt(i), aText);
        if (found != null) return found;
      }
    }
    return null;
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
