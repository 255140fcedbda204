/*
 * A parcelable request carrying a version, the caller's pid, a priority, a package name, an auth
 * binder or account, scopes, extras, two feature arrays and an enabled flag. writeToParcel writes
 * each field under a numbered tag between an opening and a closing object header. The full
 * constructor stores the fields, but below version 2 it derives the account from the binder and
 * does not keep the binder itself.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public class ServiceRequest extends ParcelableBase {
  public static final Parcelable.Creator<ServiceRequest> CREATOR;
  public final int version;
  public int priority;
  public final int pid;
  public Scope[] scopes;
  public Bundle extras;
  public Account account;
  public Event[] features;
  public Event[] optionalFeatures;
  public boolean enabled;
  public String packageName;
  public IBinder binder;

  /**
   * A new request is version 4, enabled, with priority StatusCodes.SUCCESS; every other field
   * stays null until set.
   */
  public ServiceRequest(int pid) {
    this.version = 4;
    this.priority = StatusCodes.SUCCESS;
    this.pid = pid;
    this.enabled = true;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The returned position must be passed to finishObjectHeader at the end, so every field write
    // has to come between these two calls.
    int beginObjectHeader = ViewUtils.beginObjectHeader(dest);
    ViewUtils.writeInt(dest, 1, this.version);
    ViewUtils.writeInt(dest, 2, this.pid);
    ViewUtils.writeInt(dest, 3, this.priority);
    ViewUtils.writeString(dest, 4, this.packageName, false);
    ViewUtils.writeIBinder(dest, 5, this.binder, false);
    ViewUtils.writeTypedArray(dest, 6, this.scopes, flags, false);
    ViewUtils.writeBundle(dest, 7, this.extras, false);
    ViewUtils.writeParcelable(dest, 8, this.account, flags, false);
    // No field is written under tag 9; the tags go from 8 to 10.
    ViewUtils.writeTypedArray(dest, 10, this.features, flags, false);
    ViewUtils.writeTypedArray(dest, 11, this.optionalFeatures, flags, false);
    ViewUtils.writeBoolean(dest, 12, this.enabled);
    ViewUtils.finishObjectHeader(dest, beginObjectHeader);
  }

  public ServiceRequest(final int version, final int pid, final int priority, final String packageName, final IBinder binder, final Scope[] scopes, final Bundle extras, final Account account, final Event[] features, final Event[] optionalFeatures, final boolean enabled) {
    this.version = version;
    this.pid = pid;
    this.priority = priority;
    // An equal string is swapped for the literal; the stored value is the same either way.
    if ("com.google.android.gms".equals(packageName)) {
      this.packageName = "com.google.android.gms";
    } else {
      this.packageName = packageName;
    }
    // Below version 2 the account argument is ignored: the account is resolved from the binder and
    // the binder is not stored, and a null binder leaves account null. For example, version 1 with
    // a binder keeps only the resolved account. From version 2 on, both values are kept as given.
    if (version < 2) {
      Account resolvedAccount;
      if (binder != null) {
        resolvedAccount = AccountResolver.getAccount(AuthInterface.Stub.asInterface(binder));
      } else {
        resolvedAccount = null;
      }
      this.account = resolvedAccount;
    }
    else {
      this.binder = binder;
      this.account = account;
    }
    this.scopes = scopes;
    this.extras = extras;
    this.features = features;
    this.optionalFeatures = optionalFeatures;
    this.enabled = enabled;
  }

  static {
    CREATOR = new SignInCreator();
  }
}
