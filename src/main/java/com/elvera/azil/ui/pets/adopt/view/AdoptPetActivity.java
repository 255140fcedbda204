/*
 * Screen for sending an adoption request for the dog passed in the launching intent under
 * "extra_dog". onCreate sets the layout and attaches focus, text, checkbox, click and touch
 * listeners that take this activity. It also observes the view model's effects and adoptionState
 * LiveData. onResume pushes the dog's id, photo and name plus stored login name and email into the
 * view model. The static handlers turn each state or effect into view changes, and every view is
 * fetched through findCachedView.
 */
package com.elvera.azil.ui.pets.adopt.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvera.azil.R;
import com.elvera.domain.model.dogs.Dog;
import com.elvera.domain.model.user.LoginData;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

import unnamed.AdoptPetConsumer;
import unnamed.AdoptPetFocusListener;
import unnamed.AdoptPetViewModel;
import unnamed.DataState;
import unnamed.BaseActivity;
import unnamed.BrochureCheckListener;
import unnamed.ClearFocusEffect;
import unnamed.EmailFocusEvent;
import unnamed.EmailTextEffect;
import unnamed.HideKeyboardEffect;
import unnamed.Loading;
import unnamed.LoadingStateEvent;
import unnamed.NameFocusEvent;
import unnamed.NameTextEffect;
import unnamed.NoInternet;
import unnamed.PetEffect;
import unnamed.PetNameEffect;
import unnamed.PhotoUrlEffect;
import unnamed.ProfileFieldSetter;
import unnamed.RootTouchListener;
import unnamed.ServerError;
import unnamed.StringEventSender;
import unnamed.SuccessResult;
import unnamed.TextWatcherAdapter;
import unnamed.ViewIds;
import unnamed.ViewUtils;

/**
 * Activity for {@link AdoptPetViewModel}.
 */
public final class AdoptPetActivity extends BaseActivity {

    /**
     * The intent is not read here; the lazy defers it until the first getValue() in onResume, when
     * getIntent() returns the launching intent.
     */
    public AdoptPetActivity() {
        // Lazily reads the dog passed in the launching intent
        final class IntentDogProvider extends Lambda<Dog> implements Function0<Dog> {
            @Override
            public Dog invoke() {
                // A missing extra yields null, and onResume then skips every pet-related step.
                Serializable serializableExtra = AdoptPetActivity.this.getIntent().getSerializableExtra("extra_dog");
                // The cast throws ClassCastException if the extra is Serializable but not a Dog.
                return serializableExtra != null ? (Dog) serializableExtra : null;
            }

            public IntentDogProvider() {
                // Arity 0 matches Function0, a lambda taking no arguments.
                super(0);
            }
        };
        this.dogDataLazy = LazyKt.lazy(new IntentDogProvider());
    }

    /**
     * Static wrapper around getViewModel(), so the view model is created on the first call through
     * either path.
     */
    public static final AdoptPetViewModel accessViewModel(AdoptPetActivity activity) {
        return activity.getViewModel();
    }

    /**
     * Shows a long Snackbar anchored to rootLayout; the anchor must exist, or the not-null check
     * throws.
     */
    public final void showNoInternetError() {
        String string = getString(R.string.error_no_internet);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_no_internet)");
        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.rootLayout);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "rootLayout");
        Snackbar.make(linearLayout, string, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Same as showNoInternetError, but shows the server-error text.
     */
    public final void showServerError() {
        String string = getString(R.string.server_error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.server_error)");
        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.rootLayout);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "rootLayout");
        Snackbar.make(linearLayout, string, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before any findCachedView call, because before the layout is set findViewById
        // returns null.
        setContentView(R.layout.activity_adopt_pet);
        TextInputEditText textInputEditText = (TextInputEditText) findCachedView(ViewIds.userFullNameInput);
        Intrinsics.checkNotNullExpressionValue(textInputEditText, "userFullNameInput");
        // The first argument selects which field the shared listener class handles: 0 for the name
        // input here, 1 for the email input below.
        textInputEditText.setOnFocusChangeListener(new AdoptPetFocusListener(0, this));
        TextInputEditText textInputEditText2 = (TextInputEditText) findCachedView(ViewIds.emailInput);
        Intrinsics.checkNotNullExpressionValue(textInputEditText2, "emailInput");
        textInputEditText2.setOnFocusChangeListener(new AdoptPetFocusListener(1, this));
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) findCachedView(ViewIds.acceptBrochure);
        Intrinsics.checkNotNullExpressionValue(appCompatCheckBox, "acceptBrochure");
        appCompatCheckBox.setOnCheckedChangeListener(new BrochureCheckListener(this));
        Button button = (Button) findCachedView(ViewIds.adoptPet);
        // Each button gets its own LongRef, starting at 0, plus an interval of 1000, so the three
        // buttons never share timing state.
        LongRef adoptPetClickRef = new LongRef();
        adoptPetClickRef.element = 0;
        button.setOnClickListener(new DebouncedClickListener(0, 1000, adoptPetClickRef, this));
        ImageView imageView = (ImageView) findCachedView(ViewIds.back);
        LongRef backClickRef = new LongRef();
        backClickRef.element = 0;
        imageView.setOnClickListener(new DebouncedClickListener(1, 1000, backClickRef, this));
        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.rootLayout);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "rootLayout");
        // The touch listener is attached to the whole root layout, not to a single input.
        linearLayout.setOnTouchListener(new RootTouchListener(this));
        TextInputEditText textInputEditText3 = (TextInputEditText) findCachedView(ViewIds.userFullNameInput);
        Intrinsics.checkNotNullExpressionValue(textInputEditText3, "userFullNameInput");
        // The same watcher class is reused, and the index picks the field: 0 for the full name, 1
        // for the email, 2 for the adoption message.
        textInputEditText3.addTextChangedListener(new TextWatcherAdapter(new ProfileFieldSetter(0, this)));
        TextInputEditText textInputEditText4 = (TextInputEditText) findCachedView(ViewIds.emailInput);
        Intrinsics.checkNotNullExpressionValue(textInputEditText4, "emailInput");
        textInputEditText4.addTextChangedListener(new TextWatcherAdapter(new ProfileFieldSetter(1, this)));
        TextInputEditText textInputEditText5 = (TextInputEditText) findCachedView(ViewIds.adoptionMessage);
        Intrinsics.checkNotNullExpressionValue(textInputEditText5, "adoptionMessage");
        textInputEditText5.addTextChangedListener(new TextWatcherAdapter(new ProfileFieldSetter(2, this)));
        Button button2 = (Button) findCachedView(ViewIds.finishAdoptPet);
        LongRef finishClickRef = new LongRef();
        finishClickRef.element = 0;
        button2.setOnClickListener(new DebouncedClickListener(2, 1000, finishClickRef, this));
        // Both observers are tied to this activity's lifecycle, so they receive values only while
        // it is started and are removed when it is destroyed.
        getViewModel().effects.observe(this, new AdoptPetConsumer(1, this));
        getViewModel().adoptionState.observe(this, new AdoptPetConsumer(0, this));
        // Logged once for each creation of the activity, not on each resume.
        trackScreen("adopt_pet");
    }

    @Override
    public void onResume() {
        // Pet and user data are pushed again on every resume, overwriting any edits to name and
        // email with the stored login values when there are any.
        super.onResume();
        // The first call here or in onCreate creates the view model; later calls return the same
        // instance.
        AdoptPetViewModel viewModel = getViewModel();
        Lazy lazy = this.dogDataLazy;
        // The first access runs IntentDogProvider; later resumes reuse the cached dog.
        Dog dog = (Dog) lazy.getValue();
        if (dog != null) {
            // The default stays empty when the photo list is empty or its first entry fails
            // hasContent; for example, photos [] give "", and the effect is still sent.
            String str = "";
            viewModel.adoptionRequest.setPetId(dog.getId());
            List<String> photo = dog.getPhoto();
            if (!photo.isEmpty() && ViewUtils.hasContent(photo.get(0))) {
                str = photo.get(0);
            }
            // setValue dispatches synchronously to observers that are active in onResume, so both
            // effects reach handleEffect in turn, even though LiveData keeps only the latest
            // value.
            viewModel.effects.setValue(new PhotoUrlEffect(str));
            viewModel.effects.setValue(new PetNameEffect(dog.getName()));
        }
        // Login data is read on every resume, whether or not a dog was passed.
        LoginData loginData = viewModel.getSharedPrefs().getLoginData();
        // Stored values reach the input fields, and through them the request, only when non-empty.
        ViewUtils.collectParams(loginData.getEmail(), new StringEventSender(0, viewModel));
        ViewUtils.collectParams(loginData.getName(), new StringEventSender(1, viewModel));
    }

    /**
     * Maps each adoption state to the progress bar and feedback views: Loading shows the bar,
     * while success, server error and no internet hide it and then show the success layout or a
     * Snackbar. Any other DataState subtype is ignored, which leaves the views as they are.
     */
    public static final void handleAdoptionState(AdoptPetActivity adoptPetActivity, DataState adoptionState) {
        if (adoptPetActivity != null) {
            if (adoptionState instanceof SuccessResult) {
                // Hiding the bar on each terminal state keeps it from staying visible after a
                // Loading state.
                ProgressBar progressBar = (ProgressBar) adoptPetActivity.findCachedView(ViewIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.hide(progressBar);
                ConstraintLayout constraintLayout = (ConstraintLayout) adoptPetActivity.findCachedView(ViewIds.successAdoptionLayout);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "successAdoptionLayout");
                ViewUtils.show(constraintLayout);
                // The analytics event is sent only on success, after the success layout is shown.
                adoptPetActivity.trackEvent("adoption", "send_request_for_adoption", "");
            } else if (adoptionState instanceof ServerError) {
                ProgressBar progressBar = (ProgressBar) adoptPetActivity.findCachedView(ViewIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.hide(progressBar);
                adoptPetActivity.showServerError();
            } else if (adoptionState instanceof Loading) {
                ProgressBar progressBar = (ProgressBar) adoptPetActivity.findCachedView(ViewIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.show(progressBar);
            } else if (adoptionState instanceof NoInternet) {
                ProgressBar progressBar = (ProgressBar) adoptPetActivity.findCachedView(ViewIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.hide(progressBar);
                adoptPetActivity.showNoInternetError();
            }
        } else {
            // throw null raises a NullPointerException for a null activity.
            throw null;
        }
    }

    /**
     * Applies one view effect to the screen. Effects with data are matched by type.
     * ClearFocusEffect and HideKeyboardEffect are singletons, matched by equality with INSTANCE.
     * An effect matching no branch does nothing.
     */
    public static final void handleEffect(AdoptPetActivity adoptPetActivity, PetEffect petEffect) {
        if (adoptPetActivity != null) {
            if (petEffect instanceof PhotoUrlEffect) {
                String url = ((PhotoUrlEffect) petEffect).url;
                CircleImageView circleImageView = (CircleImageView) adoptPetActivity.findCachedView(ViewIds.placeForPhoto);
                // Only the photo view is null-checked; the other branches assume their views
                // exist.
                if (circleImageView != null) {
                    // A null URL is passed to Glide as "".
                    Glide.with(circleImageView.getContext()).load(url != null ? url : "").into(circleImageView);
                }
            } else if (petEffect instanceof PetNameEffect) {
                String petName = ((PetNameEffect) petEffect).name;
                TextView textView = (TextView) adoptPetActivity.findCachedView(ViewIds.petName);
                Intrinsics.checkNotNullExpressionValue(textView, "petName");
                String string = adoptPetActivity.getString(R.string.adoption_dog_name_format);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.adoption_dog_name_format)");
                // The format resource is filled with the pet name as its only argument; for
                // example, a format "%s" with the name Rex gives "Rex".
                String formatted = String.format(string, Arrays.copyOf(new Object[]{petName}, 1));
                Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
                textView.setText(formatted);
            } else if (petEffect instanceof NameFocusEvent) {
                boolean visible = ((NameFocusEvent) petEffect).visible;
                TextView fullNameError = (TextView) adoptPetActivity.findCachedView(ViewIds.fullNameError);
                Intrinsics.checkNotNullExpressionValue(fullNameError, "fullNameError");
                // The flag shows or hides the name error text.
                ViewUtils.setVisible(fullNameError, visible);
            } else if (petEffect instanceof EmailFocusEvent) {
                boolean visible = ((EmailFocusEvent) petEffect).visible;
                TextView emailError = (TextView) adoptPetActivity.findCachedView(ViewIds.emailError);
                Intrinsics.checkNotNullExpressionValue(emailError, "emailError");
                ViewUtils.setVisible(emailError, visible);
            } else if (petEffect instanceof NameTextEffect) {
                String name = ((NameTextEffect) petEffect).text;
                ((TextInputEditText) adoptPetActivity.findCachedView(ViewIds.userFullNameInput)).setText(name);
            } else if (petEffect instanceof EmailTextEffect) {
                String email = ((EmailTextEffect) petEffect).text;
                ((TextInputEditText) adoptPetActivity.findCachedView(ViewIds.emailInput)).setText(email);
            } else if (petEffect instanceof LoadingStateEvent) {
                // The flag enables or disables only the adoptPet button; finishAdoptPet is never
                // changed here.
                if (((LoadingStateEvent) petEffect).enabled) {
                    Button button = (Button) adoptPetActivity.findCachedView(ViewIds.adoptPet);
                    Intrinsics.checkNotNullExpressionValue(button, "adoptPet");
                    ViewUtils.enable(button);
                } else {
                    Button button = (Button) adoptPetActivity.findCachedView(ViewIds.adoptPet);
                    Intrinsics.checkNotNullExpressionValue(button, "adoptPet");
                    ViewUtils.disable(button);
                }
            } else if (Intrinsics.areEqual(petEffect, ClearFocusEffect.INSTANCE)) {
                ((TextInputEditText) adoptPetActivity.findCachedView(ViewIds.userFullNameInput)).clearFocus();
                ((TextInputEditText) adoptPetActivity.findCachedView(ViewIds.emailInput)).clearFocus();
                ((TextInputEditText) adoptPetActivity.findCachedView(ViewIds.adoptionMessage)).clearFocus();
            } else if (Intrinsics.areEqual(petEffect, HideKeyboardEffect.INSTANCE)) {
                // The keyboard is hidden by way of the root layout's view.
                LinearLayout linearLayout = (LinearLayout) adoptPetActivity.findCachedView(ViewIds.rootLayout);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "rootLayout");
                ViewUtils.hideKeyboard(linearLayout);
            }
        } else {
            // Same null-activity NullPointerException as in handleAdoptionState.
            throw null;
        }
    }

    /**
     * Maps a view id to its View and is created on the first lookup; an id that findViewById does
     * not resolve is stored as null.
     */
    public HashMap viewCache;

    /**
     * Returns the cached view, or looks it up and caches it. Because a stored null cannot be told
     * apart from a missing entry, ids not found are looked up again on every call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // The int id is boxed to an Integer key, so get and put use the same key type.
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    public final AdoptPetViewModel getViewModel() {
        // Backed by viewModelLazy, so the view model is resolved once and then reused.
        return viewModelLazy.getValue();
    }

    /**
     * Set as a field initializer, before the constructor body runs; the returned Lazy resolves the
     * view model through Koin only on first access.
     */
    public final Lazy<AdoptPetViewModel> viewModelLazy = ViewModelCompat.viewModel(this, AdoptPetViewModel.class);

    /**
     * Assigned in the constructor, and first read in onResume.
     */
    public final Lazy<Dog> dogDataLazy;
}
