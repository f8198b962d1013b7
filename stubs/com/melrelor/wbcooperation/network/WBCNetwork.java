// Stand-in for the pay-later partner SDK (not served by any registry): the network layer's shared state: the cookies that its responses set.
package com.melrelor.wbcooperation.network;

import java.net.CookieManager;

public class WBCNetwork {
    public final CookieManager cookieManager = new CookieManager();
}
