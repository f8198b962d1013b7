package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.calnevia.indosat.care.utils.RenvaRoUtils;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import renvaro.sdk.lib.R;
import renvaro.sdk.lib.model.request.insurance.ParcelableFormInput;
import renvaro.sdk.lib.model.response.qris.QrisInquiryResponse;
import renvaro.sdk.lib.ui.activity.qris.QRisConfirmationActivity;
import renvaro.sdk.lib.ui.activity.qris.QRisInputActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.AllTestSuccessActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.BackCameraTestActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.EarpieceTestActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.EarpieceTestNumpadActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.FlashTestActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.FlashTestNumpadConfirmActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.FrontCameraTestActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.HasilTestActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.MicrophoneTestActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.MulaiPemeriksaanActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.PowerButtonTestActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.ScratchScreenTestActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.SpeakerTestActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.SyaratDanKetentuanConfirmActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.VolumeDownButtonTestActivity;
import renvaro.sdk.lib.ui.activity.insurace.testcase.VolumeUpButtonTestActivity;
import renvaro.sdk.lib.util.DataSession;
import renvaro.sdk.lib.webview.jsInterface.AuthExtensionJavascriptInterface;
import renvaro.sdk.lib.webview.view.RenvaRoSdkWebviewActivity;

/**
 * Partner SDK screens. The insurance SDK's device check: nothing in the app starts it, so it starts as the
 * SDK's caller would, on its start screen with the registration form and token; each test screen runs its steps,
 * and the result screen records the step's pass or fail and leads to the next test, the last to the summary.
 * The QRIS input (nothing in the app starts it either) takes the scanned code from the SDK's scanner. The older
 * generation's wallet session (RenvaRoUtils) opens the SDK's web screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerSdkScreensJobTest {
  private static final String TAG_SUCCESS_LIST = "TAG_SUCCESS_LIST";

  @BeforeClass
  public static void keyStore() {
    FakeAndroidKeyStore.install();
  }

  @Before
  public void clipsPlay() {
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0)); // the earpiece's digits
  }

  @Test
  public void theDeviceCheckRunsEachTestAndRecordsEveryStepOnTheSummary() throws Exception {
    AppDriver driver = new AppDriver();
    shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
    addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
    driver.start(new Intent(AppDriver.app(), MulaiPemeriksaanActivity.class)
        .putExtra("form_data", new ParcelableFormInput("356938035643809")).putExtra("TOKIYEM", "tok-5"));
    driver.click(R.id.button_submit);
    await(driver, MicrophoneTestActivity.class, 5_000);

    idle(Duration.ofSeconds(4));
    hear("baik, terima kasih"); // after the ready prompt the phone listens for the phrase
    passOn(driver, "Pemeriksaan berhasil", EarpieceTestActivity.class);

    Activity keypad = await(driver, EarpieceTestNumpadActivity.class, 20_000); // the digits are played, then asked
    for (char digit : keypad.getIntent().getStringExtra("TAG_TEST_ANSWER").toCharArray()) {
      driver.click(digitButton(digit));
    }
    passOn(driver, "Pemeriksaan berhasil", FrontCameraTestActivity.class);
    driver.click(R.id.floating_button);
    passOn(driver, "Pemeriksaan berhasil", BackCameraTestActivity.class);
    driver.click(R.id.floating_button);
    passOn(driver, "Pemeriksaan berhasil", FlashTestActivity.class);

    Activity count = await(driver, FlashTestNumpadConfirmActivity.class, 30_000); // the flash blinks, then asks
    driver.click(digitButton(count.getIntent().getStringExtra("TAG_TEST_ANSWER").charAt(0)));
    passOn(driver, "Pemeriksaan berhasil", ScratchScreenTestActivity.class);

    idle(Duration.ofSeconds(6)); // the prompts, then the area to scratch
    View area = driver.top().findViewById(R.id.scratch_view);
    for (int row = 0; row < 6; row++) { // a stroke through every cell of the area's 4 x 6 grid
      for (int column = 0; column < 4; column++) {
        float x = (column + 0.5f) * area.getWidth() / 4, y = (row + 0.5f) * area.getHeight() / 6;
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, row + column == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
      }
    }
    passOn(driver, "Pemeriksaan berhasil", SpeakerTestActivity.class);

    idle(Duration.ofSeconds(6)); // the prompts, then an animal's sound and the question
    SpeakerTestActivity speaker = (SpeakerTestActivity) driver.top();
    driver.click(new int[] {R.id.btn_anjing, R.id.btn_burung, R.id.btn_kucing}[speaker.getAnswer()]);
    passOn(driver, "Pemeriksaan berhasil", VolumeUpButtonTestActivity.class);

    idle(Duration.ofSeconds(4)); // the prompts, then the key counts
    driver.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
    passOn(driver, "Pemeriksaan berhasil", VolumeDownButtonTestActivity.class);
    idle(Duration.ofSeconds(4));
    driver.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
    passOn(driver, "Pemeriksaan berhasil", PowerButtonTestActivity.class);

    idle(Duration.ofSeconds(4));
    Activity power = driver.top();
    PowerManager pm = (PowerManager) power.getSystemService(Context.POWER_SERVICE);
    shadowOf(pm).setIsInteractive(false); // the power button turns the screen off and on again
    ShadowInstrumentation.getInstrumentation().callActivityOnPause(power);
    shadowOf(pm).setIsInteractive(true);
    ShadowInstrumentation.getInstrumentation().callActivityOnResume(power);
    passOn(driver, "Pemeriksaan berhasil", AllTestSuccessActivity.class);

    Activity summary = driver.top();
    assertEquals(Collections.nCopies(10, "true"), summary.getIntent().getStringArrayListExtra(TAG_SUCCESS_LIST));
    assertEquals("356938035643809", text(summary, R.id.imei));
    assertEquals(summary.getString(R.string.hasil_pemeriksaan_lanjutkan), text(summary, R.id.button));
    driver.click(R.id.button); // a passed check goes on to the terms
    await(driver, SyaratDanKetentuanConfirmActivity.class, 5_000);
  }

  @Test
  public void aTestThatIsNotPassedIsRecordedAsFailedAndTheCheckGoesOn() throws Exception {
    AppDriver driver = new AppDriver();
    driver.start(new Intent(AppDriver.app(), MicrophoneTestActivity.class).putExtra("TOKIYEM", "tok-6"));
    idle(Duration.ofSeconds(4));
    hear("halo"); // not the phrase: it listens on until its time runs out
    idle(Duration.ofSeconds(31));
    passOn(driver, "Pemeriksaan gagal", EarpieceTestActivity.class);

    Activity keypad = await(driver, EarpieceTestNumpadActivity.class, 20_000);
    String wrong = keypad.getIntent().getStringExtra("TAG_TEST_ANSWER").startsWith("1") ? "222" : "111";
    for (char digit : wrong.toCharArray()) {
      driver.click(digitButton(digit));
    }
    passOn(driver, "Pemeriksaan gagal", FrontCameraTestActivity.class);
    driver.click(R.id.floating_button); // this phone has no camera
    passOn(driver, "Pemeriksaan gagal", BackCameraTestActivity.class);
    List<String> recorded = driver.top().getIntent().getStringArrayListExtra(TAG_SUCCESS_LIST);
    assertEquals(Arrays.asList("false", "false", "false", "belum"), recorded.subList(0, 4));

    // a check with a failed step is not passed: the summary says so, records it, and goes back
    Activity summary = driver.start(new Intent(AppDriver.app(), AllTestSuccessActivity.class)
        .putStringArrayListExtra(TAG_SUCCESS_LIST, new ArrayList<>(recorded)));
    assertEquals(summary.getString(R.string.mohon_maaf_sobat_pede), text(summary, R.id.header));
    assertEquals(summary.getString(R.string.kembali_ke_beranda), text(summary, R.id.button));
    assertEquals(1, new File(AppDriver.app().getFilesDir(), "renvaro").list().length); // the failed check's record
    driver.click(R.id.button);
    assertTrue(summary.isFinishing());
  }

  @Test
  public void aBackCameraThatDoesNotOpenFailsItsTest() throws Exception {
    AppDriver driver = new AppDriver();
    shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
    addCamera(0, Camera.CameraInfo.CAMERA_FACING_FRONT); // this phone has a front camera only
    driver.start(new Intent(AppDriver.app(), BackCameraTestActivity.class)
        .putStringArrayListExtra(TAG_SUCCESS_LIST, new ArrayList<>(Collections.nCopies(10, "belum"))).putExtra("TOKIYEM", "tok-7"));
    driver.click(R.id.floating_button);
    passOn(driver, "Pemeriksaan gagal", FlashTestActivity.class);
  }

  @Test
  public void aMicrophoneThatCannotListenFailsItsTest() throws Exception {
    AppDriver driver = new AppDriver();
    driver.start(new Intent(AppDriver.app(), MicrophoneTestActivity.class).putExtra("TOKIYEM", "tok-8"));
    idle(Duration.ofSeconds(4));
    // the app may not record: the recognizer says so before it is ready
    shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS);
    passOn(driver, "Pemeriksaan gagal", EarpieceTestActivity.class);
  }

  @Test
  public void aPowerPressDuringTheReadyPromptDoesNotPassThePowerTest() throws Exception {
    AppDriver driver = new AppDriver();
    Activity power = driver.start(new Intent(AppDriver.app(), PowerButtonTestActivity.class)
        .putStringArrayListExtra(TAG_SUCCESS_LIST, new ArrayList<>(Collections.nCopies(10, "belum"))).putExtra("TOKIYEM", "tok-9"));
    PowerManager pm = (PowerManager) power.getSystemService(Context.POWER_SERVICE);
    shadowOf(pm).setIsInteractive(false); // pressed before the test starts: the screen goes off
    ShadowInstrumentation.getInstrumentation().callActivityOnPause(power);
    idle(Duration.ofSeconds(4)); // the test starts meanwhile
    shadowOf(pm).setIsInteractive(true);
    ShadowInstrumentation.getInstrumentation().callActivityOnResume(power);
    driver.runUntil(() -> false, 1_000);
    assertTrue(AppDriver.describe(driver.top()), driver.top() instanceof PowerButtonTestActivity); // it still waits

    idle(Duration.ofSeconds(31)); // no press while it ran
    Activity result = await(driver, HasilTestActivity.class, 5_000);
    assertEquals("Pemeriksaan gagal", text(result, R.id.hasil_header));
  }

  @Test
  public void theQrisInputValidatesTheAmountAndHandsItOn() throws Exception {
    AppDriver driver = new AppDriver();
    QrisInquiryResponse scanned = new QrisInquiryResponse(new QrisInquiryResponse.Data(
        "Warung Ani", "Jl. Melati 1", 0, "static", "QRIS", 0, "10"));
    Activity page = driver.start(new Intent(AppDriver.app(), QRisInputActivity.class).putExtra("QRIS_INQUIRY", scanned));
    assertEquals("Warung Ani", text(page, R.id.tv_merchant_name));
    assertEquals(View.VISIBLE, page.findViewById(R.id.key).getVisibility()); // a static code: the amount is typed

    driver.click(R.id.button000); // no amount starts with 000
    driver.click(R.id.btnNext); // nor is an empty amount handed on
    driver.runUntil(() -> false, 1_000);
    assertTrue(driver.top() instanceof QRisInputActivity);

    for (int key : new int[] {R.id.button2, R.id.button5, R.id.button000, R.id.button7}) {
      driver.click(key);
    }
    driver.click(R.id.buttonDelete); // takes the last digit back
    assertEquals("Rp 25.000", text(page, R.id.et_amount));
    driver.click(R.id.btnNext);
    Activity confirmation = await(driver, QRisConfirmationActivity.class, 5_000);
    QrisInquiryResponse inquiry = (QrisInquiryResponse) confirmation.getIntent().getSerializableExtra("QRIS_INQUIRY");
    assertEquals(Integer.valueOf(25000), inquiry.getData().getPay_amount());
    assertEquals("10", confirmation.getIntent().getStringExtra("QRIS_TIPS_PERCENTAGE"));

    QrisInquiryResponse dynamic = new QrisInquiryResponse(new QrisInquiryResponse.Data(
        "Toko Budi", "Jl. Mawar 2", 40000, "dynamic", "QRIS", 0, "0"));
    Activity fixed = driver.start(new Intent(AppDriver.app(), QRisInputActivity.class).putExtra("QRIS_INQUIRY", dynamic));
    assertEquals(View.GONE, fixed.findViewById(R.id.key).getVisibility()); // the code sets the amount
    assertEquals("Rp 40.000", text(fixed, R.id.et_amount));
    assertFalse(fixed.findViewById(R.id.et_amount).isEnabled());
  }

  @Test
  public void theOlderHomesWalletSessionOpensTheSdksWebScreenWhichSignsNobodyIn() throws Exception {
    AppDriver driver = new AppDriver();
    new DataSession(AppDriver.app()).setUrl("http://127.0.0.1:1/wallet"); // the page the SDK's session keeps
    RenvaRoUtils.getInstance(AppDriver.app()).initSDK(true, new JSONObject().put("authcode", "a-1"), "6281534500252");
    Activity screen = await(driver, RenvaRoSdkWebviewActivity.class, 5_000);
    WebView web = ((RenvaRoSdkWebviewActivity) screen).webViewObject;
    assertEquals("http://127.0.0.1:1/wallet", shadowOf(web).getLastLoadedUrl());
    AuthExtensionJavascriptInterface bridge = (AuthExtensionJavascriptInterface) shadowOf(web).getJavascriptInterface("OttoSdkObj");

    web.loadUrl("about:blank"); // the page moved on
    bridge.handleAuth("a-1", "t-1", "onAuth"); // the page asks the SDK to sign in: it is refused, the page opens again
    assertEquals("http://127.0.0.1:1/wallet", shadowOf(web).getLastLoadedUrl());

    RenvaRoUtils.getInstance(AppDriver.app()).clearSession();
    RenvaRoUtils.getInstance(AppDriver.app()).openRenvaRoDashboardSDKIfInitialized(); // no session: nothing opens
    assertEquals(null, shadowOf(AppDriver.app()).getNextStartedActivity());
  }

  private static void hear(String words) {
    ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    recognizer.triggerOnReadyForSpeech(new Bundle());
    Bundle results = new Bundle();
    results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
    recognizer.triggerOnResults(results);
  }

  /** The result screen shows the step's outcome; going on opens the next test. */
  private static void passOn(AppDriver driver, String outcome, Class<? extends Activity> next) throws Exception {
    Activity result = await(driver, HasilTestActivity.class, 5_000);
    assertEquals(outcome, text(result, R.id.hasil_header));
    driver.click(R.id.button_lanjutkan);
    await(driver, next, 5_000);
  }

  private static Activity await(AppDriver driver, Class<? extends Activity> screen, long millis) throws Exception {
    Activity top = driver.runUntil(() -> screen.isInstance(driver.top()), millis);
    assertTrue(AppDriver.describe(top), screen.isInstance(top));
    return top;
  }

  private static void idle(Duration d) {
    shadowOf(Looper.getMainLooper()).idleFor(d);
  }

  private static int digitButton(char digit) {
    return new int[] {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5,
        R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9}[digit - '0'];
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static void addCamera(int id, int facing) {
    Camera.CameraInfo info = new Camera.CameraInfo();
    info.facing = facing;
    ShadowCamera.addCameraInfo(id, info);
  }
}
