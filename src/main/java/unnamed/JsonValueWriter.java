package unnamed;

import java.io.IOException;

/**
 * Writes values and returns a writer for further values.
 */
public interface JsonValueWriter {

    /**
     * Each call returns a writer, so calls chain, as in value("a").value(true).
     */
    JsonValueWriter value(String name) throws IOException;

    JsonValueWriter value(boolean value) throws IOException;

}
