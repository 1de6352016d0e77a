/*
 * Decides whether the system may run by checking a serial string against this project and machine.
 * The serial is unscrambled by changeSerial, must end with the hex form of the project name built
 * by changeName, and must contain this machine's MAC address. Each checkSerial overload gets its
 * inputs (from a properties resource or from arguments) and then runs those same steps. The first
 * success is kept in a static flag, so later calls return true without checking again.
 */
package com.solsafen.common.security;

/**  
 * 检测序列号，判断是否能运行系统<br>
 * <br>序列号产生的规则：在各自的工程中增加backup.properties文件
 * 	        其中包含 两项，一项为project 对应为该工程的项目名称;
 *         一项为serial 对应为最终的序列号。
 *         对工程名称按ASCII码做处理，加密后的密文在最终加密的序列号的末尾，
 *         然后再在加密的序列号中添自机器的MAC地址
 */
public class CheckSerial {

  /**
   * 判断序列号值，true为有权限运行，false为无权限运行
   */
  private static boolean serialNo = false;

  /**
   * 获得当前操作系统的名称
   */
  private static String getOSName() {
    return System.getProperty("os.name").toLowerCase();
  }

  /**
   * 该方法读取Class Path资源(即在项目资源中查找序列号密文文件望获得序列号信息)
   * 
   * @param serialPath 序列号资源信息，文件名带相对路径( 在工程目录下的路径)
   * @return 返回真实序列号结果
   */
  public static boolean checkSerial(String serialPath) {
    // Once any check has passed, every later call skips all checks, even with a different path.
    if (!serialNo) {
      PropertiesUtil properties = PropertiesUtil.getInstance(serialPath);
      String project = properties.getParameter("project");
      project = changeName(project);
      String serial = changeSerial(properties.getParameter("serial"));
      if (serial.endsWith(project)) {
        //对MAC地址验证
        if (checkMac(serial)) {
          serialNo = true;
        }
      }
    }
    return serialNo;
  }

  /**
   * 软件的序号的验证
   * 
   * @param serial the serial
   * @param projectName the project name
   * @return true, if successful
   */
  public static boolean checkSerial(String serial, String projectName) {
    if (!serialNo) {
      //用项目名称来判断序列号对应的工程，是否符号要求
      projectName = changeName(projectName);
      //倒置序列号
      serial = changeSerial(serial);
      if (serial.endsWith(projectName)) {
        //对MAC地址验证
        if (checkMac(serial)) {
          serialNo = true;
        }
      }
    }
    return serialNo;
  }

  /**
   * 验证这台计算机的序列号
   * 
   * @param serial 软件的产生的序列号
   * @return true, if successful
   */
  private static Boolean checkMac(String serial) {
    String os = getOSName();
    System.out.println(os);
    String mac;
    // The "windows 7" test must come before the general "windows" test, because that prefix also
    // matches it.
    if (os.startsWith("windows 7")) { //windows 7
      mac = SystemTool.getWindows7MACAddress();
    } else if (os.startsWith("windows")) {
      mac = SystemTool.getWindowsMACAddress();
    } else {
      mac = SystemTool.getUnixMACAddress();
    }

    if (serial.contains(mac)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * 序号的颠倒
   * 
   * @param value
   * @return [String]
   */
  private static String changeSerial(String value) {
    int length = value.length();
    // len is half the length, rounded up, and only even i swap with their mirror: "abcdef" becomes
    // "fbdcea". For odd lengths the middle swap is a no-op.
    int len = length % 2 == 0 ? length / 2 : length / 2 + 1;
    char[] chars = value.toCharArray();
    char temp;
    for (int i = 0; i < len; i++) {
      if (i % 2 == 0) {
        temp = chars[i];
        chars[i] = chars[length - i - 1];
        chars[length - i - 1] = temp;
      }
    }
    return String.valueOf(chars);
  }

  /**
   * 处理工程的名称,将每个字节转为16进制字符串并拼接
   * 
   * @param projectName 工程名称
   * @return 处理后的字符串
   */
  private static String changeName(String projectName) {
    String name = "";
    byte[] bytes = projectName.getBytes();
    for (int i = 0; i < bytes.length; i++) {
      // Masking makes the byte unsigned; digits aren't zero-padded, so "ab" gives "6162" and a
      // byte below 0x10 gives one digit.
      name += Integer.toHexString(bytes[i] & 0x000000FF);
    }
    return name;
  }

  public static void main(String[] args) {
    System.out.print(checkSerial("/backup.properties"));
  }
}
