package unnamed;

import com.google.android.gms.internal.measurement.zzfo;

/**
 * Holds a message value together with its bytes.
 *
 * <p>Supports multiple threads racing to initialize the value. It uses the volatile keyword
 * and double-checked locking so that all threads agree upon the same value.
 */
public class LazyField {
  static {
    Bootstrap.init();
  }

  public volatile MessageLite value;
  public volatile ByteString bytes;

  public final MessageLite initValue(MessageLite defaultInstance) {
    if (value == null) {
      synchronized (this) {
        if (value == null) {
          try {
            // Keeps the catch clause reachable for the checked exception
            if (false) {
              throw (zzfo) null;
            }
            value = defaultInstance;
            bytes = ByteString.EMPTY;
          } catch (zzfo e) {
            value = defaultInstance;
            bytes = ByteString.EMPTY;
          }
        }
      }
    }
    return value;
  }

  public final ByteString getBytes() {
    if (bytes != null) {
      return bytes;
    }
    synchronized (this) {
      if (bytes != null) {
        return bytes;
      }
      if (value == null) {
        bytes = ByteString.EMPTY;
      } else {
        bytes = value.toByteString();
      }
      return bytes;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof LazyField)) {
      return false;
    }

    LazyField other = (LazyField) obj;
    MessageLite v1 = value;
    MessageLite v2 = other.value;
    if (v1 == null && v2 == null) {
      // Neither side has a value, so compare the bytes.
      return getBytes().equals(other.getBytes());
    } else if (v1 != null && v2 != null) {
      // Both sides have a value, so compare the values.
      return v1.equals(v2);
    } else if (v1 != null) {
      // Only v1 exists. Initialize the other side from its default instance.
      return v1.equals(other.initValue(v1.getDefaultInstanceForType()));
    } else { // v2 != null
      // Only v2 exists. Initialize this side from its default instance.
      return initValue(v2.getDefaultInstanceForType()).equals(v2);
    }
  }

  @Override
  public int hashCode() {
    return 1;
  }

  public final int getSerializedSize() {
    if (bytes != null) {
      return bytes.size();
    } else if (value != null) {
      return value.getSerializedSize();
    } else {
      return 0;
    }
  }
}
