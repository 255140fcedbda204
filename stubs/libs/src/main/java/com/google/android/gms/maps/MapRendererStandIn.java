/*
 * Builds a working GoogleMap on dynamic proxies of its delegate interfaces. The constructor sets
 * factories so that bitmap descriptors and camera updates wrap the arguments they were made from,
 * and it routes every map call through onMapCall, which records markers, the camera and the
 * listeners. Each marker is a proxy over its own state map, whose "self" entry holds that proxy.
 * Callers then drive clickMarker, clickInfoWindow and clickMap, which invoke the stored listener's
 * one-argument method by reflection, and read markers, camera and icons back.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the map renderer of Google Play services, which is not here: the delegates behind a
 * real {@link GoogleMap}, its markers, camera updates and bitmap descriptors. It keeps the markers,
 * the camera and the listeners the app sets, and plays a user's taps into those listeners the way
 * the renderer does. Calls the app does not make do nothing.
 */
public final class MapRendererStandIn {

    /** The map to hand to the app's OnMapReadyCallback. */
    public final GoogleMap map;
    public LatLng cameraTarget;
    public float cameraZoom;

    private final List<zzt> markers = new ArrayList<>();
    private final List<Map<String, Object>> states = new ArrayList<>();
    private final Map<String, Object> listeners = new HashMap<>();

    public MapRendererStandIn() {
        // a descriptor or camera update carries what it was made from
        BitmapDescriptorFactory.zza(proxy(zze.class, (method, args) -> ObjectWrapper.wrap(args == null ? method.getName() : args[0])));
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (method, args) -> ObjectWrapper.wrap(args)));
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, this::onMapCall));
    }

    public List<Marker> getMarkers() {
        List<Marker> result = new ArrayList<>();
        for (zzt marker : markers) result.add(new Marker(marker));
        return result;
    }

    /** A tap on the marker: the app's listener, then (unless it consumed the tap) its info window. */
    public void clickMarker(int index) throws Exception {
        zzt marker = markers.get(index);
        Object listener = listeners.get("setOnMarkerClickListener");
        // The real map, on a tap the listener does not consume, also centres the camera on the
        // marker; here only the info window opens and cameraTarget stays put.
        if (listener == null || !(Boolean) call(listener, marker)) marker.showInfoWindow();
    }

    public void clickInfoWindow(int index) throws Exception {
        call(listeners.get("setOnInfoWindowClickListener"), markers.get(index));
    }

    public void clickMap(LatLng point) throws Exception {
        call(listeners.get("setOnMapClickListener"), point);
    }

    /** The info window the app's adapter draws for the marker: its window, else its contents. */
    public View infoWindow(int index) throws Exception {
        Object adapter = listeners.get("setInfoWindowAdapter");
        zzt marker = markers.get(index);
        View window = ObjectWrapper.unwrap((IObjectWrapper) adapter.getClass().getMethod("zzh", zzt.class).invoke(adapter, marker));
        return window != null ? window : ObjectWrapper.unwrap((IObjectWrapper) adapter.getClass().getMethod("zzi", zzt.class).invoke(adapter, marker));
    }

    private Object onMapCall(Method method, Object[] args) {
        switch (method.getName()) {
            case "addMarker":
                return newMarker((MarkerOptions) args[0]);
            case "clear":
                markers.clear();
                states.clear();
                return null;
            case "moveCamera":
            // animateCamera takes effect at once here, with no animation, and any duration or
            // callback it is given is ignored.
            case "animateCamera":
                Object[] update = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                cameraTarget = (LatLng) update[0];
                if (update.length > 1) cameraZoom = (Float) update[1];
                return null;
            case "getUiSettings":
                // UI settings set on this proxy are dropped, and its getters read back false or 0
                // rather than what was set.
                return proxy(IUiSettingsDelegate.class, (m, a) -> null);
            default:
                if (method.getName().startsWith("setOn") || method.getName().equals("setInfoWindowAdapter")) {
                    listeners.put(method.getName(), args[0]);
                }
                return null;
        }
    }

    /** A marker's state, answered under the names Marker calls its delegate by. */
    private zzt newMarker(MarkerOptions options) {
        Map<String, Object> state = new HashMap<>();
        state.put("Position", options.getPosition());
        state.put("Title", options.getTitle());
        state.put("Snippet", options.getSnippet());
        state.put("InfoWindowShown", false);
        states.add(state);
        zzt marker = proxy(zzt.class, (method, args) -> {
            String name = method.getName();
            switch (name) {
                case "showInfoWindow": state.put("InfoWindowShown", true); return null;
                case "hideInfoWindow": state.put("InfoWindowShown", false); return null;
                case "zze": state.put("Tag", args[0]); return null;               // setTag
                case "zzk": return state.get("Tag");                               // getTag
                case "zzg": state.put("Icon", args[0]); return null;              // setIcon
                case "zzj": return args == null ? System.identityHashCode(state) : args[0] == state.get("self"); // hashCode / equals
                case "getId": return "m" + states.indexOf(state);
                default:
                    if (name.startsWith("set") && args != null && args.length == 1) state.put(name.substring(3), args[0]);
                    if (name.startsWith("get") || name.startsWith("is")) return state.get(name.substring(name.startsWith("is") ? 2 : 3));
                    return null;
            }
        }, state);
        markers.add(marker);
        return marker;
    }

    /** What the icon the marker now has was made from (the app's bitmap). */
    public Object iconOf(int index) {
        return ObjectWrapper.unwrap((IObjectWrapper) states.get(index).get("Icon"));
    }

    private interface Handler {
        Object handle(Method method, Object[] args) throws Throwable;
    }

    private static <T> T proxy(Class<T> type, Handler handler) {
        return proxy(type, handler, null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Handler handler, Map<String, Object> self) {
        T proxy = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return p == args[0];
                    case "hashCode": return System.identityHashCode(p);
                    default: return type.getSimpleName() + "@" + System.identityHashCode(p);
                }
            }
            Object result = handler.handle(method, args);
            Class<?> returns = method.getReturnType();
            if (result == null && returns.isPrimitive()) {
                if (returns == boolean.class) return false;
                if (returns == float.class) return 0f;
                if (returns == int.class) return 0;
            }
            return result;
        });
        if (self != null) self.put("self", proxy);
        return proxy;
    }

    private static Object call(Object listener, Object argument) throws Exception {
        for (Method method : listener.getClass().getMethods()) {
            if (method.getDeclaringClass() != Object.class && method.getParameterCount() == 1
                    && method.getParameterTypes()[0].isInstance(argument)) {
                return method.invoke(listener, argument);
            }
        }
        throw new IllegalStateException("no listener method for " + argument);
    }
}
