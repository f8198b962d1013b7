// Stand-in for Xiaomi MiPush's MiPushMessage (the MiPush SDK is not served by the registry): a message's content.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
