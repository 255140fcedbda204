/*
 * Login view event carrying one error flag, with value equality and a readable string form based
 * on that flag.
 */
package unnamed;

public final class SetPasswordError extends LoginViewEvent {
    public final boolean isError;

    public SetPasswordError(boolean z) {
        super(null);
        this.isError = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SetPasswordError) {
            if (this.isError == ((SetPasswordError) obj).isError) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        boolean z = this.isError;
        // The hash is 1 for true and 0 for false, which keeps it consistent with equals comparing
        // only isError.
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "SetPasswordError(isError=" + this.isError + ")";
    }
}
