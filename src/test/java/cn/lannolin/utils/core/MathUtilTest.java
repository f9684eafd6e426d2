/*
 * Tests MathUtil. numberIsInteger must be true for whole values, even those beyond the range of
 * long. getRealNumber must turn a whole float or double into an Integer, keep fractional values
 * and leave a Long boxed as a Long. A whole double outside the range of int must be rejected.
 */
package cn.lannolin.utils.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MathUtilTest
{
	@Test
	public void numberIsIntegerAlsoBeyondTheRangeOfLong()
	{
		assertTrue(MathUtil.numberIsInteger(7));
		assertTrue(MathUtil.numberIsInteger(2.0));
		assertFalse(MathUtil.numberIsInteger(2.5));
		// 1.5e20 exceeds Long.MAX_VALUE, about 9.22e18, so a cast to long would clamp the value
		// and lose it.
		assertTrue(MathUtil.numberIsInteger(1.5e20));
		assertTrue(MathUtil.numberIsInteger(-1e20));
	}

	@Test
	public void getRealNumberTurnsOnlyAWholeFloatOrDoubleIntoAnInt()
	{
		assertEquals(Integer.valueOf(2), MathUtil.getRealNumber(2.0f));
		assertEquals(Integer.valueOf(-3), MathUtil.getRealNumber(-3.0));
		assertEquals(Double.valueOf(2.5), MathUtil.getRealNumber(2.5));
		// Only float and double are narrowed; a Long 5 comes back unchanged.
		assertEquals(Long.valueOf(5), MathUtil.getRealNumber(5L));
	}

	@Test
	public void getRealNumberRefusesAFloatOrDoubleBeyondTheRangeOfInt()
	{
		// 3e9 is above Integer.MAX_VALUE, 2147483647. The message uses Double.toString's "3.0E9"
		// form and says "too large" for the negative case too.
		assertEquals("3.0E9 is too large, can not convert to integer.",
				assertThrows(RuntimeException.class, () -> MathUtil.getRealNumber(3e9)).getMessage());
		assertEquals("-3.0E9 is too large, can not convert to integer.",
				assertThrows(RuntimeException.class, () -> MathUtil.getRealNumber(-3e9)).getMessage());
	}
}
