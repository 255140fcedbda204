/*
 * Action mode that draws itself in an ActionBarContextView. Title, subtitle and custom view calls
 * are forwarded to that view. The mode registers itself as the MenuBuilder's callback, so item
 * selections and menu mode changes are relayed to the ActionModeCompat.Callback. finish tears the
 * mode down through the callback, guarded by a flag.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class StandaloneActionMode extends ActionModeCompat implements MenuBuilder.Callback {
    /**
     * Held weakly so the mode does not keep the view alive; getCustomView returns null once it has
     * been collected.
     */
    public WeakReference<View> customViewRef;
    /**
     * Set by the first finish, which makes later calls do nothing.
     */
    public boolean finished;

    public ActionModeCompat.Callback callback;

    public MenuBuilder menu;

    public ActionBarContextView contextView;

    public Context context;

    public StandaloneActionMode(Context context, ActionBarContextView actionBarContextView, ActionModeCompat.Callback callback, boolean flag) {
        this.context = context;
        this.contextView = actionBarContextView;
        this.callback = callback;
        // The menu uses the context view's context, not the context passed in.
        MenuBuilder menuBuilder = new MenuBuilder(this.contextView.getContext()).setDefaultShowAsAction(1);
        this.menu = menuBuilder;
        // Routes menu events back to onMenuItemSelected and onMenuModeChange here.
        this.menu.setCallback(this);
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on every call.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public void invalidate() {
        // Asks the callback to update the menu.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public boolean isTitleOptional() {
        return this.contextView.v;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // The callback's answer is returned as is.
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Runs the callback again before the presenter branch below, so that branch sees the menu
        // the callback just prepared.
        invalidate();
        ActionMenuPresenter actionMenuPresenter = this.contextView.h;
        if (actionMenuPresenter != null) {
            actionMenuPresenter.e();
        }
    }

    @Override
    public void setTitleResId(int resId) {
        // String resources resolve through the stored context, not the context view's.
        this.contextView.setTitle(this.context.getString(resId));
    }

    @Override
    public void setSubtitleResId(int resId) {
        this.contextView.setSubtitle(this.context.getString(resId));
    }

    @Override
    public void setCustomView(View customView) {
        this.contextView.setCustomView(customView);
        // Passing null clears the reference, so getCustomView also returns null.
        this.customViewRef = customView != null ? new WeakReference<>(customView) : null;
    }

    @Override
    public View getCustomView() {
        WeakReference<View> customViewRef = this.customViewRef;
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public void finish() {
        if (!this.finished) {
            // The flag is set before the callback runs, so a finish call made from inside
            // onDestroyActionMode returns at once.
            this.finished = true;
            // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, announcing that the mode's
            // window state has changed.
            this.contextView.sendAccessibilityEvent(32);
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        // Stored in the inherited field and also pushed to the view; isTitleOptional reads the
        // view, not this field.
        this.titleOptional = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }
}
