/*
 * Drives a paged dog list loaded in one of three modes (all dogs, checked filters or a text
 * search), each fetched through ViewUtils.fetchDogs in viewModelScope on the io context. Mode,
 * page, sort order and seed live in fields: the entry points set them, and reloadDogs dispatches
 * by mode. Results go to onDogsLoaded or an error handler, which post UI states to viewState and
 * load results to resultState. Favorite toggles report on the same streams.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.elvera.domain.model.Failure
import com.elvera.domain.model.HttpError
import com.elvera.domain.model.Success
import com.elvera.domain.model.dogs.Dog
import com.elvera.domain.model.dogs.DogsDomain
import com.elvera.domain.model.filter.FilterData
import kotlinx.coroutines.launch
import java.util.Random

class AllPetsViewModel(private val getDogs: DogsSearchContract, private val toggleFavoriteUseCase: DogRepository) : BaseViewModel<DogsDomain, AllDogsViewState>() {

    private var isLoading = false
    private var isRefreshing = false
    private var searchQuery = ""
    /**
     * Page 1 replaces the list in onDogsLoaded; any later page is appended as MoreDogs.
     */
    private var currentPage = 1
    private var loadType = SearchMode.ALL

    private var sortOrder = SortOrder.RANDOM

    /**
     * nextInt(89999) gives 0..89998, so the seed lies in 10000..99998; it is drawn once and passed
     * unchanged to every fetch.
     */
    private var randomSeed = Random().nextInt(89999) + 10000

    @JvmField
    var filterData = FilterData(ViewUtils.emptyPetFilters())

    @JvmField
    val events = LiveEvent<FilterValueRemovedEvent>()

    val viewState get() = errorLiveData
    val resultState get() = resultLiveData


    /**
     * The first page of all dogs is requested on construction; a signed-out user also gets
     * Empty(false), posted alongside that load rather than instead of it.
     */
    init {
        getAllDogs()

        if (!sharedPrefs.isLoggedIn()) {
            viewState.postValue(AllDogsViewState.Empty(false))
        }


    }

    /** Runs on the main thread: its states reach the screen at once, each of them. */
    fun applyFilters() {
        currentPage = 1

        if (filterData.filters.any { it.isChecked }) {
            filterAllDogs()
            // One state is set per checked key, in list order, after the fetch is launched; keys
            // not listed here set nothing. With male and puppy checked, the order is MaleFilter,
            // PuppyFilter, then FilterApplied.
            filterData.filters.filter { it.isChecked }.forEach {
                when (it.filterValueKey) {
                    "male"->  viewState.value = AllDogsViewState.MaleFilter
                    "female"->  viewState.value = AllDogsViewState.FemaleFilter
                    "puppy"->  viewState.value = AllDogsViewState.PuppyFilter
                    "adult"->  viewState.value = AllDogsViewState.AdultFilter
                    "senior"->  viewState.value = AllDogsViewState.SeniorFilter
                    "small"->  viewState.value = AllDogsViewState.SmallFilter
                    "medium"->  viewState.value = AllDogsViewState.MediumFilter
                    "large"->  viewState.value = AllDogsViewState.LargeFilter
                }
            }

        } else {
            loadType = SearchMode.ALL
            getAllDogs()
        }

        viewState.value = AllDogsViewState.FilterApplied(filterData.filters.filter { it.isChecked })

    }

    private fun filterAllDogs() {
        loadType = SearchMode.FILTER

        viewModelScope.launch(coroutineContext.io) {
            // Sends the whole filter list, checked or not, and routes failures to onFilterError.
            when (val dogs = ViewUtils.fetchDogs(getDogs, currentPage, filtersToApply = filterData.filters, sortOrder = sortOrder, seed = randomSeed)) {
                is Success -> onDogsLoaded(dogs.data)
                is Failure -> onFilterError(dogs.httpError)
            }
        }
    }

    private fun getAllDogs() {
        // Only a first page shows the loading indicator; pages from loadMoreDogs show none.
        if (!isRefreshing && currentPage == 1) {
            resultState.showLoading()
        }

        loadType = SearchMode.ALL
        viewModelScope.launch(coroutineContext.io) {
            when (val dogs = ViewUtils.fetchDogs(getDogs, currentPage, sortOrder = sortOrder, seed = randomSeed)) {
                is Success -> onDogsLoaded(dogs.data)
                is Failure -> onDogsError(dogs.httpError)
            }
        }
    }

    fun reloadDogs() {
        when (loadType) {
            SearchMode.ALL -> getAllDogs()
            SearchMode.FILTER -> filterAllDogs()
            SearchMode.SEARCH -> searchAllDogs()
        }
    }



    private fun searchAllDogs() {
        loadType = SearchMode.SEARCH
        // Unlike getAllDogs, every search page posts Loading, not just the first.
        resultState.postValue(Loading())
        viewModelScope.launch(coroutineContext.io) {
            when (val dogs = ViewUtils.fetchDogs(getDogs, currentPage, searchText = searchQuery, sortOrder = sortOrder, seed = randomSeed)) {
                is Success -> onDogsLoaded(dogs.data)
                is Failure -> onDogsError(dogs.httpError)
            }
        }
    }

    private fun onFilterError(e: HttpError) {

        // Code 417 unchecks every filter and posts NoFilterResults instead of a result-state
        // error; other codes take the common path.
        if (e.errorCode != 417) {
            onDogsError(e)
        } else {
            clearFilters()
            viewState.postValue(AllDogsViewState.NoFilterResults)
        }
    }



    fun setSortOrder(sort: SortOrder) {
        sortOrder = sort
        currentPage = 1
        reloadDogs()
    }

    private fun showNumberOfMatches(counter : Int){
        viewState.postValue(AllDogsViewState.Matches(counter))
    }

    private fun onDogsLoaded(dogs: DogsDomain) {

        if (isRefreshing) viewState.postValue(AllDogsViewState.HideLoading)

        // ALL counts totalCount, while FILTER and SEARCH count numberOfMatchingPets; SEARCH posts
        // no HideFilters.
        when(loadType) {
            SearchMode.ALL ->{
                showNumberOfMatches(dogs.totalCount)
                viewState.postValue(AllDogsViewState.ShowAll)
                viewState.postValue(AllDogsViewState.HideFilters)
            }
            SearchMode.FILTER ->{
                showNumberOfMatches(dogs.numberOfMatchingPets)
                viewState.postValue(AllDogsViewState.ShowFilter)
                viewState.postValue(AllDogsViewState.HideFilters)
            }
            SearchMode.SEARCH ->{
                showNumberOfMatches(dogs.numberOfMatchingPets)
                viewState.postValue(AllDogsViewState.SearchResult(searchQuery))
            }

        }


        // Page 1 reports whether the list is empty and posts the full result; later pages only
        // append, so an empty page 2 posts MoreDogs with an empty list.
        if (currentPage == 1){
            viewState.postValue(AllDogsViewState.Dogs(dogs.dogs.isEmpty()))
            resultState.postValue(SuccessResult(dogs))
        } else {
            viewState.postValue(AllDogsViewState.MoreDogs(dogs.dogs))
        }

    }

    private fun onDogsError(e: HttpError) {
        if (isRefreshing) viewState.postValue(AllDogsViewState.HideLoading)
        // Code 110 becomes NoInternet; any other code sends its error text in ServerError.
        if (e.errorCode != 110) {
            resultState.postValue(ServerError(e.error))
        } else {
            resultState.postValue(NoInternet)
        }
    }

    /** The text typed in the search field, from its first page. */
    fun search(query: String) {
        searchQuery = query
        currentPage = 1
        searchAllDogs()
    }

    /** The next page of the current list (the adapter reached its last row). */
    fun loadMoreDogs() {
        // Advanced before reloadDogs so that the current mode fetches the next page.
        currentPage++
        reloadDogs()
    }

    private fun clearFilters() = filterData.filters.forEach { it.isChecked = false }

    fun toggleFavorite(dog: Dog) {
        viewModelScope.launch(coroutineContext.io) {
            when (val result = toggleFavoriteUseCase.toggleFavorite(dog.id)) {
                is Success -> {
                    // Flipped on the caller's Dog instance only after the repository succeeds;
                    // FavoriteChanged carries that same object.
                    dog.isFavorite = !dog.isFavorite
                    viewState.postValue(AllDogsViewState.FavoriteChanged(dog))
                }
                is Failure -> onDogsError(result.httpError)
            }
        }
    }
}
