/*
 * Tests the byte dumps of StringUtil through captured standard output: a string encoded in a named
 * charset with an optional format, the two-argument overload, and the raw UTF-16 chars.
 */
package cn.lannolin.utils.core;

import static cn.lannolin.utils.core.SystemOutCapture.capture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest
{
	@Test
	public void printBytesInAnEncodingAndAFormat() throws Exception
	{
		// A null format gives two uppercase hex digits and a space per byte, so the newline shows
		// as 0A.
		assertEquals("E6 88 91 0A ", capture(() -> StringUtil.printBytes("我\n", "UTF-8", null)));
		// "%d" prints the bytes unsigned, so 0xE6 shows as 230, not -26.
		assertEquals("230 136 145 10 ", capture(() -> StringUtil.printBytes("我\n", "UTF-8", "%d")));
		assertEquals("41 0a ", capture(() -> StringUtil.printBytes("A\n", "%x")));
	}

	@Test
	public void printJvmStringToBytesPrintsTheTwoBytesOfEachChar() throws Exception
	{
		// 'A' is char 0x0041 and 我 is 0x6211, two bytes each.
		assertEquals("00 41 62 11 ", capture(() -> StringUtil.printJvmStringToBytes("A我")));
	}

	@Test
	public void handsOnStringUtils()
	{
		assertTrue(StringUtil.isBlank(" \t"));
	}
}
