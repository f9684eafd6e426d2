/*
 * Tests FileSystemUtil on real files in a fresh JUnit temporary folder. One test checks that the
 * fill overwrites earlier content and is not appended to it. The other checks that printing
 * decodes a file path or a stream in the given charset, read back from captured System.out.
 */
package cn.lannolin.utils.core;

import static cn.lannolin.utils.core.SystemOutCapture.capture;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSystemUtilTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void randomFillCharacterOverwritesWithPrintableCharactersInTurn() throws Exception
	{
		File file = folder.newFile();
		FileSystemUtil.randomFillCharacter(file, 200);
		// The second, shorter fill must truncate the 200 characters left by the first one, so the
		// file ends up exactly 96 bytes long.
		FileSystemUtil.randomFillCharacter(file, 96);
		StringBuilder expected = new StringBuilder();
		for (char c = '!'; c <= '~'; c++)
			expected.append(c);
		// The characters run from '!' to '~', which is 94 of them, so positions 95 and 96 wrap
		// round to '!' and '"'.
		expected.append("!\"");// 94 个可打印字符之后从头开始
		assertEquals(expected.toString(), new String(Files.readAllBytes(file.toPath()), "US-ASCII"));
	}

	@Test
	public void printFileContentDecodesAFileOrAStreamWithTheGivenEncoding() throws Exception
	{
		File file = folder.newFile();
		// GBK bytes decode correctly only when GBK is named, so this checks that the charset
		// argument is honoured.
		Files.write(file.toPath(), "你好, world".getBytes("GBK"));
		assertEquals("你好, world", capture(() -> FileSystemUtil.printFileContent(file.getPath(), "GBK")));
		ByteArrayInputStream stream = new ByteArrayInputStream("你好".getBytes("UTF-16BE"));
		assertEquals("你好", capture(() -> FileSystemUtil.printFileContent(stream, "UTF-16BE")));
	}
}
