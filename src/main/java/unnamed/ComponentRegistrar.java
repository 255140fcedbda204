/*
 * Exposes the list of Component descriptors that an implementation contributes for registration.
 */
package unnamed;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
