/*
 * Caps how many bytes can be read or skipped from a wrapped stream. The budget starts at the fixed
 * count 1048577 and is reported as end of stream once it reaches zero. mark and reset save and
 * restore the budget together with the wrapped stream's position.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    public long remaining;
    public long markedRemaining;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
        // -1 means no mark yet, and reset refuses to run until mark has stored a real count.
        this.markedRemaining = -1;
        if (inputStream != null) {
            this.remaining = 1048577;
            return;
        }
        // A null stream makes the constructor throw NullPointerException here.
        throw null;
    }

    @Override
    public final int available() throws IOException {
        return (int) Math.min((long) this.in.available(), this.remaining);
    }

    @Override
    public final synchronized void mark(int i) {
        this.in.mark(i);
        this.markedRemaining = this.remaining;
    }

    @Override
    public final int read() throws IOException {
        long left = this.remaining;
        if (left == 0) {
            return -1;
        }
        int read = this.in.read();
        if (read != -1) {
            // Only a byte that was actually read uses up budget; end of stream leaves it
            // unchanged.
            this.remaining = left - 1;
        }
        return read;
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (!this.in.markSupported()) {
            throw new IOException("Mark not supported");
        } else if (this.markedRemaining != -1) {
            this.in.reset();
            // Example: budget 100, mark, then read 30 leaves 70; reset puts it back to 100.
            this.remaining = this.markedRemaining;
        } else {
            throw new IOException("Mark not set");
        }
    }

    @Override
    public final long skip(long j) throws IOException {
        long min = Math.min(j, this.remaining);
        long skip = this.in.skip(min);
        this.remaining -= skip;
        return skip;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long left = this.remaining;
        if (left == 0) {
            return -1;
        }
        // The request is shrunk to the budget, so with 10 left a call asking for 64 bytes reads at
        // most 10.
        int read = this.in.read(buffer, offset, (int) Math.min((long) length, left));
        if (read != -1) {
            this.remaining -= (long) read;
        }
        return read;
    }
}
