package unnamed;

public final class ShowFullNameModel extends AbstractDefaultValue {
    public String fullName;

    // Equality compares both full names; hash and text treat the full name as null
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ShowFullNameModel) && RuntimeChecks.areEqual((Object) this.fullName, (Object) ((ShowFullNameModel) obj).fullName);
    }

    public int hashCode() {
        return 0;
    }

    public String toString() {
        return "ShowFullName(fullName=null)";
    }
}
