/*
 * Arity-one callback: it casts its argument to ProfileData, throws on null, passes it with
 * owner.owner to ProfileUpdateHelper.updateProfile and returns Unit.
 */
package unnamed;

public final class ProfileUpdateLambda extends Lambda implements Function1 {

    public final NewsItemHandler owner;

    @Override
    public Object invoke(Object o) {
        ProfileData it = (ProfileData) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        ProfileUpdateHelper.updateProfile(owner.owner, it);
        return Unit.INSTANCE;
    }

    public ProfileUpdateLambda(NewsItemHandler owner) {
        super(1);
        this.owner = owner;
    }
}
