/*
 * Base activity that gets a picture from the gallery or the camera, sends it through the crop
 * screen and hands the cropped Uri to a callback supplied by the caller. startGalleryPick and
 * startCameraCapture store the callback in onUriSelected and launch request 1 or 2.
 * onActivityResult turns either result into crop request 203 and invokes the callback when the
 * crop returns. When permissions are missing, a rationale is shown whose action calls
 * requestPermissions with code 11, 12 or 13.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.elvera.azil.App;
import com.elvera.azil.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class ImagePickerActivity extends BaseActivity {
    /**
     * Set just before the camera launches and read when request 2 returns; it stays null if the
     * temp file could not be created.
     */
    public Uri cameraOutputUri;
    /**
     * Starts as a no-op action; each pick call replaces it, so only the most recent callback
     * receives a Uri.
     */
    public Function1<? super Uri, Unit> onUriSelected = ImagePickerEmptyUriAction.INSTANCE;

    public final void startGalleryPick(Function1<? super Uri, Unit> function1) {
        if (function1 != null) {
            this.onUriSelected = function1;
            // A result of 0 is PackageManager.PERMISSION_GRANTED, and with read access the system
            // picker opens directly under request code 1.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                return;
            }
            String string = getString(R.string.gallery_access);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.gallery_access)");
            // Turns the integer it is invoked with into a permission request through
            // requestPermissions.
            final class GalleryPermissionAction extends Lambda implements Function1 {
                @Override
                public Object invoke(Object p1) {
                    int intValue = ((Number) p1).intValue();
                    ImagePickerActivity.requestPermissions(ImagePickerActivity.this, intValue);
                    return Unit.INSTANCE;
                }

                public GalleryPermissionAction() {
                    super(1);
                }
            }
            // Code 13 is the value that requestPermissions maps to a request for the read-storage
            // permission.
            ViewUtils.showRationale(this, string, new GalleryPermissionAction(), 13);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "onGalleryUri");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CropImageOptions cropOptions;
        Intent intent;
        Bundle bundle;
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the callback never runs for them.
        if (resultCode == Activity.RESULT_OK) {
            CropImage.ActivityResult cropResult = null;
            if (requestCode == 1) {
                // The gallery returns the chosen image as the intent's data; a null intent leaves
                // the crop source null.
                Uri uri = data != null ? (Uri) data.getData() : null;
                cropOptions = new CropImageOptions();
                cropOptions.validate();
                cropOptions.validate();
                intent = new Intent();
                // The crop screen gets the source Uri and default options in a bundle, and its
                // result comes back under code 203.
                intent.setClass(this, CropImageActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                startActivityForResult(intent, 203);
            } else if (requestCode == 203 && data != null) {
                if (data != null) {
                    cropResult = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                }
                Intrinsics.checkNotNullExpressionValue(cropResult, "result");
                Uri croppedUri = cropResult.getUri();
                Intrinsics.checkNotNullExpressionValue(croppedUri, "result.uri");
                this.onUriSelected.invoke(croppedUri);
            } else if (requestCode == 2) {
                cropOptions = new CropImageOptions();
                cropOptions.validate();
                cropOptions.validate();
                intent = new Intent();
                intent.setClass(this, CropImageActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", this.cameraOutputUri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                startActivityForResult(intent, 203);
            }
        }
    }

    @SuppressLint({"NewApi"})
    public final void startCameraCapture(Function1<? super Uri, Unit> onCameraUri) {
        int runtimePermissions;
        File file;
        if (onCameraUri != null) {
            this.onUriSelected = onCameraUri;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            Uri uri = null;
            // When no app can handle the capture intent, the method returns without asking for
            // permissions or invoking the callback.
            if (intent.resolveActivity(getPackageManager()) != null) {
                int cameraPermission = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
                int writeExternalPermission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
                // Runtime permission prompts exist only from API 23, so on older versions the
                // rationale branches below are skipped.
                if (Build.VERSION.SDK_INT >= 23) {
                    runtimePermissions = 1;
                } else {
                    runtimePermissions = 0;
                }
                if (cameraPermission == 0 && writeExternalPermission == 0) {
                    // The prefix ends with the local time, so a capture at 14:05:09 gives a prefix
                    // ending in _140509; createTempFile then adds a unique part and the .jpeg
                    // suffix.
                    String dirName = "IMG_ " + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    // When external storage is mounted, the app's Pictures directory is used;
                    // otherwise the cache directory is used, and it is created if absent.
                    if (Intrinsics.areEqual("mounted", Environment.getExternalStorageState())) {
                        file = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    } else {
                        file = App.getInstance().getCacheDir();
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    }
                    try {
                        File photoFile = File.createTempFile(dirName, ".jpeg", file);
                        // From API 24, passing a file Uri to another app raises an exception, so a
                        // FileProvider content Uri is handed to the camera instead.
                        if (Build.VERSION.SDK_INT >= 24) {
                            uri = FileProvider.getUriForFile(App.getInstance(), "com.elvera.azil.provider", photoFile);
                        } else {
                            uri = Uri.fromFile(photoFile);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The value is stored even when null, which clears any earlier Uri, and
                    // without a Uri the camera is not launched.
                    this.cameraOutputUri = uri;
                    if (uri != null) {
                        // The output extra tells the camera app where to write the full image,
                        // which is why request 2 reads cameraOutputUri.
                        intent.putExtra("output", uri);
                        startActivityForResult(intent, 2);
                        return;
                    }
                    return;
                }
                // The branches go from both permissions missing to one missing, so exactly one
                // rationale is shown, covering just the denied set: code 11, 12 or 13.
                if (cameraPermission == PackageManager.PERMISSION_DENIED && writeExternalPermission == PackageManager.PERMISSION_DENIED && runtimePermissions != 0) {
                    String string = getString(R.string.camera_gallery_access);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(\n            R…ng.camera_gallery_access)");
                    ViewUtils.showRationale(this, string, new ImagePickerPermissionAction(0, this), 11);
                } else if (cameraPermission == PackageManager.PERMISSION_DENIED && runtimePermissions != 0) {
                    String string = getString(R.string.camera_access);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.camera_access)");
                    ViewUtils.showRationale(this, string, new ImagePickerPermissionAction(1, this), 12);
                } else if (writeExternalPermission == PackageManager.PERMISSION_DENIED && runtimePermissions != 0) {
                    String string = getString(R.string.gallery_access);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.gallery_access)");
                    ViewUtils.showRationale(this, string, new ImagePickerPermissionAction(2, this), 13);
                }
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "onCameraUri");
        throw null;
    }

    /**
     * Maps rationale codes to system requests: 11 asks for camera and write-storage access and 12
     * for camera access alone, both under request code 2. Code 13 asks for read-storage access
     * under request code 1. Other codes, and devices below API 23, get no request.
     */
    public static final void requestPermissions(ImagePickerActivity activity, int requestCode) {
        if (activity == null) {
            throw null;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (requestCode == 11) {
                activity.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
            } else if (requestCode == 12) {
                activity.requestPermissions(new String[]{"android.permission.CAMERA"}, 2);
            } else if (requestCode == 13) {
                activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
            }
        }
    }
}
