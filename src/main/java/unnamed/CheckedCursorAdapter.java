/*
 * Binds a Cursor to the checkable rows of an AlertController list. The label and checked-state
 * column indexes are resolved once, from the column names in AlertParams. Each row shows the label
 * text in android.R.id.text1, and the list view's checked state is set from the cursor. New rows
 * are inflated through the params' inflater.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

import androidx.appcompat.app.AlertController;

/**
 * An adapter used by the list view
 */
public class CheckedCursorAdapter extends CursorAdapter {

    public final AlertController.AlertParams builder;
    public final AlertController.RecycleListView listView;
    public final AlertController controller;
    public final int textColumnIndex;
    public final int checkedColumnIndex;

    public CheckedCursorAdapter(AlertController.AlertParams builder, Context context, Cursor cursor,
            boolean autoRequery, AlertController.RecycleListView listView,
            AlertController controller) {
        super(context, cursor, autoRequery);
        this.builder = builder;
        this.listView = listView;
        this.controller = controller;
        final Cursor cursor2 = getCursor();
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the named
        // column, so a missing label or checked column fails at construction rather than on the
        // first bind.
        textColumnIndex = cursor2.getColumnIndexOrThrow(builder.mLabelColumn);
        checkedColumnIndex = cursor2.getColumnIndexOrThrow(builder.mIsCheckedColumn);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((CheckedTextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(textColumnIndex));
        // Only the value 1 counts as checked; 0, 2 or any other integer leaves the row unchecked.
        // Checked state is kept in the list view by cursor position, not in the recycled row view.
        listView.setItemChecked(cursor.getPosition(), cursor.getInt(checkedColumnIndex) == 1);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing false leaves the inflated row detached, so the adapter's list can attach it
        // itself.
        return builder.mInflater.inflate(controller.M, parent, false);
    }
}
