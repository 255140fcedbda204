/*
 * ImageButton that supports background and image tinting through two helpers. The constructor
 * chain ends in the three-argument constructor, which creates and loads the background helper,
 * then the image helper, from the same attributes and style. Each override that changes a
 * drawable, image or view state calls the superclass first and then tells the matching helper, so
 * tints are reapplied to what is now shown; the tint getters and setters only forward to the
 * helpers.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class TintImageButton extends ImageButton {
    /**
     * Assigned only after super returns, so both helpers are null while the ImageButton
     * constructor runs; the null checks below cover overridden setters it may call.
     */
    public final BackgroundTintHelper mBackgroundTintHelper;
    public final ImageHelper mImageHelper;

    public TintImageButton(Context context) {
        // Chains to the two-argument constructor with no attributes, which then supplies the
        // default style.
        this(context, null);
    }

    /**
     * State changes such as pressed or focused can select a different color from a ColorStateList,
     * so both tints are reapplied here.
     */
    public void drawableStateChanged() {
        super.drawableStateChanged();
        BackgroundTintHelper backgroundTintHelper = this.mBackgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applySupportBackgroundTint();
        }
        ImageHelper imageHelper = this.mImageHelper;
        if (imageHelper != null) {
            imageHelper.applySupportImageTint();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundTintHelper = this.mBackgroundTintHelper;
        return backgroundTintHelper != null ? backgroundTintHelper.getSupportBackgroundTintList() : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundTintHelper = this.mBackgroundTintHelper;
        return backgroundTintHelper != null ? backgroundTintHelper.getSupportBackgroundTintMode() : null;
    }

    public ColorStateList getSupportImageTintList() {
        TintState tintInfo;
        ImageHelper imageHelper = this.mImageHelper;
        // Null both when the image helper is absent and when it holds no TintState.
        if (imageHelper == null || (tintInfo = imageHelper.tintInfo) == null) {
            return null;
        }
        return tintInfo.tintList;
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        TintState tintInfo;
        ImageHelper imageHelper = this.mImageHelper;
        if (imageHelper == null || (tintInfo = imageHelper.tintInfo) == null) {
            return null;
        }
        return tintInfo.tintMode;
    }

    @Override
    public boolean hasOverlappingRendering() {
        // False when the image helper's view has a RippleDrawable background, otherwise the
        // superclass answer.
        return !(mImageHelper.view.getBackground() instanceof RippleDrawable) && super.hasOverlappingRendering();
    }

    public void setBackgroundDrawable(Drawable drawable) {
        // Superclass installs the drawable first so the helper reacts to the new background.
        super.setBackgroundDrawable(drawable);
        BackgroundTintHelper backgroundTintHelper = this.mBackgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundDrawable();
        }
    }

    public void setBackgroundResource(int i) {
        // Superclass applies the resource first; the helper receives the same id afterwards.
        super.setBackgroundResource(i);
        BackgroundTintHelper backgroundTintHelper = this.mBackgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundResource(i);
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        // Image is set before the tint is reapplied, so the tint lands on the new bitmap.
        super.setImageBitmap(bitmap);
        ImageHelper imageHelper = this.mImageHelper;
        if (imageHelper != null) {
            imageHelper.applySupportImageTint();
        }
    }

    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        ImageHelper imageHelper = this.mImageHelper;
        if (imageHelper != null) {
            imageHelper.applySupportImageTint();
        }
    }

    public void setImageResource(int i) {
        // Delegated to the image helper as a whole; the superclass method is not called here.
        this.mImageHelper.setImageResource(i);
    }

    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        ImageHelper imageHelper = this.mImageHelper;
        if (imageHelper != null) {
            imageHelper.applySupportImageTint();
        }
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        BackgroundTintHelper backgroundTintHelper = this.mBackgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        BackgroundTintHelper backgroundTintHelper = this.mBackgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintMode(mode);
        }
    }

    public void setSupportImageTintList(ColorStateList colorStateList) {
        ImageHelper imageHelper = this.mImageHelper;
        if (imageHelper != null) {
            imageHelper.setSupportImageTintList(colorStateList);
        }
    }

    public void setSupportImageTintMode(PorterDuff.Mode mode) {
        ImageHelper imageHelper = this.mImageHelper;
        if (imageHelper != null) {
            imageHelper.setSupportImageTintMode(mode);
        }
    }

    public TintImageButton(Context context, AttributeSet attributeSet) {
        // Falls back to the imageButtonStyle theme attribute as the default style.
        this(context, attributeSet, AttrIds.imageButtonStyle);
    }

    public TintImageButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.mBackgroundTintHelper = new BackgroundTintHelper(this);
        ThemeChecker.verifyTheme(context);
        this.mBackgroundTintHelper.loadFromAttributes(attributeSet, i);
        ImageHelper imageHelper = new ImageHelper(this);
        this.mImageHelper = imageHelper;
        imageHelper.loadFromAttributes(attributeSet, i);
    }
}
