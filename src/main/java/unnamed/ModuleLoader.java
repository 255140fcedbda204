/*
 * Loads dependency modules into one DependencyContainer. Each module's definitions are first
 * registered into the root scope's bean registry, and then the modules are scanned for scope
 * entries. The static factory is shared class state, separate from each loader's registry.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleLoader {

    public static final ModuleLoader instance = null;
    public static LoaderFactory factory = new DefaultLoaderFactory();
    public final DependencyContainer registry = new DependencyContainer();

    public ModuleLoader(ConstructorMarker marker) {}

    public final void loadModules(Iterable<DependencyModule> iterable) {
        DefinitionRegistry aux = this.registry.rootScope.beanRegistry;
        if (aux == null) {
            throw null;
        } else if (iterable == null) {
            Intrinsics.checkNotNullParameter(null, "modules");
            throw null;
        } else {
            // Every module is registered before any scope check, so earlier definitions are
            // already in the registry when a later step throws. The Iterable is walked twice and
            // must support re-iteration.
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Iterator it2 = ((DependencyModule) it.next()).definitions.iterator();
                while (it2.hasNext()) {
                    aux.register((DefinitionEntry) it2.next());
                }
            }
            if (this.registry.propertyRegistry != null) {
                // Any scope entry in a module aborts loading.
                for (DependencyModule module : iterable) {
                    Iterator it3 = module.scopeEntries.iterator();
                    if (it3.hasNext()) {
                        if (((ScopeEntry) it3.next()) != null) {
                            throw null;
                        }
                        throw null;
                    }
                }
                // Loading returns normally only when propertyRegistry is set and no module has a
                // scope entry.
                return;
            }
            throw null;
        }
    }
}
