package cn.lannolin.utils.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * 文件以及文件系统相关的辅助功能类
 */
public class FileSystemUtil
{
	/**
	 * 向指定文件依次填充指定数量的可打印ASCII字符，会覆盖文件原有内容
	 * 
	 * @param file
	 * @param charCount
	 * @throws IOException
	 */
	public static void randomFillCharacter(File file, int charCount) throws IOException
	{
		// Opening the file this way truncates it, so the old content is gone even when charCount
		// is zero or negative. The stream is closed on exit.
		try (FileOutputStream fileOutputStream = new FileOutputStream(file))
		{
			randomFillCharacter(fileOutputStream, charCount);
		} // ~ throw FileNotFoundException
	}

	/**
	 * 向文件流中填充字符
	 * 
	 * @param outputStream
	 * @param charCount
	 * @throws IOException
	 */
	public static void randomFillCharacter(FileOutputStream outputStream, int charCount) throws IOException
	{
		// Codes 33 to 126 are the printable ASCII characters after the space.
		final int firstPrintableCharacter = 33;
		final int numberOfPrintableCharacters = 127 - firstPrintableCharacter;
		for (int i = 0; i < charCount; i++)
		{
			// The output is not random: it cycles through the 94 characters in order. For example,
			// i = 94 wraps back to 33 ('!').
			outputStream.write(firstPrintableCharacter + i % numberOfPrintableCharacters);
		}
		outputStream.flush();
	}

	/**
	 * 打印文件内容
	 * 
	 * @param pathname
	 *            文件的路径
	 * @param encode
	 *            编码方式
	 * @throws IOException
	 */
	public static void printFileContent(String pathname, String encode) throws IOException
	{
		File file = new File(pathname);
		printFileContent(file, encode);
	}

	/**
	 * 打印文件内容
	 * 
	 * @param file
	 *            一个文件对象
	 * @param encode
	 *            输出文件的编码方式，例如 ： utf-8 , gbk 等
	 * @throws IOException
	 * @see cn.lannolin.utils.core.FileSystemUtil#printFileContent(InputStream,
	 *      String)
	 */
	public static void printFileContent(File file, String encode) throws IOException
	{
		// Closing the reader also closes the FileInputStream it wraps.
		try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), encode))
		{
			printFileContent(reader);
		} // ~ throw FileNotFoundException
	}

	/**
	 * 以指定编码打印输入流的内容
	 * 
	 * @param inputStream
	 * @param encode
	 * @throws IOException
	 */
	public static void printFileContent(InputStream inputStream, String encode) throws IOException
	{
		// This reader is not closed here, so the caller still owns the stream and must close it.
		InputStreamReader reader = new InputStreamReader(inputStream, encode);

		printFileContent(reader);
	}

	public static void printFileContent(Reader reader) throws IOException
	{
		int buff = 0;
		// Prints one char at a time until read() returns -1. System.out re-encodes the chars with
		// its own charset.
		while ((buff = reader.read()) != -1)
			System.out.print((char) buff);
	}

	/*
	 * 测试文件内容打印
	 */
	public static void main(String[] args) throws IOException
	{
		printFileContent("C:\\Users\\exampleuser\\Desktop\\新建文本文档.html", "utf-8");
	}
}
