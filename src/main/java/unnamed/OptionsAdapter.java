/*
 * RecyclerView adapter that lists every BottomSheetOption value in declaration order, inflating
 * one list item per option. Binding sets the option's title text and a tinted icon, then installs
 * an OptionClickListener. That listener receives the option, the onClick callback, a 1000 ms value
 * and a time holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.azil.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.LongRef;

public final class OptionsAdapter extends RecyclerView.Adapter {
    public final List<BottomSheetOption> options;
    public final Function1<BottomSheetOption, Unit> onClick;

    public OptionsAdapter(Function1<? super BottomSheetOption, Unit> onClick) {
        this.onClick = (Function1<BottomSheetOption, Unit>) onClick;
        // Mutable copy of all enum values; its size drives getItemCount.
        this.options = new ArrayList<>(Arrays.asList(BottomSheetOption.values()));
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder optionHolder = (OptionViewHolder) holder;
        BottomSheetOption option = this.options.get(position);
        Function1<BottomSheetOption, Unit> onClick = this.onClick;
        TextView optionView = (TextView) optionHolder.findCachedViewById(ViewIds.optionView);
        optionView.setText(optionHolder.itemView.getContext().getString(option.titleRes));
        TextView iconView = (TextView) optionHolder.findCachedViewById(ViewIds.optionView);
        TextViewExtensions.setTintedIcon(iconView, option.iconRes, R.color.primary_light);
        View itemView = optionHolder.itemView;
        // Each bind creates a new time holder starting at 0, so this state belongs to the listener
        // installed here and not to the option.
        LongRef lastClickTime = new LongRef();
        lastClickTime.element = 0L;
        itemView.setOnClickListener(new OptionClickListener(lastClickTime, 1000L, onClick, option));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_bottom_sheet_option, parent, false);
        return new OptionViewHolder(view);
    }
}
