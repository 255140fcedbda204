package unnamed;

import com.elvera.data.networking.model.user.body.ChangePasswordData;

public final class ChangePasswordViewModel extends BaseViewModel<Unit, ChangePasswordEvent> {

    public boolean isOldPasswordValidated;
    public boolean isNewPasswordValidated;
    public final UserUseCase userUseCase;
    public final CoroutineDispatchers coroutineContextProvider;

    public static final KProperty[] $$delegatedProperties;
    public final Lazy changePasswordData$delegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl changePasswordDataProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class), "changePasswordData", "getChangePasswordData()Lcom/elvera/data/networking/model/user/body/ChangePasswordData;");
        Reflection.property1(changePasswordDataProperty);
        properties[0] = changePasswordDataProperty;
        $$delegatedProperties = properties;
    }

    /**
     * The two setValue calls reach active observers in turn. An observer that is inactive at that
     * point later receives only the dog event.
     */
    public final boolean validateOldPassword() {

        // The error events are posted when isEmpty returns false. The method returns isEmpty's
        // result unchanged.
        boolean hasError = ViewUtils.isEmpty(this.getChangePasswordData().getOldPassword());
        if (!hasError) {
            this.errorLiveData.setValue(ChangePasswordEvent.OLD_PASSWORD_ERROR);
            this.errorLiveData.setValue(ChangePasswordEvent.SHOW_SAD_DOG);
        } else {
            this.errorLiveData.setValue(ChangePasswordEvent.REMOVE_OLD_PASSWORD_ERROR);
            this.errorLiveData.setValue(ChangePasswordEvent.SHOW_DEFAULT_DOG);
        }

        return hasError;
    }

    public final boolean validateNewPassword() {
        boolean hasError = ViewUtils.isEmpty(this.getChangePasswordData().getNewPassword());
        if (!hasError) {
            this.errorLiveData.setValue(ChangePasswordEvent.NEW_PASSWORD_ERROR);
            this.errorLiveData.setValue(ChangePasswordEvent.SHOW_SAD_DOG);
        } else {
            this.errorLiveData.setValue(ChangePasswordEvent.REMOVE_NEW_PASSWORD_ERROR);
            this.errorLiveData.setValue(ChangePasswordEvent.SHOW_DEFAULT_DOG);
        }

        return hasError;
    }

    /**
     * Created once per view model, so edits to the returned object persist between calls.
     */
    public final ChangePasswordData getChangePasswordData() {

        Lazy dataLazy = this.changePasswordData$delegate;
        KProperty dataProperty = $$delegatedProperties[0];
        return (ChangePasswordData)dataLazy.getValue();
    }

    /**
     * Gives code outside this class access to the inherited live data.
     */
    public static final MutableLiveData access$getNavigationEvents(ChangePasswordViewModel viewModel) {
        return viewModel.resultLiveData;
    }

    public static final MutableLiveData access$getErrorEvents(ChangePasswordViewModel viewModel) {
        return viewModel.errorLiveData;
    }

    public ChangePasswordViewModel(UserUseCase userUseCase, CoroutineDispatchers coroutineContextProvider) {
        super();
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

        // The provider is shared, but each view model still gets its own data object.
        this.changePasswordData$delegate = LazyKt.lazy(DefaultChangePasswordDataProvider.INSTANCE);
    }
}
