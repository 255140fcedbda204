/*
 * Shows places in a RecyclerView and keeps it in step with PlacesViewModel. onCreate reads an
 * optional FilterData from the arguments, and onViewCreated wires the list, then either applies
 * that filter or loads every place, routing viewState and dataState to handleState and
 * handleListState. Between onStart and onStop the fragment listens on the default EventBus, where
 * sticky PlacesFilterEvents re-filter the list, while tapping a place posts a sticky
 * PlaceSelectedEvent. Views are found through getCachedView, whose map is emptied when the view
 * hierarchy is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.azil.R;
import com.elvera.domain.model.filter.FilterData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

/**
 * Fragment showing the list of places.
 */
public final class PlacesListFragment extends AnalyticsFragment {

    /**
     * Resolved through Koin on first access via getViewModel; later calls return the same
     * instance.
     */
    public final Lazy viewModel$delegate = ViewModelCompat.viewModel(this, PlacesViewModel.class);
    /**
     * Built by AdapterInitializer on first use; onViewCreated and handleListState both go through
     * placesAdapter().
     */
    public final Lazy placesAdapter$delegate = LazyKt.lazy(new AdapterInitializer());
    /**
     * Set in onCreate only when the arguments carry filter_data. It stays null otherwise, and then
     * onViewCreated loads every place instead.
     */
    public FilterData filterData;
    /**
     * Maps each view id to its found view. getCachedView creates it on demand, and onDestroyView
     * and onViewDestroyed clear it.
     */
    public HashMap viewCache;


    /**
     * Read by index in getViewModel and placesAdapter, so the static block must fill both entries
     * before either getter runs.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final PlacesListFragment.Companion Companion;

    public final PlacesViewModel getViewModel(){
        Lazy delegate = this.viewModel$delegate;

        KProperty property = $$delegatedProperties[0];
        return (PlacesViewModel)delegate.getValue();
    }

    public final PlacesListAdapter placesAdapter(){
        Lazy delegate = this.placesAdapter$delegate;

        KProperty property = $$delegatedProperties[1];
        return (PlacesListAdapter)delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value stored under filter_data that is not a FilterData fails the cast with
        // ClassCastException.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("filter_data");
            if (serializable != null) {
                this.filterData = (FilterData)serializable;
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        View rootView = inflater.inflate(R.layout.fragment_places_list, container, false);
        Intrinsics.checkExpressionValueIsNotNull(rootView, "inflater.inflate(R.layou…s_list, container, false)");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that views of a destroyed hierarchy are not handed out after the view is
        // recreated.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public final EventBus eventBus = EventBus.getDefault();

    @Override
    public void onStart() {
        super.onStart();
        // The guard keeps the fragment from registering twice. On registration the bus also
        // delivers any stored sticky PlacesFilterEvent to onEvent.
        if (!this.eventBus.isRegistered(this)) {
            EventBus bus = this.eventBus;

            bus.register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.eventBus.isRegistered(this)) {
            EventBus bus = this.eventBus;

            // Removes every sticky event on the default bus, not only filter events, before
            // unsubscribing. A stored PlacesFilterEvent is therefore not replayed on the next
            // onStart.
            bus.removeAllStickyEvents();
            bus = this.eventBus;
            bus.unregister(this);
        }

    }

    /**
     * Runs on the main thread, and because it is sticky the last posted event also arrives right
     * after register. The event's filter is wrapped in a new FilterData and passed to applyFilter.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN,
            sticky = true
    )
    public final void onEvent(PlacesFilterEvent event) {
        if (event == null) {
            Intrinsics.checkNotNullParameter(null, "event");
            throw null;
        }

        this.getViewModel().applyFilter(new FilterData(event.filter));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);

        RecyclerView listPlaces = (RecyclerView)this.getCachedView(ViewIds.listPlaces);
        Intrinsics.checkExpressionValueIsNotNull(listPlaces, "listPlaces");
        listPlaces.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        RecyclerView listPlacesView = (RecyclerView)this.getCachedView(ViewIds.listPlaces);
        Intrinsics.checkExpressionValueIsNotNull(listPlacesView, "listPlaces");
        listPlacesView.setAdapter(this.placesAdapter());
        View noInternetLayout = this.getCachedView(ViewIds.noInternetLayout);
        Intrinsics.checkExpressionValueIsNotNull(noInternetLayout, "noInternetLayout");
        // Clicks on the no-internet layout are ignored for 1000 ms after the previous one
        LongRef lastClickTime = new LongRef();
        lastClickTime.element = 0L;
        // A tap is a retry that reloads every place. With the last accepted tap at 5000 ms, a tap
        // at 5900 is ignored and one at 6001 calls getPlaces.
        noInternetLayout.setOnClickListener(v -> {
            if (System.currentTimeMillis() > lastClickTime.element + 1000L) {
                lastClickTime.element = System.currentTimeMillis();
                getViewModel().getPlaces(FilterMode.ALL);
            }
        });
        PlacesViewModel viewModel = this.getViewModel();
        // Both observers use the fragment as lifecycle owner, so updates arrive only while it is
        // at least started.
        viewModel.viewState.observe(this, state -> handleState(this, state));
        this.getViewModel().dataState.observe(this, state -> handleListState(this, state));
        FilterData filterData = this.filterData;
        // A filter from the arguments replaces the initial full load rather than running after it.
        if (filterData != null) {
            this.getViewModel().applyFilter(filterData);
        } else {

            viewModel = this.getViewModel();
            viewModel.getPlaces(FilterMode.ALL);
        }
    }

    /**
     * Acts only on ErrorState: the full-screen error layout follows showError, and the no-internet
     * layout is always hidden. Any other state is ignored.
     */
    public static final void handleState(PlacesListFragment $this, PlacesState state) {
        if (state instanceof ErrorState) {
            boolean shouldShowError = ((ErrorState)state).showError;
            View view = $this.getCachedView(ViewIds.errorFullLayout);
            Intrinsics.checkExpressionValueIsNotNull(view, "errorFullLayout");
            ViewUtils.setVisible(view, shouldShowError);
            view = $this.getCachedView(ViewIds.noInternetLayout);
            Intrinsics.checkExpressionValueIsNotNull(view, "noInternetLayout");
            ViewUtils.hide(view);
        }
    }

    /**
     * Every branch except Loading hides the progress bar. The bar is null-checked because
     * getCachedView yields null once the view is gone. States matching none of the four types
     * change nothing.
     */
    public static final void handleListState(PlacesListFragment $this, DataState state) {
        if (state instanceof SuccessResult) {
            ProgressBar progressBar = (ProgressBar)$this.getCachedView(ViewIds.progressBar);
            if (progressBar != null) {
                ViewUtils.hide(progressBar);
            }

            PlacesListAdapter adapter = $this.placesAdapter();
            // The success payload is cast to List, and a null payload throws before the adapter is
            // touched.
            List places = (List)((SuccessResult)state).data;
            if (places == null) {
                Intrinsics.checkNotNullParameter(null, "places");
                throw null;
            }

            // The contents are replaced wholesale, so an empty list empties the adapter, and
            // notifyDataSetChanged redraws every row.
            adapter.places.clear();
            adapter.places.addAll(places);
            adapter.notifyDataSetChanged();
        } else {
            String message;
            ConstraintLayout layout;
            // A server error keeps the current rows and only reports through a snackbar on
            // rootLayout.
            if (state instanceof ServerError) {
                message = $this.getString(R.string.server_error);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.server_error)");
                layout = (ConstraintLayout)$this.getCachedView(ViewIds.rootLayout);
                Intrinsics.checkExpressionValueIsNotNull(layout, "rootLayout");
                ViewUtils.showSnackbar(message, layout);
                ProgressBar progressBar = (ProgressBar)$this.getCachedView(ViewIds.progressBar);
                if (progressBar != null) {
                    ViewUtils.hide(progressBar);
                }
            } else if (state instanceof Loading) {
                ProgressBar progressBar = (ProgressBar)$this.getCachedView(ViewIds.progressBar);
                if (progressBar != null) {
                    ViewUtils.show(progressBar);
                }
            } else if (state instanceof NoInternet) {
                // Full-screen message when nothing is listed yet, a snackbar otherwise
                if ($this.placesAdapter().getItemCount() == 0) {
                    View view = $this.getCachedView(ViewIds.noInternetLayout);
                    Intrinsics.checkExpressionValueIsNotNull(view, "noInternetLayout");
                    ViewUtils.show(view);
                    view = $this.getCachedView(ViewIds.errorFullLayout);
                    Intrinsics.checkExpressionValueIsNotNull(view, "errorFullLayout");
                    ViewUtils.hide(view);
                } else {
                    message = $this.getString(R.string.error_no_internet);
                    Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_no_internet)");
                    layout = (ConstraintLayout)$this.getCachedView(ViewIds.rootLayout);
                    Intrinsics.checkExpressionValueIsNotNull(layout, "rootLayout");
                    ViewUtils.showSnackbar(message, layout);
                }

                ProgressBar progressBar = (ProgressBar)$this.getCachedView(ViewIds.progressBar);
                if (progressBar != null) {
                    ViewUtils.hide(progressBar);
                }
            }

        }
    }

    public static final PlacesViewModel access$getViewModel(PlacesListFragment $this) {
        return $this.getViewModel();
    }

    // Looks views up by id once and keeps them until the cache is cleared
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            // With no root view, before onCreateView or after the view is destroyed, null is
            // returned and nothing is cached.
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);

            // A missed id stores null, which the get above treats as absent, so later calls search
            // again.
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onViewDestroyed() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    static {
        // Runs once at class load. The descriptors carry the getter signatures of the two
        // delegated properties.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlacesListFragment.class), "viewModel", "getViewModel()Lcom/elvera/azil/ui/places/presentation/PlacesViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlacesListFragment.class), "placesAdapter", "getPlacesAdapter()Lcom/elvera/azil/ui/places/view/adapter/PlacesListAdapter;");
        Reflection.property1(adapterProperty);
        properties[1] = adapterProperty;
        $$delegatedProperties = properties;
        Companion = new Companion((DefaultConstructorMarker)null);
    }

    /**
     * The args bundle becomes the fragment's arguments, so a FilterData stored under filter_data
     * is picked up in onCreate.
     */
    public static PlacesListFragment newInstance(Bundle args) {
        PlacesListFragment fragment = new PlacesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * A zero-argument function handed to LazyKt.lazy. Each invoke builds a fresh adapter, but the
     * Lazy keeps the first one.
     */
    public class AdapterInitializer extends Lambda implements Function0 {


        @Override
        public Object invoke(){
            // a tapped place is shown on the map
            return new PlacesListAdapter(place -> {
                // The event is posted sticky on the default bus, so a subscriber that registers
                // later still receives the last selected place.
                EventBus.getDefault().postSticky(new PlaceSelectedEvent(place));
                return Unit.INSTANCE;
            });}

        public AdapterInitializer() {
            super(0);
        }

    }
}
