/*
 * Tests HttpSocketUtil in two ways. One test sends over a loopback socket pair and compares raw
 * bytes, which checks that every write ends with CRLF and is encoded in ISO-8859-1. The other
 * builds the class from a single stream and checks that using the missing direction throws a
 * RuntimeException with a fixed message.
 */
package cn.lannolin.utils.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class HttpSocketUtilTest
{
	@Test
	public void writesCrlfEndedIso88591LinesToASocket() throws IOException
	{
		final InetAddress loopback = InetAddress.getLoopbackAddress();
		try (ServerSocket server = new ServerSocket(0, 1, loopback);
				Socket client = new Socket(loopback, server.getLocalPort());
				Socket accepted = server.accept())
		{
			HttpSocketUtil http = new HttpSocketUtil(client);
			http.write("GET / HTTP/1.1");
			// Offset 0 and length 10 take "Host: café", which is H-o-s-t-colon-space-c-a-f-é.
			http.write("Host: café.example", 0, 10);
			http.write('A');
			// é encodes to the single byte 0xE9 in ISO-8859-1, so it must not appear as two UTF-8
			// bytes.
			http.write(new char[] { 'é' });
			// Offset 1 and count 1 of "xyz" write just "y".
			http.write("xyz".toCharArray(), 1, 1);
			http.write();
			http.flush();
			byte[] expected = "GET / HTTP/1.1\r\nHost: café\r\nA\r\né\r\ny\r\n\r\n".getBytes("ISO8859-1");
			// readFully blocks until the whole expected length has arrived, so no polling is
			// needed here.
			byte[] received = new byte[expected.length];
			new DataInputStream(accepted.getInputStream()).readFully(received);
			assertArrayEquals(expected, received);
		}
	}

	@Test
	public void refusesAStreamThatIsNotSpecified() throws IOException
	{
		HttpSocketUtil input = new HttpSocketUtil(new ByteArrayInputStream(new byte[3]));
		// available reports the three unread bytes of the wrapped input stream.
		assertEquals(3, input.available());
		assertEquals("OutputStream is not specified.",
				assertThrows(RuntimeException.class, () -> input.write("x")).getMessage());
		HttpSocketUtil output = new HttpSocketUtil(new ByteArrayOutputStream());
		assertEquals("InputStream is not specified.",
				assertThrows(RuntimeException.class, () -> output.available()).getMessage());
	}
}
