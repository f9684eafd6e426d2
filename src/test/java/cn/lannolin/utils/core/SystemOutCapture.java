/*
 * Swaps System.out for a UTF-8 buffer while the code runs, puts the old stream back even on an
 * exception, and returns the text as UTF-8.
 */
package cn.lannolin.utils.core;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * 测试辅助类：捕获一段代码向 System.out 打印的内容
 */
class SystemOutCapture
{
	interface Printing
	{
		void print() throws Exception;
	}

	static String capture(Printing printing) throws Exception
	{
		final PrintStream systemOut = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try
		{
			printing.print();
		}
		finally
		{
			System.setOut(systemOut);
		}
		return bytes.toString("UTF-8");
	}
}
