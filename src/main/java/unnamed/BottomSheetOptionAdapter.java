/*
 * Shows every ImageChooserSource value as a row in a RecyclerView list. onCreateViewHolder
 * inflates the row layout, and onBindViewHolder sets the item's title and tinted icon and attaches
 * a debounced click listener. That listener hands the tapped item to the callback given to the
 * constructor. The option list is fixed at construction, so getItemCount never changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.azil.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class BottomSheetOptionAdapter extends RecyclerView.Adapter {

    public final List<ImageChooserSource> options;
    public final Function1<ImageChooserSource, Unit> clickListener;

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        if (holder == null) {
            // A null holder is rejected here; the Kotlin intrinsic throws before the bare throw is
            // reached.
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        ImageChooserSource item = this.options.get(i);
        Function1<ImageChooserSource, Unit> onAction = this.clickListener;
        if (item == null) {
            Intrinsics.checkNotNullParameter(null, "item");
            throw null;
        }
        if (onAction == null) {
            Intrinsics.checkNotNullParameter(null, "onAction");
            throw null;
        }
        TextView optionView = (TextView) holder.findCachedViewById(ViewIds.optionView);
        Intrinsics.checkExpressionValueIsNotNull(optionView, "optionView");
        // The title is a string resource id resolved through the row's own Context, so it follows
        // that Context's locale.
        optionView.setText(holder.itemView.getContext().getString(item.titleRes));
        TextView iconView = (TextView) holder.findCachedViewById(ViewIds.optionView);
        Intrinsics.checkExpressionValueIsNotNull(iconView, "optionView");
        TextViewExtensions.setTintedIcon(iconView, item.iconRes, R.color.primary_light);
        View itemView = holder.itemView;
        // A new holder starting at 0 is made on every bind and shared only with this listener, so
        // a rebound row does not inherit an earlier click time.
        LongRef lastClickTime = new LongRef();
        lastClickTime.element = 0L;
        // Clicks are debounced by 1000 ms
        itemView.setOnClickListener(new OptionClickListener(lastClickTime, 1000L, onAction, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }

        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is still passed so the layout's own layout parameters are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bottom_sheet_option, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        return new OptionViewHolder(v);
    }

    public BottomSheetOptionAdapter(Function1<? super ImageChooserSource, Unit> clickListener) {
        if (clickListener == null) {
            Intrinsics.checkNotNullParameter(null, "onClick");
            throw null;
        }

        this.clickListener = (Function1<ImageChooserSource, Unit>) clickListener;
        // Options follow the enum's declaration order, and values() returns a new array each call,
        // so the list stays fixed.
        this.options = ArraysKt.toList(ImageChooserSource.values());
    }
}
