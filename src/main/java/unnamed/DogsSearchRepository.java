/*
 * Turns one dog search request into the parameter groups that the repository's getDogs takes.
 * Checked filters are kept and joined by key into gender, age and size strings, the sort order
 * becomes a single sort string, and the page becomes a map. The search word and each joined filter
 * string go through ViewUtils.collectParams with a collector that fills a HashMap. Those maps and
 * the sort string are then handed to getDogs with the continuation, and its return value is passed
 * back unchanged.
 */
package unnamed;

import com.elvera.domain.model.Result;
import com.elvera.domain.model.dogs.DogsDomain;
import com.elvera.domain.model.filter.FilterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class DogsSearchRepository implements DogsSearchContract {
   public final DogsRepositoryApi dogsRepository;

   /**
    * A null repository fails when the object is built rather than at the first search.
    */
   public DogsSearchRepository(DogsRepositoryApi dogsRepository) {
      if (dogsRepository == null) {
         Intrinsics.checkNotNullParameter(null, "dogsRepository");
         throw null;
      } else {
         this.dogsRepository = dogsRepository;
      }
   }

   @Override
   public Object searchDogs(
      int page,
      String searchWord,
      List<FilterModel> filters,
      SortOrder sortOrder,
      int sortValue,
      Continuation<? super Result<DogsDomain>> continuation
   ) {
      ArrayList destination = new ArrayList<>();
      Iterator<FilterModel> iterator = filters.iterator();
 
      while(iterator.hasNext()) {
         FilterModel element = iterator.next();
         // Only checked filters go forward, so unchecked ones never reach joinFilters.
         if (Boolean.valueOf(element.isChecked())) {
            destination.add(element);
         }
      }

      // All three joins read the same checked list, each with its own key.
      String gender = ViewUtils.joinFilters("gender", destination);
      String age = ViewUtils.joinFilters("age", destination);
      String size = ViewUtils.joinFilters("size", destination);
      String sortParam;
      // The switch is on the ordinal, so the enum's declaration order fixes the mapping. Ordinal 0
      // sends sortValue as text (5 becomes "5"), ordinal 1 sends "date" and ordinal 2 sends
      // "alphabetical". Any further constant throws NoWhenBranchMatchedException.
      switch (sortOrder.ordinal()) {
         case 0:
            sortParam = String.valueOf(sortValue);
            break;
         case 1:
            sortParam = "date";
            break;
         case 2:
            sortParam = "alphabetical";
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }
      Map pageParams = ViewUtils.pageParams(page);
      // searchWord is checked only after the filter, sort and page work has already run.
      if (searchWord == null) {
         Intrinsics.checkNotNullParameter(null, "searchWord");
         throw null;
      }
      HashMap<String, String> searchParams = new HashMap<>();
      ViewUtils.collectParams(searchWord, new SearchQueryCollector(searchWord, searchParams));
      if (gender == null) {
         Intrinsics.checkNotNullParameter(null, "gender");
         throw null;
      }
      if (age == null) {
         Intrinsics.checkNotNullParameter(null, "age");
         throw null;
      }
      if (size == null) {
         Intrinsics.checkNotNullParameter(null, "size");
         throw null;
      }
      HashMap<String, String> filterParams = new HashMap<>();
      // Each collector gets its own index (0, 1 or 2) and its own string, but all three write into
      // the one shared filterParams map.
      ViewUtils.collectParams(gender, new FilterParamCollector(0, gender, filterParams));
      ViewUtils.collectParams(age, new FilterParamCollector(1, age, filterParams));
      ViewUtils.collectParams(size, new FilterParamCollector(2, size, filterParams));
      // Whatever getDogs returns, including a coroutine suspension marker, is returned as is.
      return this.dogsRepository.getDogs(
         pageParams, searchParams, filterParams, sortParam, continuation
      );
   }
}
