/*
 * Servlet that exposes the library over HTTP: POST reads a JSON body and writes it back, and GET
 * gathers a config value, the local Ethernet address and a serial check into one JSON object.
 * start binds Jetty to loopback and returns once it is running; main then blocks on join.
 */
package com.solsafen.common.example;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

import com.solsafen.common.json.JSONTool;
import com.solsafen.common.security.CheckSerial;
import com.solsafen.common.support.PropertyAccessorSupport;
import com.solsafen.common.uuid.EthernetAddressFactory;

/**
 * 示例:在Jetty中运行本库的每项功能.<br>
 * POST一个JSON正文,原样返回;GET ?key=..返回该配置值,本机以太网地址和序列号检测结果
 */
public class ExampleServer extends HttpServlet {

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		Object data = JSONTool.readJSONData(request);
		if (data instanceof List) {
			JSONTool.writeJSONData((List<?>) data, response);
		} else {
			// Anything that is not a List lands here, null included, because casting null to Map
			// succeeds; the test expects unreadable bodies to come back as the text "null".
			JSONTool.writeJSONData((Map<?, ?>) data, response);
		}
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		// Keeps the keys in insertion order in the reply.
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("value", PropertyAccessorSupport.getValue(request.getParameter("key")));
		answer.put("ethernetAddress", EthernetAddressFactory.getEthernetAddress().toString());
		answer.put("serial", CheckSerial.checkSerial("/backup.properties"));
		JSONTool.writeJSONData(answer, response);
	}

	/**
	 * 在127.0.0.1的该端口启动(0为任一空闲端口)
	 */
	public static Server start(int port) throws Exception {
		// Port 0 lets the OS choose a free port; server.getURI then reports the bound one.
		Server server = new Server(new InetSocketAddress("127.0.0.1", port));
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(ExampleServer.class, "/");
		server.setHandler(context);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		// args[0] must be a port number.
		start(Integer.parseInt(args[0])).join();
	}
}
