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

import unnamed.AdoptPetFocusListener;
import unnamed.AdoptPetViewModel;
import unnamed.AdoptionState;
import unnamed.BaseActivity;
import unnamed.BrochureCheckedListener;
import unnamed.ClearFocusEffect;
import unnamed.ClickGuard;
import unnamed.DebouncedClickListener;
import unnamed.EmailFocusEvent;
import unnamed.EmailTextEffect;
import unnamed.Function0;
import unnamed.HideKeyboardEffect;
import unnamed.ImageLoader;
import unnamed.KProperty;
import unnamed.Lambda;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.ListState;
import unnamed.Loading;
import unnamed.LoadingStateEvent;
import unnamed.LongRef;
import unnamed.NameFocusEvent;
import unnamed.NameTextEffect;
import unnamed.NoInternet;
import unnamed.NoInternetEffect;
import unnamed.PetEffect;
import unnamed.PetNameEffect;
import unnamed.PhotoUrlEffect;
import unnamed.ProfileFieldSetter;
import unnamed.PropertyReference;
import unnamed.ReflectionHelper;
import unnamed.RetryAction;
import unnamed.RootTouchListener;
import unnamed.ServerError;
import unnamed.ServerErrorEffect;
import unnamed.ShowRetryEffect;
import unnamed.StringEventSender;
import unnamed.SuccessResult;
import unnamed.TextWatcherAdapter;
import unnamed.ViewIds;
import unnamed.ViewUtils;
import unnamed.Intrinsics;
import unnamed.AdoptPetConsumer;

/**
 * Activity for {@link AdoptPetViewModel}.
 */
public final class AdoptPetActivity extends BaseActivity {

    /**
     * The intent is read once, on first access, not at construction, because getIntent is not yet
     * set when the activity is constructed.
     */
    public AdoptPetActivity() {
        // Lazily reads the dog passed in the launching intent
        final class IntentDogProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // A missing "extra_dog" extra yields null, so the screen still opens without a dog
                // and onResume skips the pet fields.
                Serializable serializableExtra = AdoptPetActivity.this.getIntent().getSerializableExtra("extra_dog");
                return serializableExtra != null ? (Dog) serializableExtra : null;
            }

            public IntentDogProvider() {
                super(0);
            }
        };
        this.dogDataLazy = LazyKt.lazy(new IntentDogProvider());
    }

    /**
     * Static accessor so helper classes such as the listeners and consumers can reach the view
     * model.
     */
    public static final ListState accessBaseViewModel(AdoptPetActivity activity) {
        return activity.getBaseViewModel();
    }

    public static final AdoptPetViewModel accessViewModel(AdoptPetActivity activity) {
        return activity.getViewModel();
    }

    /**
     * Both error messages go to a snackbar anchored on rootLayout, so that view must exist in
     * activity_adopt_pet.
     */
    public final void showNoInternetError() {
        String string = getString(R.string.error_no_internet);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.error_no_internet)");
        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.rootLayout);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "rootLayout");
        ViewUtils.showSnackbar(string, linearLayout);
    }

    public final void showServerError() {
        String string = getString(R.string.server_error);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.server_error)");
        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.rootLayout);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "rootLayout");
        ViewUtils.showSnackbar(string, linearLayout);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findCachedView call, or the view cache would store
        // null for every id.
        setContentView(R.layout.activity_adopt_pet);
        TextInputEditText textInputEditText = (TextInputEditText) findCachedView(ViewIds.userFullNameInput);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText, "userFullNameInput");
        textInputEditText.setOnFocusChangeListener(new AdoptPetFocusListener(0, this));
        TextInputEditText textInputEditText2 = (TextInputEditText) findCachedView(ViewIds.emailInput);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText2, "emailInput");
        textInputEditText2.setOnFocusChangeListener(new AdoptPetFocusListener(1, this));
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) findCachedView(ViewIds.acceptBrochure);
        Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox, "acceptBrochure");
        appCompatCheckBox.setOnCheckedChangeListener(new BrochureCheckedListener(this));
        Button button = (Button) findCachedView(ViewIds.adoptPet);
        // Each clickable view gets its own time reference starting at 0, so its first tap is never
        // swallowed; taps closer than 1000 ms are dropped.
        LongRef adoptPetClickRef = ClickGuard.createClickRef(button, "adoptPet");
        adoptPetClickRef.element = 0;
        // The first argument picks the action: 0 submits the adoption, 1 goes back, 2 finishes.
        button.setOnClickListener(new DebouncedClickListener(0, 1000, adoptPetClickRef, this));
        ImageView imageView = (ImageView) findCachedView(ViewIds.back);
        LongRef backClickRef = ClickGuard.createClickRef(imageView, "back");
        backClickRef.element = 0;
        imageView.setOnClickListener(new DebouncedClickListener(1, 1000, backClickRef, this));
        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.rootLayout);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "rootLayout");
        linearLayout.setOnTouchListener(new RootTouchListener(this));
        TextInputEditText textInputEditText3 = (TextInputEditText) findCachedView(ViewIds.userFullNameInput);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText3, "userFullNameInput");
        // Each keystroke writes straight into the request; the index selects the field (0 name, 1
        // email, 2 message).
        textInputEditText3.addTextChangedListener(new TextWatcherAdapter(new ProfileFieldSetter(0, this)));
        TextInputEditText textInputEditText4 = (TextInputEditText) findCachedView(ViewIds.emailInput);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText4, "emailInput");
        textInputEditText4.addTextChangedListener(new TextWatcherAdapter(new ProfileFieldSetter(1, this)));
        TextInputEditText textInputEditText5 = (TextInputEditText) findCachedView(ViewIds.adoptionMessage);
        Intrinsics.checkExpressionValueIsNotNull(textInputEditText5, "adoptionMessage");
        textInputEditText5.addTextChangedListener(new TextWatcherAdapter(new ProfileFieldSetter(2, this)));
        Button button2 = (Button) findCachedView(ViewIds.finishAdoptPet);
        LongRef finishClickRef = ClickGuard.createClickRef(button2, "finishAdoptPet");
        finishClickRef.element = 0;
        button2.setOnClickListener(new DebouncedClickListener(2, 1000, finishClickRef, this));
        // Observers are tied to this activity's lifecycle, so no updates reach a destroyed screen.
        getViewModel().effects.observe(this, new AdoptPetConsumer(0, this));
        getViewModel().adoptionState.observe(this, new AdoptPetConsumer(1, this));
        trackScreen("adopt_pet");
    }

    @Override
    public void onResume() {
        // Pet and user data are pushed again on every resume, overwriting any edits to name and
        // email with the stored login values.
        super.onResume();
        AdoptPetViewModel viewModel = getViewModel();
        Lazy lazy = this.dogDataLazy;
        KProperty kProperty = PROPERTIES[1];
        Dog dog = (Dog) lazy.getValue();
        if (dog != null) {
            String str = "";
            viewModel.adoptionRequest.setPetId(dog.getId());
            List<String> photo = dog.getPhoto();
            // An empty photo list or a blank first URL leaves the URL as "", so the image loader
            // always gets a non-null string.
            if (!photo.isEmpty() && ViewUtils.hasContent(photo.get(0))) {
                str = photo.get(0);
            }
            viewModel.effects.setValue(new PhotoUrlEffect(str));
            viewModel.effects.setValue(new PetNameEffect(dog.getName()));
        }
        LoginData loginData = viewModel.getUserStorage().getLoginData();
        // Stored values reach the input fields only when non-empty, but the request fields below
        // are set even when empty.
        ViewUtils.runIfNotEmpty(loginData.getEmail(), new StringEventSender(0, viewModel), null, 4);
        ViewUtils.runIfNotEmpty(loginData.getName(), new StringEventSender(1, viewModel), null, 4);
        viewModel.adoptionRequest.setEmail(loginData.getEmail());
        viewModel.adoptionRequest.setName(loginData.getName());
    }

    /**
     * Maps each adoption state to the progress bar, the result views and analytics; any other
     * state is ignored. Every branch except Loading hides the progress bar so it is never left
     * spinning.
     */
    public static final void handleAdoptionState(AdoptPetActivity adoptPetActivity, AdoptionState adoptionState) {
        if (adoptPetActivity != null) {
            if (adoptionState instanceof SuccessResult) {
                ProgressBar progressBar = (ProgressBar) adoptPetActivity.findCachedView(ViewIds.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                adoptPetActivity.hideProgress(progressBar);
                ConstraintLayout constraintLayout = (ConstraintLayout) adoptPetActivity.findCachedView(ViewIds.successAdoptionLayout);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "successAdoptionLayout");
                ViewUtils.show(constraintLayout);
                // The analytics event is sent only on success, not on a failed attempt.
                adoptPetActivity.trackEvent("adoption", "send_request_for_adoption", "");
            } else if (adoptionState instanceof ServerError) {
                ProgressBar progressBar2 = (ProgressBar) adoptPetActivity.findCachedView(ViewIds.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar2, "progressBar");
                adoptPetActivity.hideProgress(progressBar2);
                adoptPetActivity.showServerError();
            } else if (adoptionState instanceof Loading) {
                ProgressBar progressBar3 = (ProgressBar) adoptPetActivity.findCachedView(ViewIds.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar3, "progressBar");
                adoptPetActivity.showProgress(progressBar3);
            } else if (adoptionState instanceof NoInternet) {
                ProgressBar progressBar4 = (ProgressBar) adoptPetActivity.findCachedView(ViewIds.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar4, "progressBar");
                adoptPetActivity.hideProgress(progressBar4);
                adoptPetActivity.showNoInternetError();
            }
        } else {
            // A null activity throws a NullPointerException.
            throw null;
        }
    }

    /**
     * Dispatches one-off view model effects to views; effects that match no branch are ignored.
     */
    public static final void handleEffect(AdoptPetActivity adoptPetActivity, PetEffect petEffect) {
        if (adoptPetActivity != null) {
            if (petEffect instanceof PhotoUrlEffect) {
                String str = ((PhotoUrlEffect) petEffect).url;
                CircleImageView circleImageView = (CircleImageView) adoptPetActivity.findCachedView(ViewIds.placeForPhoto);
                // The photo view is null-checked here, unlike the other views, so a layout without
                // it skips loading instead of failing.
                if (circleImageView != null) {
                    ImageLoader.with(circleImageView.getContext()).load(str != null ? str : "").into(circleImageView);
                }
            } else if (petEffect instanceof PetNameEffect) {
                String str2 = ((PetNameEffect) petEffect).name;
                TextView textView = (TextView) adoptPetActivity.findCachedView(ViewIds.petName);
                Intrinsics.checkExpressionValueIsNotNull(textView, "petName");
                String string = adoptPetActivity.getString(R.string.adoption_dog_name_format);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.adoption_dog_name_format)");
                // The format string is expected to hold one placeholder for the pet name.
                String formatted = String.format(string, Arrays.copyOf(new Object[]{str2}, 1));
                Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(format, *args)");
                textView.setText(formatted);
            } else if (petEffect instanceof NameFocusEvent) {
                boolean visible = ((NameFocusEvent) petEffect).visible;
                TextView textView2 = (TextView) adoptPetActivity.findCachedView(ViewIds.fullNameError);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "fullNameError");
                ViewUtils.setVisible(textView2, visible);
            } else if (petEffect instanceof EmailFocusEvent) {
                boolean visible2 = ((EmailFocusEvent) petEffect).visible;
                TextView textView3 = (TextView) adoptPetActivity.findCachedView(ViewIds.emailError);
                Intrinsics.checkExpressionValueIsNotNull(textView3, "emailError");
                ViewUtils.setVisible(textView3, visible2);
            } else if (petEffect instanceof NameTextEffect) {
                String str3 = ((NameTextEffect) petEffect).text;
                ((TextInputEditText) adoptPetActivity.findCachedView(ViewIds.userFullNameInput)).setText(str3);
            } else if (petEffect instanceof EmailTextEffect) {
                String str4 = ((EmailTextEffect) petEffect).text;
                ((TextInputEditText) adoptPetActivity.findCachedView(ViewIds.emailInput)).setText(str4);
            } else if (petEffect instanceof LoadingStateEvent) {
                // The submit button state follows the flag on each event.
                if (((LoadingStateEvent) petEffect).enabled) {
                    Button button = (Button) adoptPetActivity.findCachedView(ViewIds.adoptPet);
                    Intrinsics.checkExpressionValueIsNotNull(button, "adoptPet");
                    ViewUtils.enable(button);
                } else {
                    Button button2 = (Button) adoptPetActivity.findCachedView(ViewIds.adoptPet);
                    Intrinsics.checkExpressionValueIsNotNull(button2, "adoptPet");
                    ViewUtils.disable(button2);
                }
            } else if (Intrinsics.areEqual(petEffect, NoInternetEffect.INSTANCE)) {
                adoptPetActivity.showNoInternetError();
            } else if (Intrinsics.areEqual(petEffect, ServerErrorEffect.INSTANCE)) {
                adoptPetActivity.showServerError();
            } else if (Intrinsics.areEqual(petEffect, ShowRetryEffect.INSTANCE)) {
                ViewUtils.showRetryDialog(adoptPetActivity, new RetryAction(adoptPetActivity));
            } else if (Intrinsics.areEqual(petEffect, ClearFocusEffect.INSTANCE)) {
                ((TextInputEditText) adoptPetActivity.findCachedView(ViewIds.userFullNameInput)).clearFocus();
                ((TextInputEditText) adoptPetActivity.findCachedView(ViewIds.emailInput)).clearFocus();
                ((TextInputEditText) adoptPetActivity.findCachedView(ViewIds.adoptionMessage)).clearFocus();
            } else if (Intrinsics.areEqual(petEffect, HideKeyboardEffect.INSTANCE)) {
                LinearLayout linearLayout = (LinearLayout) adoptPetActivity.findCachedView(ViewIds.rootLayout);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "rootLayout");
                ViewUtils.hideKeyboard(linearLayout);
            }
        } else {
            throw null;
        }
    }

    public HashMap viewCache;

    /**
     * Caches findViewById lookups by id. A missing id is cached as null, so it is looked up again
     * on the next call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    public final AdoptPetViewModel getViewModel() {
        Lazy lazy = viewModelLazy;
        KProperty kProperty = PROPERTIES[0];
        return (AdoptPetViewModel) lazy.getValue();
    }

    /**
     * The view model is created only on first access, with no qualifier and no parameters.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelInitializer(this, null, null));

    /**
     * Index 0 refers to the viewModel property and index 1 to dogData; the getters read these
     * slots but never use them.
     */
    public static final KProperty[] PROPERTIES;

    static {
        KProperty[] kPropertyArr = new KProperty[2];
        PropertyReference propertyReference = new PropertyReference(ReflectionHelper.getOrCreateKotlinClass(AdoptPetActivity.class), "viewModel", "getViewModel()Lcom/elvera/azil/ui/pets/adopt/presentation/AdoptPetViewModel;");
        ReflectionHelper.functionOf(propertyReference);
        kPropertyArr[0] = propertyReference;
        PropertyReference propertyReference2 = new PropertyReference(ReflectionHelper.getOrCreateKotlinClass(AdoptPetActivity.class), "dogData", "getDogData()Lcom/elvera/domain/model/dogs/Dog;");
        ReflectionHelper.functionOf(propertyReference2);
        kPropertyArr[1] = propertyReference2;
        PROPERTIES = kPropertyArr;
    }

    public final Lazy dogDataLazy;
}
