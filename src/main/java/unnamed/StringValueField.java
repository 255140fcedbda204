/*
 * ValueField for text: castToString returns the value itself when it is a String and null for
 * anything else, null included.
 */
package unnamed;

public final class StringValueField extends ValueField {
    public StringValueField(FieldSource source, String str, String str2) {
        super(source, str, str2, null);
    }

    @Override
    public Object castToString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }
}
