// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The anti-spam library's own calls (program-map J14): reports of a caller, each line's block list and the
 * spam list that the library downloads as a zipped CSV. The spam list holds the numbers the backend knows as
 * scam (category 1) or spam (2), with a name; a reported number joins it under the report's label (spam when
 * the report gives none). Each change of the list raises its version, sent as the download's ETag.
 */
final class AntiSpamCalls implements StandInServer.Calls {

    /** A number that the backend knows from the start, with its name and category. */
    static final String KNOWN_SPAMMER = "+6285700001111";

    private final StandInServer mServer;
    /** The spam list: number to {first name, last name, category}. */
    private final Map<String, String[]> mSpamList = new LinkedHashMap<>();
    private int mListVersion = 1;
    /** Reports per reported number (as sent, without a plus). */
    private final Map<String, Integer> mReports = new HashMap<>();
    /** Each line's blocked numbers, by the line's msisdn. */
    private final Map<String, Set<String>> mBlocked = new HashMap<>();

    AntiSpamCalls(StandInServer aServer) {
        mServer = aServer;
        mSpamList.put(KNOWN_SPAMMER, new String[]{"Loan", "Offer", "2"});
    }

    @Override
    public void keys(Map<String, String> aKeys) {
        aKeys.put("/antispam/report", "report");
        aKeys.put("/antispam/blocklist", "blockList");
        aKeys.put("/antispam/spamlist", "zipdownloadurl");
    }

    @Override
    public JsonObject answer(StandInServer.Call aCall) {
        switch (aCall.key) {
            case "report":
                return report(aCall.request);
            case "blockList":
                return blockList(aCall);
            default:
                return null;
        }
    }

    /** {option_id, a_party, label_id, b_party, timestamp, comment}: counts the report and lists the number. */
    private JsonObject report(JsonObject aRequest) {
        String lNumber = StandInServer.text(aRequest, "a_party");
        if (lNumber.isEmpty() || StandInServer.text(aRequest, "option_id").isEmpty()) {
            return mServer.error(1, "Please choose what this number did");
        }
        mReports.merge(lNumber, 1, Integer::sum);
        String lLabel = StandInServer.text(aRequest, "label_id");
        String lCategory = "1".equals(lLabel) || "2".equals(lLabel) ? lLabel : "2";
        String[] lKnown = mSpamList.get(lNumber);
        if (lKnown == null || !lKnown[2].equals(lCategory)) {
            mSpamList.put(lNumber, new String[]{lKnown == null ? "" : lKnown[0], lKnown == null ? "" : lKnown[1], lCategory});
            mListVersion++;
        }
        StandInServer.log("report: " + lNumber + " (" + mReports.get(lNumber) + " reports) by " + StandInServer.text(aRequest, "b_party"));
        return mServer.ok("Thank you, your report was received", null);
    }

    /** GET gives the signed-in line's block list; POST {add, delete} changes it. */
    private JsonObject blockList(StandInServer.Call aCall) {
        if (aCall.user == null) {
            return mServer.error(10002, "Your session has expired, please sign in again");
        }
        Set<String> lBlocked = mBlocked.computeIfAbsent(aCall.user.msisdn, lMsisdn -> new LinkedHashSet<>());
        if (aCall.requestLine.startsWith("GET")) {
            JsonObject lAnswer = mServer.ok("Success", null);
            lAnswer.addProperty("msisdn", aCall.user.msisdn);
            JsonArray lList = new JsonArray();
            lBlocked.forEach(lList::add);
            lAnswer.add("block_list", lList);
            return lAnswer;
        }
        if (aCall.request == null) {
            return mServer.error(1, "The request could not be read");
        }
        for (String lName : new String[]{"add", "delete"}) {
            if (aCall.request.has(lName) && aCall.request.get(lName).isJsonArray()) {
                for (JsonElement lNumber : aCall.request.getAsJsonArray(lName)) {
                    if (lName.equals("add")) {
                        lBlocked.add(lNumber.getAsString());
                    } else {
                        lBlocked.remove(lNumber.getAsString());
                    }
                }
            }
        }
        StandInServer.log("blockList: " + aCall.user.msisdn + " blocks " + lBlocked);
        return mServer.ok("Block list updated", null);
    }

    /** The spam list as the library reads it: one CSV (number, first name, last name, category) in a zip. */
    @Override
    public byte[] file(StandInServer.Call aCall) {
        if (!"zipdownloadurl".equals(aCall.key)) {
            return null;
        }
        StringBuilder lCsv = new StringBuilder();
        mSpamList.forEach((lNumber, lEntry) -> lCsv.append(lNumber).append(',').append(lEntry[0]).append(',')
                .append(lEntry[1]).append(',').append(lEntry[2]).append('\n'));
        ByteArrayOutputStream lBytes = new ByteArrayOutputStream();
        try (ZipOutputStream lZip = new ZipOutputStream(lBytes)) {
            lZip.putNextEntry(new ZipEntry("spamlist.csv"));
            lZip.write(lCsv.toString().getBytes(StandardCharsets.UTF_8));
            lZip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lBytes.toByteArray();
    }

    /** The zip's size, SHA-256 (hex), record count and the list's version, which the library checks and keeps. */
    @Override
    public Map<String, String> fileHeaders(StandInServer.Call aCall, byte[] aFile) {
        Map<String, String> lHeaders = new HashMap<>();
        lHeaders.put("Content-Type", "application/zip");
        lHeaders.put("X-File-Size", String.valueOf(aFile.length));
        lHeaders.put("X-File-Records", String.valueOf(mSpamList.size()));
        lHeaders.put("ETag", "\"" + mListVersion + "\"");
        try {
            StringBuilder lHex = new StringBuilder();
            for (byte lByte : MessageDigest.getInstance("SHA-256").digest(aFile)) {
                lHex.append(String.format("%02x", lByte));
            }
            lHeaders.put("X-File-Hash", lHex.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return lHeaders;
    }
}
