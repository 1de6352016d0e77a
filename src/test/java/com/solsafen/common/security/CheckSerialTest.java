/*
 * Checks that CheckSerial refuses serials on this machine, capturing System.out to see which
 * refusals reach the MAC check, and that SystemTool's two MAC formats agree.
 */
package com.solsafen.common.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CheckSerialTest {

	@Test
	public void serialsWithoutThisMachinesMacAreRefused() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush pushes each println into the buffer at once; the finally block restores
		// System.out even if an assertion fails.
		System.setOut(new PrintStream(printed, true));
		try {
			// reordered, the serial doesn't end with "41", the hex form of "A": refused before the MAC check
			assertFalse(CheckSerial.checkSerial("41", "A"));
			assertEquals("", printed.toString());
			// "14" reorders to "41", so only the MAC check refuses it; it prints the OS name
			assertFalse(CheckSerial.checkSerial("14", "A"));
			assertFalse(CheckSerial.checkSerial("/backup.properties"));
		} finally {
			System.setOut(out);
		}
		String os = System.getProperty("os.name").toLowerCase() + System.lineSeparator();
		// Expects two lines of the lowercased OS name, for example "linux" twice: one from the
		// "14" case and one from the file check.
		assertEquals(os + os, printed.toString());
	}

	@Test
	public void windowsMacAddressIsUpperCaseJoinedByDashes() {
		assertEquals(SystemTool.getUnixMACAddress().toUpperCase().replace(':', '-'),
				SystemTool.getWindowsMACAddress());
	}
}
