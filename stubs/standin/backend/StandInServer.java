// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers the start, sign-in and home dashboard calls of the app on
 * 127.0.0.1, from its own state: sessions (token id to number), users (number to profile, interests,
 * balance, quota and IMPoin), package categories, one-time codes (transid to number, code, expiry);
 * the areas' own calls (the buy tab's in BuyCalls, the rewards' in RewardsCalls, ...) in {@link Calls}. It sends no SMS: sendOTP prints the code in this log, and
 * validateOTP accepts that code alone, for that number, once, within {@link #OTP_VALID_MILLIS}.
 * Every JSON answer carries the `oauth` header that ApiService checks, made by the app's own
 * MixUpValues (see {@link AppCodec}).
 *
 * <p>Run it alone (prints its base URL):
 * <pre>
 *   mvn -o -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt
 *   java -cp target/classes:$(cat target/cp.txt) standin.backend.StandInServer 8099
 * </pre>
 * and start the app's JVM with {@code -Dioh.api.domain=<base URL> -Dioh.he.domain=<base URL>}
 * (read by com.selvifen.network.common.AppSettings when it is first built).
 *
 * <p>In-process (tests):
 * <pre>
 *   StandInServer server = new StandInServer(0).start();
 *   System.setProperty("ioh.api.domain", server.baseUrl());
 *   System.setProperty("ioh.he.domain", server.baseUrl());
 *   ...
 *   server.stop();
 * </pre>
 */
public final class StandInServer {

    /** The path under which the app's URLs sit ({domain} = scheme://host/api/v2). */
    static final String API_PREFIX = "/api/v2";
    static final long OTP_VALID_MILLIS = 5 * 60 * 1000L;
    private static final int OTP_DIGITS = 6;

    /**
     * The settings (Java system properties) that hold the app's AES keys: the names that the code hands
     * ODPAESEncryption in place of its keys. The place of running supplies them; {@link #makeKeys()} makes
     * random ones for a run.
     */
    public static final List<String> AES_KEY_SETTINGS = List.of("AES_KEY_PLACEHOLDER", "ODP_AES_KEY_PLACEHOLDER",
            "YOUR_AES_KEY_PLACEHOLDER", "YOUR_AES_KEY", "YOUR_ODP_AES_KEY", "YOUR_ENCRYPTION_KEY",
            "YOUR_32_CHAR_AES_KEY_PLACEHOLDER", "REPLACE_WITH_32_CHAR_AES_KEY_000", "<HYPER_ENCRYPTION_KEY>");

    /** URL paths (after {@link #API_PREFIX}) of the AppSettings keys served here. */
    private static final Map<String, String> KEYS = new HashMap<>();

    static {
        KEYS.put("/appinit/ping", "ping");
        KEYS.put("/token/app/v1", "getToken");
        KEYS.put("/token/app/stk", "getSilentAuthToken");
        KEYS.put("/token/guest/v1", "getGuestToken");
        KEYS.put("/appinit/download/v1", "zipDownload");
        KEYS.put("/appinit/download/delta", "deltaZipDownload");
        KEYS.put("/otp/send/v1", "sendOTP");
        KEYS.put("/otp/validate/v2", "validateOTP");
        KEYS.put("/appinit/categories", "getInterestList");
        KEYS.put("/appinit/interest", "getInterest");
        KEYS.put("/appinit/saveinterest", "saveUserInterest");
        KEYS.put("/profile/update", "updateProfile");
        KEYS.put("/dashboard/get/v7", "getDashboard");
        KEYS.put("/appjourney/log", "appUserJourneyAnalytics");
        KEYS.put("/userlaunch/addlog", "userLaunch");
        KEYS.put("/userlaunch/misstep", "misstep");
        KEYS.put("/userjourney/addlog", "addLogs");
    }

    static final class Session {
        final String tokenId;
        final String msisdn; // null for a guest
        /** The device it was opened on (the app's model header) and when. */
        String device = "";
        long since = System.currentTimeMillis();

        Session(String aTokenId, String aMsisdn) {
            tokenId = aTokenId;
            msisdn = aMsisdn;
        }
    }

    static final class User {
        final String cid;
        final String msisdn;
        boolean newUser = true;
        final Map<String, String> profile = new LinkedHashMap<>();
        final List<String> interests = new ArrayList<>();
        /** The line's balance (rupiah), data quota (MB) and IMPoin, as the dashboard shows them. */
        long balance = 50000;
        long initialQuotaMb = 10240;
        long usedQuotaMb = 0;
        long points = 120;
        /** The packs the line holds (bought, gifted, ...) and what it did, oldest first. */
        final List<Pack> packs = new ArrayList<>();
        final List<Transaction> transactions = new ArrayList<>();
        /** The other numbers this line manages (added with their own code; the app can switch to them). */
        final List<String> childLines = new ArrayList<>();

        User(String aCid, String aMsisdn) {
            cid = aCid;
            msisdn = aMsisdn;
        }
    }

    /** A pack a line holds: its code, name, price (rupiah), data quota (MB, 0 for none) and expiry (epoch ms). */
    static final class Pack {
        final String code;
        final String name;
        final long price;
        final long quotaMb;
        long usedMb;
        final long expiresAt;

        Pack(String aCode, String aName, long aPrice, long aQuotaMb, long aExpiresAt) {
            code = aCode;
            name = aName;
            price = aPrice;
            quotaMb = aQuotaMb;
            expiresAt = aExpiresAt;
        }
    }

    /** What a line did: a type (PURCHASE, RELOAD, TRANSFER, ...), a title, the amount (rupiah) and when. */
    static final class Transaction {
        final String id;
        final String type;
        final String title;
        final long amount;
        final long time;

        Transaction(String aId, String aType, String aTitle, long aAmount, long aTime) {
            id = aId;
            type = aType;
            title = aTitle;
            amount = aAmount;
            time = aTime;
        }
    }

    /** One call of the app: its AppSettings key, request line ("POST /api/v2/..."), body, the body as JSON
     *  (null when it is not JSON) and the caller's session and line (null for none or a guest). */
    static final class Call {
        final String key;
        final String requestLine;
        final String body;
        final JsonObject request;
        final Session session;
        final User user;

        Call(String aKey, String aRequestLine, String aBody, JsonObject aRequest, Session aSession, User aUser) {
            key = aKey;
            requestLine = aRequestLine;
            body = aBody;
            request = aRequest;
            session = aSession;
            user = aUser;
        }
    }

    /** The calls of one area of the app (buy, rewards, ...), each in its own file beside this one. */
    interface Calls {
        /** Adds the URL paths (after {@link #API_PREFIX}) of the AppSettings keys it serves. */
        void keys(Map<String, String> aKeys);

        /** The answer to the call, or null when its key is not this area's. */
        JsonObject answer(Call aCall);

        /** A file the call downloads, or null when it is not a download of this area. */
        default byte[] file(Call aCall) {
            return null;
        }

        /** The headers sent with that file (its Content-Type among them); octet-stream when none is given. */
        default Map<String, String> fileHeaders(Call aCall, byte[] aFile) {
            return Map.of();
        }
    }

    private static final class Otp {
        final String msisdn;
        final String code;
        final long expiresAt;
        final String action;

        Otp(String aMsisdn, String aCode, long aExpiresAt, String aAction) {
            msisdn = aMsisdn;
            code = aCode;
            expiresAt = aExpiresAt;
            action = aAction;
        }
    }

    private final int mPort;
    private HttpServer mServer;
    /** The https listener ({@link #httpsBaseUrl()}), started on first use. */
    private HttpsServer mHttps;
    private final SecureRandom mRandom = new SecureRandom();
    final AppInitAssets mAssets = new AppInitAssets();
    private final Map<String, Session> mSessions = new HashMap<>();
    private final Map<String, User> mUsers = new HashMap<>();
    private final Map<String, Otp> mOtps = new HashMap<>();
    /** Codes validated for an action other than signing in (addnumber, removenumber): transid to them. */
    private final Map<String, Otp> mVerified = new HashMap<>();
    /** The caller's device (X-IMI-App-Model) and the child line it asks as (X-IMI-CHILD-LINENO), per call. */
    private String mDevice = "";
    private String mChildLine;
    /** The last mail sent to each address (it is printed in this log, never sent). */
    private final Map<String, String> mMail = new HashMap<>();
    /** Interest categories offered by getInterestList: id to title. */
    private final Map<String, String> mCategories = new LinkedHashMap<>();
    /** The areas' own calls (see {@link Calls}). */
    private final List<Calls> mAreas = new ArrayList<>();

    /** @param aPort the port on 127.0.0.1; 0 picks a free one */
    public StandInServer(int aPort) {
        mPort = aPort;
        mCategories.put("1", "Music");
        mCategories.put("2", "Games");
        mCategories.put("3", "Sports");
        mCategories.put("4", "Movies");
        // each area of the app adds its calls here, one line each: mAreas.add(new XyzCalls(this));
        mAreas.add(new BuyCalls(this));
        mAreas.add(new AccountCalls(this));
        mAreas.add(new CareCalls(this));
        mAreas.add(new LifestyleCalls(this));
        mAreas.add(new WidgetCalls(this));
        mAreas.add(new RewardsCalls(this));
        mAreas.add(new InboxCalls(this));
        mAreas.add(new UsageCalls(this));
        mAreas.add(new MoneyCalls(this));
        mAreas.add(new KiosCalls(this));
        mAreas.add(new AntiSpamCalls(this));
        mAreas.add(new ShoppingCalls(this));
        for (Calls lArea : mAreas) {
            lArea.keys(KEYS);
        }
    }

    public static void main(String[] args) throws IOException {
        makeKeys();
        StandInServer lServer = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(lServer.baseUrl());
        StringBuilder lKeys = new StringBuilder();
        for (String lSetting : AES_KEY_SETTINGS) {
            lKeys.append(" '-D").append(lSetting).append('=').append(System.getProperty(lSetting)).append('\'');
        }
        lKeys.append(" -Dioh.antispam.domain=").append(lServer.httpsBaseUrl());
        for (String lSetting : new String[]{"javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword"}) {
            lKeys.append(" '-D").append(lSetting).append('=').append(System.getProperty(lSetting)).append('\'');
        }
        log("start the app with -Dioh.api.domain=" + lServer.baseUrl() + " -Dioh.he.domain=" + lServer.baseUrl() + lKeys);
    }

    /**
     * Gives each of {@link #AES_KEY_SETTINGS} that the place of running left unset a random key of 32
     * characters (AES-256) for this run, for the app and this server alike (one JVM in the tests).
     */
    public static void makeKeys() {
        SecureRandom lRandom = new SecureRandom();
        for (String lSetting : AES_KEY_SETTINGS) {
            if (System.getProperty(lSetting) == null) {
                String lLetters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
                StringBuilder lKey = new StringBuilder();
                for (int i = 0; i < 32; i++) {
                    lKey.append(lLetters.charAt(lRandom.nextInt(lLetters.length())));
                }
                System.setProperty(lSetting, lKey.toString());
            }
        }
    }

    public StandInServer start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), mPort), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
        mAssets.put("appconfig.json", "onboarding_v1_tnc", CareCalls.onboardingTerms(baseUrl()));
        mAssets.put("appconfig.json", "antispamonboarding_user_android_v2", AntiSpamCalls.onboarding(baseUrl()));
        mAssets.merge("appconfig.json", "settings", AntiSpamCalls.pictureSettings(baseUrl()));
        log("listening on " + baseUrl());
        return this;
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mServer = null;
        }
        if (mHttps != null) {
            mHttps.stop(0);
            mHttps = null;
        }
    }

    /**
     * The base URL of a second listener on 127.0.0.1 that speaks https and answers as the http one does
     * (the anti-spam library sends only to https URLs: the value for ioh.antispam.domain). It starts on
     * first use, with a key pair that the JDK's keytool makes for this run (for 127.0.0.1), and points this
     * JVM's trust store (javax.net.ssl.trustStore*) at a store that holds that certificate alone, so that
     * the app's own clients trust it; an app's JVM started apart takes the settings that {@link #main} prints.
     * Its TLS comes from the first security provider that offers it, as the app's client's does: under
     * Robolectric, ask for it in a test (or @Before), once the sandbox has put its providers in place.
     */
    public synchronized String httpsBaseUrl() throws IOException {
        if (mHttps == null) {
            String lPassword = Long.toHexString(mRandom.nextLong()) + Long.toHexString(mRandom.nextLong());
            File lDir = Files.createTempDirectory("standin-tls").toFile();
            File lKeys = new File(lDir, "server.p12");
            File lTrust = new File(lDir, "trust.p12");
            Process lKeytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", lKeys.getPath(), "-storepass", lPassword, "-keypass", lPassword)
                    .redirectErrorStream(true).start();
            String lOutput = new String(lKeytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            try {
                if (lKeytool.waitFor() != 0) {
                    throw new IOException("keytool failed: " + lOutput);
                }
                KeyStore lStore = KeyStore.getInstance("PKCS12");
                try (FileInputStream lIn = new FileInputStream(lKeys)) {
                    lStore.load(lIn, lPassword.toCharArray());
                }
                KeyStore lTrusted = KeyStore.getInstance("PKCS12");
                lTrusted.load(null, null);
                lTrusted.setCertificateEntry("standin", lStore.getCertificate("standin"));
                try (FileOutputStream lOut = new FileOutputStream(lTrust)) {
                    lTrusted.store(lOut, lPassword.toCharArray());
                }
                KeyManagerFactory lKeyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                lKeyManagers.init(lStore, lPassword.toCharArray());
                SSLContext lTls = SSLContext.getInstance("TLS");
                lTls.init(lKeyManagers.getKeyManagers(), null, null);
                mHttps = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                mHttps.setHttpsConfigurator(new HttpsConfigurator(lTls));
            } catch (GeneralSecurityException | InterruptedException e) {
                throw new IOException("the https listener could not start", e);
            }
            lKeys.deleteOnExit();
            lTrust.deleteOnExit();
            lDir.deleteOnExit();
            System.setProperty("javax.net.ssl.trustStore", lTrust.getPath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", lPassword);
            mHttps.createContext("/", this::handle);
            mHttps.start();
            log("listening on " + "https://127.0.0.1:" + mHttps.getAddress().getPort() + API_PREFIX);
        }
        return "https://127.0.0.1:" + mHttps.getAddress().getPort() + API_PREFIX;
    }

    /** The value for ioh.api.domain and ioh.he.domain, e.g. http://127.0.0.1:8099/api/v2 */
    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + API_PREFIX;
    }

    /** The code last sent to this number and not yet used, or null; what the log prints. */
    public synchronized String codeFor(String aMsisdn) {
        for (Otp lOtp : mOtps.values()) {
            if (lOtp.msisdn.equals(aMsisdn)) {
                return lOtp.code;
            }
        }
        return null;
    }

    /** "Sends" a mail: prints it in this log and keeps it as the address's last mail. */
    void mail(String aAddress, String aText) {
        mMail.put(aAddress, aText);
        log("mail to " + aAddress + ": " + aText);
    }

    /** The last mail sent to this address, or null; what the log prints. */
    public synchronized String mailTo(String aAddress) {
        return mMail.get(aAddress);
    }

    static void log(String aLine) {
        System.out.println("[stand-in backend] " + aLine);
    }

    private void handle(HttpExchange aExchange) throws IOException {
        try {
            String lPath = aExchange.getRequestURI().getPath();
            String lSubPath = lPath.startsWith(API_PREFIX) ? lPath.substring(API_PREFIX.length()) : lPath;
            String lKey = KEYS.get(lSubPath);
            String lBody;
            try (InputStream lIn = aExchange.getRequestBody()) {
                lBody = new String(lIn.readAllBytes(), StandardCharsets.UTF_8);
            }
            if ("zipDownload".equals(lKey) || "deltaZipDownload".equals(lKey)) {
                byte[] lZip = mAssets.zip();
                aExchange.getResponseHeaders().add("Content-Type", "application/zip");
                aExchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"appinit.zip\"");
                send(aExchange, lZip);
                log(lKey + ": sent appinit.zip (" + lZip.length + " bytes)");
                return;
            }
            String lRequestLine = aExchange.getRequestMethod() + " " + aExchange.getRequestURI();
            String lTokenId = aExchange.getRequestHeaders().getFirst("X-IMI-TOKENID");
            JsonObject lAnswer;
            synchronized (this) {
                mDevice = String.valueOf(aExchange.getRequestHeaders().getFirst("X-IMI-App-Model"));
                String lChild = aExchange.getRequestHeaders().getFirst("X-IMI-CHILD-LINENO");
                mChildLine = lChild == null ? null : AppCodec.childLine(lChild);
                byte[] lFile = null;
                Map<String, String> lFileHeaders = Map.of();
                if (lKey != null) {
                    Call lCall = call(lKey, lRequestLine, lBody, lTokenId);
                    for (int i = 0; i < mAreas.size() && lFile == null; i++) {
                        lFile = mAreas.get(i).file(lCall);
                        lFileHeaders = lFile == null ? lFileHeaders : mAreas.get(i).fileHeaders(lCall, lFile);
                    }
                }
                if (lFile != null) {
                    aExchange.getResponseHeaders().add("Content-Type", lFileHeaders.getOrDefault("Content-Type", "application/octet-stream"));
                    lFileHeaders.forEach((lName, lValue) -> {
                        if (!lName.equals("Content-Type")) {
                            aExchange.getResponseHeaders().add(lName, lValue);
                        }
                    });
                    send(aExchange, lFile);
                    log(lKey + ": sent a file (" + lFile.length + " bytes)");
                    return;
                }
                lAnswer = answer(lKey, lRequestLine, lBody, lTokenId);
            }
            String lJson = lAnswer.toString();
            aExchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            String lHash = AppCodec.responseHash(lJson, aExchange.getRequestHeaders().getFirst("X-IMI-UID"));
            if (lHash != null) {
                aExchange.getResponseHeaders().add("oauth", lHash);
            }
            send(aExchange, lJson.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log("failed on " + aExchange.getRequestURI() + ": " + e);
            aExchange.sendResponseHeaders(500, -1);
        } finally {
            aExchange.close();
        }
    }

    private static void send(HttpExchange aExchange, byte[] aBytes) throws IOException {
        aExchange.sendResponseHeaders(200, aBytes.length);
        try (OutputStream lOut = aExchange.getResponseBody()) {
            lOut.write(aBytes);
        }
    }

    private JsonObject answer(String aKey, String aRequestLine, String aBody, String aTokenId) {
        if (aKey == null) {
            log("not served: " + aRequestLine + " body " + aBody);
            return error(1, "The stand-in server does not serve " + aRequestLine);
        }
        Session lSession = aTokenId == null ? null : mSessions.get(aTokenId);
        Call lCall = call(aKey, aRequestLine, aBody, aTokenId);
        JsonObject lProfile = null; // getProfile: the first area's answer, with the fields that the later ones add
        for (Calls lArea : mAreas) {
            JsonObject lAnswer = lArea.answer(lCall);
            if (lAnswer != null && !aKey.equals("getProfile")) {
                return lAnswer;
            }
            if (lAnswer != null && lProfile == null) {
                lProfile = lAnswer;
            } else if (lAnswer != null && lProfile.get("data") instanceof JsonObject lInto
                    && lAnswer.get("data") instanceof JsonObject lMore) {
                lMore.entrySet().forEach(lField -> {
                    if (!lInto.has(lField.getKey())) {
                        lInto.add(lField.getKey(), lField.getValue());
                    }
                });
            }
        }
        if (lProfile != null) {
            return lProfile;
        }
        switch (aKey) {
            case "ping":
                return ok("pong", null);
            case "getToken":
                return ok("Token", tokenData(lSession != null ? lSession : newSession(null)));
            case "getSilentAuthToken":
                return silentAuthToken(readRequest(aBody));
            case "getGuestToken":
                return guestToken(readRequest(aBody));
            case "sendOTP":
                return sendOtp(readRequest(aBody));
            case "validateOTP":
                return validateOtp(readRequest(aBody));
            case "getInterestList":
                return interestList(userOf(lSession));
            case "getInterest":
                return userInterests(userOf(lSession));
            case "saveUserInterest":
                return saveInterests(userOf(lSession), readRequest(aBody));
            case "updateProfile":
                return updateProfile(userOf(lSession), readRequest(aBody));
            case "getDashboard":
                return dashboard(userOf(lSession));
            default: // the journey and launch logs
                log(aKey + ": " + aRequestLine + " " + aBody);
                return ok("Logged", null);
        }
    }

    /** The caller's line is the managed number it asks as, when its line manages that number. */
    private Call call(String aKey, String aRequestLine, String aBody, String aTokenId) {
        Session lSession = aTokenId == null ? null : mSessions.get(aTokenId);
        User lUser = userOf(lSession);
        if (lUser != null && mChildLine != null && lUser.childLines.contains(mChildLine)) {
            lUser = line(mChildLine);
        }
        return new Call(aKey, aRequestLine, aBody, readRequest(aBody), lSession, lUser);
    }

    /** The number whose code was validated for this action under this transid (used once), or null. */
    String verified(String aTransId, String aAction) {
        Otp lOtp = mVerified.get(aTransId);
        if (lOtp == null || !lOtp.action.equals(aAction)) {
            return null;
        }
        mVerified.remove(aTransId);
        return lOtp.msisdn;
    }

    /** Sends a new code to aMsisdn for an area's aAction under its own aTransId (printed here, as sendOTP's). */
    synchronized void sendCode(String aMsisdn, String aTransId, String aAction) {
        mOtps.values().removeIf(lOtp -> lOtp.msisdn.equals(aMsisdn));
        StringBuilder lCode = new StringBuilder();
        for (int i = 0; i < OTP_DIGITS; i++) {
            lCode.append(mRandom.nextInt(10));
        }
        mOtps.put(aTransId, new Otp(aMsisdn, lCode.toString(), System.currentTimeMillis() + OTP_VALID_MILLIS, aAction));
        log("code for " + aMsisdn + " is " + lCode + " (transid " + aTransId + ", action " + aAction + ")");
    }

    /** Checks aCode against the code sent under aTransId: null when it is right (it is used up), else why not. */
    synchronized String useCode(String aTransId, String aCode) {
        Otp lOtp = mOtps.get(aTransId);
        if (lOtp == null || System.currentTimeMillis() > lOtp.expiresAt) {
            mOtps.remove(aTransId);
            return "This code is not valid, please request a new one";
        }
        if (!lOtp.code.equals(aCode)) {
            return "Wrong code, please try again";
        }
        mOtps.remove(aTransId);
        return null;
    }

    /** The line that manages this number, or null. */
    User managerOf(String aMsisdn) {
        for (User lUser : mUsers.values()) {
            if (lUser.childLines.contains(aMsisdn)) {
                return lUser;
            }
        }
        return null;
    }

    /** The sessions open for this number (its devices). */
    List<Session> sessionsOf(String aMsisdn) {
        List<Session> lList = new ArrayList<>();
        mSessions.values().forEach(lSession -> {
            if (aMsisdn.equals(lSession.msisdn)) {
                lList.add(lSession);
            }
        });
        return lList;
    }

    void endSession(String aTokenId) {
        mSessions.remove(aTokenId);
    }

    /** A JSON body as sent, or an encrypted body opened with the app's own class; else null. */
    static JsonObject readRequest(String aBody) {
        String lText = aBody.trim();
        if (!lText.startsWith("{") && !lText.isEmpty()) {
            lText = AppCodec.decrypt(lText).trim();
        }
        try {
            JsonElement lJson = JsonParser.parseString(lText);
            return lJson.isJsonObject() ? lJson.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String text(JsonObject aRequest, String aName) {
        if (aRequest == null || !aRequest.has(aName) || aRequest.get(aName).isJsonNull()) {
            return "";
        }
        return aRequest.get(aName).getAsString().trim();
    }

    /** A one-page PDF (a file a call downloads) whose text is the title and then the lines, one under another. */
    static byte[] pdf(String aTitle, List<String> aLines) {
        StringBuilder lText = new StringBuilder("BT /F1 12 Tf 40 800 Td 16 TL");
        List<String> lLines = new ArrayList<>(List.of(aTitle));
        lLines.addAll(aLines);
        for (String lLine : lLines) {
            lText.append(" (").append(lLine.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        lText.append(" ET");
        String[] lObjects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + lText.length() + " >>\nstream\n" + lText + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder lPdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> lOffsets = new ArrayList<>();
        for (int i = 0; i < lObjects.length; i++) {
            lOffsets.add(lPdf.length());
            lPdf.append(i + 1).append(" 0 obj\n").append(lObjects[i]).append("\nendobj\n");
        }
        int lXref = lPdf.length();
        lPdf.append("xref\n0 ").append(lObjects.length + 1).append("\n0000000000 65535 f \n");
        for (int lOffset : lOffsets) {
            lPdf.append(String.format("%010d 00000 n \n", lOffset));
        }
        lPdf.append("trailer\n<< /Size ").append(lObjects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(lXref).append("\n%%EOF\n");
        return lPdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    String randomHex(int aBytes) {
        byte[] lBytes = new byte[aBytes];
        mRandom.nextBytes(lBytes);
        StringBuilder lHex = new StringBuilder();
        for (byte lByte : lBytes) {
            lHex.append(String.format("%02x", lByte));
        }
        return lHex.toString();
    }

    private Session newSession(String aMsisdn) {
        Session lSession = new Session(randomHex(16), aMsisdn);
        lSession.device = mDevice;
        mSessions.put(lSession.tokenId, lSession);
        return lSession;
    }

    /** The line of this number (62...), made on first use as the backend knows every number of the network. */
    User line(String aMsisdn) {
        return mUsers.computeIfAbsent(aMsisdn, lMsisdn -> new User(randomHex(6), lMsisdn));
    }

    User userOf(Session aSession) {
        return aSession == null || aSession.msisdn == null ? null : mUsers.get(aSession.msisdn);
    }

    JsonObject ok(String aMessage, JsonElement aData) {
        JsonObject lAnswer = new JsonObject();
        lAnswer.addProperty("status", 0);
        lAnswer.addProperty("code", "0");
        lAnswer.addProperty("message", aMessage);
        lAnswer.addProperty("transid", randomHex(8));
        if (aData != null) {
            lAnswer.add("data", aData);
        }
        return lAnswer;
    }

    JsonObject error(int aStatus, String aMessage) {
        JsonObject lAnswer = new JsonObject();
        lAnswer.addProperty("status", aStatus);
        lAnswer.addProperty("code", String.valueOf(aStatus));
        lAnswer.addProperty("message", aMessage);
        lAnswer.addProperty("transid", randomHex(8));
        return lAnswer;
    }

    /** The fields TokenData / ValidateOTPObject.data are read for, under the backend's lower-case keys. */
    private JsonObject tokenData(Session aSession) {
        User lUser = aSession.msisdn == null ? null : mUsers.get(aSession.msisdn);
        JsonObject lData = new JsonObject();
        lData.addProperty("tokenid", aSession.tokenId);
        lData.addProperty("cid", lUser == null ? "" : lUser.cid);
        lData.addProperty("userclass", "");
        lData.addProperty("usertype", lUser == null ? "" : lineType(lUser));
        lData.addProperty("defaultpage", "HOME");
        lData.addProperty("newuser", String.valueOf(lUser != null && lUser.newUser));
        lData.addProperty("clientid", lUser != null);
        lData.addProperty("heflag", false);
        lData.addProperty("pdp", false);
        lData.addProperty("mob", lUser == null ? "" : lUser.msisdn);
        JsonObject lVersion = new JsonObject();
        lVersion.addProperty("version", "");
        lVersion.addProperty("mandatory", false);
        lVersion.addProperty("updatechannel", "");
        lData.add("appversion", lVersion);
        JsonObject lInfo = new JsonObject();
        lInfo.addProperty("disable_features", "");
        lInfo.addProperty("zip_updateddate_v2", mAssets.stamp());
        lInfo.addProperty("delta_zip_updateddate", mAssets.stamp());
        lData.add("info", lInfo);
        return lData;
    }

    /** A line with bills (UsageCalls keeps them) is postpaid, any other prepaid. */
    private String lineType(User aUser) {
        return area(UsageCalls.class).mBills.containsKey(aUser.msisdn) ? "POSTPAID" : "PREPAID";
    }

    /** The area of this type (UsageCalls keeps the bills, BuyCalls the catalogue, LifestyleCalls the games). */
    <T extends Calls> T area(Class<T> aType) {
        for (Calls lArea : mAreas) {
            if (aType.isInstance(lArea)) {
                return aType.cast(lArea);
            }
        }
        throw new IllegalStateException("no " + aType.getSimpleName());
    }

    /** silentauth is answered only when it names a session this server issued. */
    private JsonObject silentAuthToken(JsonObject aRequest) {
        Session lSession = mSessions.get(text(aRequest, "silentauth"));
        if (lSession == null) {
            return error(1, "Silent sign-in is not known to this server");
        }
        return ok("Token", tokenData(lSession));
    }

    /** A new guest session; the logout token the app sends, if any, ends that session. */
    private JsonObject guestToken(JsonObject aRequest) {
        mSessions.remove(text(aRequest, "token"));
        return ok("Token", tokenData(newSession(null)));
    }

    private JsonObject sendOtp(JsonObject aRequest) {
        String lMsisdn = text(aRequest, "msisdn");
        if (lMsisdn.isEmpty()) {
            return error(1, "Please enter your mobile number");
        }
        mOtps.values().removeIf(lOtp -> lOtp.msisdn.equals(lMsisdn));
        StringBuilder lCode = new StringBuilder();
        for (int i = 0; i < OTP_DIGITS; i++) {
            lCode.append(mRandom.nextInt(10));
        }
        String lTransId = randomHex(8);
        mOtps.put(lTransId, new Otp(lMsisdn, lCode.toString(), System.currentTimeMillis() + OTP_VALID_MILLIS,
                text(aRequest, "action")));
        log("sendOTP: code for " + lMsisdn + " is " + lCode + " (transid " + lTransId + ", valid "
                + OTP_VALID_MILLIS / 60000 + " min, action " + text(aRequest, "action") + ")");
        JsonObject lData = new JsonObject();
        lData.addProperty("transid", lTransId);
        JsonObject lAnswer = ok("OTP sent", lData);
        lAnswer.addProperty("transid", lTransId);
        return lAnswer;
    }

    private JsonObject validateOtp(JsonObject aRequest) {
        if (aRequest == null) {
            log("validateOTP: the request body could not be read");
            return error(1, "The request could not be read");
        }
        String lTransId = text(aRequest, "transid");
        Otp lOtp = mOtps.get(lTransId);
        if (lOtp == null) {
            return error(1, "This code is not valid, please request a new one");
        }
        if (System.currentTimeMillis() > lOtp.expiresAt) {
            mOtps.remove(lTransId);
            return error(1, "This code has expired, please request a new one");
        }
        if (!lOtp.code.equals(text(aRequest, "otp"))) {
            return error(1, "Wrong code, please try again");
        }
        mOtps.remove(lTransId);
        if ("deleteaccount".equals(lOtp.action)) {
            mUsers.remove(lOtp.msisdn);
            mSessions.values().removeIf(lSession -> lOtp.msisdn.equals(lSession.msisdn));
            mUsers.values().forEach(lParent -> lParent.childLines.remove(lOtp.msisdn));
            log("validateOTP: the account of " + lOtp.msisdn + " is deleted, its sessions ended");
            return ok("Your account is deleted", null);
        }
        if (!lOtp.action.isEmpty() && !"register".equals(lOtp.action)) {
            mVerified.put(lTransId, lOtp);
            log("validateOTP: " + lOtp.msisdn + " confirmed for " + lOtp.action);
            JsonObject lAnswer = ok("Success", new JsonObject());
            lAnswer.addProperty("transid", lTransId);
            return lAnswer;
        }
        User lUser = line(lOtp.msisdn);
        log("validateOTP: " + lOtp.msisdn + " signed in (cid " + lUser.cid + ", new user " + lUser.newUser + ")");
        JsonObject lAnswer = ok("Success", tokenData(newSession(lOtp.msisdn)));
        lAnswer.addProperty("transid", lTransId);
        return lAnswer;
    }

    private JsonObject interestList(User aUser) {
        JsonArray lList = new JsonArray();
        int lOrder = 1;
        for (Map.Entry<String, String> lCategory : mCategories.entrySet()) {
            JsonObject lItem = new JsonObject();
            lItem.addProperty("categoryid", lCategory.getKey());
            lItem.addProperty("title", lCategory.getValue());
            lItem.addProperty("icon", "");
            lItem.addProperty("order", String.valueOf(lOrder++));
            lItem.addProperty("isSelected", aUser != null && aUser.interests.contains(lCategory.getKey()));
            lList.add(lItem);
        }
        return ok("Success", lList);
    }

    private JsonObject userInterests(User aUser) {
        if (aUser == null) {
            return error(10002, "Your session has expired, please sign in again");
        }
        JsonArray lList = new JsonArray();
        aUser.interests.forEach(lList::add);
        return ok("Success", lList);
    }

    /** The body is {"mediatypeid":[ids]} (the ids may come unquoted; the parser is lenient). */
    private JsonObject saveInterests(User aUser, JsonObject aRequest) {
        if (aUser == null) {
            return error(10002, "Your session has expired, please sign in again");
        }
        if (aRequest == null || !aRequest.has("mediatypeid") || !aRequest.get("mediatypeid").isJsonArray()) {
            return error(1, "No interests were sent");
        }
        aUser.interests.clear();
        for (JsonElement lId : aRequest.getAsJsonArray("mediatypeid")) {
            if (mCategories.containsKey(lId.getAsString())) {
                aUser.interests.add(lId.getAsString());
            }
        }
        log("saveUserInterest: " + aUser.msisdn + " " + aUser.interests);
        return ok("Interests saved", null);
    }

    /** Keeps the UpdateProfileRequest fields sent; answers the profile in ProfileData's keys. */
    private JsonObject updateProfile(User aUser, JsonObject aRequest) {
        if (aUser == null) {
            return error(10002, "Your session has expired, please sign in again");
        }
        if (aRequest == null) {
            return error(1, "The request could not be read");
        }
        if (aRequest.has("email") && !text(aRequest, "email").equals(aUser.profile.get("email"))) {
            aUser.profile.put("evf", "0"); // a new address is unverified until its link is followed
        }
        for (String lName : new String[]{"username", "fname", "lname", "dob", "gender", "email"}) {
            if (aRequest.has(lName)) {
                aUser.profile.put(lName, text(aRequest, lName));
            }
        }
        aUser.newUser = false;
        log("updateProfile: " + aUser.msisdn + " " + aUser.profile);
        return ok("Profile updated", AccountCalls.profile(aUser));
    }

    /** The signed-in line's dashboard in DashboardData's keys: its number, balance and data quota. */
    JsonObject dashboard(User aUser) {
        if (aUser == null) {
            return error(10002, "Your session has expired, please sign in again");
        }
        JsonObject lPack = new JsonObject();
        lPack.addProperty("msisdn", aUser.msisdn);
        lPack.addProperty("substype", lineType(aUser));
        lPack.add("packageslist", UsageCalls.packagesList(aUser));
        JsonObject lQuota = new JsonObject();
        long lQuotaMb = aUser.initialQuotaMb + aUser.packs.stream().mapToLong(lHeld -> lHeld.quotaMb).sum();
        lQuota.addProperty("initialquota", lQuotaMb);
        lQuota.addProperty("usedquota", aUser.usedQuotaMb);
        lQuota.addProperty("remainingquota", lQuotaMb - aUser.usedQuotaMb);
        lQuota.addProperty("quotaunit", "MB");
        lQuota.addProperty("isunlimited", false);
        JsonObject lSummary = new JsonObject();
        lSummary.add("summarydata", lQuota);
        JsonObject lPrepaid = new JsonObject();
        lPrepaid.addProperty("balance", String.valueOf(aUser.balance));
        lPrepaid.addProperty("cardactiveuntil", "");
        JsonObject lData = new JsonObject();
        lData.add("packdata", lPack);
        lData.add("summary", lSummary);
        lData.add("prepaidinfo", lPrepaid);
        // a postpaid line's bill to pay: its total, the bill value that the widgets and the bill payment read, and the
        // home's bill card (a smart alert) that leads to its bills
        UsageCalls.Bill lToPay = area(UsageCalls.class).billToPay(aUser);
        if (lToPay != null) {
            lPack.addProperty("totaltagihan", lToPay.amount);
            lPack.addProperty("tagihanskr", lToPay.amount);
            JsonObject lAlert = new JsonObject();
            lAlert.addProperty("rule", "POSTPAID_BILL_READY");
            lAlert.addProperty("description", "Your bill " + lToPay.number + " is ready");
            lAlert.addProperty("promourl", "BILLINGHISTORY");
            JsonArray lAlerts = new JsonArray();
            lAlerts.add(lAlert);
            lData.add("smartalerts", lAlerts);
        }
        return ok("Success", lData);
    }
}
