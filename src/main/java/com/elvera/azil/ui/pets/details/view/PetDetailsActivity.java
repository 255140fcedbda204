/*
 * Shows one dog's details screen. It wires the image pager, the page indicator and eight throttled
 * click targets, passes the dog id from the launching intent to a lazily resolved view model, and
 * then asks the view model to load. The view model's output arrives on two observed streams. A
 * state stream is drawn by renderState, covering progress, the no-internet layout, text, the
 * gender icon and the favourite toggles. An effect stream is dispatched by handleEffect, covering
 * favourite updates, sharing, adoption, navigation and pager setup. Views are looked up through a
 * per-activity id cache, and the public static helpers take the activity as an argument so code
 * holding only that reference can reach its views, navigator and view model.
 */
package com.elvera.azil.ui.pets.details.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elvera.azil.R;
import com.elvera.azil.ui.custom_views.ClickableFrameLayout;
import com.elvera.azil.ui.pets.adopt.view.AdoptPetActivity;
import com.elvera.domain.model.ImagesData;
import com.elvera.domain.model.dogs.Dog;
import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import org.greenrobot.eventbus.EventBus;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

import unnamed.AdoptPet;
import unnamed.DataState;
import unnamed.PetDetailsAppBarListener;
import unnamed.BaseActivity;
import unnamed.BottomOptionsDialog;
import unnamed.CloseScreen;
import unnamed.ContentVisibility;
import unnamed.DynamicLinkFactory;
import unnamed.DynamicLinkFailureListener;
import unnamed.DynamicLinkSuccessListener;
import unnamed.FavouriteChanged;
import unnamed.FavouriteLoading;
import unnamed.FeedEvent;
import unnamed.GoToMain;
import unnamed.ImagePagerAdapter;
import unnamed.InterPageShare;
import unnamed.Loading;
import unnamed.LoginDialogListener;
import unnamed.LoginRequired;
import unnamed.Navigator;
import unnamed.NoInternet;
import unnamed.OverlayCallback;
import unnamed.PetDetailsEffect;
import unnamed.PetDetailsModule;
import unnamed.PetDetailsObserver;
import unnamed.PetDetailsTextUpdater;
import unnamed.PetDetailsViewModel;
import unnamed.PetsRoute;
import unnamed.ServerError;
import unnamed.SetPagerBackground;
import unnamed.SetPagerIndicator;
import unnamed.ShareDog;
import unnamed.ShareLinkListener;
import unnamed.ShowAdoptButton;
import unnamed.SuccessResult;
import unnamed.UpdateImagesEffect;
import unnamed.ViewIds;
import unnamed.ViewUtils;

public final class PetDetailsActivity extends BaseActivity {

  /**
   * Static accessors expose the navigator and view model to callers that hold only the activity
   * reference.
   */
  public static final Navigator navigatorOf(PetDetailsActivity activity) {
    return activity.getNavigator();
  }

  public static final PetDetailsViewModel viewModelOf(PetDetailsActivity activity) {
    return activity.getViewModel();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_pet_details);

    // The dog id is copied to the view model before loadDogDetails runs at the end of onCreate.
    // When the extra is absent, the view model keeps whatever dogId it already holds.
    String dogId = getIntent().getStringExtra("dog_id");
    if (dogId != null) {
      getViewModel().dogId = dogId;
    }

    ViewPager imagesPager = (ViewPager) findCachedView(ViewIds.imagesPager);
    // Calling getValue here creates the lazy adapter, and the same instance later receives
    // UpdateImagesEffect images. The indicator is bound to the pager only when a SetPagerIndicator
    // effect arrives.
    imagesPager.setAdapter((ImagePagerAdapter) imagesPagerAdapter.getValue());

    PageIndicatorView indicatorView = (PageIndicatorView) findCachedView(ViewIds.circlePageIndicator);
    indicatorView.setRadius(4);
    indicatorView.setPadding(6);

    AppBarLayout appBarLayout = (AppBarLayout) findCachedView(ViewIds.appBar);
    appBarLayout.addOnOffsetChangedListener(new PetDetailsAppBarListener(this));

    Button adoptPet = (Button) findCachedView(ViewIds.adoptPet);
    // Each clickable view gets its own LongRef, starting at 0, as the time of its last accepted
    // click, so throttling one view never blocks another. The eight listeners differ only by their
    // first argument, 0 through 7, and share the same 1000 interval.
    LongRef adoptPetLastClick = new LongRef();
    adoptPetLastClick.element = 0L;
    adoptPet.setOnClickListener(new ThrottledClickListener(0, 1000L, adoptPetLastClick, this));

    View iconFavoriteHolder = (ClickableFrameLayout) findCachedView(ViewIds.iconFavoriteHolder);
    LongRef favoriteHolderLastClick = new LongRef();
    favoriteHolderLastClick.element = 0L;
    iconFavoriteHolder.setOnClickListener(
        new ThrottledClickListener(1, 1000L, favoriteHolderLastClick, this));

    View sharePet = (CheckedTextView) findCachedView(ViewIds.sharePet);
    LongRef sharePetLastClick = new LongRef();
    sharePetLastClick.element = 0L;
    sharePet.setOnClickListener(new ThrottledClickListener(2, 1000L, sharePetLastClick, this));

    View saveFavouritePet = (CheckedTextView) findCachedView(ViewIds.saveFavouritePet);
    LongRef saveFavouriteLastClick = new LongRef();
    saveFavouriteLastClick.element = 0L;
    saveFavouritePet.setOnClickListener(
        new ThrottledClickListener(3, 1000L, saveFavouriteLastClick, this));

    View moreAboutPet = (CheckedTextView) findCachedView(ViewIds.moreAboutPet);
    LongRef moreAboutLastClick = new LongRef();
    moreAboutLastClick.element = 0L;
    moreAboutPet.setOnClickListener(new ThrottledClickListener(4, 1000L, moreAboutLastClick, this));

    ImageView iconBack = (ImageView) findCachedView(ViewIds.iconBack);
    LongRef iconBackLastClick = new LongRef();
    iconBackLastClick.element = 0L;
    iconBack.setOnClickListener(new ThrottledClickListener(5, 1000L, iconBackLastClick, this));

    Button returnButton = (Button) findCachedView(ViewIds.returnButton);
    LongRef returnButtonLastClick = new LongRef();
    returnButtonLastClick.element = 0L;
    returnButton.setOnClickListener(
        new ThrottledClickListener(6, 1000L, returnButtonLastClick, this));

    View noInternetLayout = findCachedView(ViewIds.noInternetLayout);
    LongRef noInternetLastClick = new LongRef();
    noInternetLastClick.element = 0L;
    noInternetLayout.setOnClickListener(
        new ThrottledClickListener(7, 1000L, noInternetLastClick, this));

    // Two observer instances, told apart by their first argument, are registered with this
    // activity as owner: one on the view state and one on the effects.
    getViewModel().viewState.observe(this, new PetDetailsObserver(0, this));
    getViewModel().effects.observe(this, new PetDetailsObserver(1, this));

    // onNewIntent is normally invoked only for intents delivered to an existing instance, so it is
    // called by hand here to resolve a dynamic link carried by the launching intent as well.
    onNewIntent(getIntent());

    // Loading starts only after both observers are registered, so the state and effects it
    // produces already have receivers.
    getViewModel().loadDogDetails();

    trackScreen("pet_details");
  }

  /**
   * Shows the spinner before asking the view model to reload, so the retry is visible at once,
   * even before any Loading state arrives.
   */
  public static final void showProgressAndRefresh(PetDetailsActivity activity) {
    ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
    ViewUtils.show(progressBar);
    activity.getViewModel().loadDogDetails();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent must run before the lookup below, because that lookup reads getIntent(); without
    // it, the link of the previous intent would be resolved again.
    setIntent(intent);

    // The link is resolved from the intent this activity currently holds. Success and failure
    // callbacks are tied to this activity's lifecycle.
    FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
        .addOnSuccessListener(this, new DynamicLinkSuccessListener(this))
        .addOnFailureListener(this, DynamicLinkFailureListener.INSTANCE);
  }

  /**
   * Draws one DataState, and a state matching no branch leaves the screen unchanged. A
   * SuccessResult hides the spinner and the no-internet layout before filling the text fields.
   */
  public static final void renderState(PetDetailsActivity activity, DataState dogState) {
    if (dogState  instanceof  SuccessResult) {
      Dog dog = (Dog) ((SuccessResult) dogState).data;

      ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
      ViewUtils.hide(progressBar);
      View noInternetLayout = activity.findCachedView(ViewIds.noInternetLayout);
      ViewUtils.hide(noInternetLayout);

      new PetDetailsTextUpdater(0, activity).invoke(dog.getName());
      new PetDetailsTextUpdater(1, activity).invoke(dog.getSize());

      // Only the exact lowercase strings female and male set an icon; any other value leaves the
      // gender image as it was.
      switch (dog.getGender()) {
        case "female":
          Glide.with(activity)
              .load(Integer.valueOf(R.drawable.icn_female))
              .into((ImageView) activity.findCachedView(ViewIds.petDetailsGender));
          break;
        case "male":
          Glide.with(activity)
              .load(Integer.valueOf(R.drawable.icn_male))
              .into((ImageView) activity.findCachedView(ViewIds.petDetailsGender));
      }

      new PetDetailsTextUpdater(2, activity).invoke(dog.getAge());
      new PetDetailsTextUpdater(3, activity).invoke(dog.getLongDescription());
      ((ShineButton) activity.findCachedView(ViewIds.iconFavourite))
          .setChecked(dog.isFavorite(), false);
      // The heart icon above receives false as its second argument, unlike FavouriteChanged, which
      // forwards its animate flag. This text toggle mirrors the same favourite value.
      CheckedTextView saveFavouritePet =
          (CheckedTextView) activity.findCachedView(ViewIds.saveFavouritePet);
      saveFavouritePet.setChecked(dog.isFavorite());
    } else if (dogState instanceof ServerError) {
      // A server error only shows a long snackbar on the root layout, and the null guard turns a
      // missing string into an empty message.
      String serverError = activity.getString(R.string.server_error);
      CoordinatorLayout rootLayout = (CoordinatorLayout) activity.findCachedView(ViewIds.rootLayout);
      Snackbar.make(rootLayout, serverError == null ? "" : serverError, Snackbar.LENGTH_LONG).show();
    } else if (dogState instanceof Loading) {
      ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
      ViewUtils.show(progressBar);
    } else if (Intrinsics.areEqual(dogState, NoInternet.INSTANCE)) {
      // NoInternet is a singleton matched by equality. Its layout is the view that got click
      // listener 7 in onCreate.
      View noInternetLayout = activity.findCachedView(ViewIds.noInternetLayout);
      ViewUtils.show(noInternetLayout);
      ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
      ViewUtils.hide(progressBar);
    }
  }

  /**
   * color is a color resource id resolved through ContextCompat, not a packed ARGB value.
   */
  public static final void setNameColor(PetDetailsActivity activity, int color) {
    ((TextView) activity.findCachedView(ViewIds.petDetailsName))
        .setTextColor(ContextCompat.getColor(activity, color));
  }

  public static final void openFullScreen(PetDetailsActivity activity, ImagesData images) {
    activity.getNavigator().openGallery(images);
  }

  /**
   * Dispatches one-off effects. Effects that carry data are tested with instanceof, while
   * singleton effects in the last branch are matched by equality. An effect matching no branch is
   * ignored.
   */
  public static final void handleEffect(PetDetailsActivity activity, PetDetailsEffect effect) {
    if (effect instanceof FavouriteLoading) {
      ClickableFrameLayout iconFavoriteHolder =
          (ClickableFrameLayout) activity.findCachedView(ViewIds.iconFavoriteHolder);
      // Disabling the favourite holder while the change is pending stops further taps from
      // reaching it. The FavouriteChanged branch below enables it again.
      ViewUtils.setClickEnabled(iconFavoriteHolder, false);
    } else if (effect instanceof FavouriteChanged) {
      FavouriteChanged changed = (FavouriteChanged) effect;
      boolean isFavourite = changed.isFavourite;
      boolean changeImage = changed.animate;
      Dog dog = changed.dog;
      ((ShineButton) activity.findCachedView(ViewIds.iconFavourite))
          .setChecked(isFavourite, changeImage);
      CheckedTextView saveFavouritePet =
          (CheckedTextView) activity.findCachedView(ViewIds.saveFavouritePet);
      saveFavouritePet.setChecked(isFavourite);
      ViewUtils.setClickEnabled(activity.findCachedView(ViewIds.iconFavoriteHolder), true);
      // Broadcasts the change so other screens listening on the default bus can update the same
      // dog, also those stopped underneath this one (sticky).
      EventBus.getDefault().postSticky(new FeedEvent(isFavourite, dog));
    } else if (effect instanceof ContentVisibility) {
      ContentVisibility visibility = (ContentVisibility) effect;
      boolean showContent = visibility.showContent;
      NestedScrollView dogDetailsLayout =
          (NestedScrollView) activity.findCachedView(ViewIds.dogDetailsLayout);
      View emptyLayout = activity.findCachedView(ViewIds.emptyLayout);
      // The content and empty layouts are always switched in opposite directions, so one animates
      // in while the other animates out.
      if (showContent) {
        ViewUtils.animateIn(dogDetailsLayout);
        ViewUtils.animateOut(emptyLayout);
      } else {
        ViewUtils.animateOut(dogDetailsLayout);
        ViewUtils.animateIn(emptyLayout);
      }
    } else if (effect instanceof ShareDog) {
      ShareDog shareDog = (ShareDog) effect;
      // The message is sent as plain text through a system chooser titled with the share string.
      String message = getPetShareMessage(shareDog);
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.putExtra(Intent.EXTRA_TEXT, message);
      sendIntent.setType("text/plain");
      activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share)));
    } else if (effect instanceof AdoptPet) {
      AdoptPet adoptPet = (AdoptPet) effect;
      Dog dog = adoptPet.dog;
      Navigator navigator = activity.getNavigator();
      // The intent is built from the navigator's activity even when that is null, but it is
      // started only when the activity exists.
      Intent adoptIntent = new Intent(navigator.activity, AdoptPetActivity.class);
      adoptIntent.putExtra("extra_dog", dog);
      Activity navigatorActivity = navigator.activity;
      if (navigatorActivity != null) {
        navigatorActivity.startActivity(adoptIntent);
      }
    } else if (effect instanceof UpdateImagesEffect) {
      UpdateImagesEffect updateImagesEffect = (UpdateImagesEffect) effect;
      List<String> urls = updateImagesEffect.imageUrls;
      // The adapter here is the lazy instance already attached to the pager in onCreate, so the
      // new URLs reach the pager on screen.
      String modelId = updateImagesEffect.modelId;
      ((ImagePagerAdapter) activity.imagesPagerAdapter.getValue()).updateImages(urls, modelId);
    } else if (effect instanceof InterPageShare) {
      InterPageShare interPageEffect = (InterPageShare) effect;
      String dogId = interPageEffect.dogId;
      List<String> imageUrls = interPageEffect.imageUrls;
      String name = interPageEffect.name;
      String gender = interPageEffect.gender;
      String title = String.format(Locale.getDefault(),
          ViewUtils.stringOf(R.string.pet_share_inter_page_title), name);
      // Any gender other than exactly male, including null, gets the female text. For example,
      // gender male with name Rex puts Rex into both the title and the male description.
      int descriptionId;
      if (Intrinsics.areEqual(gender, "male")) {
        descriptionId = R.string.pet_share_inter_page_text_male;
      } else {
        descriptionId = R.string.pet_share_inter_page_text_female;
      }
      String description = ViewUtils.stringOf(descriptionId);
      String formattedDescription =
          String.format(Locale.getDefault(), description, name);

      // The first argument is passed through as is. A null link skips the short link request, so
      // nothing is shared.
      Uri link = DynamicLinkFactory.createShareLink(55, dogId, imageUrls, title,
          formattedDescription);

      if (link != null) {
        // The short link request is tied to this activity's lifecycle like the callbacks in
        // onNewIntent, so the share result is not delivered after the activity stops.
        FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(link)
            .buildShortDynamicLink()
            .addOnCompleteListener(activity, new ShareLinkListener(activity, link));
      }
    } else {
      // LoginRequired shows an alert with a login listener. SetPagerBackground and
      // SetPagerIndicator finish pager setup, ShowAdoptButton animates the adopt button in, and
      // CloseScreen finishes the activity.
      if (Intrinsics.areEqual(effect, LoginRequired.INSTANCE)) {
        String title = activity.getString(R.string.add_to_favorites_login_required_alert_title);
        String message = activity.getString(R.string.add_to_favorites_login_required_alert_message);
        ViewUtils.showAlert(activity, title, message, new LoginDialogListener(activity));
      } else if (Intrinsics.areEqual(effect, GoToMain.INSTANCE)) {
        // Opens the all-pets tab in place of the current task and finishes this screen.
        activity.getNavigator().navigateTo(PetsRoute.ALL_PETS);
        activity.finish();
      } else if (Intrinsics.areEqual(effect, SetPagerBackground.INSTANCE)) {
        ((ViewPager) activity.findCachedView(ViewIds.imagesPager))
            .setBackgroundColor(ContextCompat.getColor(activity, R.color.light_gray));
      } else if (Intrinsics.areEqual(effect, SetPagerIndicator.INSTANCE)) {
        ((PageIndicatorView) activity.findCachedView(ViewIds.circlePageIndicator))
            .setViewPager((ViewPager) activity.findCachedView(ViewIds.imagesPager));
      } else if (Intrinsics.areEqual(effect, ShowAdoptButton.INSTANCE)) {
        Button adoptPet = (Button) activity.findCachedView(ViewIds.adoptPet);
        ViewUtils.animateIn(adoptPet);
      } else if (Intrinsics.areEqual(effect, CloseScreen.INSTANCE)) {
        activity.finish();
      }
    }
  }

  /**
   * Joins three parts with single spaces: the first message formatted with the name, a
   * gender-specific second text (female for anything not exactly male), and the link. For example,
   * parts A and B with link L give "A B L".
   */
  private static String getPetShareMessage(ShareDog shareDog) {
    String name = shareDog.name;
    String gender = shareDog.gender;
    Uri petUrl = shareDog.link;

    Locale locale = Locale.getDefault();
    String format = ViewUtils.stringOf(R.string.pet_share_message_text_1);
    String str = String.format(locale, format, name);
    int descriptionId;
    if (Intrinsics.areEqual(gender, "male")) {
      descriptionId = R.string.pet_share_message_text_2_male;
    } else {
      descriptionId = R.string.pet_share_message_text_2_female;
    }

    return str + " " + ViewUtils.stringOf(descriptionId) + " " + petUrl;
  }

  @Override
  public void onBackPressed() {
    // super is not called, so the default finish is skipped and back handling is left entirely to
    // getViewModel().onBack().
    getViewModel().onBack();
  }

  /**
   * Adds the bottom options dialog as a fragment without a container. getTag() of a fragment not
   * yet added is null, so it is added untagged. The three callbacks differ only by their first
   * argument.
   */
  public static final void attachOverlayFragment(PetDetailsActivity activity) {
    OverlayCallback firstCallback = new OverlayCallback(0, activity);
    OverlayCallback secondCallback = new OverlayCallback(1, activity);
    OverlayCallback thirdCallback = new OverlayCallback(2, activity);
    Fragment overlayFragment = new BottomOptionsDialog(firstCallback, secondCallback, thirdCallback);

    activity.getSupportFragmentManager().beginTransaction()
        .add(overlayFragment, overlayFragment.getTag()).commit();
  }

  /**
   * Created on the first getValue call, which happens in onCreate; every later read returns that
   * same adapter.
   */
  public final Lazy imagesPagerAdapter =
      LazyKt.lazy(new Function0<ImagePagerAdapter>() {
        @Override
        public ImagePagerAdapter invoke() {
          ImagePagerAdapter imagePagerAdapter =
              new ImagePagerAdapter(new PetDetailsModule(PetDetailsActivity.this));
          return imagePagerAdapter;
        }
      });

  /** Looks up a view by id, caching the result. */
  public View findCachedView(int i) {
    // The map is created on the first lookup.
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = (View) this.viewCache.get(Integer.valueOf(i));
    // A null result from findViewById is stored but reads back as null, so a missing view is
    // looked up again on each call. Found views stay in the map for the activity's lifetime.
    if (view == null) {
      view = findViewById(i);
      this.viewCache.put(Integer.valueOf(i), view);
    }

    return view;
  }

  /**
   * Maps Integer view ids to views and is filled only by findCachedView.
   */
  public HashMap viewCache;
  /**
   * Resolved through Koin on the first getValue call, so the first getViewModel call in onCreate
   * obtains the instance.
   */
  public final Lazy<PetDetailsViewModel> viewModel = ViewModelCompat.viewModel(this, PetDetailsViewModel.class);
  public final PetDetailsViewModel getViewModel() {
    return this.viewModel.getValue();
  }

}
