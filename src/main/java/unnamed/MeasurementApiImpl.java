/*
 * Implements the measurement API by turning most calls into a runnable queued on the service
 * executor. Calls that return nothing return right after queuing. Query calls hand the runnable a
 * fresh ResultFuture and block for a bounded time. The waits are 50 ms for the instance id and 500
 * ms for the gmp app id, screen name, screen class and event id. User properties and conditional
 * properties wait 5000 ms, and the maximum user-property count waits 10000 ms. Several queries
 * fall back to a default when no answer arrives in time. Every method fails with a
 * NullPointerException when the service is null.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementApiImpl implements MeasurementApi {
    /**
     * The service every call is delegated to. It is read on every call and never replaced.
     */
    public final MeasurementService service;

    public MeasurementApiImpl(MeasurementService service) {
        this.service = service;
    }

    @Override // unnamed.MeasurementApi
    public final void setUserProperty(String origin, String name, Object value) {
        MeasurementService service = this.service;
        if (service != null) {
            SetUserPropertyRunnable task = new SetUserPropertyRunnable(service, origin, name, value, true);
            service.executor.execute(task);
            return;
        }
        throw null;
    }

    @Override // unnamed.MeasurementApi
    public final void logEvent(String origin, String name, Bundle params) {
        // Unlike the other methods, this logs directly on the service instead of queuing a
        // runnable. The two true flags and the null are passed through as given.
        this.service.logEvent(origin, name, params, true, true, null);
    }

    @Override // unnamed.MeasurementApi
    public final String getAppInstanceId() {
        MeasurementService service = this.service;
        if (service == null) {
            throw null;
        }
        // Each call gets its own future, so concurrent queries never share an answer.
        ResultFuture future = new ResultFuture();
        GetInstanceIdRunnable task = new GetInstanceIdRunnable(service, future);
        service.executor.execute(task);
        // Waits at most 50 ms. What get returns after a timeout is decided by ResultFuture.
        return future.get(50L);
    }

    @Override // unnamed.MeasurementApi
    public final String getGmpAppId() {
        MeasurementService service = this.service;
        if (service == null) {
            throw null;
        }
        ResultFuture future = new ResultFuture();
        GetGmpAppIdRunnable task = new GetGmpAppIdRunnable(service, future);
        service.executor.execute(task);
        return future.get(500L);
    }

    @Override // unnamed.MeasurementApi
    public final long generateEventId() {
        MeasurementService service = this.service;
        if (service != null) {
            ResultFuture future = new ResultFuture();
            GenerateEventIdRunnable task = new GenerateEventIdRunnable(service, future);
            service.executor.execute(task);
            // The timed result is cast to Long. Null means no usable answer arrived within 500 ms.
            Long l = ResultFuture.cast(future.getTimed(500L), Long.class);
            if (l != null) {
                return l.longValue();
            }
            // Fallback id: a Random is seeded with nanoTime XOR wall-clock millis, and the
            // pre-incremented eventCounter is added to its first long. For example, if nextLong
            // gives 100 and eventCounter is 4, the counter becomes 5 and 105 is returned. The sum
            // wraps on overflow like any long addition.
            long nanoTime = System.nanoTime();
            if (service.clock != null) {
                long currentTimeMillis = nanoTime ^ System.currentTimeMillis();
                return new Random(currentTimeMillis).nextLong() + ++service.eventCounter;
            }
            throw null;
        }
        throw null;
    }

    @Override // unnamed.MeasurementApi
    public final String getCurrentScreenName() {
        MeasurementService service = this.service;
        if (service == null) {
            throw null;
        }
        ResultFuture future = new ResultFuture();
        GetScreenNameRunnable task = new GetScreenNameRunnable(service, future);
        service.executor.execute(task);
        return future.get(500L);
    }

    @Override // unnamed.MeasurementApi
    public final Map<String, Object> getUserProperties(String origin, String name, boolean get_internal) {
        MeasurementService service = this.service;
        if (service != null) {
            ResultFuture future = new ResultFuture();
            GetUserPropertiesRunnable task = new GetUserPropertiesRunnable(service, origin, name, get_internal, future);
            service.executor.execute(task);
            Bundle timed = future.getTimed(5000L);
            // A missing or empty bundle yields an immutable empty map.
            if (timed == null || timed.size() == 0) {
                return Collections.emptyMap();
            }
            HashMap hashMap = new HashMap(timed.size());
            for (String str : timed.keySet()) {
                Object obj = timed.get(str);
                // Only Double, Long and String values are copied, and any other value, including
                // null, is dropped. For example, a bundle {a=1L, b=true, c="x"} becomes the map
                // {a=1, c=x}.
                if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                    hashMap.put(str, obj);
                }
            }
            return hashMap;
        }
        throw null;
    }

    @Override // unnamed.MeasurementApi
    public final void endAdUnitExposure(String str) {
        MeasurementService service = this.service;
        if (service != null) {
            EndAdUnitExposureRunnable task = new EndAdUnitExposureRunnable(service, str);
            service.executor.execute(task);
            return;
        }
        throw null;
    }

    @Override // unnamed.MeasurementApi
    public final int getMaxUserProperties(String name) {
        MeasurementService service = this.service;
        if (service != null) {
            ResultFuture future = new ResultFuture();
            GetMaxUserPropertiesRunnable task = new GetMaxUserPropertiesRunnable(service, name, future);
            service.executor.execute(task);
            Integer num = ResultFuture.cast(future.getTimed(10000L), Integer.class);
            // Falls back to 25 when no Integer answer arrives within 10000 ms.
            return num == null ? 25 : num.intValue();
        }
        throw null;
    }

    @Override // unnamed.MeasurementApi
    public final void registerEventListener(MeasurementEventListener listener) {
        MeasurementService service = this.service;
        if (service != null) {
            // The listener is checked on the calling thread before anything is queued.
            ViewUtils.checkNotNull(listener);
            RegisterEventListenerRunnable task = new RegisterEventListenerRunnable(service, listener);
            service.executor.execute(task);
            return;
        }
        throw null;
    }

    @Override // unnamed.MeasurementApi
    public final String getCurrentScreenClass() {
        MeasurementService service = this.service;
        if (service == null) {
            throw null;
        }
        ResultFuture future = new ResultFuture();
        GetScreenClassRunnable task = new GetScreenClassRunnable(service, future);
        service.executor.execute(task);
        return future.get(500L);
    }

    @Override // unnamed.MeasurementApi
    public final void beginAdUnitExposure(String str) {
        MeasurementService service = this.service;
        if (service != null) {
            BeginAdUnitExposureRunnable task = new BeginAdUnitExposureRunnable(service, str);
            service.executor.execute(task);
            return;
        }
        throw null;
    }

    @Override // unnamed.MeasurementApi
    public final void setConditionalUserProperty(Bundle bundle) {
        MeasurementService service = this.service;
        if (service != null) {
            SetConditionalUserPropertyRunnable task = new SetConditionalUserPropertyRunnable(service, bundle);
            service.executor.execute(task);
            return;
        }
        throw null;
    }

    @Override // unnamed.MeasurementApi
    public final void logEventInternal(String origin, String name, Bundle params) {
        MeasurementService service = this.service;
        if (service != null) {
            LogEventInternalRunnable task = new LogEventInternalRunnable(service, origin, name, params);
            service.executor.execute(task);
            return;
        }
        throw null;
    }

    @Override // unnamed.MeasurementApi
    public final List<Bundle> getConditionalUserProperties(String origin, String name) {
        MeasurementService service = this.service;
        if (service != null) {
            ResultFuture future = new ResultFuture();
            GetConditionalUserPropertiesRunnable task = new GetConditionalUserPropertiesRunnable(service, origin, name, future);
            service.executor.execute(task);
            List list = ResultFuture.cast(future.getTimed(5000L), List.class);
            // A missing answer becomes an immutable empty list instead of null.
            return list == null ? Collections.emptyList() : list;
        }
        throw null;
    }
}
