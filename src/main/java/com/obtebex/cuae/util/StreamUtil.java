/*
 * Reads an InputStream to its end in 1 KB chunks and returns every byte as one array; the stream
 * is not closed here.
 */
package com.obtebex.cuae.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {
	public static final String TAG = StreamUtil.class.getSimpleName();
	private static final int KILOBYTE = 1024;

	public static byte[] toByteArray(final InputStream inputStream) throws IOException {
		byte[] buffer = new byte[KILOBYTE];
		final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(KILOBYTE);

		int bytesRead;
		// The loop stops only when read returns -1 at end of stream.
		while ((bytesRead = inputStream.read(buffer)) != -1) {
			byteArrayOutputStream.write(
				buffer,
				0,
				bytesRead
			);
		}

		return byteArrayOutputStream.toByteArray();
	}
}
