/*
 * Event that carries a single error flag; equals compares the flag, and hashCode is 1 for true and
 * 0 for false.
 */
package unnamed;

public final class SetNameError extends LoginViewEvent {

    public final boolean isError;

    public SetNameError(boolean isError) {
        super(null);
        this.isError = isError;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof SetNameError) && this.isError == ((SetNameError) other).isError);
    }

    @Override
    public final int hashCode() {
        boolean isError = this.isError;
        if (isError) {
            return 1;
        }
        return isError ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "SetNameError(isError=" + this.isError + ")";
    }
}
