// Stand-in for the partner bank pay-later SDK (not served by any registry): the hub that holds the partner's message tunnel, set by CTCOOP.RegisterSDKMessageHandler.
package com.webank.ctcooperation;

public final class CTCOOPEventHub {
    public static CTCOOP.CTCOOPMessageTunnelInterface messageTunnel;

    private CTCOOPEventHub() {
    }
}
