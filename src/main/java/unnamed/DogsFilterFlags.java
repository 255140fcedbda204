/*
 * Four boolean switches that report which filter and sort options are on.
 */
package unnamed;

public interface DogsFilterFlags {
   boolean isGenderFilterEnabled();

   boolean isAgeFilterEnabled();

   boolean isSizeFilterEnabled();

   boolean isSortEnabled();
}
