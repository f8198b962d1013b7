package com.brirevio.vpn.util;

import com.brirevio.vpn.ConnectionInfo;
import com.brirevio.vpn.TrafficEntry;

/**
 * Static JNI bindings; each method is implemented in the native library loaded below.
 */
public class NativeAPI {

    /**
     * Resolves a hostName to an IP Address
     * If successful, the resolved IP Address array length is returned.
     * If failed, an error code is returned.
     */
    public static native int resolveHostName(String hostName, String[] addresses);

    /**
     * Calculates the Ip checksum, tcp checksum or udp checksum
     * proto - 6 for tcp or 17 for udp
     */
    public static native short calcCheckSum(int proto, byte[] buffer, int len, int srcBigEndian);

    /**
     * Takes a raw descriptor number rather than a Java stream or channel.
     */
    public static native void setNonblocking(int fd);

    /**
     * If originPayload has enough length (sizeof(iphdr) + sizeof(tcphdr), put headers in front of originPayload.
     * Or the payload is copied at offset, and headers are formed in front of it.
     *
     * @param originPayload The offset of originPayload must be ( pkt_max_size - sizeof(iphdr) - sizeof(tcphdr) )
     * @param payload
     * @param offset
     * @param ip_src        BigEndian
     * @param ip_dst        BigEndian
     * @param sport         Host Endian
     * @param dport         Host Endian
     * @param seq           Host Endian
     * @param ack           Host Endian
     * @param tcp_flags     tcphdr.doff-reserved-tcp_flags
     * @return tcp total length.
     */
    public static native int addIpTcpHeader(byte[] originPayload,
                                            byte[] payload, int offset, byte[] ip_src, int ip_dst, int sport,
                                            int dport, int seq, int ack, int tcp_flags);

    public static native TrafficEntry[] getCurrentTraffic();

    public static native String getApplicationNameFromUid(int uid);

    public static native ConnectionInfo findConnectionInfo(int proto, byte[] src, int src_port, byte[] dst_ip, int dst_port);

    static {
        // Runs once when the class is first used; if the native library "d" cannot be loaded,
        // class initialization fails with UnsatisfiedLinkError and none of these methods can be
        // called.
        System.loadLibrary("d");
    }
}
