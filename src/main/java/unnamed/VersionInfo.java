/*
 * Shared holder, reached through a static instance, of a concurrent string-to-string map, with a
 * logger tagged LibraryVersion.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class VersionInfo {

    public static final TaggedLogger logger = new TaggedLogger("LibraryVersion", "");
    public static VersionInfo instance = new VersionInfo();
    public ConcurrentHashMap<String, String> versions = new ConcurrentHashMap<>();
}
