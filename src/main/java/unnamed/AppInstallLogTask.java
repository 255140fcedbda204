/*
 * Runs against the measurement service after making sure it is initialized. It copies the pending
 * ids-to-reset list, then deletes every stored row for the callback's app id across nine tables
 * and logs the count. It then records the install: from the given callback as is when both the
 * supplier flag and the reset-metadata config flag are on, or otherwise from metadata rebuilt
 * through the package manager. In both paths, recording happens only when the callback's dispatch
 * flag is set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Runnable that resets the stored analytics data of an app and logs its install information.
 */
public final class AppInstallLogTask implements Runnable {

    public final AuthRepository repository;
    public final PropertyCallback appMeasurement;

    public AppInstallLogTask(AuthRepository repository, PropertyCallback callback) {
        this.repository = repository;
        appMeasurement = callback;
    }

    @Override
    public void run() {
        repository.app.ensureInitialized();
        AppMeasurement server = repository.app;
        PropertyCallback callback = appMeasurement;
        // idsCopy gets a fresh list, so later changes to idsToReset do not reach it. When
        // idsToReset is null, idsCopy keeps whatever it held before.
        if (server.idsToReset != null) {
            server.idsCopy = new ArrayList();
            server.idsCopy.addAll(server.idsToReset);
        }
        DatabaseHelper db = server.getDatabaseHelper();
        String appId = callback.appId;
        ViewUtils.checkNotEmpty(appId);
        db.beginTransaction();
        db.endTransaction();
        try {
            SQLiteDatabase database = db.getWritableDatabase();
            String[] args = new String[]{appId};
            // Counts from the nine tables are summed. For example, 1 app row, 40 events and 3 user
            // attributes give 44, which produces one info log line; a total of 0 logs nothing.
            int deleted = (((((((((database.delete("apps", "app_id=?", args) + 0) + database.delete("events", "app_id=?", args)) + database.delete("user_attributes", "app_id=?", args)) + database.delete("conditional_properties", "app_id=?", args)) + database.delete("raw_events", "app_id=?", args)) + database.delete("raw_events_metadata", "app_id=?", args)) + database.delete("queue", "app_id=?", args)) + database.delete("audience_filter_values", "app_id=?", args)) + database.delete("main_event_params", "app_id=?", args));
            if (deleted > 0) {
                db.getLogger().info.log("Reset analytics data. app, records", appId, Integer.valueOf(deleted));
            }
        } catch (SQLiteException e) {
            // A SQLite failure stops the deletes that have not run yet and is logged with the
            // formatted app id. The install step below still runs.
            db.getLogger().error.log("Error resetting analytics data. appId, error", LogFormatter.format(appId), e);
        }
        // Both flags must be on to skip the package-manager lookup; in that case the callback
        // itself is recorded.
        if (((BuildInfo) Flags.supplier.get()).isEnabled() && server.app.config.isEnabled(DispatchConstants.RESET_METADATA_FLAG)) {
            if (callback.dispatch) {
                server.recordInstall(callback);
                return;
            } else {
                return;
            }
        } else {
            Context context = server.app.context;
            String packageName = callback.appId;
            String appName = callback.appName;
            boolean dispatch = callback.dispatch;
            boolean installFlag = callback.installFlag;
            boolean firstOpen = callback.isFirstOpen;
            PropertyCallback metadata = null;
            long timestamp = callback.timestamp;
            String installSource = callback.installSource;
            String appVersionName = callback.appVersionName;
            // Stays the literal Unknown when no package info comes back. The same value is used in
            // the not-found log message.
            String appVersion = "Unknown";
            PackageManager packageManager = context.getPackageManager();
            // When there is no package manager, metadata stays null, and that null is what reaches
            // recordInstall when dispatch is set.
            if (packageManager == null) {
                server.app.getLogger().error.log("PackageManager is null, can not log app install information");
            } else {
                String installer;
                try {
                    installer = packageManager.getInstallerPackageName(packageName);
                } catch (IllegalArgumentException e) {
                    server.app.getLogger().error.log("Error retrieving installer package name. appId", LogFormatter.format(packageName));
                    installer = "Unknown";
                }
                // Installer mapping: null becomes manual_install, the store's own package name
                // becomes an empty string, and a lookup error has already set Unknown.
                if (installer == null) {
                    installer = "manual_install";
                } else if ("com.android.vending".equals(installer)) {
                    installer = "";
                }
                try {
                    PackageInfo packageInfo = PackageHelper.of(context).context.getPackageManager().getPackageInfo(packageName, 0);
                    // Integer.MIN_VALUE is kept as the version code when package info is null.
                    long versionCode = Integer.MIN_VALUE;
                    if (packageInfo != null) {
                        CharSequence label = PackageHelper.of(context).getApplicationLabel(packageName);
                        if (!TextUtils.isEmpty(label)) {
                            appVersion = label.toString();
                        }
                        String versionName = packageInfo.versionName;
                        versionCode = (long) packageInfo.versionCode;
                        appVersion = versionName;
                    }
                    server.app.config.init();
                    long appHash = server.app.getRepo().getAppHash(context, packageName);
                    // The callback's version name is passed on only when the feature flag and the
                    // per-package version-name config are both on; otherwise it becomes null.
                    if (!FeatureFlags.isEnabled() || !server.app.config.isEnabled(packageName, DispatchConstants.VERSION_NAME_FLAG)) {
                        appVersionName = null;
                    }
                    metadata = new PropertyCallback(packageName, appName, appVersion, versionCode, installer, 22048L, appHash, null, dispatch, false, "", 0L, timestamp, 0, installFlag, firstOpen, false, installSource, null, 0L, null, appVersionName);
                } catch (PackageManager.NameNotFoundException e) {
                    // A missing package leaves metadata null, so recordInstall below receives null
                    // when dispatch is set.
                    server.app.getLogger().error.log("Error retrieving newly installed package info. appId, appName", LogFormatter.format(packageName), appVersion);
                }
            }
            if (appMeasurement.dispatch) {
                server.recordInstall(metadata);
            }
        }
    }
}
