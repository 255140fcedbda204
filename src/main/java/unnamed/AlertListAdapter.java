/*
 * Supplies text rows for an alert dialog's list view. As each row is drawn, it marks that row
 * checked in the list view when the builder's checked-items array flags its position. Rows are
 * only ever set to checked here, so a check set earlier stays in place.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController;

/**
 * An adapter for {@link AlertController.RecycleListView}.<br>
 * Checks the list items that are marked in the builder's checked-items array.
 */
public class AlertListAdapter extends ArrayAdapter<CharSequence> {

    public final AlertController.AlertParams builder;
    public final AlertController.RecycleListView listView;

    public AlertListAdapter(AlertController.AlertParams builder, Context context, int resource, int textViewResourceId, CharSequence[] objects, AlertController.RecycleListView listView) {
        super(context, resource, textViewResourceId, objects);
        this.builder = builder;
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean[] checkedItems = builder.mCheckedItems;
        // A null checked-items array means no row is marked. Otherwise the array must be at least
        // as long as the item list, or indexing it throws.
        if (checkedItems != null && checkedItems[position]) {
            listView.setItemChecked(position, true);
        }
        return view;
    }
}
