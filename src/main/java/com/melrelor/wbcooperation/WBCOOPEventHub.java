package com.melrelor.wbcooperation;

/** Holds the partner's message tunnel that the SDK's main view sends its messages through. */
public class WBCOOPEventHub {

    public static WBCOOP.WBCOOPMessageTunnelInterface messageTunnel;
}
