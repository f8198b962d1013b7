package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.airbnb.lottie.LottieAnimationView;
import com.example.oninstalldynamicfeature.R.id;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeepLinking;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.dialogs.AntiProtectionPermissionSettingDialog;
import com.selvifen.dialogs.BottomCommonDialog;
import com.selvifen.modules.authentication.LoginActivity;
import com.selvifen.onboarding.OnboardActivityV1;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.File;
import java.nio.file.Files;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.backend.StandInServer;

/**
 * A new user, from the launcher: splash, onboarding (get started asks appconfig's permissions in turn), then the
 * main screen as a guest, on the home tab of its bottom navigation; a guest's RELOAD and LOGIN lead to log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestStartJobTest {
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

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void newUserGoesThroughOnboardingAndPermissionsToTheMainScreen() throws Exception {
    AppDriver driver = new AppDriver();
    driver.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(AppDriver.app(), DeepLinking.class.getName()));
    Activity onboarding = driver.runUntil(() -> driver.top() instanceof OnboardActivityV1
        && ((TextView) driver.top().findViewById(R.id.tvPermissionLabel)).length() > 0, 20_000);
    assertTrue(onboarding instanceof OnboardActivityV1);

    // a story reads its title, its text, then the get started; a tap on the story's left half goes a story back,
    // on its right half a story on
    TextView title = onboarding.findViewById(id.tvOnboardTitle);
    assertTrue(above(title, onboarding.findViewById(id.tvOnboardContent)) && above(onboarding.findViewById(id.tvOnboardContent),
        onboarding.findViewById(id.tvGetStarted)));
    // the story's picture shows: its middle is drawn in that story's colour (telco, bills, lifestyle), not the page's white
    LottieAnimationView picture = onboarding.findViewById(id.onboarding_iv_image);
    driver.runUntil(() -> picture.getComposition() != null && picture.isShown(), 5_000);
    byte[] png = Files.readAllBytes(AppDriver.screenshot(onboarding, new File("target/screens/onboarding.png")).toPath());
    Bitmap shot = BitmapFactory.decodeByteArray(png, 0, png.length);
    int[] at = new int[2];
    picture.getLocationInWindow(at);
    String shown = title.getText().toString();
    assertEquals(shown, shown.startsWith("Pay") ? 0xFF00897B : shown.startsWith("Enjoy") ? 0xFF8E24AA : 0xFF1E88E5,
        shot.getPixel(at[0] + picture.getWidth() / 2, at[1] + picture.getHeight() / 2));
    driver.click(id.reverse);
    String story = title.getText().toString();
    driver.click(id.next);
    assertNotEquals(story, title.getText().toString());
    driver.click(id.reverse);
    assertEquals(story, title.getText().toString());

    // the permission row counts the permissions not yet allowed and opens their sheet; the back key closes it
    assertEquals("Allow 3 more permissions for a better app", ((TextView) onboarding.findViewById(R.id.tvPermissionLabel)).getText().toString());
    driver.click(R.id.clPermissionInfo);
    driver.runUntil(() -> sheet(onboarding, AntiProtectionPermissionSettingDialog.class) != null, 5_000);
    Dialog permissions = sheet(onboarding, AntiProtectionPermissionSettingDialog.class);
    String texts = texts(permissions.getWindow().getDecorView());
    assertTrue(texts, texts.contains("Permissions for a better app") && texts.contains("Allow these when get started asks for them.")
        && texts.contains("Phone calls") && texts.contains("Find the network and outlets near you."));
    assertEquals(3, ((ViewGroup) permissions.findViewById(R.id.llPermissionSetting)).getChildCount());
    AppDriver.pressBack(permissions.getWindow());
    driver.runUntil(() -> sheet(onboarding, AntiProtectionPermissionSettingDialog.class) == null, 5_000);
    assertTrue(sheet(onboarding, AntiProtectionPermissionSettingDialog.class) == null);

    // with appconfig's permission list, get started asks its permissions in turn; the user allows the first two in the
    // system's dialog and denies the last: its sheet explains once and asks again, and denied again, the start goes on
    driver.click(id.tvGetStarted);
    answer(driver, onboarding, Manifest.permission.POST_NOTIFICATIONS, true);
    answer(driver, onboarding, Manifest.permission.READ_PHONE_STATE, true);
    answer(driver, onboarding, Manifest.permission.ACCESS_COARSE_LOCATION, false);
    driver.runUntil(() -> sheet(onboarding, BottomCommonDialog.class) != null, 5_000);
    Dialog notAllowed = sheet(onboarding, BottomCommonDialog.class);
    texts = texts(notAllowed.getWindow().getDecorView());
    assertTrue(texts, texts.contains("Permission not allowed") && texts.contains("Some features need this permission to work."));
    AppDriver.click(notAllowed.findViewById(R.id.btnPositive));
    answer(driver, onboarding, Manifest.permission.ACCESS_COARSE_LOCATION, false);
    Activity screen = driver.runUntil(
        () -> driver.top() instanceof MainActivity && ((MainActivity) driver.top()).getNavController() != null, 10_000);

    MainActivity main = (MainActivity) screen;
    BottomNavigationView tabs = main.findViewById(R.id.nav_view);
    assertEquals(3, tabs.getMenu().size());
    assertEquals(R.id.navigation_my_im3, main.getNavController().getCurrentDestination().getId());

    // a guest's RELOAD asks to log in first, and its log-in opens log-in; so does the page key LOGIN
    DeeplinkHandler.INSTANCE.redirectToPage(main, "RELOAD", null);
    driver.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag(BottomCommonDialog.class.getName()) != null, 5_000);
    Dialog popup = ((BottomCommonDialog) main.getSupportFragmentManager().findFragmentByTag(BottomCommonDialog.class.getName())).requireDialog();
    assertTrue(above(popup.findViewById(R.id.tvTitle), popup.findViewById(R.id.tvMessage))
        && above(popup.findViewById(R.id.tvMessage), popup.findViewById(R.id.btnPositive)));
    AppDriver.screenshot(popup.getWindow(), new File("target/screens/guest-login-popup.png"));
    AppDriver.click(popup.findViewById(R.id.btnPositive));
    Activity login = driver.runUntil(() -> driver.top() instanceof LoginActivity, 5_000);
    assertTrue(login instanceof LoginActivity);
    DeeplinkHandler.INSTANCE.redirectToPage(main, "LOGIN", null);
    assertTrue(driver.runUntil(() -> driver.top() instanceof LoginActivity && driver.top() != login, 5_000) instanceof LoginActivity);
  }

  /** Waits for the system's dialog asking this permission, and the user allows or denies it. */
  private static void answer(AppDriver driver, Activity screen, String asked, boolean allow) throws Exception {
    int before = driver.opened.size();
    driver.runUntil(() -> driver.opened.size() > before, 5_000);
    Intent dialog = driver.opened.get(before);
    assertEquals(asked, dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
    if (allow) shadowOf(AppDriver.app()).grantPermissions(asked);
    shadowOf(screen).receiveResult(dialog, Activity.RESULT_OK, new Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {asked})
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
            new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
  }

  /** Whether both views show, the first above the second on the screen. */
  private static boolean above(View first, View second) {
    int[] a = new int[2], b = new int[2];
    first.getLocationOnScreen(a);
    second.getLocationOnScreen(b);
    return first.isShown() && second.isShown() && a[1] + first.getHeight() <= b[1];
  }

  /** The texts shown in the view and its children. */
  private static String texts(View v) {
    if (v.getVisibility() != View.VISIBLE) return "";
    StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
    return sb.toString();
  }

  /** The shown dialog of the sheet of this class on the screen, or null. */
  private static Dialog sheet(Activity screen, Class<? extends DialogFragment> type) {
    DialogFragment f = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(type.getName());
    return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : f.getDialog();
  }
}
