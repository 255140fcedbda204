/*
 * Builds two lookup tables from enum constants to small case numbers, one for
 * NumericFilter.Comparison and one for TextFilter.MatchMode. Each table is sized by its enum's
 * values().length. Each entry is written in its own try block after touching the enum constant. If
 * that constant no longer exists, the NoSuchFieldError is swallowed and only that entry stays 0,
 * while the remaining entries are still filled.
 */
package unnamed;

public final class EnumSwitchMap {
  /**
   * Slots 1 to 4 receive case numbers 1 to 4; slot 0 and any slot that is never written stay 0.
   */
  public static final int[] $SwitchMap$unnamed$NumericFilter$Comparison = new int[NumericFilter.Comparison.values().length];
  public static final int[] $SwitchMap$unnamed$TextFilter$MatchMode;

  static {
    try {
      NumericFilter.Comparison comparison = NumericFilter.Comparison.LESS_THAN;
      $SwitchMap$unnamed$NumericFilter$Comparison[1] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      NumericFilter.Comparison comparison = NumericFilter.Comparison.GREATER_THAN;
      $SwitchMap$unnamed$NumericFilter$Comparison[2] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      NumericFilter.Comparison comparison = NumericFilter.Comparison.EQUAL;
      $SwitchMap$unnamed$NumericFilter$Comparison[3] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      NumericFilter.Comparison comparison = NumericFilter.Comparison.BETWEEN;
      $SwitchMap$unnamed$NumericFilter$Comparison[4] = 4;
    } catch (NoSuchFieldError e) {}
    // Created inside the static block after the first table is filled, with its size read from
    // TextFilter.MatchMode during class initialization.
    $SwitchMap$unnamed$TextFilter$MatchMode = new int[TextFilter.MatchMode.values().length];
    try {
      TextFilter.MatchMode matchMode = TextFilter.MatchMode.REGEXP;
      $SwitchMap$unnamed$TextFilter$MatchMode[1] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      TextFilter.MatchMode matchMode = TextFilter.MatchMode.BEGINS_WITH;
      $SwitchMap$unnamed$TextFilter$MatchMode[2] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      TextFilter.MatchMode matchMode = TextFilter.MatchMode.ENDS_WITH;
      $SwitchMap$unnamed$TextFilter$MatchMode[3] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      TextFilter.MatchMode matchMode = TextFilter.MatchMode.PARTIAL;
      $SwitchMap$unnamed$TextFilter$MatchMode[4] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      TextFilter.MatchMode matchMode = TextFilter.MatchMode.EXACT;
      $SwitchMap$unnamed$TextFilter$MatchMode[5] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      TextFilter.MatchMode matchMode = TextFilter.MatchMode.IN_LIST;
      $SwitchMap$unnamed$TextFilter$MatchMode[6] = 6;
    } catch (NoSuchFieldError e) {}
  }
}
