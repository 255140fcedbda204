package unnamed

import com.elvera.domain.model.dogs.Dog
import com.elvera.domain.model.filter.FilterModel

/** What the all-pets screen shows besides the list itself. */
sealed class AllDogsViewState {
    /** isLoggedIn false: favourites need a sign-in first. */
    class Empty(val isLoggedIn: Boolean) : AllDogsViewState()
    /**
     * AllPetsFragment acts only on FilterApplied, NoFilterResults, Dogs, MoreDogs and
     * FavoriteChanged. All other states fall to its else branch.
     */
    object MaleFilter : AllDogsViewState()
    object FemaleFilter : AllDogsViewState()
    object PuppyFilter : AllDogsViewState()
    object AdultFilter : AllDogsViewState()
    object SeniorFilter : AllDogsViewState()
    object SmallFilter : AllDogsViewState()
    object MediumFilter : AllDogsViewState()
    object LargeFilter : AllDogsViewState()
    class FilterApplied(val filters: List<FilterModel>) : AllDogsViewState()
    object NoFilterResults : AllDogsViewState()
    class Matches(val count: Int) : AllDogsViewState()
    object HideLoading : AllDogsViewState()
    object ShowAll : AllDogsViewState()
    object HideFilters : AllDogsViewState()
    object ShowFilter : AllDogsViewState()
    class SearchResult(val query: String) : AllDogsViewState()
    /**
     * When isEmpty is true, the screen shows the no-results message; otherwise the message is
     * hidden.
     */
    class Dogs(val isEmpty: Boolean) : AllDogsViewState()
    /**
     * These dogs are appended after the ones already listed.
     */
    class MoreDogs(val dogs: List<Dog>) : AllDogsViewState()
    /**
     * The list finds the row by the dog's equality, so this must equal the listed instance.
     */
    class FavoriteChanged(val dog: Dog) : AllDogsViewState()
}

/** A filter chip was closed on the all-pets screen. */
class FilterValueRemovedEvent(val key: String)
