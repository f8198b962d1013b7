// Stand-in for Xiaomi MiPush's Region (the MiPush SDK is not served by the registry): the push regions.
package com.xiaomi.channel.commonutils.android;

public enum Region {
    China,
    Global,
    Europe,
    Russia,
    India
}
