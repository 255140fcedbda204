package unnamed

/** A network model that maps to its domain model. */
interface DomainMapper<T> {
    /**
     * Returns the domain form of this network model.
     */
    fun mapToDomainModel(): T
}
