package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.elvera.data.networking.model.user.body.ResetPasswordData;

/** Factory that instantiates reset password data objects */
public final class ResetPasswordFactory extends Lambda implements Function0 {
  public static final ResetPasswordFactory INSTANCE = new ResetPasswordFactory();

  public ResetPasswordFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    // Every invoke builds a new object with empty fields. Through the Lazy, each view model uses
    // only the first one.
    return new ResetPasswordData();
  }
}
