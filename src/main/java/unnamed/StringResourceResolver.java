package unnamed;

import android.content.Context;
import android.content.res.Resources;

import javax.annotation.Nullable;

/**
 * A utility class to retrieve a string resources.
 */
public class StringResourceResolver {

    public final Resources resources;
    public final String packageName;

    /**
     * Constructor
     *
     * @param context The context used to get a Resources instance.
     */
    public StringResourceResolver(Context context) {
        ViewUtils.checkNotNull((Object) context);
        this.resources = context.getResources();
        // The package is taken from a known common resource, so later lookups by name search that
        // package.
        this.packageName = this.resources.getResourcePackageName(CommonStrings.common_google_play_services_unknown_issue);
    }

    /**
     * Gets a string resource by a resource name.
     *
     * @param resourceName The full name to resolve.
     *
     * @return the string corresponding to {@code resourceName}, or null if not found.
     */
    public @Nullable
    String getStringByName(String resourceName) {
        int id = this.resources.getIdentifier(resourceName, "string", this.packageName);
        // getIdentifier returns 0 for an unknown name, which is mapped to null instead of
        // throwing.
        return id == 0 ? null : this.resources.getString(id);
    }
}
