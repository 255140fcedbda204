/*
 * Shows the user's favourite dogs in a two-column grid and keeps that grid in step with a view
 * model. onCreate wires up the views, then observes the view model's state and effects, which are
 * routed to handleState and handleEffect. Removing a favourite posts a FeedEvent on the default
 * EventBus. While the activity is registered, between onStart and onStop, onEvent receives that
 * event and deletes the matching dog from the adapter's list. Every view lookup goes through
 * findCachedView, which memoises findViewById by id.
 */
package com.elvera.azil.ui.pets.mypets.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvera.azil.R;
import com.elvera.domain.model.dogs.Dog;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

import unnamed.AdapterCallback;
import unnamed.DataState;
import unnamed.BaseActivity;
import unnamed.DismissListener;
import unnamed.DogListAdapter;
import unnamed.FavoriteRemovedEffect;
import unnamed.FeedEvent;
import unnamed.GridSpacingDecoration;
import unnamed.ListClearedEffect;
import unnamed.Loading;
import unnamed.MyPetsClickListener;
import unnamed.MyPetsEffect;
import unnamed.MyPetsViewModel;
import unnamed.NoInternet;
import unnamed.PetClickHandler;
import unnamed.PetsLoadedEffect;
import unnamed.PetsRoute;
import unnamed.PositiveListener;
import unnamed.RefreshCompletedEffect;
import unnamed.RemoveFavoriteActions;
import unnamed.ServerError;
import unnamed.StateObserver;
import unnamed.SuccessResult;
import unnamed.ViewIds;
import unnamed.ViewUtils;

public final class MyPetsActivity extends BaseActivity {

  /**
   * Resolved through Koin with this activity as owner, and only when getViewModel is first called.
   */
  public final Lazy<MyPetsViewModel> viewModel = ViewModelCompat.viewModel(this, MyPetsViewModel.class);

  /**
   * Built on the first getAdapter call, so the click handler and the two callbacks capture an
   * activity that already exists.
   */
  public final Lazy<DogListAdapter> adapter = LazyKt.lazy(new AdapterFactory());

  public final EventBus eventBus = EventBus.getDefault();

  /**
   * Maps view id to the view found for it; stays null until findCachedView first runs.
   */
  public HashMap viewCache;

  private final class AdapterFactory extends Lambda<DogListAdapter> implements Function0<DogListAdapter> {
    AdapterFactory() {
      super(0);
    }

    @Override
    public DogListAdapter invoke() {
      // The leading 0 and 1 are the only thing that tells the two AdapterCallback instances apart.
      return new DogListAdapter(new PetClickHandler(MyPetsActivity.this), new AdapterCallback(0, MyPetsActivity.this), new AdapterCallback(1, MyPetsActivity.this));
    }
  }

  public static final MyPetsViewModel viewModelOf(MyPetsActivity activity) {
    return activity.getViewModel();
  }

  /**
   * Pull-to-refresh action: paging is reset before the load is started, and both calls pass false.
   */
  public static final void reloadPets(MyPetsActivity activity) {
    MyPetsViewModel viewModel = activity.getViewModel();
    viewModel.resetPaging(false);
    viewModel.loadPets(false);
  }

  /**
   * Finishes with RESULT_OK and an empty intent, so the caller sees success with no extras.
   */
  public static final void closeWithResult(MyPetsActivity activity) {
    activity.setResult(Activity.RESULT_OK, new Intent());
    activity.finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_pets);

    RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.recyclerView);
    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
    // Two columns per row; the spacing decoration below is given the grid_view_spacing dimension.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    RecyclerView recyclerView1 = (RecyclerView) this.findCachedView(ViewIds.recyclerView);
    GridSpacingDecoration decoration = new GridSpacingDecoration(this, R.dimen.grid_view_spacing);
    recyclerView1.addItemDecoration(decoration);
    recyclerView = (RecyclerView) this.findCachedView(ViewIds.recyclerView);
    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
    recyclerView.setAdapter(this.getAdapter());
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.findCachedView(ViewIds.swipeRefreshLayout);
    Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
    swipeRefreshLayout.setOnRefreshListener(() -> reloadPets(this));
    Button showAllPets = (Button) this.findCachedView(ViewIds.showAllPets);
    // Each clickable view gets its own LongRef starting at 0, so the three listeners keep separate
    // state while all using the same 1000 value.
    LongRef showAllPetsLastClick = new LongRef();
    showAllPetsLastClick.element = 0L;
    showAllPets.setOnClickListener(new MyPetsClickListener(0, 1000L, showAllPetsLastClick, this));
    ImageView back = (ImageView) this.findCachedView(ViewIds.back);
    LongRef backLastClick = new LongRef();
    backLastClick.element = 0L;
    back.setOnClickListener(new MyPetsClickListener(1, 1000L, backLastClick, this));
    View noInternetLayout = this.findCachedView(ViewIds.noInternetLayout);
    Intrinsics.checkNotNullExpressionValue(noInternetLayout, "noInternetLayout");
    LongRef retryLastClick = new LongRef();
    retryLastClick.element = 0L;
    noInternetLayout.setOnClickListener(new MyPetsClickListener(2, 1000L, retryLastClick, this));
    // Both observers take this activity as lifecycle owner, so updates are tied to its lifecycle;
    // 0 and 1 pick state or effect handling.
    this.getViewModel().state.observe(this, new StateObserver(0, this));
    this.getViewModel().effects.observe(this, new StateObserver(1, this));
    this.trackScreen("my_pets");
  }

  @Subscribe(
      sticky = true,
      threadMode = ThreadMode.MAIN
  )
  public final void onEvent(FeedEvent event) {
    // A null event fails the Kotlin null check, which throws.
    if (event == null) {
      Intrinsics.checkNotNullParameter(null, "event");
      throw null;
    }
    // Only events of a dog that is no longer a favourite take it out of the list here; this screen
    // posts such events itself when a favourite is removed.
    if (!event.isFavourite) {
      Dog dog = event.dog;
      DogListAdapter petsAdapter = this.getAdapter();
      String dogId = dog.getId();
      if (dogId == null) {
        Intrinsics.checkNotNullParameter(null, "dogId");
        throw null;
      }
      // Scans for the first dog whose id equals the event's id, removes it and notifies only that
      // position. For example, with [a, b, c] and an event for b, index 1 is removed and
      // notifyItemRemoved(1) is sent. With no match the list is left as it was.
      int size = petsAdapter.dogs.size();
      for (int i = 0; i < size; i++) {
        if (Intrinsics.areEqual(petsAdapter.dogs.get(i).getId(), dogId)) {
          List<Dog> pets = petsAdapter.dogs;
          int index = pets.indexOf(pets.get(i));
          petsAdapter.dogs.remove(index);
          petsAdapter.notifyItemRemoved(index);
          break;
        }
      }
      // The progress bar is hidden even when nothing matched, and the no-data view appears once
      // the last dog is gone.
      ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds.progressBar);
      Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
      ViewUtils.hide(progressBar);
      this.setNoDataVisible(this.getAdapter().dogs.isEmpty());
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Guarded because EventBus throws when a subscriber that is already registered registers
    // again.
    if (!this.eventBus.isRegistered(this)) {
      this.eventBus.register(this);
    }

  }

  @Override
  public void onStop() {
    super.onStop();
    if (this.eventBus.isRegistered(this)) {
      // Clears every sticky event on the default bus, not only FeedEvents, before unregistering,
      // so none is replayed on the next registration.
      this.eventBus.removeAllStickyEvents();
      this.eventBus.unregister(this);
    }

  }

  public final DogListAdapter getAdapter() {
    return this.adapter.getValue();
  }

  public final MyPetsViewModel getViewModel() {
    return this.viewModel.getValue();
  }

  public final void setNoDataVisible(boolean visible) {
    View noDataLayout = this.findCachedView(ViewIds.noDataLayout);
    Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
    ViewUtils.setVisible(noDataLayout, visible);
  }

  /**
   * Loading shows the progress bar. SuccessResult hides it and the offline view, then hands the
   * data to the adapter. NoInternet swaps the list controls for the offline view. ServerError
   * shows a snackbar. Any other state is ignored.
   */
  public static final void handleState(MyPetsActivity activity, DataState state) {
    if (state instanceof Loading) {
      ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
      Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
      ViewUtils.show(progressBar);
    } else if (state instanceof SuccessResult) {
      ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
      Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
      ViewUtils.hide(progressBar);
      Object data = ((SuccessResult) state).data;
      View noInternetLayout = activity.findCachedView(ViewIds.noInternetLayout);
      Intrinsics.checkNotNullExpressionValue(noInternetLayout, "noInternetLayout");
      ViewUtils.hide(noInternetLayout);
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) activity.findCachedView(ViewIds.swipeRefreshLayout);
      Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
      ViewUtils.show(swipeRefreshLayout);
      // Pull-to-refresh, turned off while offline, works again once a load succeeds.
      swipeRefreshLayout.setEnabled(true);
      // The result data is cast unchecked to a List; data of any other type throws
      // ClassCastException here.
      activity.getAdapter().setDogs((List) data);
    } else if (state instanceof NoInternet) {
      ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
      Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
      ViewUtils.hide(progressBar);
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) activity.findCachedView(ViewIds.swipeRefreshLayout);
      Intrinsics.checkNotNullExpressionValue(refreshLayout, "swipeRefreshLayout");
      // Pull-to-refresh is turned off while offline, leaving the offline view's click listener as
      // the way to retry.
      refreshLayout.setEnabled(false);
      View noInternetLayout = activity.findCachedView(ViewIds.noInternetLayout);
      Intrinsics.checkNotNullExpressionValue(noInternetLayout, "noInternetLayout");
      ViewUtils.show(noInternetLayout);
      View noDataLayout = activity.findCachedView(ViewIds.noDataLayout);
      Intrinsics.checkNotNullExpressionValue(noDataLayout, "noDataLayout");
      ViewUtils.hide(noDataLayout);
    } else if (state instanceof ServerError) {
      ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
      Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
      ViewUtils.hide(progressBar);
      // A null string resource falls back to an empty snackbar text.
      String message = activity.getString(R.string.server_error);
      ConstraintLayout rootLayout = (ConstraintLayout) activity.findCachedView(ViewIds.rootLayout);
      Intrinsics.checkNotNullExpressionValue(rootLayout, "rootLayout");
      Snackbar.make(rootLayout, message == null ? "" : message, Snackbar.LENGTH_LONG).show();
    }
  }

  /**
   * Effects are one-off commands, unlike state. Loaded pets are appended to the current list
   * rather than replacing it. A removed favourite is broadcast on the bus. A finished refresh
   * stops the spinner. A cleared list empties the grid and moves to all pets.
   */
  public static final void handleEffect(MyPetsActivity activity, MyPetsEffect effect) {
    if (effect instanceof PetsLoadedEffect) {
      DogListAdapter petsAdapter = activity.getAdapter();
      Collection pets = ((PetsLoadedEffect) effect).pets;
      // A null or empty page is skipped, which avoids a full rebind that would change nothing.
      if (pets != null && !pets.isEmpty()) {
        petsAdapter.dogs.addAll(pets);
        petsAdapter.notifyDataSetChanged();
      }
    } else if (effect instanceof FavoriteRemovedEffect) {
      Dog dog = ((FavoriteRemovedEffect) effect).dog;
      // Uses post, not postSticky, so only subscribers registered at that moment receive it; this
      // activity's onEvent is one of them.
      EventBus.getDefault().post(new FeedEvent(false, dog));
    } else if (Intrinsics.areEqual(effect, RefreshCompletedEffect.INSTANCE)) {
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) activity.findCachedView(ViewIds.swipeRefreshLayout);
      Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
      if (swipeRefreshLayout.isRefreshing()) {
        ((SwipeRefreshLayout) activity.findCachedView(ViewIds.swipeRefreshLayout)).setRefreshing(false);
      }
    } else if (Intrinsics.areEqual(effect, ListClearedEffect.INSTANCE)) {
      DogListAdapter petsAdapter = activity.getAdapter();
      // The adapter list is cleared in place and fully rebound; the no-data view is shown before
      // navigating away.
      petsAdapter.dogs.clear();
      petsAdapter.notifyDataSetChanged();
      activity.setNoDataVisible(true);
      activity.getNavigator().navigateTo(PetsRoute.ALL_PETS);
    }
  }

  /**
   * Builds a dialog that cannot be dismissed by tapping outside it or pressing back, so the user
   * must pick a button. OK hands the dog to RemoveFavoriteActions through PositiveListener; Cancel
   * only dismisses.
   */
  public static final void showRemoveFavoriteDialog(MyPetsActivity activity, Dog dog) {
    RemoveFavoriteActions removeActions = new RemoveFavoriteActions(activity);
    // A null dog throws before any dialog is built.
    if (dog == null) {
      Intrinsics.checkNotNullParameter(null, "dog");
      throw null;
    }
    AlertDialog.Builder builder = (new AlertDialog.Builder(activity)).setCancelable(false).setTitle(activity.getString(R.string.mypets_remove_pet_from_favorites_alert_title));
    Locale locale = Locale.getDefault();
    Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
    String format = activity.getString(R.string.mypets_remove_pet_from_favorites_alert_message);
    Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.mypet…_favorites_alert_message)");
    // The dog's name is the only format argument, formatted with the default locale.
    String message = String.format(locale, format, Arrays.copyOf(new Object[]{dog.getName()}, 1));
    Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(locale, format, *args)");
    builder = builder.setMessage(message).setPositiveButton(R.string.ok_button, new PositiveListener(removeActions, dog)).setNegativeButton(R.string.cancel_button, DismissListener.INSTANCE);
    Intrinsics.checkNotNullExpressionValue(builder, "AlertDialog.Builder(this…, _ -> dialog.dismiss() }");
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  public static final void openPetDetails(MyPetsActivity activity, Dog dog) {
    // Navigation passes only the dog's id; the dog object itself is not forwarded.
    activity.getNavigator().navigateToPet(dog.getId());
  }

  /**
   * Creates the map on first use and then returns the stored view. A null result from findViewById
   * is cached as well, but because get returns null for it, that id is searched again on every
   * call. Callers wrap the result in checkNotNullExpressionValue, which throws for ids missing
   * from the layout.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
