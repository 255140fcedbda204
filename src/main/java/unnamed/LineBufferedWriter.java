/*
 * Writer that gathers characters into a StringBuilder and empties it at each newline, on flush()
 * and on close().
 */
package unnamed;

import java.io.Writer;

public class LineBufferedWriter extends Writer {
    public StringBuilder buffer = new StringBuilder(128);
    public final String lineSeparator;

    public LineBufferedWriter(String str) {
        this.lineSeparator = str;
    }

    public final void flushLine() {
        // An empty buffer is left alone, so a second flush or back-to-back newlines do nothing.
        if (this.buffer.length() > 0) {
            this.buffer.toString();
            StringBuilder sb = this.buffer;
            sb.delete(0, sb.length());
        }
    }

    public void close() {
        flushLine();
    }

    public void flush() {
        flushLine();
    }

    public void write(char[] cArr, int i, int i2) {
        for (int i3 = 0; i3 < i2; i3++) {
            char c = cArr[i + i3];
            // Char 10 is '\n': it ends the line and is never buffered, so writing "ab\ncd" leaves
            // "cd" pending.
            if (c == 10) {
                flushLine();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
