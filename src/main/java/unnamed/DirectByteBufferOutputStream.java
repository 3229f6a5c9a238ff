/*
 * An OutputStream that appends bytes into a direct ByteBuffer and reallocates and copies it when a
 * write would pass its capacity. Callers write, then call flip2 and read through getBuffer, and
 * call clear2 to reuse it. Write and growth methods are synchronized on the stream.
 */
package unnamed;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Flushing the stream is unnecessary because writes go directly to a ByteBuffer.
 * Closing this stream is also unnecessary.
 */
public final class DirectByteBufferOutputStream extends OutputStream {
	private final int initialSize;
	/**
	 * Growth step: every capacity chosen by ensureCapacity is a multiple of this value.
	 */
	private final int increment;
	/**
	 * Replaced on growth, so a reference taken earlier from getBuffer no longer sees later writes.
	 */
	private ByteBuffer buffer;

	public DirectByteBufferOutputStream() {
		// Starts at 131072 bytes (128 KiB) and grows in 65536-byte (64 KiB) steps.
		this(131072, 65536);
	}

	public DirectByteBufferOutputStream(int initialCapacity, int growthIncrement) {
		initialSize = initialCapacity;
		increment = growthIncrement;
		buffer = ByteBuffer.allocateDirect(initialSize);
		// Buffer methods are called through Buffer to keep their Buffer signatures
		((Buffer) buffer).clear();
	}

	/**
	 * Rounds the request up to the next multiple of increment, copies all old bytes to the same
	 * offsets and restores the write position; e.g. min 131073 with increment 65536 gives (2 + 1)
	 * * 65536 = 196608.
	 */
	private synchronized void ensureCapacity(int minCapacity) {
		if (minCapacity > buffer.capacity()) {
			ByteBuffer temp = buffer;
			int position = buffer.position();
			buffer = ByteBuffer.allocateDirect((minCapacity / increment + 1) * increment);
			((Buffer) temp).clear();
			((Buffer) buffer).clear();
			buffer.put(temp);
			((Buffer) buffer).position(position);
		}
	}

	/**
	 * Sets position to 0 and limit to capacity, so the next writes overwrite from the start.
	 */
	public final Buffer clear2() {
		return ((Buffer) buffer).clear();
	}

	public final int remaining() {
		return buffer.remaining();
	}

	/**
	 * Sets the limit to the current write position and the position to 0, so exactly the written
	 * bytes can be read.
	 */
	public final Buffer flip2() {
		return ((Buffer) buffer).flip();
	}

	public final ByteBuffer getBuffer() {
		return buffer;
	}

	/**
	 * CR then LF, written as two single-byte writes.
	 */
	public final synchronized void writeNewLine() {
		write(13); // CR
		write(10); // LF
	}

	public final synchronized void writeString(String src) throws UnsupportedEncodingException {
		// UTF-8 encoding, so one non-ASCII character can take several bytes.
		write(src.getBytes("UTF-8"));
	}

	@Override
	public final synchronized void write(int b) {
		// Grows only when the position has reached capacity.
		if (buffer.position() + 1 > buffer.capacity()) {
			ensureCapacity(buffer.capacity() + 1);
		}
		buffer.put((byte) b);
	}

	@Override
	public final synchronized void write(byte[] b) {
		write(b, 0, b.length);
	}

	@Override
	public final synchronized void write(byte[] b, int offset, int len) {
		if (buffer.position() + len > buffer.capacity()) {
			// capacity + len is at least position + len, so the whole slice fits after growth.
			ensureCapacity(buffer.capacity() + len);
		}
		buffer.put(b, offset, len);
	}
}
