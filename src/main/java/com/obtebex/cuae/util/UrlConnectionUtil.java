package com.obtebex.cuae.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

public class UrlConnectionUtil {
	public static final String TAG = UrlConnectionUtil.class.getSimpleName();

	/**
	 * HttpURLConnection throws an exception when reading the input stream of an
	 * error response, so fall back to the error stream to read the response.
	 */
	public static byte[] getConnectionContent(final HttpURLConnection connection) throws IOException {
		BufferedInputStream bufferedInputStream;

		// If getInputStream throws, the error stream's bytes are returned instead. A body is
		// therefore returned for error responses as well, and callers must check the status code
		// themselves.
		try {
			bufferedInputStream = new BufferedInputStream(connection.getInputStream());

		} catch (IOException e) {
			bufferedInputStream = new BufferedInputStream(connection.getErrorStream());
		}

		return StreamUtil.toByteArray(bufferedInputStream);
	}
}
