/*
 * Performs HTTP GET and POST with HttpURLConnection, using 20-second read and connect timeouts and
 * accepting only a 200 response. A 404 raises FileNotFoundException and any other non-200 status
 * raises IOException. A GET keeps its connection in a field so the returned stream stays readable
 * until close disconnects it. A POST writes the body, checks the status and always disconnects
 * before returning.
 */
package com.google.tagmanager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class UrlConnectionNetworkClient
	implements NetworkClient
{
	private HttpURLConnection connection;

	private static InputStream getResponseStream(HttpURLConnection connection)
		throws IOException
	{
		// getResponseCode sends the request if it has not been sent yet, which is how a GET
		// actually goes out.
		int statusCode = connection.getResponseCode();
		if (statusCode == HttpURLConnection.HTTP_OK) {
			return connection.getInputStream();
		}
		String message = "Bad response: " + statusCode;
		if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
			throw new FileNotFoundException(message);
		}
		throw new IOException(message);
	}

	private static HttpURLConnection openConnection(String url)
		throws IOException
	{
		URL location = new URL(url);
		HttpURLConnection newConnection = (HttpURLConnection)location.openConnection();
		newConnection.setReadTimeout(20000);
		newConnection.setConnectTimeout(20000);
		return newConnection;
	}

	private static void disconnect(HttpURLConnection connection)
	{
		if (connection != null) {
			connection.disconnect();
		}
	}

	@Override
	public final void close() {
		disconnect(connection);
	}

	@Override
	public final InputStream getInputStream(String url) throws IOException {
		this.connection = openConnection(url);
		return getResponseStream(connection);
	}

	@Override
	public final void sendPostRequest(String url, byte[] body)
		throws IOException
	{
		HttpURLConnection postConnection = openConnection(url);
		try
		{
			// Set from the byte array length, for example "12" for a 12-byte body.
			postConnection.setRequestProperty("Content-Length", Integer.toString(body.length));

			postConnection.setRequestMethod("POST");
			// Must be set before connect so the output stream can be opened for the body.
			postConnection.setDoOutput(true);
			postConnection.connect();

			OutputStream outputStream = postConnection.getOutputStream();
			try
			{
				outputStream.write(body);
				outputStream.flush();
			}
			finally
			{
				// Closed even when the write fails, and before the response status is read.
				outputStream.close();
			}
			getResponseStream(postConnection);
		}
		finally
		{
			disconnect(postConnection);
		}
	}
}
