// Stand-in for the pay-later partner SDK (not served by any registry): told of a request's end: a response and no error, or no response and the error's code and message.
package com.melrelor.wbcooperation.network;

import java.util.Map;

public interface WBCNetWorkCompletionHandler {
    void onComplete(WBCNetworkResponse response, Map<String, String> error);
}
