/*
 * Factory that builds response and request body converters backed by one shared Gson instance.
 * Both methods wrap the requested Type in a TypeDescriptor, get an adapter for it from the Gson,
 * and pair that adapter with the Gson in a new converter. Annotations and the holder argument are
 * ignored.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonBodyConverterFactory extends BodyConverter.Factory {

    public final Gson gson;

    public GsonBodyConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public BodyConverter<ResponseContent, ?> responseBodyConverter(
            Type type, Annotation[] annotations, SerializerHolder retrofit) {
        JsonTypeAdapter adapter = gson.a(new TypeDescriptor(type));
        return new ResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public BodyConverter<?, RequestContent> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            SerializerHolder retrofit) {
        JsonTypeAdapter adapter = gson.a(new TypeDescriptor(type));
        return new RequestBodyConverter<>(gson, adapter);
    }
}
