/*
 * Drives the edit-profile screen. onCreate attaches listener objects to cached views and starts
 * observing two LiveData streams from the view model. viewState is rendered by handleViewState,
 * which updates the photo, name, email, deletion notice and error messages. saveState is rendered
 * by handleSaveState, which toggles the progress bar and closes the screen on success. The static
 * helpers let listener and action objects reach the view model, navigator, picker dialog, camera
 * and gallery. User data from the launching intent seeds the view model and the form in onCreate,
 * after the observers are attached.
 */
package com.elvera.azil.ui.profile.view.editprofile;

import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.elvera.azil.R;
import com.elvera.domain.model.user.UserData;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.EventBus;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

import unnamed.ImagePickerActivity;
import unnamed.CameraCaptureAction;
import unnamed.ClearEmailState;
import unnamed.ClearNameState;
import unnamed.DebouncedDeleteClickListener;
import unnamed.DebouncedRevokeClickListener;
import unnamed.DeleteAccountRequest;
import unnamed.DeletionScheduledState;
import unnamed.EditProfileClickListener;
import unnamed.EditProfileObserver;
import unnamed.EditProfileViewModel;
import unnamed.EditProfileViewState;
import unnamed.GalleryPickAction;
import unnamed.HideFullNameErrorState;
import unnamed.ImagePickerDialog;
import unnamed.ImageUploadErrorState;
import unnamed.InvalidImageFormatState;
import unnamed.Loading;
import unnamed.DataState;
import unnamed.Navigator;
import unnamed.NavigateBackState;
import unnamed.NameEditorActionListener;
import unnamed.NameTextChangedAction;
import unnamed.NoDeletionState;
import unnamed.NoInternet;
import unnamed.ProfileChangedEvent;
import unnamed.PickerOptionAction;
import unnamed.ProfileImageState;
import unnamed.ShowFullNameErrorState;
import unnamed.ServerError;
import unnamed.SuccessResult;
import unnamed.ViewIds;
import unnamed.ViewUtils;
import unnamed.TextWatcherAdapter;

public final class EditProfileActivity extends ImagePickerActivity {

    /**
     * Holds property metadata for the two lazy delegates, filled in by the static initializer:
     * slot 0 describes viewModel and slot 1 userData, and each getter reads its slot next to its
     * Lazy.
     */
    public static final KProperty[] delegatedProperties = new KProperty[2];
    /**
     * Created by Koin on the first getValue, so the view model is not resolved until getViewModel
     * is first called.
     */
    public final Lazy viewModelDelegate;
    /**
     * Reads the launching intent only on first access, which happens in onCreate; later reads
     * return the same UserData or null.
     */
    public final Lazy userDataDelegate;
    /**
     * Maps layout ids to views and is created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Looks a view up by id once and memoizes it, so repeated lookups in onCreate and the state
     * handlers skip walking the hierarchy. The int id is boxed as the map key. A null from
     * findViewById is stored as well, but get then returns null again, so a missing view is
     * searched for on every call.
     */
    public View getCachedView(int id) {
        HashMap hashmap = viewCache;
        if (hashmap == null) {
            hashmap = new HashMap();
            viewCache = hashmap;
        }
        View view = (View) hashmap.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id , view);
        }
        return view;
    }

    /**
     * Only sets up the two lazy delegates, so the intent and Koin are first touched later in
     * onCreate rather than during construction.
     */
    public EditProfileActivity() {
        final class UserDataProvider extends Lambda implements Function0 {
            public UserDataProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Reads the extra stored under the key commenter. A missing extra yields null. A
                // Serializable of another type fails the cast with a ClassCastException.
                Serializable serializableExtra = EditProfileActivity.this.getIntent().getSerializableExtra("commenter");
                return serializableExtra != null ? (UserData) serializableExtra : null;
            }
        }

        viewModelDelegate = ViewModelCompat.viewModel(this, EditProfileViewModel.class);
        userDataDelegate = LazyKt.lazy(new UserDataProvider());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_edit_profile);
        TextView tvDeleteAccount = (TextView) getCachedView(ViewIds.deleteAccount);
        Intrinsics.checkExpressionValueIsNotNull(tvDeleteAccount, "deleteAccount");
        // Underlines the text; OR-ing keeps the flags already set on the
        // delete-account text.
        tvDeleteAccount.setPaintFlags(tvDeleteAccount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        FrameLayout profileImageLayout = (FrameLayout) getCachedView(ViewIds.profileImageLayout);
        Intrinsics.checkExpressionValueIsNotNull(profileImageLayout, "profileImageLayout");
        // Each listener gets its own LongRef starting at 0 together with 1000L, so whatever one
        // listener records in its holder is not shared with another view's listener. The leading
        // 0, 1 and 2 distinguish the three registrations of the same EditProfileClickListener
        // class.
        LongRef longRef19 = new LongRef();
        longRef19.element = 0L;
        profileImageLayout.setOnClickListener(new EditProfileClickListener(0, 
                                                                           1000L , longRef19 , this));

        ImageView ivBack = (ImageView) getCachedView(ViewIds.back);
        LongRef longRef20 = new LongRef();
        longRef20.element = 0L;
        ivBack.setOnClickListener(new EditProfileClickListener(1, 
                                                               1000L , 
                                                               longRef20 , 
                                                               this));

        Button btnSave = (Button) getCachedView(ViewIds.save);
        LongRef longRef21 = new LongRef();
        longRef21.element = 0L;
        btnSave.setOnClickListener(new EditProfileClickListener(2, 
                                                                1000L , longRef21 , this));

        // One action object is wrapped in a TextWatcherAdapter and attached to the name field as
        // its text watcher.
        NameTextChangedAction nameTextChangedAction = new NameTextChangedAction(this);

        TextInputEditText tvTextInputEditText = (TextInputEditText) getCachedView(ViewIds.userFullNameInput);
        Intrinsics.checkExpressionValueIsNotNull(tvTextInputEditText, "userFullNameInput");
        TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter(nameTextChangedAction);
        tvTextInputEditText.addTextChangedListener(textWatcherAdapter);

        // Returns the same view as above from the cache; this registration handles the keyboard's
        // editor action instead of text changes.
        TextInputEditText teTextInputEditText = (TextInputEditText) getCachedView(ViewIds.userFullNameInput);
        Intrinsics.checkExpressionValueIsNotNull(teTextInputEditText, "userFullNameInput");
        teTextInputEditText.setOnEditorActionListener(new NameEditorActionListener(this));

        TextView tvDeleteAccount2 = (TextView) getCachedView(ViewIds.deleteAccount);
        LongRef longRef22 = new LongRef();
        longRef22.element = 0L;
        tvDeleteAccount2.setOnClickListener(new DebouncedDeleteClickListener(longRef22 , 1000L , this));

        TextView tvRevokeMessage = (TextView) getCachedView(ViewIds.revokeMessage);
        LongRef longRef23 = new LongRef();
        longRef23.element = 0L;
        tvRevokeMessage.setOnClickListener(new DebouncedRevokeClickListener(longRef23 , 1000L , this));

        // LiveData keeps its latest value, so the deletion state pushed at the end of this method
        // still reaches the viewState observer once the activity is started.
        EditProfileViewModel retrieveViewModel = getViewModel();
        retrieveViewModel.viewState.observe(this , new EditProfileObserver(0,  this));
        EditProfileViewModel retrieveViewModel2 = getViewModel();
        retrieveViewModel2.saveState.observe(this , new EditProfileObserver(1,  this));

        // trackScreen is inherited and reports this screen under the name edit_profile.
        trackScreen("edit_profile");
        Lazy lazy = userDataDelegate;
        KProperty property = delegatedProperties[1];
        UserData provideUserData = (UserData) lazy.getValue();
        // Without the extra, the form keeps its layout defaults, the view model gets no user data
        // and no deletion state is pushed.
        if (provideUserData != null) {
            getViewModel().userData = provideUserData;
            CircleImageView profileImageView = (CircleImageView) getCachedView(ViewIds.profileImage);
            ViewUtils.loadImage(profileImageView, provideUserData.getProfileImage(), R.drawable.icn_avatar);
           ((TextInputEditText) getCachedView(ViewIds.userFullNameInput)).setText(provideUserData.getName());

           TextView tvEmail = (TextView) getCachedView(ViewIds.email);
           Intrinsics.checkExpressionValueIsNotNull(tvEmail, "email");
           tvEmail.setText(provideUserData.getEmail());
           EditProfileViewModel retrieveViewModel3 = getViewModel();
           boolean retrieveToBeDeleted = provideUserData.getToBeDeleted();
           long retrieveDeletionDate = provideUserData.getDeletionDate();
           // A scheduled deletion becomes a DeletionScheduledState carrying the deletion timestamp
           // formatted for display; otherwise NoDeletionState resets the notice. Both go through
           // viewState, so the initial state and later changes use the same rendering path.
           if (retrieveToBeDeleted) {
               retrieveViewModel3.viewState.setValue(new DeletionScheduledState(ViewUtils.formatDeletionDate(retrieveDeletionDate)));
           } else {
               retrieveViewModel3.viewState.setValue(NoDeletionState.INSTANCE);
           }
       }
    }

    /**
     * Returns the Koin view model, resolved on the first call and reused afterwards; the KProperty
     * read is the metadata slot for this delegate.
     */
    public final EditProfileViewModel getViewModel() {
        Lazy retrieveViewModelDelegate = viewModelDelegate;
        KProperty retrieverProperty = delegatedProperties[0];
        return (EditProfileViewModel) retrieveViewModelDelegate.getValue();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A null array fails Kotlin's parameter null check, which throws before the superclass
        // sees the result.
        if (permissions == null) {
            Intrinsics.checkNotNullParameter(null, "permissions");
            throw null;
        } else if (grantResults == null) {
            Intrinsics.checkNotNullParameter(null, "grantResults");
            throw null;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // An empty result array, as Android returns when the request is interrupted, does
            // nothing, and so does a denied first permission; only the first entry is checked. For
            // example, code 2 with grantResults {PERMISSION_GRANTED} calls startCameraCapture,
            // code 1 starts a gallery pick, and any other code is ignored.
            if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode != 1) {
                    if (requestCode == 2) {
                        startCameraCapture(new CameraCaptureAction(this));
                    }
                } else {
                    startGalleryPick(new GalleryPickAction(this));
                }
            }
        }
    }

    /**
     * Renders the save result. Every terminal state hides the progress bar. Success also posts a
     * ProfileChangedEvent on the event bus and closes the screen; errors keep the screen open with a
     * snackbar. Unknown states are ignored.
     */
    public static final void handleSaveState(EditProfileActivity editProfileActivity, DataState saveState) {
        if (saveState instanceof SuccessResult) {
            ProgressBar progressBar = (ProgressBar) editProfileActivity.getCachedView(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            ViewUtils.hide(progressBar);
            // The event goes to the default bus before finish, so subscribers elsewhere learn of
            // the change as this screen closes.
            EventBus.getDefault().post(new ProfileChangedEvent());
            editProfileActivity.finish();
        } else if (saveState instanceof ServerError) {
            ProgressBar progressBar = (ProgressBar) editProfileActivity.getCachedView(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            ViewUtils.hide(progressBar);
            CoordinatorLayout rootLayout = (CoordinatorLayout) editProfileActivity.getCachedView(ViewIds.rootLayout);
            Intrinsics.checkExpressionValueIsNotNull(rootLayout, "rootLayout");
            ViewUtils.showSnackbar(editProfileActivity.getString(R.string.server_error), rootLayout);
        } else if (saveState instanceof Loading) {
            ProgressBar progressBar = (ProgressBar) editProfileActivity.getCachedView(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            // Loading only shows the bar; the state that follows it hides the bar again.
            ViewUtils.show(progressBar);
        } else if (saveState instanceof NoInternet) {
            ProgressBar progressBar = (ProgressBar) editProfileActivity.getCachedView(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            ViewUtils.hide(progressBar);
            CoordinatorLayout rootLayout = (CoordinatorLayout) editProfileActivity.getCachedView(ViewIds.rootLayout);
            Intrinsics.checkExpressionValueIsNotNull(rootLayout, "rootLayout");
            ViewUtils.showSnackbar(editProfileActivity.getString(R.string.error_no_internet), rootLayout);
        }
    }

    /**
     * Renders one view-model state at a time. States that carry data are matched with instanceof,
     * and singleton states are compared to their INSTANCE with areEqual. A state that matches no
     * branch changes nothing. DeleteAccountRequest and NavigateBackState leave the views alone:
     * the first records an analytics event and the second closes the screen.
     */
    public static final void handleViewState(EditProfileActivity editProfileActivity, EditProfileViewState editProfileViewState) {
        if (editProfileViewState instanceof ProfileImageState) {
            CircleImageView profileImageView = (CircleImageView) editProfileActivity.getCachedView(ViewIds.profileImage);
            ViewUtils.loadImage(profileImageView, ((ProfileImageState) editProfileViewState).imageUrl, R.drawable.icn_avatar);
        } else if (editProfileViewState instanceof ClearNameState) {
            TextInputEditText userFullNameInput = (TextInputEditText) editProfileActivity.getCachedView(ViewIds.userFullNameInput);
            // Passing null empties the field, and like any edit it triggers the name field's text
            // watcher.
            userFullNameInput.setText(null);
        } else if (editProfileViewState instanceof ClearEmailState) {
            TextView email = (TextView) editProfileActivity.getCachedView(ViewIds.email);
            Intrinsics.checkExpressionValueIsNotNull(email, "email");
            email.setText(null);
        } else if (editProfileViewState instanceof DeletionScheduledState) {
            String retrieveFormattedDate = ((DeletionScheduledState) editProfileViewState).formattedDate;
            TextView deleteAccount = (TextView) editProfileActivity.getCachedView(ViewIds.deleteAccount);
            Intrinsics.checkExpressionValueIsNotNull(deleteAccount, "deleteAccount");
            // Formats the message resource with the device's default locale. The already formatted
            // date is its single argument.
            Locale locale = Locale.getDefault();
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
            String deletedAccountToString = editProfileActivity.getString(R.string.delete_profile_in_progress_message);
            Intrinsics.checkExpressionValueIsNotNull(deletedAccountToString, "getString(R.string.delet\u2026file_in_progress_message)");
            String formatDeletedAccount = String.format(locale, deletedAccountToString, Arrays.copyOf(new Object[]{retrieveFormattedDate}, 1));
            Intrinsics.checkExpressionValueIsNotNull(formatDeletedAccount, "java.lang.String.format(locale, format, *args)");
            deleteAccount.setText(formatDeletedAccount);
            TextView revokeMessage = (TextView) editProfileActivity.getCachedView(ViewIds.revokeMessage);
            Intrinsics.checkExpressionValueIsNotNull(revokeMessage, "revokeMessage");
            // The revoke message stays visible only while a deletion is scheduled; NoDeletionState
            // hides it again.
            ViewUtils.show(revokeMessage);
        } else if (Intrinsics.areEqual(editProfileViewState, NoDeletionState.INSTANCE)) {
            TextView deleteAccount = (TextView) editProfileActivity.getCachedView(ViewIds.deleteAccount);
            Intrinsics.checkExpressionValueIsNotNull(deleteAccount, "deleteAccount");
            // Restores the plain button label that the scheduled-deletion message replaced.
            deleteAccount.setText(editProfileActivity.getString(R.string.delete_profile_button));
            TextView revokeMessage = (TextView) editProfileActivity.getCachedView(ViewIds.revokeMessage);
            Intrinsics.checkExpressionValueIsNotNull(revokeMessage, "revokeMessage");
            ViewUtils.hide(revokeMessage);
        } else if (Intrinsics.areEqual(editProfileViewState, ShowFullNameErrorState.INSTANCE)) {
            TextView fullNameError = (TextView) editProfileActivity.getCachedView(ViewIds.fullNameError);
            Intrinsics.checkExpressionValueIsNotNull(fullNameError, "fullNameError");

            ViewUtils.fadeIn(fullNameError);
        } else if (Intrinsics.areEqual(editProfileViewState, HideFullNameErrorState.INSTANCE)) {
            TextView fullNameError = (TextView) editProfileActivity.getCachedView(ViewIds.fullNameError);
            Intrinsics.checkExpressionValueIsNotNull(fullNameError, "fullNameError");
            ViewUtils.fadeOut(fullNameError);
        } else if (Intrinsics.areEqual(editProfileViewState, DeleteAccountRequest.INSTANCE)) {
            // This branch only records an analytics event under category account.
            editProfileActivity.trackEvent("account", "delete_account_request", "");
        } else if (Intrinsics.areEqual(editProfileViewState, InvalidImageFormatState.INSTANCE)) {
            CoordinatorLayout rootLayout = (CoordinatorLayout) editProfileActivity.getCachedView(ViewIds.rootLayout);
            Intrinsics.checkExpressionValueIsNotNull(rootLayout, "rootLayout");
            ViewUtils.showSnackbar(editProfileActivity.getString(R.string.edit_profile_image_invalid_format_error), rootLayout);
        } else if (Intrinsics.areEqual(editProfileViewState, ImageUploadErrorState.INSTANCE)) {
            CoordinatorLayout rootLayout = (CoordinatorLayout) editProfileActivity.getCachedView(ViewIds.rootLayout);
            Intrinsics.checkExpressionValueIsNotNull(rootLayout, "rootLayout");
            ViewUtils.showSnackbar(editProfileActivity.getString(R.string.edit_profile_image_upload_error), rootLayout);
        } else if (Intrinsics.areEqual(editProfileViewState, NavigateBackState.INSTANCE)) {
            // Closes through the navigator, unlike the save-success path, which calls finish
            // directly.
            editProfileActivity.getNavigator().close();
        }
    }

    /**
     * These static accessors let listener and action objects in other classes reach the navigator
     * and the lazily resolved view model.
     */
    public static final Navigator getNavigator(EditProfileActivity editProfileActivity) {
        return editProfileActivity.getNavigator();
    }

    public static final EditProfileViewModel getViewModelFor(EditProfileActivity editProfileActivity) {
        return editProfileActivity.getViewModel();
    }

    /**
     * Builds the chooser with option 0 (camera) and option 1 (gallery) and adds it without a
     * container id, so it appears as a dialog. The commit is asynchronous.
     */
    public static final void showFragment(EditProfileActivity editProfileActivity) {
        Fragment chooseImageDialog = ImagePickerDialog.Companion.newInstance(
                new PickerOptionAction(0, editProfileActivity),
                new PickerOptionAction(1, editProfileActivity));
        editProfileActivity.getSupportFragmentManager().beginTransaction()
                .add(chooseImageDialog, chooseImageDialog.getTag()).commit();
    }

    /**
     * Starts the camera capture right away.
     */
    public static final void openCamera(EditProfileActivity editProfileActivity) {
        editProfileActivity.startCameraCapture(new CameraCaptureAction(editProfileActivity));
    }

    /**
     * Starts the gallery pick right away.
     */
    public static final void openGallery(EditProfileActivity editProfileActivity) {
        editProfileActivity.startGalleryPick(new GalleryPickAction(editProfileActivity));
    }

    static {
        // Builds the Kotlin property references for viewModel and userData and stores them in the
        // slots that the two getters read, registering each one through Reflection.property1.
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditProfileActivity.class), "viewModel", "getViewModel()Lcom/elvera/azil/ui/profile/presentation/EditProfileViewModel;");
        Reflection.property1(viewModelProperty);
        delegatedProperties[0] = viewModelProperty;
        PropertyReference1Impl userDataProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditProfileActivity.class), "userData", "getUserData()Lcom/elvera/domain/model/user/UserData;");
        Reflection.property1(userDataProperty);
        delegatedProperties[1] = userDataProperty;
    }
}
