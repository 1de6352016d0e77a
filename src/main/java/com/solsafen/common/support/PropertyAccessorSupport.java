/*
 * Reads a configuration value by key from appconfig.properties, handing the fixed path and the key
 * to PropertyUtils.readValue.
 */
package com.solsafen.common.support;

import com.solsafen.common.utils.PropertyUtils;

/**
 * appconfig.properties.文件获得属性
 * 
 */
public class PropertyAccessorSupport {
    /**
     * appconfig文件的路径
     */
	private static final String FILEPATH = "appconfig.properties";

	/**
	 * 获得属性值.<br>
	 * 通过key
	 * 
	 * @param key
	 * @return [String]返回的属性值
	 */
	public static String getValue(String key) {
		return PropertyUtils.readValue(FILEPATH, key);
	}
}
