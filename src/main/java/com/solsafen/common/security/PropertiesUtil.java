/*
 * Loads one properties resource into a private Properties object in the constructor and answers
 * key lookups from it; getInstance builds a new instance, and so rereads the resource, on every
 * call.
 */
package com.solsafen.common.security;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取Class Path资源中的properties文件
 */
public class PropertiesUtil {

  private final Properties properties = new Properties();

  private PropertiesUtil(String path) {
    try (InputStream in = PropertiesUtil.class.getResourceAsStream(path)) {
      properties.load(in);
    } catch (IOException e) {
      // A failed read is only printed, and lookups then see whatever was loaded before the
      // failure.
      e.printStackTrace();
    }
  }

  /**
   * @param serialPath 资源路径,以"/"开头时从Class Path的根查找
   * @return 该资源的属性
   */
  public static PropertiesUtil getInstance(String serialPath) {
    return new PropertiesUtil(serialPath);
  }

  /**
   * @param key 属性名
   * @return 属性值,没有该key时为null
   */
  public String getParameter(String key) {
    return properties.getProperty(key);
  }
}
