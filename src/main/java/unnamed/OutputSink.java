/*
 * Base for sinks that write a byte array into an OutputBuffer, each linked to an optional parent
 * sink; EMPTY is one shared instance.
 */
package unnamed;

public abstract class OutputSink {
    public static final OutputSink EMPTY = new BinaryPatternValue(null, 0, 0);

    public final OutputSink parent;

    public abstract void write(OutputBuffer outputBuffer, byte[] bytes);

    public OutputSink(OutputSink outputSink) {
        this.parent = outputSink;
    }
}
