/*
 * Chainable writer of named int, long or object values; each put returns a sink for further calls
 * and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ParameterSink {
    ParameterSink putValue(String str, int i) throws IOException;

    ParameterSink putValue(String str, long j) throws IOException;

    ParameterSink putValue(String str, Object obj) throws IOException;
}
