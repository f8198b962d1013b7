/*
 * Drives LoginActivity under Robolectric with an AppDriver against one StandInServer, started once
 * for the class and reached through the ioh.api.domain and ioh.he.domain system properties set
 * before any activity opens. Each test builds its own driver and activity, types into views by id,
 * clicks, and then polls with runUntil for a navigation destination, a view or a view model value
 * before asserting. The assertions therefore follow the app's asynchronous requests rather than
 * fixed sleeps. One-time codes are read back from server.codeFor under the number's 62-prefixed
 * form, while the screen is given the 0-prefixed form.
 */
package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.ixranix.bimatri.R;
import com.selvifen.controls.CustomToastView;
import com.selvifen.modules.authentication.LoginActivity;
import com.selvifen.modules.interest.viewmodel.InterestViewModel;
import com.selvifen.storage.AppPreference;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import com.selvifen.viewmodels.SharedViewModel;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.backend.StandInServer;

/**
 * Sign-in with a one-time code through the app's own screens, against the stand-in backend, whose AES key
 * setting the app's ODPAESEncryption and the stand-in share: a new number goes from the code the stand-in
 * issued through add profile and interests to its home; a known number goes straight to the main screen; a
 * wrong code shows the OTP screen's error, and a resent code replaces the old one. Pictures of the OTP,
 * profile and interests screens go to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobTest {
  /**
   * One instance serves every test in the class, and each test signs in with a different number.
   */
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    // The key store is installed first, before the server starts and before any activity is
    // started.
    FakeAndroidKeyStore.install();
    // Built with port 0; the tests take the address only from baseUrl and never assume a fixed
    // port.
    server = new StandInServer(0).start();
    // Both domains point at the same server and are set before any activity starts.
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  private static LoginActivity openLogin(AppDriver driver) throws Exception {
    // Starts LoginActivity by class name under the app's package through the driver and casts the
    // activity that start returns.
    return (LoginActivity) driver.start(new Intent().setClassName(AppDriver.app(), LoginActivity.class.getName()));
  }

  private static int destination(LoginActivity login) {
    // Reads the id of the nav controller's current destination; the tests compare it with R.id
    // destination ids to tell which step of the login graph is showing.
    return login.getMNavController().getCurrentDestination().getId();
  }

  /** Types the number on the log-in screen, continues, and waits for the OTP screen. */
  private static void requestCode(AppDriver driver, LoginActivity login, String number) throws Exception {
    ((TextView) login.findViewById(R.id.etMobileNumber)).setText(number);
    driver.click(R.id.btnContinue);
    // Polls for up to 10,000 ms until the code screen is the destination; the assertion after it
    // fails the test if the wait ran out instead.
    driver.runUntil(() -> destination(login) == R.id.verifyOtpFragment, 10_000);
    assertEquals(R.id.verifyOtpFragment, destination(login));
  }

  private static void enterCode(AppDriver driver, LoginActivity login, String code) {
    ((TextView) login.findViewById(R.id.etOtpView)).setText(code);
    // Only types and clicks; callers do their own waiting, since a right and a wrong code lead to
    // different screens.
    driver.click(R.id.btnVerify);
  }

  private static String price(MainActivity main, int card) {
    // Looks up the card by its id in MainActivity, then the tvPrice text inside that card.
    return ((TextView) main.findViewById(card).findViewById(R.id.tvPrice)).getText().toString();
  }

  @Test
  public void aNewNumberGoesFromItsCodeThroughProfileAndInterestsToItsHome() throws Exception {
    AppDriver driver = new AppDriver();
    LoginActivity login = openLogin(driver);
    requestCode(driver, login, "08151234567");
    // The code screen echoes the number exactly as typed, leading 0 included.
    assertEquals("08151234567", ((TextView) login.findViewById(R.id.tvMSISDN)).getText().toString());
    AppDriver.screenshot(login, new File("target/screens/otp.png"));

    // The code is looked up under 628151234567, the typed 08151234567 with its leading 0 replaced
    // by 62.
    enterCode(driver, login, server.codeFor("628151234567"));
    // Waiting on both the destination and the first-name field keeps the setText calls below from
    // running before the fragment's views exist.
    driver.runUntil(() -> destination(login) == R.id.navigate_add_profile && login.findViewById(R.id.etFirstName) != null, 10_000);
    ((TextView) login.findViewById(R.id.etFirstName)).setText("Budi");
    ((TextView) login.findViewById(R.id.etLastName)).setText("Santoso");
    AppDriver.screenshot(login, new File("target/screens/profile.png"));
    driver.click(R.id.btnSave);
    // Four children in rvInterest means the interest list has loaded and been laid out before any
    // item is clicked.
    driver.runUntil(() -> destination(login) == R.id.navigate_interest
        && ((RecyclerView) login.findViewById(R.id.rvInterest)).getChildCount() == 4, 10_000);
    // The greeting carries the first name just saved on the profile screen.
    assertEquals("Hello, Budi", ((TextView) login.findViewById(R.id.tvHelloUser)).getText().toString());

    RecyclerView interests = login.findViewById(R.id.rvInterest);
    // Picks the first three interests; a runUntil whose condition is never true simply lets the
    // looper run for 300 ms after each click.
    for (int i = 0; i < 3; i++) {
      AppDriver.click(interests.findViewHolderForAdapterPosition(i).itemView);
      driver.runUntil(() -> false, 300);
    }
    AppDriver.screenshot(login, new File("target/screens/interests.png"));
    driver.click(R.id.btnGetStarted);
    // Waits up to 15,000 ms for MainActivity to be on top with its balance card showing 50.000, so
    // the home's data has arrived before anything is checked.
    driver.runUntil(() -> driver.top() instanceof MainActivity && ((MainActivity) driver.top()).findViewById(R.id.cbBalance) != null
        && price((MainActivity) driver.top(), R.id.cbBalance).contains("50.000"), 15_000);

    MainActivity main = (MainActivity) driver.top();
    // The login screen has finished itself once the home is on top.
    assertTrue(login.isFinishing());
    assertTrue(price(main, R.id.cbBalance), price(main, R.id.cbBalance).contains("50.000"));
    // The view models come from MainActivity's own provider; refreshProfile and getUserInterests
    // ask for fresh data, and the wait below lasts until both LiveData values are set.
    SharedViewModel shared = new ViewModelProvider(main).get(SharedViewModel.class);
    InterestViewModel chosen = new ViewModelProvider(main).get(InterestViewModel.class);
    shared.refreshProfile(main);
    chosen.getUserInterests(main);
    driver.runUntil(() -> shared.getMProfileObject().getValue() != null && chosen.getMGetUserInterestsData().getValue() != null, 10_000);
    assertEquals("Budi", shared.getMProfileObject().getValue().getFirstName());
    assertEquals("Santoso", shared.getMProfileObject().getValue().getLastName());
    // The clicked positions 0, 1 and 2 come back as the interest ids "1", "2" and "3".
    assertEquals(List.of("1", "2", "3"), chosen.getMGetUserInterestsData().getValue());
  }

  @Test
  public void aKnownNumberGoesFromItsCodeStraightToTheMainScreen() throws Exception {
    // AppDriver.signIn returns a token for the number, which the request below uses to give the
    // profile a first name before the app signs in.
    String token = AppDriver.signIn(server, "628159990000");
    // A profile with a first name is what makes the number known, so the sign-in that follows goes
    // straight to MainActivity.
    HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/profile/update").openConnection();
    c.setDoOutput(true);
    c.setRequestProperty("X-IMI-TOKENID", token);
    try (OutputStream o = c.getOutputStream()) {
      o.write("{\"fname\":\"Sari\"}".getBytes(StandardCharsets.UTF_8));
    }
    // Reading the response makes HttpURLConnection send and complete the request; its body is not
    // checked, so the stream is closed straight away.
    c.getInputStream().close();

    AppDriver driver = new AppDriver();
    LoginActivity login = openLogin(driver);
    requestCode(driver, login, "08159990000");
    enterCode(driver, login, server.codeFor("628159990000"));
    driver.runUntil(() -> driver.top() instanceof MainActivity, 10_000);

    assertTrue(driver.top() instanceof MainActivity);
    assertTrue(login.isFinishing());
    // A non-empty tokenId in AppPreference shows that the sign-in stored its token.
    assertFalse(AppPreference.Companion.getInstance(AppDriver.app()).getFromStore("tokenId", "").isEmpty());
  }

  @Test
  public void aWrongCodeShowsTheErrorAndAResentCodeReplacesTheOldOne() throws Exception {
    AppDriver driver = new AppDriver();
    LoginActivity login = openLogin(driver);
    requestCode(driver, login, "08157654321");
    String first = server.codeFor("628157654321");
    CustomToastView error = login.findViewById(R.id.errorView);

    // The wrong code is whichever of 000000 and 111111 differs from the issued one, so this entry
    // never matches by chance.
    enterCode(driver, login, first.equals("000000") ? "111111" : "000000");
    driver.runUntil(() -> error.getVisibility() == View.VISIBLE, 10_000);
    assertEquals(View.VISIBLE, error.getVisibility());
    assertEquals("Wrong code, please try again", error.getText());
    assertEquals(R.id.verifyOtpFragment, destination(login));

    // Resending hides the error view, and the wait on GONE comes before codeFor is read again for
    // the new code.
    driver.click(R.id.tvResendCode);
    driver.runUntil(() -> error.getVisibility() == View.GONE, 10_000);
    String second = server.codeFor("628157654321");
    assertNotEquals(first, second);
    // The first code was correct before the resend; now it is refused and the screen stays on the
    // code step.
    enterCode(driver, login, first);
    driver.runUntil(() -> error.getVisibility() == View.VISIBLE, 10_000);
    assertEquals(R.id.verifyOtpFragment, destination(login));

    enterCode(driver, login, second);
    // The second code is accepted, and this number has no profile, so it leads to add-profile.
    driver.runUntil(() -> destination(login) == R.id.navigate_add_profile, 10_000);
    assertEquals(R.id.navigate_add_profile, destination(login));
  }

  @Test
  public void anEmptyNumberShowsTheErrorAndStaysOnLogin() throws Exception {
    AppDriver driver = new AppDriver();
    LoginActivity login = openLogin(driver);
    // The button text and the hint read as the keys continue_text and input_your_number
    // themselves.
    assertEquals("continue_text", ((TextView) login.findViewById(R.id.btnContinue)).getText().toString());
    assertEquals("input_your_number", ((TextView) login.findViewById(R.id.etMobileNumber)).getHint().toString());
    AppDriver.screenshot(login, new File("target/screens/login.png"));
    driver.click(R.id.btnContinue);
    // No event is awaited here; the looper runs for 500 ms so that any navigation would have had
    // time to happen before the checks.
    driver.runUntil(() -> false, 500);

    assertEquals(R.id.loginFragment, destination(login));
    assertEquals(View.VISIBLE, login.findViewById(R.id.errorView).getVisibility());
  }

  @Test
  public void theBackKeyOnTheCodePageReturnsToTheNumberPage() throws Exception {
    AppDriver driver = new AppDriver();
    LoginActivity login = openLogin(driver);
    requestCode(driver, login, "08157650000");
    // pressBack acts on the activity's window, as a hardware back key would.
    AppDriver.pressBack(login.getWindow());
    driver.runUntil(() -> destination(login) == R.id.loginFragment, 5_000);

    assertEquals(R.id.loginFragment, destination(login));
    // Back only leaves the code step; the activity itself keeps running.
    assertFalse(login.isFinishing());
  }


  @Test
  public void closingTheLoginScreenContinuesAsAGuest() throws Exception {
    AppDriver driver = new AppDriver();
    LoginActivity login = openLogin(driver);
    // ivStart is the toolbar's start icon, reached through the activity's binding rather than by
    // id.
    AppDriver.click(login.mBinding.layoutToolbar.ivStart);
    driver.runUntil(() -> driver.top() instanceof MainActivity, 10_000);

    assertTrue(driver.top() instanceof MainActivity);
    assertTrue(login.isFinishing());
    // Even without signing in, a token is stored once the guest reaches MainActivity.
    assertFalse(AppPreference.Companion.getInstance(AppDriver.app()).getFromStore("tokenId", "").isEmpty());
  }
}
