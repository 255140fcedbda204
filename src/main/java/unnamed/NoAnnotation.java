/*
 * Runtime instance of the MarkerAnnotation type, used to add that marker to annotation arrays. It
 * follows the Annotation contract for an annotation with no members.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class NoAnnotation implements MarkerAnnotation {
    /**
     * One shared instance; equals accepts any MarkerAnnotation, so it matches other instances as
     * well.
     */
    public static final MarkerAnnotation INSTANCE = new NoAnnotation();

    // Prepends the marker annotation unless the array already contains one.
    public static Annotation[] withAnnotation(Annotation[] annotationArr) {
        if (AnnotationUtils.contains(annotationArr, MarkerAnnotation.class)) {
            return annotationArr;
        }
        // For [A, B] the result is [marker, A, B], and an empty array gives [marker]. The input
        // array is left as it is.
        Annotation[] withMarker = new Annotation[(annotationArr.length + 1)];
        withMarker[0] = INSTANCE;
        System.arraycopy(annotationArr, 0, withMarker, 1, annotationArr.length);
        return withMarker;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MarkerAnnotation;
    }

    @Override
    public int hashCode() {
        // The Annotation contract sums member hashes, and with no members that sum is 0.
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = ClickGuard.newBuilder("@");
        builder.append(MarkerAnnotation.class.getName());
        builder.append("()");
        return builder.toString();
    }
}
