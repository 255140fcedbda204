/*
 * Read-only boolean flags whose values come from implementers; nothing here stores them.
 */
package unnamed;

public interface BooleanSettings {
   boolean isFirstRun();

   boolean isDarkMode();

   boolean isNotificationsEnabled();

   boolean isLocationEnabled();

   boolean isSyncEnabled();
}
