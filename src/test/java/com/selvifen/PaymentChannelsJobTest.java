package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.ixranix.bimatri.R;
import com.selvifen.base.BaseFragment;
import com.selvifen.dialogs.BottomCommonDialog;
import com.selvifen.modules.myim3.MyIm3Fragment;
import com.selvifen.modules.tokenisation.ChannelDetailsFragment;
import com.selvifen.modules.tokenisation.TokenizationChannelConnectFragment;
import com.selvifen.modules.tokenisation.TokenizationChannelListingFragment;
import com.selvifen.modules.tokenisation.TokenizationManageChannelsFragment;
import com.selvifen.modules.tokenisation.model.ChannelAuthData;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.backend.StandInServer;

/**
 * Payment channels: the payment method page (the home's "Payment channels" link) lists the line's balance
 * and the e-wallets it can link;
 * linking one goes through the connect page to the partner's page, and once the partner approves, the list
 * shows the wallet linked with its balance; the manage page makes it the default, and its details page
 * unlinks it. The app starts from the launcher as a signed-in number, so that it has its appinit assets
 * (the details page's options and dialogs).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentChannelsJobTest {
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    System.setProperty("ODP_AES_KEY_PLACEHOLDER", randomKey());
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  /** A key of AES's 32 bytes for this run, as the place of running supplies it. */
  static String randomKey() {
    String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    SecureRandom random = new SecureRandom();
    StringBuilder key = new StringBuilder();
    for (int i = 0; i < 32; i++) key.append(letters.charAt(random.nextInt(letters.length())));
    return key.toString();
  }

  @Test
  public void aWalletIsLinkedThroughThePartnerMadeTheDefaultAndUnlinked() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "6281234500021");

    openChannels(driver, main);
    View gopay = row(main, R.id.llChannelsList, "GoPay");
    assertTrue(AppDriver.describe(main), gopay.findViewById(R.id.btnActiveNow).getVisibility() == View.VISIBLE);

    gopay.performClick();
    driver.runUntil(() -> main.getVisibleFragment() instanceof TokenizationChannelConnectFragment, 5_000);
    ((EditText) main.findViewById(R.id.etMobileNumber)).setText("81298765432");
    driver.runUntil(() -> main.findViewById(R.id.btnConnect).isEnabled(), 2_000);
    AppDriver.click(main.findViewById(R.id.btnConnect));
    driver.runUntil(() -> destination(main) == R.id.navigate_inapp_browser, 10_000);
    assertEquals(R.id.navigate_inapp_browser, destination(main));
    ChannelAuthData partner = main.getVisibleFragment().requireArguments().getParcelable("channelAuthData");
    assertNotNull(partner);

    // not yet approved at the partner: still not linked
    openChannels(driver, main);
    assertTrue(row(main, R.id.llChannelsList, "GoPay").findViewById(R.id.btnActiveNow).getVisibility() == View.VISIBLE);

    assertEquals(200, get(partner.getCallBack())); // the person approves on the partner's page
    openChannels(driver, main);
    driver.runUntil(() -> text(row(main, R.id.llChannelsList, "GoPay"), R.id.tvBalance).contains("100.000"), 5_000);

    BuyJobTest.skipTour(driver, main);
    driver.scrollTo(main.findViewById(R.id.tvManage));
    AppDriver.screenshot(main, new File("target/screens/payment-channels.png")); // the list's words down to Manage
    assertFalse(main.findViewById(R.id.btnNoRecordAction).isShown()); // no blank button at the list's foot
    AppDriver.click(main.findViewById(R.id.tvManage)); // the manage page, where a tap on a linked wallet makes it the default
    driver.runUntil(() -> main.getVisibleFragment() instanceof TokenizationManageChannelsFragment && hasRow(main, R.id.llChannelsList, "GoPay"), 5_000);
    AppDriver.click(row(main, R.id.llChannelsList, "GoPay"));
    driver.runUntil(() -> destination(main) == R.id.navigate_payment_method_tokenization, 5_000);

    openChannels(driver, main);
    driver.runUntil(() -> hasRow(main, R.id.llDefaultChannel, "GoPay"), 5_000);
    assertTrue(AppDriver.describe(main), hasRow(main, R.id.llDefaultChannel, "GoPay"));
    assertFalse(hasRow(main, R.id.llDefaultChannel, "Balance"));

    driver.runUntil(() -> !text(row(main, R.id.llDefaultChannel, "GoPay"), R.id.tvBalance).isEmpty(), 5_000);
    row(main, R.id.llDefaultChannel, "GoPay").performClick();
    driver.runUntil(() -> main.getVisibleFragment() instanceof ChannelDetailsFragment && listRow(main.getVisibleFragment().getView(), "Unlink") != null, 10_000);
    assertNotNull(AppDriver.describe(main), listRow(main.getVisibleFragment().getView(), "Unlink"));
    listRow(main.getVisibleFragment().getView(), "Unlink").performClick();
    driver.runUntil(() -> unlinkDialog(main) != null, 5_000);
    AppDriver.click(unlinkDialog(main).requireView().findViewById(R.id.btnPositive));
    driver.runUntil(() -> destination(main) == R.id.navigate_payment_method_tokenization, 5_000);

    openChannels(driver, main);
    assertTrue(hasRow(main, R.id.llDefaultChannel, "Balance"));
    assertTrue(row(main, R.id.llChannelsList, "GoPay").findViewById(R.id.btnActiveNow).getVisibility() == View.VISIBLE);
  }

  @Test
  public void aMalformedWalletNumberIsCheckedAndTheRefusalShown() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "6281234500022");
    openChannels(driver, main);
    row(main, R.id.llChannelsList, "DANA").performClick();
    driver.runUntil(() -> main.getVisibleFragment() instanceof TokenizationChannelConnectFragment, 5_000);
    EditText number = main.findViewById(R.id.etMobileNumber);
    driver.runUntil(() -> number.getText().length() > 0, 5_000); // the profile's number, filled in

    // the page's check refuses a number that begins with 0 to 4: connect is off
    number.setText("0812345678");
    driver.runUntil(() -> !main.findViewById(R.id.btnConnect).isEnabled(), 2_000);
    assertFalse(main.findViewById(R.id.btnConnect).isEnabled());

    // a number that passes the check but is no mobile number: the partner refuses it and the page says so
    number.setText("9123456789");
    driver.runUntil(() -> main.findViewById(R.id.btnConnect).isEnabled(), 2_000);
    AppDriver.click(main.findViewById(R.id.btnConnect));
    driver.runUntil(() -> unlinkDialog(main) != null, 10_000);
    View popup = unlinkDialog(main).requireView();
    assertNotNull(find(popup, "Please enter a valid number"));
    assertNotNull(find(popup, "Check the number of your wallet account and try again."));
    assertTrue(main.getVisibleFragment() instanceof TokenizationChannelConnectFragment);
  }

  @Test
  public void aRepeatedDigitWalletNumberIsRefused() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "6281234500023");
    openChannels(driver, main);
    row(main, R.id.llChannelsList, "DANA").performClick();
    driver.runUntil(() -> main.getVisibleFragment() instanceof TokenizationChannelConnectFragment, 5_000);
    EditText number = main.findViewById(R.id.etMobileNumber);
    driver.runUntil(() -> main.findViewById(R.id.btnConnect).isEnabled(), 5_000); // the profile's number, accepted

    // one digit repeated is no wallet number: connect goes off
    number.setText("99999999999");
    driver.runUntil(() -> !main.findViewById(R.id.btnConnect).isEnabled(), 2_000);
    assertFalse(main.findViewById(R.id.btnConnect).isEnabled());
  }

  private static BottomCommonDialog unlinkDialog(MainActivity main) {
    Fragment dialog = main.getSupportFragmentManager().findFragmentByTag(BottomCommonDialog.class.getName());
    return dialog instanceof BottomCommonDialog && dialog.getView() != null ? (BottomCommonDialog) dialog : null;
  }

  /** The view showing this text under aRoot, or null. */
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

  /** The row of a list under aRoot that shows this text, or null. */
  private static View listRow(View aRoot, String aText) {
    if (aRoot instanceof RecyclerView) {
      for (int i = 0; i < ((RecyclerView) aRoot).getChildCount(); i++) {
        if (find(((RecyclerView) aRoot).getChildAt(i), aText) != null) return ((RecyclerView) aRoot).getChildAt(i);
      }
    } else if (aRoot instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) aRoot).getChildCount(); i++) {
        View row = listRow(((ViewGroup) aRoot).getChildAt(i), aText);
        if (row != null) return row;
      }
    }
    return null;
  }

  /** Opens the payment method page afresh by the home's "Payment channels" link and waits for the new page's list. */
  private static void openChannels(AppDriver driver, MainActivity main) throws Exception {
    BaseFragment before = main.getVisibleFragment();
    // back (the page's back arrow) to a page with the tabs, then the home tab
    for (int i = 0; i < 5 && !main.findViewById(R.id.navigation_my_im3).isShown(); i++) {
      AppDriver.click(main.findViewById(R.id.ivStart));
      driver.runUntil(() -> main.findViewById(R.id.navigation_my_im3).isShown(), 1_000);
    }
    if (!(main.getVisibleFragment() instanceof MyIm3Fragment)) {
      AppDriver.click(main.findViewById(R.id.navigation_my_im3));
      driver.runUntil(() -> main.getVisibleFragment() instanceof MyIm3Fragment, 5_000);
    }
    driver.runUntil(() -> TransferJobTest.link(main, "Payment channels") != null, 10_000);
    TransferJobTest.scrollTo(driver, TransferJobTest.link(main, "Payment channels"));
    AppDriver.click(TransferJobTest.link(main, "Payment channels"));
    driver.runUntil(() -> main.getVisibleFragment() != before && main.getVisibleFragment() instanceof TokenizationChannelListingFragment
        && hasRow(main, R.id.llChannelsList, "DANA"), 10_000);
    assertTrue(AppDriver.describe(main), hasRow(main, R.id.llChannelsList, "DANA"));
  }

  private static int destination(MainActivity main) {
    return main.getNavController().getCurrentDestination().getId();
  }

  private static boolean hasRow(MainActivity main, int list, String name) {
    return findRow(main, list, name) != null;
  }

  private static View row(MainActivity main, int list, String name) {
    View row = findRow(main, list, name);
    if (row == null) throw new AssertionError("no row " + name + " on " + AppDriver.describe(main));
    return row;
  }

  /** The row (tagged with its position) of the page's list that shows the channel's name. */
  private static View findRow(MainActivity main, int list, String name) {
    BaseFragment page = main.getVisibleFragment();
    View root = page == null ? null : page.getView();
    ViewGroup rows = root == null ? null : root.findViewById(list);
    if (rows == null) return null;
    for (int i = 0; i < rows.getChildCount(); i++) {
      View row = rows.getChildAt(i);
      if (row.getTag() instanceof Integer && name.contentEquals(((TextView) row.findViewById(R.id.tvChannelName)).getText())) return row;
    }
    return null;
  }

  private static String text(View row, int id) {
    TextView view = row.findViewById(id);
    return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
  }

  private static int get(String url) throws IOException {
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    c.getInputStream().readAllBytes();
    return c.getResponseCode();
  }
}
