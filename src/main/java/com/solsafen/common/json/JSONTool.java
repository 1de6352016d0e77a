package com.solsafen.common.json;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * json指令.简单的操作
 * 
 */
public final class JSONTool {
	/**
	 * 读取一个json数据.并返回
	 * 
	 * @param request
	 *            　数据
	 * @return [Object]json数据
	 */
	public static Object readJSONData(HttpServletRequest request) {
		// JSONValue.parse yields a JSONObject, a JSONArray, a primitive, or null when the body is
		// not valid JSON. A body that can't be read gives null as well, never another request's data.
		Object obj = null;
		try {
			obj = JSONValue.parse(request.getReader());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * 返回结果
	 * 
	 * @param data
	 *            数据
	 * @param response
	 *            回应
	 * @throws IOException
	 *             流程
	 */
	public static void writeJSONData(Map<?, ?> data, HttpServletResponse response)
			throws IOException {
		// A Map is written as a JSON object; the List overload writes a JSON array.
		write(JSONObject.toJSONString(data), response);
	}

	/**
	 * json响应
	 * 
	 * @param data
	 * @param response
	 * @throws IOException
	 *             流程
	 */
	public static void writeJSONData(List<?> data, HttpServletResponse response)
			throws IOException {
		write(JSONArray.toJSONString(data), response);
	}

	/**
	 * 操作
	 * 
	 * @param data
	 * @param response
	 * @throws IOException
	 */
	private static void write(String data, HttpServletResponse response)
			throws IOException {
		// The writer is closed after flushing, so nothing more can be written to this response
		// afterwards.
		PrintWriter out = response.getWriter();
		out.write(data);
		out.flush();
		out.close();
	}
}
