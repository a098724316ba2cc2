package gov.melrevex.jtgnkr.kspr;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
	public ExposedByteArrayOutputStream(int size) {
		super(size);
	}

	// Returns the internal buffer without copying when it is exactly full
	@Override
	public final byte[] toByteArray() {
		return count == buf.length ? buf : super.toByteArray();
	}
}
