/*
 * Formats the address found by MacAddress.getMac in two OS styles: Unix keeps its lowercase colon
 * form, while Windows upper-cases it and swaps the colons for dashes.
 */
package com.solsafen.common.security;

import com.solsafen.common.uuid.MacAddress;

/**
 * 按操作系统的写法获得本机MAC地址,没有时为null
 */
public class SystemTool {

  /**
   * @return 如 02-FC-00-00-00-01
   */
  public static String getWindows7MACAddress() {
    return getWindowsMACAddress();
  }

  /**
   * @return 如 02-FC-00-00-00-01
   */
  public static String getWindowsMACAddress() {
    String mac = MacAddress.getMac();
    // A null from getMac passes through unchanged.
    return mac == null ? null : mac.replace(':', '-').toUpperCase();
  }

  /**
   * @return 如 02:fc:00:00:00:01
   */
  public static String getUnixMACAddress() {
    return MacAddress.getMac();
  }
}
