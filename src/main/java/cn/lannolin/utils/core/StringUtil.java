/*
 * Prints the bytes of strings to standard output, either as encoded by a charset or as the two
 * bytes of each UTF-16 char. The class also inherits all StringUtils helpers.
 */
package cn.lannolin.utils.core;

import java.io.UnsupportedEncodingException;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具类，扩展自 commons-lang3 的 StringUtils
 */
public class StringUtil extends StringUtils
{

	/**
	 * 以指定编码输出一个字符串所占的字节，按给定的格式打印
	 * 
	 * @param str
	 * @param encode
	 * @param format
	 * @throws UnsupportedEncodingException
	 */
	public static void printBytes(String str, String encode, String format) throws UnsupportedEncodingException
	{
		if (format == null) // 默认以16进制打印
			format = "%X";
		byte[] bytes = str.getBytes(encode);
		printBytes(bytes, format);
	}

	/**
	 * 以默认字符编码输出一个字符串所占的字节，按给定的格式打印
	 * 
	 * @param str
	 * @param format
	 */
	public static void printBytes(String str, String format)
	{
		if (format == null) // 默认以16进制打印
			format = "%X";
		byte[] bytes = str.getBytes();

		printBytes(bytes, format);
	}

	/*
	 * 私有的字节打印方法
	 */
	private static void printBytes(byte[] bytes, String format)
	{
		for (byte b : bytes)
		{
			// Pads with 0 only for plain %x or %X, so byte 0x0A prints as 0A. Masking with 0x00FF
			// makes byte -1 print as FF rather than a negative number.
			if ((b & 0x00FF) < 16 && format.equalsIgnoreCase("%x"))// 保证位数
			{
				System.out.printf("%c", '0');
			}
			System.out.printf(format + ' ', b & 0x00FF);
		}
	}

	/**
	 * 输出字符串在JVM内部表示下每个字符的高低两个字节
	 * 
	 * @param string
	 */
	public static void printJvmStringToBytes(String string)
	{
		for (int i = 0; i < string.length(); i++)
		{
			// Each char is split high byte first, so 'A' prints as 00 41.
			int aChar = string.charAt(i);
			if ((aChar >>> 8 & 0x00FF) < 16)
			{
				System.out.printf("%c", '0');
			}
			System.out.printf("%X", aChar >>> 8 & 0x00FF);
			System.out.printf(" ");
			if ((aChar >>> 0 & 0x00FF) < 16)
			{
				System.out.printf("%c", '0');
			}
			System.out.printf("%X", aChar >>> 0 & 0x00FF);
			System.out.printf(" ");
		}
	}

	public static void main(String[] args) throws UnsupportedEncodingException
	{
		printJvmStringToBytes("Hello, 我是中国人。你是哪国人？");
		System.out.println();
		// The two printed lines match for these characters, since UTF-16BE writes each char high
		// byte first with no byte-order mark.
		printBytes("Hello, 我是中国人。你是哪国人？", "UTF-16BE", "%X");
	}
}
