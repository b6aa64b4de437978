/*
 * Performs HTTP GET and POST through Apache HttpClient. Only a 200 status counts as success: a 404
 * raises FileNotFoundException and any other status raises IOException. Each request builds a
 * fresh client with 20-second connect and socket timeouts. A GET keeps its client in a field so
 * the caller can read the returned stream and then call close to shut that client's connection
 * manager down. A POST closes its own client before returning.
 */
package com.google.tagmanager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

final class ApacheNetworkClient
	implements NetworkClient
{
	/**
	 * Client of the latest getInputStream call; close shuts this one down.
	 */
	private HttpClient httpClient;

	private static InputStream getResponseStream(HttpResponse response)
		throws IOException
	{
		int statusCode = response.getStatusLine().getStatusCode();
		if (statusCode == HttpStatus.SC_OK) {
			Logger.v("Success response");
			return response.getEntity().getContent();
		}
		// For example, a 500 status gives an IOException with the message "Bad response: 500".
		String message = "Bad response: " + statusCode;
		if (statusCode == HttpStatus.SC_NOT_FOUND)
			throw new FileNotFoundException(message);
		throw new IOException(message);
	}

	private static HttpClient createClient()
	{
		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 20000);
		HttpConnectionParams.setSoTimeout(params, 20000);
		return new DefaultHttpClient(params);
	}

	private static void closeClient(HttpClient client)
	{
		// Lets close run before any GET, while the field is still null.
		if ((client == null) || (client.getConnectionManager() == null))
			return;
		client.getConnectionManager().shutdown();
	}

	@Override
	public final void close()
	{
		closeClient(this.httpClient);
	}

	@Override
	public final InputStream getInputStream(String url) throws IOException {
		this.httpClient = createClient();
		HttpGet get = new HttpGet(url);
		HttpResponse response = this.httpClient.execute(get);
		return getResponseStream(response);
	}

	@Override
	public final void sendPostRequest(String url, byte[] body)
		throws IOException
	{
		HttpClient client = createClient();
		HttpPost post = new HttpPost(url);
		ByteArrayEntity entity = new ByteArrayEntity(body);
		post.setEntity(entity);
		try {
			HttpResponse response = client.execute(post);
			// The response body is discarded; this call only serves to throw on a non-200 status.
			getResponseStream(response);
		} finally {
			closeClient(client);
		}
	}
}
