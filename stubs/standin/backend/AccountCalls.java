// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The account calls (program-map J19): the signed-in line's profile as updateProfile left it.
 */
final class AccountCalls implements StandInServer.Calls {

    private final StandInServer mServer;

    AccountCalls(StandInServer aServer) {
        mServer = aServer;
    }

    @Override
    public void keys(Map<String, String> aKeys) {
        aKeys.put("/profile/get", "getProfile");
    }

    @Override
    public JsonObject answer(StandInServer.Call aCall) {
        if (!"getProfile".equals(aCall.key)) {
            return null;
        }
        if (aCall.user == null) {
            return mServer.error(10002, "Your session has expired, please sign in again");
        }
        return mServer.ok("Success", profile(aCall.user));
    }

    /** The line's profile in ProfileData's keys. */
    static JsonObject profile(StandInServer.User aUser) {
        JsonObject lData = new JsonObject();
        aUser.profile.forEach(lData::addProperty);
        lData.addProperty("mob", aUser.msisdn);
        lData.addProperty("utype", "PREPAID");
        lData.addProperty("userclass", "");
        lData.addProperty("cid", aUser.cid);
        return lData;
    }
}
