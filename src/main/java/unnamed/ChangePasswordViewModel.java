/*
 * View model behind a change-password screen that keeps the typed old and new passwords in a
 * lazily created ChangePasswordData. It turns each user action into ChangePasswordEvent values on
 * errorLiveData. Typing, focus changes, visibility toggles and root taps each emit one to three
 * events in a fixed order, driving field errors, password toggles, focus, the keyboard and the dog
 * image. Validation only checks for empty text and reports whether an error was found.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.elvera.data.networking.model.user.body.ChangePasswordData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChangePasswordViewModel extends BaseViewModel<Unit, ChangePasswordEvent> {

    public boolean isOldPasswordValidated;
    public boolean isNewPasswordValidated;
    public boolean oldPasswordVisible;
    public boolean newPasswordVisible;
    public final UserUseCase userUseCase;
    public final CoroutineDispatchers coroutineContextProvider;

    /**
     * Holds one property reference describing changePasswordData, the lazy-delegated property read
     * through getChangePasswordData.
     */
    public static final KProperty[] $$delegatedProperties;
    public final Lazy changePasswordData$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl changePasswordDataProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class), "changePasswordData", "getChangePasswordData()Lcom/elvera/data/networking/model/user/body/ChangePasswordData;");
        Reflection.property1(changePasswordDataProperty);
        properties[0] = changePasswordDataProperty;
        $$delegatedProperties = properties;
    }

    public final boolean validateOldPassword() {

        // An empty field shows its error and the sad dog; the method returns whether it is empty.
        boolean hasError = ViewUtils.isEmpty(this.getChangePasswordData().getOldPassword());
        // Both events go out through LiveData setValue, which must run on the main thread. Active
        // observers see them in order, while an observer attaching later sees only the last one,
        // the dog state.
        if (hasError) {
            this.errorLiveData.setValue(ChangePasswordEvent.OLD_PASSWORD_ERROR);
            this.errorLiveData.setValue(ChangePasswordEvent.SHOW_SAD_DOG);
        } else {
            this.errorLiveData.setValue(ChangePasswordEvent.REMOVE_OLD_PASSWORD_ERROR);
            this.errorLiveData.setValue(ChangePasswordEvent.SHOW_DEFAULT_DOG);
        }

        return hasError;
    }

    public final boolean validateNewPassword() {
        // Same rule as for the old password: true means the new password is empty and its error is
        // shown.
        boolean hasError = ViewUtils.isEmpty(this.getChangePasswordData().getNewPassword());
        if (hasError) {
            this.errorLiveData.setValue(ChangePasswordEvent.NEW_PASSWORD_ERROR);
            this.errorLiveData.setValue(ChangePasswordEvent.SHOW_SAD_DOG);
        } else {
            this.errorLiveData.setValue(ChangePasswordEvent.REMOVE_NEW_PASSWORD_ERROR);
            this.errorLiveData.setValue(ChangePasswordEvent.SHOW_DEFAULT_DOG);
        }

        return hasError;
    }

    /**
     * Typing stores the password and shows its show/hide toggle while the field has text.
     */
    public final void setOldPassword(String password) {
        // The text is stored first. Then an empty string hides the toggle and any other text shows
        // it, so "a" gives SHOW_OLD_TOGGLE.
        getChangePasswordData().setOldPassword(password);
        errorLiveData.setValue(password.isEmpty() ? ChangePasswordEvent.HIDE_OLD_TOGGLE : ChangePasswordEvent.SHOW_OLD_TOGGLE);
    }

    public final void setNewPassword(String password) {
        getChangePasswordData().setNewPassword(password);
        errorLiveData.setValue(password.isEmpty() ? ChangePasswordEvent.HIDE_NEW_TOGGLE : ChangePasswordEvent.SHOW_NEW_TOGGLE);
    }

    /**
     * The dog looks while a field has the focus; leaving a field checks it.
     */
    public final void onOldPasswordFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            errorLiveData.setValue(ChangePasswordEvent.SHOW_CURIOUS_DOG);
        } else {
            // Losing focus runs the full empty check, so leaving a blank field at once shows its
            // error and the sad dog.
            validateOldPassword();
        }
    }

    public final void onNewPasswordFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            errorLiveData.setValue(ChangePasswordEvent.SHOW_CURIOUS_DOG);
        } else {
            validateNewPassword();
        }
    }

    /**
     * Shows or hides a password; the dog hides its eyes while one is shown.
     */
    public final void toggleOldPassword() {
        // The flag flips first. From the initial false, the first call emits SHOW_OLD_PASSWORD
        // then SHOW_HIDDEN_DOG, and the second emits HIDE_OLD_PASSWORD then SHOW_DEFAULT_DOG.
        oldPasswordVisible = !oldPasswordVisible;
        errorLiveData.setValue(oldPasswordVisible ? ChangePasswordEvent.SHOW_OLD_PASSWORD : ChangePasswordEvent.HIDE_OLD_PASSWORD);
        errorLiveData.setValue(oldPasswordVisible ? ChangePasswordEvent.SHOW_HIDDEN_DOG : ChangePasswordEvent.SHOW_DEFAULT_DOG);
    }

    public final void toggleNewPassword() {
        // Kept apart from the old-password flag, so each field's visibility toggles on its own.
        newPasswordVisible = !newPasswordVisible;
        errorLiveData.setValue(newPasswordVisible ? ChangePasswordEvent.SHOW_NEW_PASSWORD : ChangePasswordEvent.HIDE_NEW_PASSWORD);
        errorLiveData.setValue(newPasswordVisible ? ChangePasswordEvent.SHOW_HIDDEN_DOG : ChangePasswordEvent.SHOW_DEFAULT_DOG);
    }

    /**
     * A tap outside the fields takes the focus and the keyboard away.
     */
    public final void onRootTouched() {
        // Three events in this order: give the root focus, clear field focus, then hide the
        // keyboard.
        errorLiveData.setValue(ChangePasswordEvent.FOCUS_ROOT);
        errorLiveData.setValue(ChangePasswordEvent.CLEAR_FOCUS);
        errorLiveData.setValue(ChangePasswordEvent.HIDE_KEYBOARD);
    }

    public final ChangePasswordData getChangePasswordData() {

        // The first access builds the ChangePasswordData, and later calls return that same
        // instance for the life of this view model.
        Lazy dataLazy = this.changePasswordData$delegate;
        KProperty dataProperty = $$delegatedProperties[0];
        return (ChangePasswordData)dataLazy.getValue();
    }

    /**
     * Return the inherited resultLiveData and errorLiveData of the given view model, named here as
     * navigation and error events.
     */
    public static final MutableLiveData access$getNavigationEvents(ChangePasswordViewModel viewModel) {
        return viewModel.resultLiveData;
    }

    public static final MutableLiveData access$getErrorEvents(ChangePasswordViewModel viewModel) {
        return viewModel.errorLiveData;
    }

    public ChangePasswordViewModel(UserUseCase userUseCase, CoroutineDispatchers coroutineContextProvider) {
        super();
        // Both dependencies must be non-null, and a null one fails the Kotlin parameter check
        // before anything is stored.
        if (userUseCase == null) {
            Intrinsics.checkNotNullParameter(null, "userUseCase");
            throw null;
        }
        if (coroutineContextProvider == null) {
            Intrinsics.checkNotNullParameter(null, "coroutineContextProvider");
            throw null;
        }
        this.userUseCase = userUseCase;
        this.coroutineContextProvider = coroutineContextProvider;

        // Only the factory is set here; the data object itself is created on the first
        // getChangePasswordData call.
        this.changePasswordData$delegate = LazyKt.lazy(ChangePasswordData::new);
    }
}
