/*
 * Runs a change-password screen. Focus and text changes in the old- and new-password fields go
 * straight to a view model. Taps on the two show/hide toggles, the change button, the back icon
 * and the return button all pass through one throttled dispatcher, onClicked. The view model is
 * created lazily on first use and answers through two LiveData streams, whose observers pass each
 * value to handleState or handleAction. handleState drives the progress bar and error snackbars,
 * while handleAction turns each event, by its enum ordinal, into one view change such as a fading
 * error label, a swapped image or a masked field. Views are looked up by id through a small
 * per-activity cache, which finds them only after onCreate has set the layout.
 */
package com.elvera.azil.ui.profile.view.editpassword;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.elvera.azil.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

import unnamed.DataState;
import unnamed.BaseActivity;
import unnamed.ChangePasswordCoroutineKt;
import unnamed.ChangePasswordEvent;
import unnamed.ChangePasswordViewModel;
import unnamed.EditPasswordObserver;
import unnamed.Loading;
import unnamed.NoInternet;
import unnamed.ServerError;
import unnamed.SuccessResult;
import unnamed.TextWatcherAdapter;
import unnamed.ViewIds;
import unnamed.ViewUtils;

public final class EditPasswordActivity extends BaseActivity {

    public EditPasswordActivity() {
        // The view model is resolved only on the first getViewModel call.
        this.viewModelLazy = ViewModelCompat.viewModel(this, ChangePasswordViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the lookups below, since findCachedView relies on
        // findViewById and would get null for every id before it.
        this.setContentView(R.layout.activity_edit_password);
        ((TextInputEditText) this.findCachedView(ViewIds.oldPasswordInput)).setOnFocusChangeListener((v, hasFocus) -> getViewModel().onOldPasswordFocusChanged(hasFocus));
        ((TextInputEditText) this.findCachedView(ViewIds.newPasswordInput)).setOnFocusChangeListener((v, hasFocus) -> getViewModel().onNewPasswordFocusChanged(hasFocus));
        ((TextInputEditText) this.findCachedView(ViewIds.oldPasswordInput)).addTextChangedListener(new TextWatcherAdapter(text -> {
            // Each edit sends the full current text to the view model; Unit.INSTANCE is returned
            // only because the callback is a Kotlin function type that must return a value.
            getViewModel().setOldPassword(text);
            return Unit.INSTANCE;
        }));
        ((TextInputEditText) this.findCachedView(ViewIds.newPasswordInput)).addTextChangedListener(new TextWatcherAdapter(text -> {
            getViewModel().setNewPassword(text);
            return Unit.INSTANCE;
        }));

        // each clickable view gets its own last-click time so taps within 1000 ms are ignored
        TextView toggleOldPassword = (TextView) this.findCachedView(ViewIds.toggleOldPassword);
        // A LongRef is a mutable holder the click lambda can write to; starting at 0 lets the
        // first tap through, since the current time is far past 0 plus 1000 ms.
        LongRef toggleOldPasswordClickTime = new LongRef();
        toggleOldPasswordClickTime.element = 0L;
        toggleOldPassword.setOnClickListener(v -> onClicked(0, 1000L, toggleOldPasswordClickTime));

        TextView toggleNewPassword = (TextView) this.findCachedView(ViewIds.toggleNewPassword);
        LongRef toggleNewPasswordClickTime = new LongRef();
        toggleNewPasswordClickTime.element = 0L;
        toggleNewPassword.setOnClickListener(v -> onClicked(1, 1000L, toggleNewPasswordClickTime));

        Button change = (Button) this.findCachedView(ViewIds.change);
        LongRef changeClickTime = new LongRef();
        changeClickTime.element = 0L;
        change.setOnClickListener(v -> onClicked(2, 1000L, changeClickTime));

        ImageView back = (ImageView) this.findCachedView(ViewIds.back);
        LongRef backClickTime = new LongRef();
        backClickTime.element = 0L;
        back.setOnClickListener(v -> onClicked(3, 1000L, backClickTime));

        ((CoordinatorLayout) this.findCachedView(ViewIds.rootLayout)).setOnTouchListener((v, event) -> {
            // Every touch on the root is reported to the view model, and returning false leaves
            // the event unconsumed so the layout still handles it normally.
            getViewModel().onRootTouched();
            return false;
        });

        Button returnButton = (Button) this.findCachedView(ViewIds.returnButton);
        LongRef returnButtonClickTime = new LongRef();
        returnButtonClickTime.element = 0L;
        returnButton.setOnClickListener(v -> onClicked(4, 1000L, returnButtonClickTime));

        // Observers are tied to this activity's lifecycle, so updates stop when the activity is
        // destroyed. Index 1 routes to state handling and index 0 to action handling.
        this.getViewModel().resultLiveData.observe(this, new EditPasswordObserver<>(1, this));
        this.getViewModel().errorLiveData.observe(this, new EditPasswordObserver<>(0, this));
    }

    /**
     * The taps, each at most once a second: 0 and 1 show or hide the old and the new password,
     * 2 changes the password, 3 (back) and 4 (return after success) close the screen.
     */
    private void onClicked(int type, long throttleMs, LongRef lastClick) {
        // Ignores a tap unless more than throttleMs has passed since the last accepted one: with
        // the last tap at 5000 ms and a 1000 ms window, a tap at 6000 is dropped (6000 <= 6000)
        // and one at 6001 is accepted.
        if (System.currentTimeMillis() <= lastClick.element + throttleMs) {
            return;
        }
        // Only accepted taps update the stored time, so a burst of rapid taps does not keep
        // pushing the window forward.
        lastClick.element = System.currentTimeMillis();
        if (type == 0) {
            getViewModel().toggleOldPassword();
        } else if (type == 1) {
            getViewModel().toggleNewPassword();
        } else if (type == 2) {
            ChangePasswordCoroutineKt.changePassword(getViewModel());
        } else {
            // Every type other than 0, 1 and 2 reaches this branch, so back, return and any
            // unexpected type all close the activity.
            finish();
        }
    }

    /**
     * Returns the instance held by the Lazy built in the constructor, resolving it on the first
     * call and handing back that same object on later calls.
     */
    public final ChangePasswordViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        KProperty property = delegatedProperties[0];
        return (ChangePasswordViewModel) lazy.getValue();
    }

    /**
     * Reacts to a request state: no-internet and server errors hide the progress bar and show a
     * snackbar on the root layout, loading shows the bar, success only hides it, and any other
     * state leaves the screen unchanged.
     */
    public static final void handleState(EditPasswordActivity activity, DataState state) {
        if (state instanceof NoInternet) {
            ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
            // checkExpressionValueIsNotNull throws if the view was not found, so a missing id
            // fails here rather than inside the ViewUtils call.
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            ViewUtils.hide(progressBar);
            String message = activity.getString(R.string.error_no_internet);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_no_internet)");
            CoordinatorLayout rootLayout = (CoordinatorLayout) activity.findCachedView(ViewIds.rootLayout);
            Intrinsics.checkExpressionValueIsNotNull(rootLayout, "rootLayout");
            ViewUtils.showSnackbar(message, rootLayout);
        } else if (state instanceof ServerError) {
            ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            ViewUtils.hide(progressBar);
            String message = activity.getString(R.string.server_error);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.server_error)");
            CoordinatorLayout rootLayout = (CoordinatorLayout) activity.findCachedView(ViewIds.rootLayout);
            Intrinsics.checkExpressionValueIsNotNull(rootLayout, "rootLayout");
            ViewUtils.showSnackbar(message, rootLayout);
        } else if (state instanceof Loading) {
            ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            ViewUtils.show(progressBar);
        } else if (state instanceof SuccessResult) {
            ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            ViewUtils.hide(progressBar);
        }

    }

    public static final void handleAction(EditPasswordActivity activity, ChangePasswordEvent action) {
        // Branches on the event's enum ordinal, so reordering the ChangePasswordEvent constants
        // changes which view update runs; 0 and 2 fade the old-password error label in and out,
        // and 1 and 3 do the same for the new-password one.
        switch (action.ordinal()) {
        case 0: {
            TextView oldPasswordError = (TextView) activity.findCachedView(ViewIds.oldPasswordError);
            Intrinsics.checkExpressionValueIsNotNull(oldPasswordError, "oldPasswordError");
            ViewUtils.fadeIn(oldPasswordError);
            break;
        }
        case 1: {
            TextView newPasswordError = (TextView) activity.findCachedView(ViewIds.newPasswordError);
            Intrinsics.checkExpressionValueIsNotNull(newPasswordError, "newPasswordError");
            ViewUtils.fadeIn(newPasswordError);
            break;
        }
        case 2: {
            TextView oldPasswordError = (TextView) activity.findCachedView(ViewIds.oldPasswordError);
            Intrinsics.checkExpressionValueIsNotNull(oldPasswordError, "oldPasswordError");
            ViewUtils.fadeOut(oldPasswordError);
            break;
        }
        case 3: {
            TextView newPasswordError = (TextView) activity.findCachedView(ViewIds.newPasswordError);
            Intrinsics.checkExpressionValueIsNotNull(newPasswordError, "newPasswordError");
            ViewUtils.fadeOut(newPasswordError);
            break;
        }
        case 4: {
            // Success replaces the form, meaning the app bar and the scrolling content, with the
            // success layout instead of closing the screen.
            AppBarLayout appBar = (AppBarLayout) activity.findCachedView(ViewIds.appBar);
            Intrinsics.checkExpressionValueIsNotNull(appBar, "appBar");
            ViewUtils.hide(appBar);
            NestedScrollView scroll = (NestedScrollView) activity.findCachedView(ViewIds.scroll);
            Intrinsics.checkExpressionValueIsNotNull(scroll, "scroll");
            ViewUtils.hide(scroll);
            View successLayout = activity.findCachedView(ViewIds.successLayout);
            Intrinsics.checkExpressionValueIsNotNull(successLayout, "successLayout");
            ViewUtils.show(successLayout);
            break;
        }
        case 5: {
            // A too-short password also ends any loading state, so the progress bar is hidden
            // before the snackbar appears.
            ProgressBar progressBar = (ProgressBar) activity.findCachedView(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            ViewUtils.hide(progressBar);
            String message = activity.getString(R.string.edit_password_password_too_short_error);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.edit_…password_too_short_error)");
            CoordinatorLayout rootLayout = (CoordinatorLayout) activity.findCachedView(ViewIds.rootLayout);
            Intrinsics.checkExpressionValueIsNotNull(rootLayout, "rootLayout");
            ViewUtils.showSnackbar(message, rootLayout);
            break;
        }
        // Moving focus to the root pulls it away from the inputs; requestFocus succeeds only if
        // the root layout is focusable.
        case 6:
            ((CoordinatorLayout) activity.findCachedView(ViewIds.rootLayout)).requestFocus();
            break;
        // Clears focus from both password fields at once, without choosing where focus goes next.
        case 7:
            ((TextInputEditText) activity.findCachedView(ViewIds.oldPasswordInput)).clearFocus();
            ((TextInputEditText) activity.findCachedView(ViewIds.newPasswordInput)).clearFocus();
            break;
        case 8: {
            CoordinatorLayout rootLayout = (CoordinatorLayout) activity.findCachedView(ViewIds.rootLayout);
            Intrinsics.checkExpressionValueIsNotNull(rootLayout, "rootLayout");
            ViewUtils.hideKeyboard(rootLayout);
            break;
        }
        // Ordinals 9 to 12 each set the doggo image to one of four drawables; no other case
        // touches that image.
        case 9:
            ((ImageView) activity.findCachedView(ViewIds.doggo)).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_dog_sad));
            break;
        case 10:
            ((ImageView) activity.findCachedView(ViewIds.doggo)).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_dog_hidden));
            break;
        case 11:
            ((ImageView) activity.findCachedView(ViewIds.doggo)).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_dog_default));
            break;
        case 12:
            ((ImageView) activity.findCachedView(ViewIds.doggo)).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_dog_curious));
            break;
        case 13: {
            // Shows the new password as plain text and relabels its toggle with the hide text;
            // setSelection with the text length then puts the cursor after the last character.
            TextInputEditText newPasswordInput = (TextInputEditText) activity.findCachedView(ViewIds.newPasswordInput);
            Intrinsics.checkExpressionValueIsNotNull(newPasswordInput, "newPasswordInput");
            newPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            TextView toggleNewPassword = (TextView) activity.findCachedView(ViewIds.toggleNewPassword);
            Intrinsics.checkExpressionValueIsNotNull(toggleNewPassword, "toggleNewPassword");
            toggleNewPassword.setText(activity.getString(R.string.hide_password));
            ((TextInputEditText) activity.findCachedView(ViewIds.newPasswordInput)).setSelection(((TextInputEditText) activity.findCachedView(ViewIds.newPasswordInput)).length());
            break;
        }
        case 14: {
            // Masks the new password again with the text class plus the password variation and
            // relabels the toggle with the show text, keeping the cursor at the end.
            TextInputEditText newPasswordInput = (TextInputEditText) activity.findCachedView(ViewIds.newPasswordInput);
            Intrinsics.checkExpressionValueIsNotNull(newPasswordInput, "newPasswordInput");
            newPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            TextView toggleNewPassword = (TextView) activity.findCachedView(ViewIds.toggleNewPassword);
            Intrinsics.checkExpressionValueIsNotNull(toggleNewPassword, "toggleNewPassword");
            toggleNewPassword.setText(activity.getString(R.string.show_password));
            ((TextInputEditText) activity.findCachedView(ViewIds.newPasswordInput)).setSelection(((TextInputEditText) activity.findCachedView(ViewIds.newPasswordInput)).length());
            break;
        }
        case 15: {
            // The same reveal for the old-password field; ordinal 16 below is its pair that masks
            // it again.
            TextInputEditText oldPasswordInput = (TextInputEditText) activity.findCachedView(ViewIds.oldPasswordInput);
            Intrinsics.checkExpressionValueIsNotNull(oldPasswordInput, "oldPasswordInput");
            oldPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            TextView toggleOldPassword = (TextView) activity.findCachedView(ViewIds.toggleOldPassword);
            Intrinsics.checkExpressionValueIsNotNull(toggleOldPassword, "toggleOldPassword");
            toggleOldPassword.setText(activity.getString(R.string.hide_password));
            ((TextInputEditText) activity.findCachedView(ViewIds.oldPasswordInput)).setSelection(((TextInputEditText) activity.findCachedView(ViewIds.oldPasswordInput)).length());
            break;
        }
        case 16: {
            TextInputEditText oldPasswordInput = (TextInputEditText) activity.findCachedView(ViewIds.oldPasswordInput);
            Intrinsics.checkExpressionValueIsNotNull(oldPasswordInput, "oldPasswordInput");
            oldPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            TextView toggleOldPassword = (TextView) activity.findCachedView(ViewIds.toggleOldPassword);
            Intrinsics.checkExpressionValueIsNotNull(toggleOldPassword, "toggleOldPassword");
            toggleOldPassword.setText(activity.getString(R.string.show_password));
            ((TextInputEditText) activity.findCachedView(ViewIds.oldPasswordInput)).setSelection(((TextInputEditText) activity.findCachedView(ViewIds.oldPasswordInput)).length());
            break;
        }
        case 17: {
            // Ordinals 17 to 20 fade the show/hide toggles in and out, 17 and 18 for the old
            // field, 19 and 20 for the new one.
            TextView toggleOldPassword = (TextView) activity.findCachedView(ViewIds.toggleOldPassword);
            Intrinsics.checkExpressionValueIsNotNull(toggleOldPassword, "toggleOldPassword");
            ViewUtils.fadeIn(toggleOldPassword);
            break;
        }
        case 18: {
            TextView toggleOldPassword = (TextView) activity.findCachedView(ViewIds.toggleOldPassword);
            Intrinsics.checkExpressionValueIsNotNull(toggleOldPassword, "toggleOldPassword");
            ViewUtils.fadeOut(toggleOldPassword);
            break;
        }
        case 19: {
            TextView toggleNewPassword = (TextView) activity.findCachedView(ViewIds.toggleNewPassword);
            Intrinsics.checkExpressionValueIsNotNull(toggleNewPassword, "toggleNewPassword");
            ViewUtils.fadeIn(toggleNewPassword);
            break;
        }
        case 20: {
            TextView toggleNewPassword = (TextView) activity.findCachedView(ViewIds.toggleNewPassword);
            Intrinsics.checkExpressionValueIsNotNull(toggleNewPassword, "toggleNewPassword");
            ViewUtils.fadeOut(toggleNewPassword);
            break;
        }
        // Ordinals above 20 land here and change nothing.
        default:
            break;
        }

    }


    /**
     * Built in the constructor and resolved through getViewModel on first use, so the view model
     * does not exist until something asks for it.
     */
    public final Lazy viewModelLazy;
    /**
     * Holds one entry, a property reference for viewModel built in the static initializer below
     * and read by getViewModel.
     */
    public static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditPasswordActivity.class), "viewModel", "getViewModel()Lcom/elvera/azil/ui/profile/presentation/EditPasswordViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        delegatedProperties = properties;
    }

    /**
     * Returns the view for an id, calling findViewById only on a cache miss; the map itself is
     * created on the first call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null result is stored too, but get then returns null again, so an id absent from the
        // layout is looked up anew on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public HashMap viewCache;

    /**
     * Static accessor for the same lazily resolved view model that getViewModel returns, usable
     * without an instance method call.
     */
    public static final ChangePasswordViewModel viewModelOf(EditPasswordActivity activity) {
        return activity.getViewModel();
    }
}
