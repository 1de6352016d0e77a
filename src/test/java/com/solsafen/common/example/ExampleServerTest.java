/*
 * Starts one ExampleServer on a free loopback port before the tests and stops it after them. In
 * between it drives the server over HttpURLConnection: POST bodies must echo back, and GET must
 * return the config value, this machine's eth0 address and a refused serial.
 */
package com.solsafen.common.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.json.simple.JSONValue;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.solsafen.common.support.PropertyAccessorSupport;

public class ExampleServerTest {

	private static Server server;

	@BeforeClass
	public static void start() throws Exception {
		server = ExampleServer.start(0);
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	private static String call(String method, String query, String body, String charset) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(server.getURI() + query).openConnection();
		connection.setRequestMethod(method);
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=" + charset);
			// The body is always UTF-8; the charset argument only changes the Content-Type header,
			// which is how the "unknown" case is sent.
			connection.getOutputStream().write(body.getBytes("UTF-8"));
		}
		try (Scanner answer = new Scanner(connection.getInputStream(), "UTF-8")) {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// reply.
			return answer.useDelimiter("\\A").next();
		}
	}

	@Test
	public void postAnswersTheJsonBodyBack() throws IOException {
		String object = "{\"a\":1,\"b\":[1,2]}";
		// Compares parsed values, so key order and spacing in the reply don't matter.
		assertEquals(JSONValue.parse(object), JSONValue.parse(call("POST", "", object, "UTF-8")));
		// a body in an unknown charset can't be read: null, not the previous request's data
		assertEquals("null", call("POST", "", object, "unknown"));
		assertEquals("[1,\"x\"]", call("POST", "", "[1,\"x\"]", "UTF-8"));
		assertEquals("null", call("POST", "", "{oops", "UTF-8"));
	}

	@Test
	public void getAnswersSettingEthernetAddressAndRefusedSerial() throws IOException {
		Map<?, ?> answer = (Map<?, ?>) JSONValue.parse(call("GET", "?key=greeting", null, null));
		assertEquals("hello", answer.get("value"));
		// Reads Linux sysfs, so this test needs a Linux host with an eth0 interface.
		String eth0 = new String(Files.readAllBytes(Paths.get("/sys/class/net/eth0/address")), "UTF-8").trim();
		assertEquals(eth0, answer.get("ethernetAddress"));
		assertEquals(false, answer.get("serial"));
		// Called directly in the test JVM, not over HTTP.
		assertNull(PropertyAccessorSupport.getValue("missing"));
	}
}
