/*
 * Builds the Ethernet address used for UUID generation from this machine's MAC, which is read once
 * into a static field when the class loads. When that MAC is null, getEthernetAddress falls back
 * to the generator's dummy address instead.
 */
package com.solsafen.common.uuid;

import org.safehaus.uuid.EthernetAddress;
import org.safehaus.uuid.UUIDGenerator;

/**
 * 以太网地址工厂
 * 
 */
public class EthernetAddressFactory
{
    /**
     * 本机MAC地址
     */
    private static String macid = MacAddress.getMac();

    /**
     * 默认构造
     */
    private EthernetAddressFactory()
    {
    }

    /**
     * 得到以太网地址的一个下面为 MAC 地址的对象。 获得一个假设的地址,在没有第一个MAC地址正常有效的情况下。
     * 
     * @return 达到以太网地址
     */
    public static EthernetAddress getEthernetAddress()
    {
        EthernetAddress ethernetAddress;
        if (macid == null)
        {
            ethernetAddress = UUIDGenerator.getInstance().getDummyAddress();
        }
        else
        {
            ethernetAddress = new EthernetAddress(macid);
        }
        return ethernetAddress;
    }
}
