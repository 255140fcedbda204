/*
 * Holds a conditional user property and writes it to a Parcel as numbered fields. The property has
 * a name, origin, value, creation time and active flag, plus trigger, time-to-live and expiry
 * settings with their events. CREATOR rebuilds instances from a parcel. The copy constructor
 * copies field references, so the original and the copy share the same value and event objects.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalProperty extends ParcelableBase {
    /**
     * Field ids 2 to 12, as written by writeToParcel, are the layout this creator has to read
     * back.
     */
    public static final Parcelable.Creator<ConditionalProperty> CREATOR = new ConditionalPropertyCreator();
    public String name;
    public String origin;
    public long timeToLive;
    public EventDetails timeToLiveEvent;
    public long triggerTimeout;
    public EventDetails triggerEvent;
    public String triggerEventName;
    public EventDetails expiredEvent;
    public PropertyValue value;
    public long creationTime;
    public boolean active;

    /**
     * The arguments follow the parcel field order, ids 2 to 12, not the order in which the fields
     * are declared.
     */
    public ConditionalProperty(String name, String origin, PropertyValue value, long creationTime, boolean active, String triggerEventName, EventDetails triggerEvent, long triggerTimeout, EventDetails timeToLiveEvent, long timeToLive, EventDetails expiredEvent) {
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.creationTime = creationTime;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.triggerEvent = triggerEvent;
        this.triggerTimeout = triggerTimeout;
        this.timeToLiveEvent = timeToLiveEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    public ConditionalProperty(ConditionalProperty other) {
        // A null source fails here before any field is copied. Nested value and event objects are
        // shared, not cloned.
        ViewUtils.checkNotNull(other);
        this.name = other.name;
        this.origin = other.origin;
        this.value = other.value;
        this.creationTime = other.creationTime;
        this.active = other.active;
        this.triggerEventName = other.triggerEventName;
        this.triggerEvent = other.triggerEvent;
        this.triggerTimeout = other.triggerTimeout;
        this.timeToLiveEvent = other.timeToLiveEvent;
        this.timeToLive = other.timeToLive;
        this.expiredEvent = other.expiredEvent;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The start value from beginObjectHeader is handed to finishObjectHeader after the last
        // field, so every field write has to sit between these two calls.
        int start = ViewUtils.beginObjectHeader(parcel);
        // Each field keeps a fixed id. A new field needs an unused id, because reusing one would
        // mix it up with an existing field when the parcel is read.
        ViewUtils.writeString(parcel, 2, this.name, false);
        ViewUtils.writeString(parcel, 3, this.origin, false);
        // Nested parcelables are written with the same flags the caller passed in.
        ViewUtils.writeParcelable(parcel, 4, this.value, flags, false);
        ViewUtils.writeLong(parcel, 5, this.creationTime);
        ViewUtils.writeBoolean(parcel, 6, this.active);
        ViewUtils.writeString(parcel, 7, this.triggerEventName, false);
        ViewUtils.writeParcelable(parcel, 8, this.triggerEvent, flags, false);
        ViewUtils.writeLong(parcel, 9, this.triggerTimeout);
        ViewUtils.writeParcelable(parcel, 10, this.timeToLiveEvent, flags, false);
        ViewUtils.writeLong(parcel, 11, this.timeToLive);
        ViewUtils.writeParcelable(parcel, 12, this.expiredEvent, flags, false);
        ViewUtils.finishObjectHeader(parcel, start);
    }
}
