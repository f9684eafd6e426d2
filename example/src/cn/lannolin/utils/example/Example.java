/*
 * Runs the core utility classes one after another and prints each result to standard output. It
 * first makes, fills, prints and deletes a scratch file in this package's source directory. Next
 * it writes an HTTP request over a loopback socket pair and reads it back on the accepted end.
 * Then it prints some number and byte conversions. Last it starts, interrupts and joins a worker
 * thread, so that thread's messages come between the main thread's start and stop lines.
 */
package cn.lannolin.utils.example;

import java.io.DataInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import cn.lannolin.utils.core.FileSystemUtil;
import cn.lannolin.utils.core.HttpSocketUtil;
import cn.lannolin.utils.core.MathUtil;
import cn.lannolin.utils.core.ProjectUtil;
import cn.lannolin.utils.core.StringUtil;
import cn.lannolin.utils.core.ThreadUtil;

/**
 * 示例：依次调用 cn.lannolin.utils.core 中各工具类，并打印结果。<br>
 * 需在工程根目录下运行，本包的 package-info.properties 配置了本包所在的源码目录 example/src
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		ThreadUtil.sayThreadStart();

		// 在本包目录下获取并创建文件，填充字符并打印，然后删除
		System.out.println("package path: " + ProjectUtil.getPackageRealPath(Example.class));
		// Passing true makes the file exist on return; with false only the File object is
		// returned.
		final File file = ProjectUtil.getFileInSourcePackage(Example.class, "example.txt", true);
		System.out.println("created " + file.getName() + ": " + file.exists());
		// Overwrites the file with 100 printable ASCII characters, so decoding it as US-ASCII
		// below is lossless.
		FileSystemUtil.randomFillCharacter(file, 100);
		FileSystemUtil.printFileContent(file, "US-ASCII");
		System.out.println();
		// The result is true even when the file was already gone, so exists is the value to check.
		System.out.println("deleted: " + ProjectUtil.deleteFileInSourcePackage(Example.class, "example.txt")
				+ ", exists: " + file.exists());

		// 经本机回环 Socket 写出 HTTP 请求，并在另一端读回
		final InetAddress loopback = InetAddress.getLoopbackAddress();
		// Port 0 picks any free port and the backlog is 1. accept returns at once because the
		// client has already connected. The resources close in reverse order.
		try (ServerSocket server = new ServerSocket(0, 1, loopback);
				Socket client = new Socket(loopback, server.getLocalPort());
				Socket accepted = server.accept())
		{
			HttpSocketUtil request = new HttpSocketUtil(client);
			request.write("GET / HTTP/1.1");
			request.write("Host: localhost");
			// Writing no text emits only CRLF, which ends the header block.
			request.write();
			// Pushes the bytes out so the accepted end can see them.
			request.flush();
			HttpSocketUtil peer = new HttpSocketUtil(accepted);
			// Data arrives asynchronously, so this polls until at least one byte is readable.
			while (peer.available() == 0)
				Thread.sleep(10);// 等待数据到达
			byte[] received = new byte[peer.available()];
			new DataInputStream(peer.getInputStream()).readFully(received);
			// ISO-8859-1 maps each byte to one char. The request is 16 + 17 + 2 = 35 bytes, and
			// CRLF is shown as visible escapes.
			System.out.println(received.length + " bytes received: "
					+ StringUtil.replace(new String(received, "ISO8859-1"), "\r\n", "\\r\\n"));
		}

		// -1e20 lies outside the range of long yet is whole, so this prints true.
		System.out.println("numberIsInteger(-1e20): " + MathUtil.numberIsInteger(-1e20));
		// 3.0 comes back as Integer 3, while 2.5 stays a Double.
		System.out.println("getRealNumber(3.0): " + MathUtil.getRealNumber(3.0) + ", getRealNumber(2.5): "
				+ MathUtil.getRealNumber(2.5));
		// A null format prints two-digit uppercase hex per byte; for example, 我 is E6 88 91 in
		// UTF-8.
		StringUtil.printBytes("我是", "UTF-8", null);
		System.out.println();
		// Prints the two bytes of each UTF-16 char; for example, 我 gives 62 11.
		StringUtil.printJvmStringToBytes("我是");
		System.out.println();

		// 一个被中断的线程
		Thread worker = new Thread(() ->
		{
			ThreadUtil.sayThreadStart();
			try
			{
				// If the interrupt lands before the sleep starts, sleep throws at once because the
				// interrupt flag is already set.
				Thread.sleep(60000);
			}
			catch (InterruptedException e)
			{
				ThreadUtil.sayThreadInterrupted();
			}
		}, "worker");
		worker.start();
		worker.interrupt();
		// Waiting here keeps the main thread's stop line after the worker's output.
		worker.join();
		ThreadUtil.sayThreadStop();
	}
}
