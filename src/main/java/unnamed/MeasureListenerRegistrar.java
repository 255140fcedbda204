package unnamed;

import android.util.Pair;

/**
 * Helper class to register a measure listener on the given measurement session for the given key.
 */
public final class MeasureListenerRegistrar extends MeasurementSession.Registration {

    public final MeasurementSession host;
    public final MeasurementKey key;

    public MeasureListenerRegistrar(MeasurementSession host, MeasurementKey key) {
        host.super(true);
        this.host = host;
        this.key = key;
    }

    @Override
    public final void register() {
        for (int i = 0; i < host.pairs.size(); i++) {
            if (key.equals(host.pairs.get(i).first)) {
                // already registered for this key
                String str = host.label;
                return;
            }
        }
        MeasurementSession.Listener listener = new MeasurementSession.Listener(key);
        host.pairs.add(new Pair<>(key, listener));
        host.eventSource.registerOnMeasurementEventListener(listener);
    }
}
