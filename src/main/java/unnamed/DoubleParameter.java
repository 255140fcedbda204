/*
 * Configuration parameter whose raw values are turned into Double: a Double passes through, a
 * Float is widened, and a String is parsed, so "2.5" gives 2.5.
 */
package unnamed;

/**
 * Parameter with value of Double type.
 */
public final class DoubleParameter extends ConfigParameter {
    public DoubleParameter(ParameterSource type, String name, Double defaultValue) {
      super(type, name, defaultValue, null);
    }

    /** {@inheritDoc} */
    @Override
    public final Object convertToDouble(Object value) {
      if (value instanceof Double) {
        return (Double) value;
      } else if (value instanceof Float) {
        return ((Float) value).doubleValue();
      } else if (value instanceof String) {
        try {
          return Double.parseDouble((String) value);
        } catch (NumberFormatException nfe) {
          // Ignore and return null below.
        }
      }

      // Any other type, null, or an unparsable string such as "abc" falls through to here and
      // yields null.
      String name = super.getName();
      String valueText = String.valueOf(value);
      String.valueOf(name).length();
      valueText.length();

      return null;
    }

}
