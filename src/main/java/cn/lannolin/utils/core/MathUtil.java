/*
 * Checks whether a Number holds a whole value and, for Float or Double inputs within int range,
 * turns whole values into Integer. numberIsInteger sends values outside long range to a text-based
 * check and the rest to a comparison against a long cast. getRealNumber rejects floating values
 * outside int range before it casts.
 */
package cn.lannolin.utils.core;

/**
 * 数学方面的操作工具类
 */
public class MathUtil
{

	private MathUtil()
	{
	}

	/**
	 * 判断一个数字是否为整数。<br>
	 * 非浮点类型直接视为整数；浮点类型在 long 范围内时通过强转为 long 比较，<br>
	 * 超出 long 范围时交由 {@link #bigNumberIsInteger(Number)} 判断。
	 * 
	 * @param a
	 * @return
	 */
	public static boolean numberIsInteger(Number a)
	{
		// Outside long range the long cast below would saturate, so 1e20 would compare as
		// Long.MAX_VALUE; such values are checked through their text instead.
		if (!(a.doubleValue() <= Long.MAX_VALUE && a.doubleValue() >= Long.MIN_VALUE))
		{
			return bigNumberIsInteger(a);
		}
		if (!numberIsDecimals(a))
			return true;
		else
			return (long) a.doubleValue() == a.doubleValue();// 判断浮点型是否是整数
	}

	/*
	 * 不同于 Double.longValue() ，此方法提供了对于超过Long.MAX_VALUE 类型的支持
	 */
	private static boolean bigNumberIsInteger(Number a)
	{
		if (!numberIsDecimals(a))
			return true;
		else
		{
			String number = Double.toString(a.doubleValue());
			// Double.toString uses E notation from 1.0E7 upward, so values past long range land
			// here. For 1.5E20 the exponent is 20 and the fraction "5" has 1 digit, so the value
			// counts as whole.
			if (number.contains("E"))
			{
				String mantissaAndExponent[] = number.split("E");
				int exponent = Integer.valueOf(mantissaAndExponent[1]);
				int decimal = mantissaAndExponent[0].split("[.]")[1].length();
				if (decimal > exponent)
				{
					return false;
				}
				return true;
			}
		}
		return Integer.valueOf(Double.toString(a.doubleValue()).split("[.]")[1]).intValue() == 0;
	}

	/*
	 * 判断是否为浮点类型（Float 或 Double）
	 */
	private static boolean numberIsDecimals(Number number)
	{
		if (number instanceof Float || number instanceof Double)
			return true;
		else
			return false;
	}

	/**
	 * 当入参是整数，返回原值；当入参是浮点型且值为整数时返回整型，否则返回原值。
	 * 
	 * @param number
	 * @return
	 */
	public static Number getRealNumber(Number number)
	{
		checkFloatOrDoubleSize(number);
		if (number instanceof Float)
		{
			// The earlier range check keeps this int cast exact: 3.0f becomes Integer 3, while
			// 3.5f stays a Float.
			return numberIsInteger(number) ? (int) number.floatValue() : number;
		}
		else if (number instanceof Double)
		{
			return numberIsInteger(number) ? (int) number.doubleValue() : number;
		}
		else
			return number;
	}

	/*
	 * 避免直接由float， double 强转为int，或 longValue() 导致的数据异常
	 */
	private static void checkFloatOrDoubleSize(Number number)
	{
		if ((number instanceof Float || number instanceof Double)
				&& (number.doubleValue() > Integer.MAX_VALUE || number.doubleValue() < Integer.MIN_VALUE))
			throw new RuntimeException(number + " is too large, can not convert to integer.");
	}

	public static void main(String[] args)
	{
	}

}
