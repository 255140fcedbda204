/*
 * StoryAction that carries a user's name and image, with value semantics. Two instances are equal
 * when both strings match, and hashCode and toString use the same two fields.
 */
package unnamed;

public final class SetUserData extends StoryAction {
    public final String image;
    public final String name;

    public SetUserData(String name, String image) {
        super(null);
        // Null name or image is rejected by checkNotNullParameter, which throws, so built
        // instances always hold non-null strings.
        if (name == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        } else if (image == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "image");
            throw null;
        } else {
            this.name = name;
            this.image = image;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true without comparing fields.
        if (this != obj) {
            if (obj instanceof SetUserData) {
                SetUserData setUserData = (SetUserData) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.name, (Object) setUserData.name) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.image, (Object) setUserData.image)) {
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
        // The result is 31 times the name hash plus the image hash. For name "a" (97) and image
        // "b" (98), that is 97*31+98 = 3105.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.image;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // For name "a" and image "b", this gives SetUserData(name=a, image=b).
        return "SetUserData(name=" + this.name + ", image=" + this.image + ")";
    }
}
