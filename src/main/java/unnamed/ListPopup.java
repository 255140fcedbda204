/*
 * Contract for a popup that shows a ListView: show, dismiss, check visibility and reach its list.
 */
package unnamed;

import android.widget.ListView;

public interface ListPopup {
    void dismiss();

    ListView getListView();

    boolean isShowing();

    void show();
}
