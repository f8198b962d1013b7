/*
 * Drives the whole app under Robolectric against a local StandInServer, with one account flow per
 * test. The server starts once for the class, and both domain properties point at it before any
 * test launches the app. Helpers either call the server directly over HTTP with a session token,
 * to set up data or check results, or drive the UI through AppDriver, polling with runUntil until
 * a screen, row count or dialog appears. Each test signs in a different number on the shared
 * server.
 */
package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeepLinking;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.modules.account.deleteaccount.DeleteAccountFragment;
import com.selvifen.modules.accountbinding.AccountBindingFragment;
import com.selvifen.modules.account.deleteaccount.DeleteAccountSuccessFragment;
import com.selvifen.modules.authentication.LoginActivity;
import com.selvifen.modules.browser.BrowserFragment;
import com.selvifen.modules.authentication.fragments.OtpFragment;
import com.selvifen.modules.connectedapps.ConnectedAppsFragment;
import com.selvifen.modules.lifestyle.latestupdate.LatestUpdateDetailsFragment;
import com.selvifen.modules.managedevice.ManageDeviceFragment;
import com.selvifen.modules.managenumber.ManageNumberFragment;
import com.selvifen.modules.myim3.MyIm3Fragment;
import com.selvifen.modules.profile.fragments.EmailVerificationFragment;
import com.selvifen.modules.profile.fragments.ViewProfileFragment;
import com.selvifen.storage.AppPreference;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import com.selvifen.viewmodels.SharedViewModel;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.backend.StandInServer;

/**
 * The account job from the main screen of a signed-in number, against the stand-in backend: the profile
 * is edited and its e-mail verified by the link the stand-in mails; a second number is added with its own code
 * and removed; the app switches to a managed number; another device is signed out; a connected app's access is
 * revoked; the language follows the choice; the account is deleted; signing out ends the session.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobTest {
  /**
   * Shared by every test and helper; started in startBackend and stopped in stopBackend.
   */
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    // Installed first, before the server starts and before any test starts the app.
    FakeAndroidKeyStore.install();
    server = new StandInServer(0).start();
    // Both properties get the same base URL and are set before any test starts the app.
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  /** A call to the stand-in as a session's device makes it (X-IMI-TOKENID), or a plain GET when body is null. */
  private static JsonObject call(String path, String token, String body) throws Exception {
    // A path starting with http, such as a link taken from a mail, is used as is; any other path,
    // e.g. /partner/list, is appended to the server's base URL.
    HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : server.baseUrl() + path).openConnection();
    // Without a token the request carries no session header, as when the mailed link is opened.
    if (token != null) c.setRequestProperty("X-IMI-TOKENID", token);
    if (body != null) {
      // setDoOutput must come before getOutputStream; writing a body makes HttpURLConnection send
      // a POST, while a null body leaves the request a GET.
      c.setDoOutput(true);
      try (OutputStream o = c.getOutputStream()) {
        o.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    // getInputStream throws an IOException on an HTTP error status, which fails the test. The
    // whole body must parse as a JSON object, or getAsJsonObject throws.
    try (InputStream in = c.getInputStream()) {
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }

  private static int status(String token) throws Exception {
    // Posts an empty object to the dashboard endpoint with this token and returns its status
    // field; the tests expect 10002 here once a session has ended.
    return call("/dashboard/get/v7", token, "{}").get("status").getAsInt();
  }

  /**
   * Starts the app from the launcher as this signed-in number (a known one: it has a name), so the splash loads
   * the appinit assets (popup.json) as on a device, and waits for the home tab.
   */
  private static MainActivity launch(AppDriver driver, String token) throws Exception {
    // Named through the server before the start, so the app's first profile load already sees a
    // name.
    call("/profile/update", token, "{\"fname\":\"Ayu\"}");
    AppPreference prefs = AppPreference.Companion.getInstance(AppDriver.app());
    // The token is stored as the session and any language choice is removed before the launcher
    // intent is sent.
    prefs.addToStore("tokenId", token);
    prefs.removeFromStore("language"); // as on a fresh device: no language chosen yet
    // Onboarding and permission are marked as already shown before the start.
    prefs.addBooleanToStore("isOnBoardingShown", true);
    prefs.addBooleanToStore("isPermissionShown", true);
    // The launcher intent names DeepLinking explicitly, so the app starts at its entry activity
    // and not directly at MainActivity.
    driver.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(AppDriver.app(), DeepLinking.class.getName()));
    // This is the longest wait in the class, 30 s. The start passes the splash and its asset loads
    // before the home tab can show.
    driver.runUntil(() -> driver.top() instanceof MainActivity
        && ((MainActivity) driver.top()).getVisibleFragment() instanceof MyIm3Fragment, 30_000);
    // If the wait ran out, the message names whatever activity is on top instead.
    assertTrue("the start reached " + AppDriver.describe(driver.top()), driver.top() instanceof MainActivity);
    return (MainActivity) driver.top();
  }

  /** Taps the home's link with this title, scrolled to as a person scrolls the home. */
  private static void tapLink(AppDriver driver, MainActivity main, String title) throws Exception {
    // Waits up to 10 s for a view with this title anywhere under the main window's decor view.
    driver.runUntil(() -> AppDriver.titled(main.getWindow().getDecorView(), title) != null, 10_000);
    View link = AppDriver.titled(main.getWindow().getDecorView(), title);
    assertNotNull("no link " + title + " on " + AppDriver.describe(main), link);
    driver.tap(link);
  }

  /** Starts from the launcher and opens the page by the home's link with this title. */
  private static MainActivity openByLink(AppDriver driver, String token, String title, Class<? extends Fragment> screen) throws Exception {
    MainActivity main = launch(driver, token);
    tapLink(driver, main, title);
    // The page loads after the tap, so the visible fragment is polled until it is an instance of
    // screen.
    driver.runUntil(() -> screen.isInstance(main.getVisibleFragment()), 10_000);
    assertTrue(title + " opened " + main.getVisibleFragment(), screen.isInstance(main.getVisibleFragment()));
    return main;
  }

  private static MainActivity open(AppDriver driver, String token, String page, Class<? extends Fragment> screen) throws Exception {
    MainActivity main = launch(driver, token);
    // Opens the page by its key, with a null bundle, without tapping anything on the home.
    DeeplinkHandler.INSTANCE.redirectToPage(main, page, null);
    driver.runUntil(() -> screen.isInstance(main.getVisibleFragment()), 10_000);
    assertTrue(page + " opened " + main.getVisibleFragment(), screen.isInstance(main.getVisibleFragment()));
    return main;
  }

  /** The main screen the app shows now (built again after a change of language), once its pages are attached. */
  private static MainActivity current() {
    // The application's current activity is read, not a held reference, since the held one may be
    // the screen built before a language change.
    Activity a = ((IOHApplication) AppDriver.app()).getActivity();
    try {
      // Returns null while the current activity isn't a MainActivity, is destroyed, or has no
      // visible fragment, so callers can poll until a usable screen exists.
      return a instanceof MainActivity && !a.isDestroyed() && ((MainActivity) a).getVisibleFragment() != null ? (MainActivity) a : null;
    } catch (IllegalStateException notYetAttached) {
      return null;
    }
  }

  private static boolean on(MainActivity main, Class<?> screen) {
    // False when no fragment is visible, since isInstance(null) is false.
    return screen.isInstance(main.getVisibleFragment());
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** The open dialog holding this view (a bottom sheet of the app), or null. */
  private static View inDialog(AppDriver driver, int id) {
    // Only the top activity's support fragment manager is searched, and the first DialogFragment
    // whose view holds the id wins.
    for (Fragment f : ((FragmentActivity) driver.top()).getSupportFragmentManager().getFragments()) {
      // A dialog fragment without a view yet is skipped instead of dereferenced.
      if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) {
        return f.getView().findViewById(id);
      }
    }
    return null;
  }

  private static void tapInDialog(AppDriver driver, int id) throws Exception {
    // Waits for the dialog to appear, then asserts with the id's resource entry name, so a failure
    // names the missing view.
    driver.runUntil(() -> inDialog(driver, id) != null, 10_000);
    assertNotNull("no dialog with " + AppDriver.app().getResources().getResourceEntryName(id), inDialog(driver, id));
    AppDriver.click(inDialog(driver, id));
  }

  /** On the OTP screen of the main screen: types the code the stand-in sent to the number and verifies it. */
  private static void verifyCode(AppDriver driver, MainActivity main, String msisdn) throws Exception {
    // Both must hold before typing: the OTP screen is showing, and the server holds a code for
    // exactly this number.
    driver.runUntil(() -> on(main, OtpFragment.class) && server.codeFor(msisdn) != null, 10_000);
    assertTrue(on(main, OtpFragment.class));
    ((TextView) main.findViewById(R.id.etOtpView)).setText(server.codeFor(msisdn));
    driver.click(R.id.btnVerify);
  }

  private static int rows(MainActivity main, int list) {
    RecyclerView.Adapter<?> adapter = ((CustomRecyclerView) main.findViewById(list)).getAdapter();
    // Gives -1 while the list has no adapter, so a wait for 0 rows can't pass before the list is
    // filled.
    return adapter == null ? -1 : adapter.getItemCount();
  }

  @Test
  public void theProfileIsEditedAndItsEmailVerifiedByTheMailedLink() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openByLink(driver, AppDriver.signIn(server, "628151110001"), "Profile", ViewProfileFragment.class);
    // The edit form opens in the same activity, so its fields are read from main after the tap.
    driver.tap(main.findViewById(R.id.btnEditProfile)); // under the profile: the page scrolls to it
    driver.runUntil(() -> main.findViewById(R.id.etFirstName) != null, 10_000);
    ((TextView) main.findViewById(R.id.etFirstName)).setText("Rina");
    ((TextView) main.findViewById(R.id.etLastName)).setText("Wati");
    ((TextView) main.findViewById(R.id.etEmailId)).setText("rina@example.com");
    // Writes a picture of the filled form under target/screens.
    AppDriver.screenshot(main, new File("target/screens/edit-profile.png"));
    driver.tap(main.findViewById(R.id.btnSave));
    // Polls for both the profile page and the new e-mail text, so the checks below read the
    // reloaded page, not the form.
    driver.runUntil(() -> on(main, ViewProfileFragment.class) && text(main, R.id.tvEmail).equals("rina@example.com"), 10_000);

    // The first and last names are shown joined by a space; trim drops padding around them.
    assertEquals("Rina Wati", text(main, R.id.tvFullName).trim());
    // An address just set and not yet verified shows the verify button.
    assertEquals(View.VISIBLE, main.findViewById(R.id.btnVerifyNow).getVisibility());
    driver.tap(main.findViewById(R.id.btnVerifyNow));
    driver.runUntil(() -> server.mailTo("rina@example.com") != null, 10_000);
    // Greedy matching keeps the last run starting with http up to the next whitespace, so a
    // one-line mail with words before and after the link reduces to just the link.
    String link = server.mailTo("rina@example.com").replaceAll("^.*(http\\S+).*$", "$1");
    // The mailed link is opened as a plain GET without a token; its JSON data.deeplink holds the
    // in-app link.
    String appLink = call(link, null, null).getAsJsonObject("data").get("deeplink").getAsString();
    // The in-app link goes to the handler as if the app had been opened by it.
    DeeplinkHandler.INSTANCE.processDeepLinking(main, appLink);
    driver.runUntil(() -> on(main, EmailVerificationFragment.class), 10_000);
    assertTrue(on(main, EmailVerificationFragment.class));

    // The activity-scoped ViewModel is refreshed from the server and polled until the verified
    // flag reads 1.
    SharedViewModel shared = new ViewModelProvider(main).get(SharedViewModel.class);
    shared.refreshProfile(main);
    driver.runUntil(() -> shared.getProfileData().getEmailVerified() == 1, 10_000);
    assertEquals(1, shared.getProfileData().getEmailVerified());
  }

  @Test
  public void aSecondNumberIsAddedWithItsOwnCodeAndRemoved() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openByLink(driver, AppDriver.signIn(server, "628152220001"), "Manage numbers", ManageNumberFragment.class);
    // Starts with no other numbers; reaching 0 also shows the adapter is set, since rows returns
    // -1 before that.
    driver.runUntil(() -> rows(main, R.id.rvOtherNumberList) == 0, 10_000);
    driver.tap(main.findViewById(R.id.btnAddNumber));
    driver.runUntil(() -> inDialog(driver, R.id.etMobile) != null, 10_000);
    ((TextView) inDialog(driver, R.id.etMobile)).setText("08152229999");
    // Submit is enabled only once the form accepts the number, so its state is polled before the
    // tap.
    driver.runUntil(() -> inDialog(driver, R.id.btnSubmit).isEnabled(), 10_000);
    tapInDialog(driver, R.id.btnSubmit);
    // The code is looked up under the 62-prefixed form of the same number: 08152229999 becomes
    // 628152229999.
    verifyCode(driver, main, "628152229999");
    driver.runUntil(() -> on(main, ManageNumberFragment.class) && rows(main, R.id.rvOtherNumberList) == 1, 10_000);
    assertEquals(1, rows(main, R.id.rvOtherNumberList));
    assertEquals("08152229999", text(main, R.id.tvPrimaryNumber));
    AppDriver.screenshot(main, new File("target/screens/manage-number.png"));

    driver.tap(main.findViewById(R.id.btnMore));
    // The more button opens a menu in a dialog, which is polled until it lists exactly one row,
    // and that row is clicked.
    driver.runUntil(() -> inDialog(driver, R.id.rvList) != null, 10_000);
    RecyclerView menu = (RecyclerView) inDialog(driver, R.id.rvList);
    driver.runUntil(() -> menu.getChildCount() == 1, 5_000);
    AppDriver.click(menu.getChildAt(0));
    tapInDialog(driver, R.id.btnNegative); // the remove popup removes through its negative button
    // Removal also asks for a code, sent to the added number and not to the signed-in one.
    verifyCode(driver, main, "628152229999");
    driver.runUntil(() -> on(main, ManageNumberFragment.class) && rows(main, R.id.rvOtherNumberList) == 0, 10_000);
    assertEquals(0, rows(main, R.id.rvOtherNumberList));
  }

  @Test
  public void switchingToAManagedNumberRestartsTheAppAsThatNumber() throws Exception {
    String token = AppDriver.signIn(server, "628153330001");
    call("/profile/update", token, "{\"fname\":\"Budi\"}"); // a known number: the restart goes to the main screen
    // The second number is added through the API first: otp/send gives a transid for the addnumber
    // action.
    String transId = call("/otp/send/v1", token, "{\"msisdn\":\"628153339999\",\"action\":\"addnumber\"}").get("transid").getAsString();
    // That transid and the code the server issued for the new number are validated.
    call("/otp/validate/v2", token, "{\"transid\":\"" + transId + "\",\"otp\":\"" + server.codeFor("628153339999") + "\"}");
    // addline with the same transid must answer status 0 before the UI starts, so the list below
    // shows one managed number.
    assertEquals(0, call("/primary/addline", token, "{\"transid\":\"" + transId + "\",\"childmsisdn\":\"628153339999\"}").get("status").getAsInt());

    AppDriver driver = new AppDriver();
    MainActivity main = openByLink(driver, token, "Manage numbers", ManageNumberFragment.class);
    driver.runUntil(() -> rows(main, R.id.rvOtherNumberList) == 1, 10_000);
    AppPreference prefs = AppPreference.Companion.getInstance(AppDriver.app());
    // Marked again just before the switch, which starts the app anew as the managed number.
    prefs.addBooleanToStore("isOnBoardingShown", true);
    prefs.addBooleanToStore("isPermissionShown", true);
    // getRvCustomList gives the inner RecyclerView whose children are the rows on screen, while
    // rows counts the adapter's items.
    RecyclerView numbers = ((CustomRecyclerView) main.findViewById(R.id.rvOtherNumberList)).getRvCustomList();
    driver.runUntil(() -> numbers.getChildCount() == 1, 5_000);
    AppDriver.click(numbers.getChildAt(0).findViewById(R.id.btnSwitch));
    // A MainActivity on top other than main means the restart finished; 30 s, as for a launch.
    driver.runUntil(() -> driver.top() != main && driver.top() instanceof MainActivity, 30_000);

    // The switch stores the managed number under child_msisdn.
    assertEquals("628153339999", prefs.getFromStore("child_msisdn", ""));
    MainActivity asChild = (MainActivity) driver.top();
    SharedViewModel shared = new ViewModelProvider(asChild).get(SharedViewModel.class);
    shared.refreshProfile(asChild);
    driver.runUntil(() -> shared.getProfileData() != null, 10_000);
    assertEquals("628153339999", shared.getProfileData().getMsisdn());
    assertFalse(shared.getProfileData().getManageNumber());
  }

  @Test
  public void anotherDeviceIsSignedOut() throws Exception {
    // Signing the same number in twice makes two sessions: the first token is the other device's
    // session, and the second runs the app.
    String otherDevice = AppDriver.signIn(server, "628154440001");
    AppDriver driver = new AppDriver();
    MainActivity main = open(driver, AppDriver.signIn(server, "628154440001"), "MANAGEDEVICE", ManageDeviceFragment.class);
    // Exactly one other device is expected, the first session.
    driver.runUntil(() -> rows(main, R.id.rvOtherDeviceList) == 1, 10_000);
    assertEquals(1, rows(main, R.id.rvOtherDeviceList));
    RecyclerView list = ((CustomRecyclerView) main.findViewById(R.id.rvOtherDeviceList)).getRvCustomList();
    driver.runUntil(() -> list.getChildCount() == 1, 5_000);
    // The row's status label opens the confirmation; its positive button signs that device out.
    AppDriver.click(list.getChildAt(0).findViewById(R.id.tvDeviceStatus));
    tapInDialog(driver, R.id.btnPositive);
    driver.runUntil(() -> rows(main, R.id.rvOtherDeviceList) == 0, 10_000);

    assertEquals(0, rows(main, R.id.rvOtherDeviceList));
    // The other device's token now gets status 10002 from the dashboard call.
    assertEquals(10002, status(otherDevice));
  }

  @Test
  public void aConnectedAppsAccessIsRevoked() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = open(driver, AppDriver.signIn(server, "628155550001"), "CONNECTEDAPPS", ConnectedAppsFragment.class);
    driver.runUntil(() -> rows(main, R.id.rvConnectedApps) == 2, 10_000);
    RecyclerView list = ((CustomRecyclerView) main.findViewById(R.id.rvConnectedApps)).getRvCustomList();
    driver.runUntil(() -> list.getChildCount() == 2, 5_000);
    assertEquals(AppDriver.describe(main), 2, list.getChildCount());
    // The more icon opens the row; revoke is clicked only once it has a height.
    AppDriver.click(list.getChildAt(0).findViewById(R.id.ivMore));
    View revoke = list.getChildAt(0).findViewById(R.id.btnRevokeAccess);
    driver.runUntil(() -> revoke.getHeight() > 0, 5_000); // the row opens
    AppDriver.click(revoke);
    tapInDialog(driver, R.id.btnPositive);
    driver.runUntil(() -> rows(main, R.id.rvConnectedApps) == 1, 10_000);

    assertEquals(1, rows(main, R.id.rvConnectedApps));
    // The server's own list, read with the token the app stored, confirms one app is left.
    assertEquals(1, call("/partner/list", AppPreference.Companion.getInstance(AppDriver.app()).getFromStore("tokenId", ""), "{}")
        .getAsJsonArray("data").size());
  }

  @Test
  public void aBoundSocialAccountIsShownAndUnbound() throws Exception {
    String token = AppDriver.signIn(server, "628159990011");
    // as the social SDK's sign-in would bind it (the SDK stand-in signs nobody in)
    call("/profile/connect", token, "{\"socialtype\":\"google\",\"socialid\":\"g-123\",\"emailid\":\"sari@example.com\"}");
    AppDriver driver = new AppDriver();
    MainActivity main = open(driver, token, "ACCOUNTBINDING", AccountBindingFragment.class);
    // This list is found on the activity directly, not through a CustomRecyclerView as above.
    RecyclerView list = main.findViewById(R.id.rvAccountBinding);
    driver.runUntil(() -> list.getChildCount() == 2, 10_000);
    assertEquals(AppDriver.describe(main) + " " + main.getVisibleFragment(), 2, list.getChildCount());
    // The first row is the account bound just before the start and shows its address.
    assertEquals("sari@example.com", ((TextView) list.getChildAt(0).findViewById(R.id.tvSocialEmail)).getText().toString());
    // On a bound row btnConnect unbinds; once confirmed, its text goes back to Connect.
    AppDriver.click(list.getChildAt(0).findViewById(R.id.btnConnect));
    tapInDialog(driver, R.id.btnPositive);
    driver.runUntil(() -> ((TextView) list.getChildAt(0).findViewById(R.id.btnConnect)).getText().toString().equals("Connect"), 10_000);

    assertEquals("Not connected", ((TextView) list.getChildAt(0).findViewById(R.id.tvSocialEmail)).getText().toString());
  }

  @Test
  public void theAppsOwnStringsFollowTheChosenLanguage() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = launch(driver, AppDriver.signIn(server, "628156660001"));
    tapLink(driver, main, "Language");
    // Picks the Indonesian option in the language dialog, then confirms.
    tapInDialog(driver, R.id.rbIndo);
    tapInDialog(driver, R.id.btnPositive);
    // Polls the current main screen until its string resources resolve in Indonesian, which
    // happens only on a screen built under the new language.
    driver.runUntil(() -> current() != null && current().getString(R.string.myprofile).equals("Profil saya"), 10_000);
    // The condition never holds, so this just runs the loop for the full second.
    driver.runUntil(() -> false, 1_000); // the main screen is built again once more as the language settles

    MainActivity again = current();
    assertNotNull("no main screen after the change of language", again);
    // The choice is stored as the language code id.
    assertEquals("id", AppPreference.Companion.getInstance(AppDriver.app()).getFromStore("language", ""));
    tapLink(driver, again, "Profile");
    // The profile opens on whichever main screen is current, so current() is polled again, not the
    // screen held in again.
    driver.runUntil(() -> current() != null && on(current(), ViewProfileFragment.class), 10_000);
    MainActivity shown = current();
    assertNotNull("the profile did not open", shown);
    assertEquals("Profil saya", text(shown, R.id.toolbarTitle));
    assertEquals("Ubah profil", text(shown, R.id.btnEditProfile));
  }

  @Test
  public void theAccountIsDeletedWithACodeToItsNumber() throws Exception {
    String token = AppDriver.signIn(server, "628157770001");
    AppDriver driver = new AppDriver();
    MainActivity main = open(driver, token, "DELETEACCOUNT", DeleteAccountFragment.class);
    // The delete button starts disabled, and ticking the terms box enables it.
    assertFalse(main.findViewById(R.id.btnDeleteAccount).isEnabled());
    driver.tap(main.findViewById(R.id.cbTermsAndConditions));
    driver.tap(main.findViewById(R.id.btnDeleteAccount));
    tapInDialog(driver, R.id.btnPositive);
    // The code is sent to the account's own number.
    verifyCode(driver, main, "628157770001");
    driver.runUntil(() -> on(main, DeleteAccountSuccessFragment.class), 10_000);
    driver.click(R.id.btnGotIt);
    driver.runUntil(() -> driver.top() instanceof LoginActivity, 10_000);

    assertTrue(driver.top() instanceof LoginActivity);
    // The deleted account's token now gets status 10002.
    assertEquals(10002, status(token));
  }

  @Test
  public void signingOutEndsTheSessionAndReturnsToLogIn() throws Exception {
    String token = AppDriver.signIn(server, "628158880001");
    AppDriver driver = new AppDriver();
    MainActivity main = launch(driver, token);
    tapLink(driver, main, "Sign out");
    tapInDialog(driver, R.id.btnPositive);
    driver.runUntil(() -> driver.top() instanceof LoginActivity, 10_000);

    LoginActivity login = (LoginActivity) driver.top();
    // Signing out leaves the stored token as an empty string.
    assertEquals("", AppPreference.Companion.getInstance(AppDriver.app()).getFromStore("tokenId", ""));
    AppDriver.click(login.mBinding.layoutToolbar.ivStart); // on as a guest: the logged-out session ends
    driver.runUntil(() -> driver.top() instanceof MainActivity, 10_000);
    // The signed-out token gets status 10002.
    assertEquals(10002, status(token));
  }

  /** An open dialog of the app whose title reads this text. */
  private static boolean dialogTitled(AppDriver driver, String title) {
    for (Fragment f : ((FragmentActivity) driver.top()).getSupportFragmentManager().getFragments()) {
      // Only dialog fragments with a view are checked, through their tvTitle view.
      View v = f instanceof DialogFragment && f.getView() != null ? f.getView().findViewById(R.id.tvTitle) : null;
      // contentEquals compares the title with the TextView's CharSequence, so styled text still
      // matches by its characters.
      if (v instanceof TextView && title.contentEquals(((TextView) v).getText())) return true;
    }
    return false;
  }

  @Test
  public void theMainScreensOwnPageKeysOpenTheirPages() throws Exception {
    String token = AppDriver.signIn(server, "628159990031");
    AppDriver driver = new AppDriver();
    MainActivity main = launch(driver, token);
    DeeplinkHandler.INSTANCE.redirectToPage(main, "PDPCONSENT", null);
    // PDPCONSENT opens the in-app browser destination of the nav graph, checked by destination id,
    // with the server's consent page as its link argument.
    driver.runUntil(() -> main.getNavController().getCurrentDestination().getId() == R.id.navigate_inapp_browser, 10_000);
    assertEquals(server.baseUrl() + "/pdp/consent", main.getVisibleFragment().getArguments().getString("link"));

    DeeplinkHandler.INSTANCE.redirectToPage(main, "SUBMIT_PDP_CONSENT", null);
    // SUBMIT_PDP_CONSENT shows a dialog, not a page, and the server's reminder flag must then read
    // false.
    driver.runUntil(() -> dialogTitled(driver, "Consent saved"), 10_000);
    assertTrue(dialogTitled(driver, "Consent saved"));
    assertFalse(call("/profile/pdpconsent", token, "{}").getAsJsonObject("data").get("reminder").getAsBoolean());

    DeeplinkHandler.INSTANCE.redirectToPage(main, "CHECKAPPUPDATE", null);
    driver.runUntil(() -> dialogTitled(driver, "Update successful"), 10_000);
    assertTrue("the up-to-date notice", dialogTitled(driver, "Update successful"));

    DeeplinkHandler.INSTANCE.redirectToPage(main, "CHAT", null);
    // The expected title comes from R.string.hi, so it matches the app's current language.
    driver.runUntil(() -> dialogTitled(driver, main.getString(R.string.hi)), 10_000);
    assertTrue("the chat notice", dialogTitled(driver, main.getString(R.string.hi)));

    DeeplinkHandler.INSTANCE.redirectToPage(main, "SAHABATAI", null);
    driver.runUntil(() -> on(main, com.selvifen.modules.sahabatai.SahabatAIOnboardingFragment.class), 10_000);
    // The description is polled separately after the page is found.
    driver.runUntil(() -> "Ask Sahabat AI anything, in your language.".equals(text(main, R.id.tvOnboardDesc)), 10_000);
    assertEquals("Ask Sahabat AI anything, in your language.", text(main, R.id.tvOnboardDesc));
  }

  @Test
  public void aLatestUpdateLinkShowsItsContentAndPlaysIt() throws Exception {
    String token = AppDriver.signIn(server, "628159990032");
    AppDriver driver = new AppDriver();
    MainActivity main = launch(driver, token);
    // The key carries the path after ##; its id 601 reappears in the media link checked below,
    // /lifestyle/media/601.wav.
    DeeplinkHandler.INSTANCE.redirectToPage(main, "GAMEDETAILPAGE##/lifestyle/update?id=601", new android.os.Bundle());
    // The description showing in the page's view tree means the content has loaded.
    driver.runUntil(() -> main.getVisibleFragment() instanceof LatestUpdateDetailsFragment
        && AppDriver.describe(main).contains("New in Puzzle Quest this week."), 10_000);
    View page = main.getVisibleFragment().getView();
    assertEquals("Puzzle Quest", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
    assertEquals("New in Puzzle Quest this week.", ((TextView) page.findViewById(R.id.tvDesc)).getText().toString());
    // Play opens the browser fragment with the item's media link as its argument.
    AppDriver.click(page.findViewById(R.id.btnPlay));
    driver.runUntil(() -> main.getVisibleFragment() instanceof BrowserFragment, 10_000);
    assertEquals(server.baseUrl() + "/lifestyle/media/601.wav", main.getVisibleFragment().getArguments().getString("link"));
  }
}
