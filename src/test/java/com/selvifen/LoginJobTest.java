package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.ixranix.bimatri.R;
import com.selvifen.modules.authentication.LoginActivity;
import com.selvifen.storage.AppPreference;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/**
 * The log-in screen against the stand-in backend: a number gets a one-time code and the OTP screen; closing
 * the log-in screen continues as a guest. (Verifying the code stops in the app: LoginViewModel encrypts the
 * validateOTP body with the redacted key placeholder, which AES rejects.)
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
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

  private static LoginActivity openLogin(AppDriver driver) throws Exception {
    return (LoginActivity) driver.start(new Intent().setClassName(AppDriver.app(), LoginActivity.class.getName()));
  }

  private static int destination(LoginActivity login) {
    return login.getMNavController().getCurrentDestination().getId();
  }

  @Test
  public void numberGetsACodeAndTheOtpScreen() throws Exception {
    AppDriver driver = new AppDriver();
    LoginActivity login = openLogin(driver);
    ((TextView) login.findViewById(R.id.etMobileNumber)).setText("08151234567");
    driver.click(R.id.btnContinue);
    driver.runUntil(() -> destination(login) == R.id.verifyOtpFragment, 10_000);

    assertEquals(R.id.verifyOtpFragment, destination(login));
    assertNotNull("no code issued", server.codeFor("628151234567"));
    assertEquals("08151234567", ((TextView) login.findViewById(R.id.tvMSISDN)).getText().toString());
  }

  @Test
  public void anEmptyNumberShowsTheErrorAndStaysOnLogin() throws Exception {
    AppDriver driver = new AppDriver();
    LoginActivity login = openLogin(driver);
    driver.click(R.id.btnContinue);
    driver.runUntil(() -> false, 500);

    assertEquals(R.id.loginFragment, destination(login));
    assertEquals(View.VISIBLE, login.findViewById(R.id.errorView).getVisibility());
  }

  @Test
  public void closingTheLoginScreenContinuesAsAGuest() throws Exception {
    AppDriver driver = new AppDriver();
    LoginActivity login = openLogin(driver);
    login.mBinding.layoutToolbar.ivStart.performClick();
    driver.runUntil(() -> driver.top() instanceof MainActivity, 10_000);

    assertTrue(driver.top() instanceof MainActivity);
    assertTrue(login.isFinishing());
    assertFalse(AppPreference.Companion.getInstance(AppDriver.app()).getFromStore("tokenId", "").isEmpty());
  }
}
