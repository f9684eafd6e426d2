/*
 * Wraps a socket or a pair of streams so text can be written as ISO8859-1 lines. Each write method
 * first checks that an output stream was set, then sends its characters through the shared writer
 * and appends CRLF. The setters replace a stream and build its reader or writer at the same time,
 * so the two always match. setSocket passes the socket's two streams to those setters. Text stays
 * in the writer until flush is called, and available reports the bytes waiting on the raw input
 * stream.
 */
package cn.lannolin.utils.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;

/**
 * 封装Socket或输入输出流，以ISO8859-1编码写出内容，每次写出后追加CRLF换行。
 */
public class HttpSocketUtil
{
	private Socket socket;
	private InputStream inputStream;
	private OutputStream outputStream;

	/**
	 * Rebuilt on each call to setInputStream, always over the stream stored in the field above.
	 */
	private InputStreamReader inputStreamReader;
	/**
	 * Every write method goes through this writer rather than outputStream, so characters outside
	 * ISO8859-1 are not sent as themselves.
	 */
	private OutputStreamWriter outputStreamWriter;

	/**
	 * Leaves every stream null, so writes and available throw until a setter is called.
	 */
	public HttpSocketUtil()
	{
	}

	public HttpSocketUtil(Socket socket)
	{
		this.setSocket(socket);
	}

	public HttpSocketUtil(InputStream inputStream)
	{
		this.setInputStream(inputStream);
	}

	public HttpSocketUtil(OutputStream outputStream)
	{
		this.setOutputStream(outputStream);
	}

	public HttpSocketUtil(InputStream inputStream, OutputStream outputStream)
	{
		this.setInputStream(inputStream);
		this.setOutputStream(outputStream);
	}

	public void setInputStream(InputStream inputStream)
	{
		this.inputStream = inputStream;
		try
		{
			this.inputStreamReader = new InputStreamReader(inputStream, "ISO8859-1");
		}
		catch (Exception e)
		{
			// An unsupported-charset failure is rethrown unchecked, keeping only its message.
			throw new RuntimeException(e.getMessage());
		}
	}

	public void setOutputStream(OutputStream outputStream)
	{
		this.outputStream = outputStream;
		try
		{
			this.outputStreamWriter = new OutputStreamWriter(outputStream, "ISO8859-1");
		}
		catch (Exception e)
		{
			throw new RuntimeException(e.getMessage());
		}
	}

	public void setSocket(Socket socket)
	{
		this.socket = socket;
		try
		{
			// Either getter can throw IOException, which is wrapped whole with its cause.
			this.setInputStream(socket.getInputStream());
			this.setOutputStream(socket.getOutputStream());
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public Socket getSocket()
	{
		return socket;
	}

	public InputStream getInputStream()
	{
		return inputStream;
	}

	public OutputStream getOutputStream()
	{
		return outputStream;
	}

	private void ensureInputStreamOpen()
	{
		if (inputStream == null)
			throw new RuntimeException("InputStream is not specified.");
	}

	/**
	 * Only checks that a stream was set, so a closed stream passes here and fails later in the
	 * writer.
	 */
	private void ensureOutputStreamOpen()
	{
		if (outputStream == null)
			throw new RuntimeException("OutputStream is not specified.");
	}

	public void write(String string) throws IOException
	{
		ensureOutputStreamOpen();
		outputStreamWriter.write(string);
		// Every write ends a line, so write("HTTP/1.1 200 OK") sends those 15 characters plus CR
		// LF, 17 bytes in all.
		this.writeCRLF();
	}

	private void writeCRLF() throws IOException
	{
		this.outputStreamWriter.write("\r\n");
	}

	public void write(int c) throws IOException
	{
		ensureOutputStreamOpen();
		outputStreamWriter.write(c);
		this.writeCRLF();
	}

	public void write(char cbuf[]) throws IOException
	{
		ensureOutputStreamOpen();
		outputStreamWriter.write(cbuf);
		this.writeCRLF();
	}

	public void write(char cbuf[], int off, int len) throws IOException
	{
		ensureOutputStreamOpen();
		outputStreamWriter.write(cbuf, off, len);
		this.writeCRLF();
	}

	public void write(String str, int off, int len) throws IOException
	{
		ensureOutputStreamOpen();
		outputStreamWriter.write(str, off, len);
		this.writeCRLF();
	}

	/**
	 * Writes just CRLF, producing an empty line.
	 */
	public void write() throws IOException
	{
		ensureOutputStreamOpen();
		writeCRLF();
	}

	/**
	 * Needed after writing, since the writer may hold text in its buffer until it is flushed.
	 */
	public void flush() throws IOException
	{
		ensureOutputStreamOpen();
		outputStreamWriter.flush();
	}

	/**
	 * Counts bytes on the raw input stream, not characters.
	 */
	public int available() throws IOException
	{
		ensureInputStreamOpen();
		return inputStream.available();
	}

}
