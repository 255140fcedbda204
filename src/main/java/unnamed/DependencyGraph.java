/*
 * Stores each node's dependency list and orders nodes depth-first so every node lands after the
 * nodes it depends on. addNode registers a node with a null list, and visit recurses through the
 * lists, appending each finished node to the caller's visited list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class DependencyGraph<T> {
	public final Pool<ArrayList<T>> listPool;
	public final IndexedArrayMap<T, ArrayList<T>> dependencies;
	public final ArrayList<T> sorted;
	public final HashSet<T> visiting;

	public void addNode(T node) {
	    int i = dependencies.indexOfKey(node);
		boolean has = i >= 0;
		if (!has) {
			// A null list means no dependencies yet; an existing entry is left untouched.
			dependencies.put(node, (ArrayList<T>)null);
		}
	}

	// Depth-first visit: adds a node after its dependencies, fails on a cycle.
	public final void visit(T node, ArrayList<T> visited, HashSet<T> visiting) {
		if (!visited.contains(node)) {
			if (visiting.contains(node)) {
				throw new RuntimeException("This graph contains cyclic dependencies");
			}

			visiting.add(node);
			ArrayList<T> deps = dependencies.getOrDefault(node, (ArrayList<T>)null);
			if (deps != null) {
				int i = 0;
				for(int size = deps.size(); i < size; ++i) {
					T dependency;
					dependency = deps.get(i);
					visit(dependency, visited, visiting);
				}
			}

			// Moving the node from visiting to visited lets a later path reach it again without
			// raising a false cycle error.
			visiting.remove(node);
			visited.add(node);
		}
	}

	public DependencyGraph() {
		super();
		listPool = new SimplePool<>(10);
		dependencies = new IndexedArrayMap<>();
		sorted = new ArrayList<T>();
		visiting = new HashSet<T>();
	}
}
