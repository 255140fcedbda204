package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.elvera.data.networking.model.user.body.ResetPasswordData;
import com.elvera.domain.model.HttpError;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/** View model for resetting the password */
public final class ResetPasswordViewModel extends BaseViewModel<Unit, ResetPasswordState> {

  public static final KProperty[] delegatedProperties;

  public boolean isLoading;
  public boolean passwordVisible;

  public final UserUseCase userInteractor;

  /**
   * Built once, on the first getResetPasswordData call, from ResetPasswordFactory.INSTANCE; every
   * later call returns that same object.
   */
  public final Lazy resetPasswordDataLazy = LazyKt.lazy(ResetPasswordFactory.INSTANCE);

  static {
    // Holds one reflective reference, to the resetPasswordData property behind the Lazy field.
    // Reflection.property1 registers it before it is stored.
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl property =
        new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class),
            "resetPasswordData",
            "getResetPasswordData()Lcom/elvera/data/networking/model/user/body/ResetPasswordData;");
    Reflection.property1(property);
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
  public static final MutableLiveData resultLiveDataOf(ResetPasswordViewModel viewModel) {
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
        viewModel.errorLiveData.setValue(CodeInvalidError.INSTANCE);
        break;
      case 422:
        viewModel.errorLiveData.setValue(CodeExpiredError.INSTANCE);
        break;
      case 424:
        viewModel.errorLiveData.setValue(new PasswordError(true));
        break;
      default:
        viewModel.resultLiveData.setValue(new ServerError(error.getError()));
    }
  }
}
