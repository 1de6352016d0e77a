/*
 * Reads one key from a class path root properties file through PropertiesUtil.
 */
package com.solsafen.common.utils;

import com.solsafen.common.security.PropertiesUtil;

/**
 * 读取Class Path中的properties文件
 * 
 */
public class PropertyUtils {

	/**
	 * 读取属性值
	 * 
	 * @param filePath
	 *            Class Path根下的资源名
	 * @param key
	 * @return [String]属性值,没有该key时为null
	 */
	public static String readValue(String filePath, String key) {
		// The leading "/" makes the lookup start at the class path root rather than at
		// PropertiesUtil's package, so "a.properties" becomes "/a.properties".
		return PropertiesUtil.getInstance("/" + filePath).getParameter(key);
	}
}
