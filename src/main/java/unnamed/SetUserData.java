package unnamed;

/**
 * Action carrying a user's name and image, compared by value.
 */
public final class SetUserData extends Action {
    public final String image;
    public final String name;

    public SetUserData(String name, String image) {
        super(null);
        // Both arguments are required; a null one throws before any field is set.
        if (name == null) {
            unnamed.Intrinsics.throwParameterIsNull("name");
            throw null;
        } else if (image == null) {
            unnamed.Intrinsics.throwParameterIsNull("image");
            throw null;
        } else {
            this.name = name;
            this.image = image;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SetUserData) {
                SetUserData setUserData = (SetUserData) obj;
                if (unnamed.Intrinsics.areEqual((Object) this.name, (Object) setUserData.name) && unnamed.Intrinsics.areEqual((Object) this.image, (Object) setUserData.image)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int i = 0;
        // Combines the two hashes as 31 * hash(name) + hash(image), matching the field-wise
        // equals.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.image;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return ClickGuard.appendAndBuild(ClickGuard.createBuilder("SetUserData(name=").append(this.name).append(", image="), this.image, ")");
    }
}
