package unnamed;

import com.google.gson.internal.bind.TypeAdapters;

import java.io.IOException;
import java.io.StringWriter;

/**
 * A class representing an element of Json.
 */
public abstract class JsonElement {

  /**
   * convenience method to get this element as a {@link JsonPrimitive}.
   *
   * @return get this element as a {@link JsonPrimitive}.
   * @throws IllegalStateException if this element is not a {@link JsonPrimitive}.
   */
  public JsonPrimitive getAsJsonPrimitive() {
    if (this instanceof JsonPrimitive) {
      return (JsonPrimitive) this;
    }
    throw new IllegalStateException("Not a JSON Primitive: " + this);
  }

  /**
   * Provides a human readable description of the Json Element, written leniently.
   *
   * @return a pseudo JSON representation of this element, mostly for debugging.
   */
  @Override public String toString() {
    try {
      StringWriter stringWriter = new StringWriter();
      JsonWriter jsonWriter = new JsonWriter(stringWriter);
      jsonWriter.lenient = true;
      TypeAdapters.JSON_ELEMENT.write(jsonWriter, this);
      return stringWriter.toString();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }
}
