/*
 * Declares the contract for a contextual action mode: concrete subclasses supply the title,
 * subtitle, custom view, menu, menu inflater, invalidation and finish behaviour. The nested
 * Callback receives the mode's lifecycle events: creation and preparation with its Menu, action
 * item clicks, and destruction. The public tag field lets a caller attach any object to a mode
 * without subclassing it.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionModeCompat {

    public Object tag;
    public boolean titleOptional;

    public abstract void finish();

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setCustomView(View view);

    public abstract void invalidate();

    public abstract MenuInflater getMenuInflater();

    /**
     * Returns the ActionModeCompat's content Menu.
     *
     * @return Menu contents.
     */
    public abstract Menu getMenu();

    public abstract CharSequence getTitle();

    public abstract CharSequence getSubtitle();

    public abstract View getCustomView();

    public abstract void setTitleOptional(boolean titleOptional);

    public abstract boolean isTitleOptional();

    /**
     * Contextual action mode callbacks.
     */
    public interface Callback {

        /**
         * Each callback method receives the mode it belongs to, so one Callback instance can serve
         * several modes.
         */
        boolean onCreateActionMode(ActionModeCompat mode, Menu menu);

        boolean onPrepareActionMode(ActionModeCompat mode, Menu menu);

        boolean onActionItemClicked(ActionModeCompat mode, MenuItem item);

        void onDestroyActionMode(ActionModeCompat mode);
    }

}
