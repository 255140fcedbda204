package unnamed;

/**
 * Enum class to describe search mode
 */
public enum SearchMode {
    /**
     * No filter or search applied.
     */
    ALL,
    FILTER,
    SEARCH
}
