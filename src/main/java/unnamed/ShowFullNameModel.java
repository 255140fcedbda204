package unnamed;

public final class ShowFullNameModel extends AbstractDefaultValue {
    public String fullName;

    // Equality, hash and text treat this instance's full name as null
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ShowFullNameModel) && RuntimeChecks.areEqual((Object) null, (Object) ((ShowFullNameModel) obj).fullName);
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        return "ShowFullName(fullName=null)";
    }
}
