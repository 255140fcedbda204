/*
 * Adds a HashMap index over LinkedEntryMap entries so getEntry and contains work by hash lookup.
 * putValue never overwrites: an existing key keeps its value and returns it, while a new key is
 * linked in, indexed, and gets null back.
 */
package unnamed;

import java.util.HashMap;

public class MapCache<K, V> extends LinkedEntryMap<K, V> {

	public HashMap<K, LinkedEntryMap.Entry<K,V>> entries = new HashMap<K, LinkedEntryMap.Entry<K,V>>();

	@Override
	public LinkedEntryMap.Entry<K, V> getEntry(K key) {
		return entries.get(key);
	}

	@Override
	public V putValue(K key, V value) {
		LinkedEntryMap.Entry<K,V> existing = entries.get(key);
		if ( existing != null ) {
			return existing.value;
		}
		entries.put(key, putEntry(key, value));
		return null;
	}

	public boolean contains(K key) {
		return entries.containsKey(key);
	}

	@Override
	public V remove(K key) {
		V ret = super.remove(key);
		entries.remove(key);
		return ret;
	}
}
