package unnamed;

import com.elvera.data.networking.model.user.body.ResetPasswordData;
import com.elvera.domain.model.HttpError;

/** View model for resetting the password */
public final class ResetPasswordViewModel extends BaseViewModel<Unit, ResetPasswordState> {

  public static final KProperty[] delegatedProperties;

  public boolean isLoading;

  public final UserUseCase userInteractor;

  /**
   * Built once, on the first getResetPasswordData call, from ResetPasswordFactory.INSTANCE; every
   * later call returns that same object.
   */
  public final Lazy resetPasswordDataLazy = k11.a(ResetPasswordFactory.INSTANCE);

  static {
    // Holds one reflective reference, to the resetPasswordData property behind the Lazy field.
    // Reflection.a registers it before it is stored.
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl property =
        new PropertyReference1Impl(
            Reflection.a(ResetPasswordViewModel.class),
            "resetPasswordData",
            "getResetPasswordData()Lcom/elvera/data/networking/model/user/body/ResetPasswordData;");
    Reflection.a(property);
    properties[0] = property;
    delegatedProperties = properties;
  }

  /**
   * Initiates reset password view model
   *
   * @param userInteractor user interactor
   */
  public ResetPasswordViewModel(UserUseCase userInteractor) {
    this.userInteractor = userInteractor;
  }

  /** Returns the result channel of the given view model */
  public static final kf resultLiveDataOf(ResetPasswordViewModel viewModel) {
    return viewModel.resultLiveData;
  }

  /** Gets reset password object */
  public final ResetPasswordData getResetPasswordData() {
    return (ResetPasswordData) resetPasswordDataLazy.getValue();
  }

  /**
   * Handles error
   *
   * @param viewModel view model that reports the error
   * @param error http error
   */
  public static final void handleError(ResetPasswordViewModel viewModel, HttpError error) {
    // Codes 406, 422 and 424 go to errorLiveData as field errors. Any other code goes to
    // resultLiveData as a ServerError that carries the error text.
    switch (error.getErrorCode()) {
      case 406:
        viewModel.errorLiveData.b(CodeInvalidError.INSTANCE);
        break;
      case 422:
        viewModel.errorLiveData.b(CodeExpiredError.INSTANCE);
        break;
      case 424:
        viewModel.errorLiveData.b(new PasswordError(true));
        break;
      default:
        viewModel.resultLiveData.b(new ServerError(error.getError()));
    }
  }
}
