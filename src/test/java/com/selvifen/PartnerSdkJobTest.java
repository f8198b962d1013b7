/*
 * Drives AllowBankUtils.handleAlloBankClickAction on a signed-in home screen with a partner
 * account parsed from JSON, then checks where the account's status leads. "NEW" opens
 * UcanAlloBankTCFragment, whose join button starts CTMainActivity; "bill_ready " and "NORMAL" go
 * straight to CTMainActivity; "NA" with a message shows BottomCommonDialog. The user_id and
 * tokenid parsed into the account are asserted as the SDK intent's user_id and token extras. Each
 * test signs in a different line, so no state carries over between them on the shared server.
 */
package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.ixranix.bimatri.R;
import com.selvifen.dialogs.BottomCommonDialog;
import com.selvifen.dialogs.model.CommonDialogDisplayData;
import com.selvifen.modules.ucanallbank.UcanAlloBankTCFragment;
import com.selvifen.modules.ucanallobank.Data;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import com.selvifen.utils.AllowBankUtils;
import com.webank.ctcooperation.CTMainActivity;
import com.webank.ctcooperation.CTMainViewFragment;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/**
 * Financial partners: a line new to the partner bank reads its terms page, and joining starts the bank's
 * SDK (its own screen, CTMainActivity) with the line's partner account; an open account goes straight to the SDK,
 * and a line the bank does not serve gets the given message instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerSdkJobTest {
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    // Set before the server starts, from the key generator of PaymentChannelsJobTest.
    System.setProperty("ODP_AES_KEY_PLACEHOLDER", PaymentChannelsJobTest.randomKey());
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  /**
   * Only status varies; user_id "AB-77" and tokenid "tok-77" are what the SDK's intent must carry,
   * and the terms strings are what the terms page must show.
   */
  private static Data partnerAccount(String status) {
    return new Gson().fromJson("{\"user_id\":\"AB-77\",\"tokenid\":\"tok-77\",\"status\":\"" + status + "\","
        + "\"terms\":{\"top_title\":\"Open a bank account\",\"title2\":\"Terms\",\"description2\":\"For (MSISDN)\","
        + "\"bottom_title\":\"I agree\",\"button_title\":\"Join\"}}", Data.class);
  }

  @Test
  public void aNewLineAgreesToTheTermsAndJoinsThroughTheBanksSdk() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "6281534500251"));
    // Status "NEW" leads to the terms page rather than the SDK.
    new AllowBankUtils(main).handleAlloBankClickAction(main, partnerAccount("NEW"), "6281534500251", false, null);
    driver.runUntil(() -> main.getVisibleFragment() instanceof UcanAlloBankTCFragment, 5_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof UcanAlloBankTCFragment);
    assertEquals("Open a bank account", text(main, R.id.tvTopTitle));
    assertEquals("Join", text(main, R.id.tvJoinAllowBank));
    assertFalse(main.findViewById(R.id.tvJoinAllowBank).isEnabled()); // not before the terms are ticked

    driver.tap(main.findViewById(R.id.cbTermsConditions)); // under the terms: the page scrolls to it
    // Ticking the box is what enables joining.
    assertTrue(main.findViewById(R.id.tvJoinAllowBank).isEnabled());
    driver.tap(main.findViewById(R.id.tvJoinAllowBank));
    Activity sdk = driver.runUntil(() -> driver.top() instanceof CTMainActivity, 5_000);
    assertTrue(String.valueOf(sdk), sdk instanceof CTMainActivity);
    Intent started = sdk.getIntent();
    // These extras are how the SDK is told where it was entered from and whose account it is.
    assertEquals("PAY_LATER_HOME", started.getStringExtra("scene"));
    assertEquals("HomePageApplyNow", started.getStringExtra("channel"));
    assertEquals("AB-77", started.getStringExtra("user_id"));
    assertEquals("tok-77", started.getStringExtra("token"));
    assertEquals("CTCOOPEnvRelease", started.getStringExtra("env"));
    // The container id comes from the SDK's own resources, not the app's.
    Fragment page = ((CTMainActivity) sdk).getSupportFragmentManager().findFragmentById(com.webank.ctcooperation.R.id.fragment_container);
    assertTrue(String.valueOf(page), page instanceof CTMainViewFragment);
  }

  @Test
  public void theTermsShowThePartnersNameInPlaceOfItsPlaceholder() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "6281534500254"));
    // Worked example: top_title "Allo" replaces "Partner X" in description2, so "Shared with
    // Partner X" must read "Shared with Allo".
    Data account = new Gson().fromJson("{\"status\":\"NEW\",\"terms\":{\"top_title\":\"Allo\",\"description2\":\"Shared with Partner X\"}}", Data.class);
    new AllowBankUtils(main).handleAlloBankClickAction(main, account, "6281534500254", false, null);
    driver.runUntil(() -> main.getVisibleFragment() instanceof UcanAlloBankTCFragment, 5_000);
    assertEquals("Shared with Allo", text(main, R.id.tvTermsCondition));
  }

  @Test
  public void anOpenAccountGoesStraightToTheSdkAndAnUnservedLineGetsTheMessage() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "6281534500252"));
    new AllowBankUtils(main).handleAlloBankClickAction(main, partnerAccount("bill_ready "), "6281534500252", false, null);
    Activity sdk = driver.runUntil(() -> driver.top() instanceof CTMainActivity, 5_000);
    assertTrue(String.valueOf(sdk), sdk instanceof CTMainActivity);
    // An open account enters from a different channel than joining does (HomePageApplyNow).
    assertEquals("HomePageExplore", sdk.getIntent().getStringExtra("channel"));
    // Finishing the SDK screen brings the home screen back for the second case.
    sdk.finish();

    CommonDialogDisplayData message = new Gson().fromJson(
        "{\"icon\":\"\",\"title\":\"Not available for your number\",\"desc\":\"Try again later\",\"desc2\":\"\",\"negativebuttontitle\":\"\",\"positivebuttontitle\":\"OK\"}",
        CommonDialogDisplayData.class);
    // The message argument is what the unserved line is shown.
    new AllowBankUtils(main).handleAlloBankClickAction(main, partnerAccount("NA"), "6281534500252", false, message);
    driver.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag(BottomCommonDialog.class.getName()) != null, 5_000);
    BottomCommonDialog dialog = (BottomCommonDialog) main.getSupportFragmentManager().findFragmentByTag(BottomCommonDialog.class.getName());
    assertTrue(AppDriver.describe(main), dialog != null);
    // describe gathers every text in the sheet, so the title is found wherever the layout puts it.
    assertTrue(describe(dialog), describe(dialog).contains("Not available for your number"));
    // An unserved line must not reach the terms page either.
    assertFalse(main.getVisibleFragment() instanceof UcanAlloBankTCFragment);
  }

  @Test
  public void theBanksSdkKeepsOnePageWhenItsScreenIsRecreated() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "6281534500253"));
    new AllowBankUtils(main).handleAlloBankClickAction(main, partnerAccount("NORMAL"), "6281534500253", false, null);
    Activity sdk = driver.runUntil(() -> driver.top() instanceof CTMainActivity, 5_000);
    assertTrue(String.valueOf(sdk), sdk instanceof CTMainActivity);
    sdk.recreate(); // as on a rotation: the screen comes back from its saved state
    // A new instance is waited for, since the old one stays referenced as sdk.
    Activity again = driver.runUntil(() -> driver.top() != sdk, 5_000);
    assertTrue(String.valueOf(again), again instanceof CTMainActivity && again != sdk);
    long pages = ((CTMainActivity) again).getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof CTMainViewFragment).count();
    // Exactly one: zero or two CTMainViewFragment instances after recreation both fail.
    assertEquals(1, pages);
  }

  /**
   * Joins the dialog's texts, one per line.
   */
  private static String describe(BottomCommonDialog dialog) {
    StringBuilder sb = new StringBuilder();
    texts(dialog.requireView(), sb);
    return sb.toString();
  }

  /**
   * Depth-first, so texts appear in view-tree order.
   */
  private static void texts(android.view.View v, StringBuilder sb) {
    if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
    if (v instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), sb);
    }
  }

  /**
   * Expects a TextView with this id on the activity.
   */
  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }
}
