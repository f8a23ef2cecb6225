package linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines ending in "\n" or "\r\n" from a stream, buffering up to 8192 bytes at a time. Reads
 * and close all lock on the stream object, so one reader can be shared across threads.
 */
public final class LineReader implements Closeable {
	public final InputStream in;
	public final Charset charset;
	public byte[] buf;
	public int pos;
	public int limit;

	public LineReader(InputStream inputStream, Charset charset) {
		// A null charset ends construction with a NullPointerException.
		if (charset == null) throw null;
		if (!charset.equals(Charsets.SUPPORTED))
			throw new IllegalArgumentException("Unsupported encoding");
		this.in = inputStream;
		this.charset = charset;
		buf = new byte[8192];
	}

	/** Closes the reader by closing the underlying InputStream. */
	@Override
	public void close() throws IOException {
		synchronized (in) {
			if (buf != null) {
				buf = null;
				in.close();
			}
		}
	}

	/**
	 * Fills the buffer with more data.
	 */
	public void fill() throws IOException {
		// Reaching the end of the stream throws EOFException and leaves pos and limit as they
		// were.
		int result = in.read(buf, 0, buf.length);
		if (result == -1) throw new EOFException();
		pos = 0;
		limit = result;
	}

	/**
	 * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
	 * this end of line marker is not included in the result.
	 *
	 * @return the next line from the input.
	 * @throws IOException for underlying {@code InputStream} errors.
	 * @throws EOFException for the end of source stream.
	 */
	public String readLine() throws IOException {
		synchronized (in) {
			if (buf == null) {
				throw new IOException("LineReader is closed");
			}
			if (pos >= limit) {
				fill();
			}
			for (int i = pos; i != limit; ++i) {
				if (buf[i] == '\n') {
					// The check i != pos keeps the lookback inside the current line. For example,
					// the bytes "ab\r\n" give "ab".
					int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
					String res = new String(buf, pos, lineEnd - pos, charset.name());
					pos = i + 1;
					return res;
				}
			}

			// This path runs when the line continues past the buffered bytes. The buffer is sized
			// for the remaining bytes plus 80.
			ByteArrayOutputStream out = new ByteArrayOutputStream(limit - pos + 80) {
				/** Drops a trailing carriage return from the collected line. */
				@Override
				public String toString() {
					// A '\r' at the end of the previous chunk is dropped here, so "\r\n" split
					// across two fills still yields a clean line.
					int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
					try {
						return new String(buf, 0, length, charset.name());
					} catch (UnsupportedEncodingException e) {
						throw new AssertionError(e);
					}
				}
			};

			while (true) {
				out.write(buf, pos, limit - pos);
				// Marks the buffer as empty in case fill() throws.
				limit = -1;
				fill();

				for (int i = pos; i != limit; ++i) {
					if (buf[i] == '\n') {
						// When '\n' is the first byte of the new fill, nothing more is written,
						// and toString still trims a pending '\r'.
						if (i != pos) out.write(buf, pos, i - pos);
						pos = i + 1;
						return out.toString();
					}
				}
			}
		}
	}
}
