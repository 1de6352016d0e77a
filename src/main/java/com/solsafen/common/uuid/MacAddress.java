/*
 * Scans the network interfaces in the order the platform lists them and returns the first usable
 * six-byte hardware address as lowercase hex pairs joined by colons, or null.
 */
package com.solsafen.common.uuid;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Collections;

/**
 * 本机MAC地址
 * 
 */
public class MacAddress
{
    /**
     * 获得第一个已启用的非回环网卡的MAC地址
     * 
     * @return 如 02:fc:00:00:00:01,没有时为null
     */
    public static String getMac()
    {
        try
        {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
            {
                byte[] mac = ni.getHardwareAddress();
                // Skips interfaces that are down, loopback, without an address, not six bytes
                // long, or all zeros.
                if (ni.isUp() && !ni.isLoopback() && mac != null && mac.length == 6
                        && !Arrays.equals(mac, new byte[6]))
                {
                    StringBuilder text = new StringBuilder();
                    for (byte b : mac)
                    {
                        // For a negative byte %02x prints its unsigned value, so -4 becomes "fc";
                        // a colon goes before every pair except the first.
                        text.append(text.length() == 0 ? "" : ":").append(String.format("%02x", b));
                    }
                    return text.toString();
                }
            }
        }
        catch (SocketException e)
        {
            // A SocketException anywhere stops the whole scan, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }
}
