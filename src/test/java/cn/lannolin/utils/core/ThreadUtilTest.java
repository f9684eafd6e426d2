/*
 * Tests that each ThreadUtil announcement prints one framed line with the current thread's name
 * and a state word, and that main prints one stop line.
 */
package cn.lannolin.utils.core;

import static cn.lannolin.utils.core.SystemOutCapture.capture;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ThreadUtilTest
{
	@Test
	public void announcesTheCurrentThreadByItsName() throws Exception
	{
		final String line = ">>>>>>>>>>>>Thread named " + Thread.currentThread().getName() + " is %s.<<<<<<<<<<<<"
				+ System.lineSeparator();
		assertEquals(String.format(line + line + line + line, "start", "stop", "interrupted", "stop"), capture(() ->
		{
			ThreadUtil.sayThreadStart();
			ThreadUtil.sayThreadStop();
			ThreadUtil.sayThreadInterrupted();
			// main supplies the fourth, "stop", line.
			ThreadUtil.main(new String[0]);
		}));
	}
}
