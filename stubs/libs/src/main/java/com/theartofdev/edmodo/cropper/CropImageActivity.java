// Stand-in for com.theartofdev.edmodo:android-image-cropper (not served by any registry): shows the
// picked image and, on "Crop", cuts the centred crop window (the options' aspect and padding) out of
// it, writes it as a JPEG to the cache and returns its file uri as CROP_IMAGE_EXTRA_RESULT. Back
// cancels.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private Bitmap source;
    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri uri = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            source = null;
        }
        if (source == null) {
            // The library sends its error back in CROP_IMAGE_EXTRA_RESULT with this code; here the
            // result carries no data.
            setResult(204);
            finish();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setImageBitmap(source);
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());
        layout.addView(crop);
        setContentView(layout);
    }

    /**
     * The crop is always the centred starting window, because the library's handles for moving and
     * resizing it are not offered here.
     */
    private void crop() {
        int width = source.getWidth(), height = source.getHeight();
        int cropWidth = Math.round(width * (1 - 2 * options.initialCropWindowPaddingRatio));
        int cropHeight = Math.round(height * (1 - 2 * options.initialCropWindowPaddingRatio));
        if (options.aspectRatio > 0) {
            if (cropWidth > cropHeight * options.aspectRatio) cropWidth = Math.round(cropHeight * options.aspectRatio);
            else cropHeight = Math.round(cropWidth / options.aspectRatio);
        }
        cropWidth = Math.max(1, cropWidth);
        cropHeight = Math.max(1, cropHeight);
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(204);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(Uri.fromFile(file))));
        finish();
    }
}
