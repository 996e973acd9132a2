/*
 * Feeds a picker wheel. Each row is a plain TextView built in code and bound to a number from the
 * list plus the suffix. The adapter keeps the list it was given rather than a copy, so later
 * changes to that list show only after the adapter is notified.
 */
package eeui.android.iflytekHyapp.component.picker;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The numbers of a wheel, each with its suffix ("2024年", "5月"), one row each.
 */
public class PickAdapter extends RecyclerView.Adapter<PickAdapter.Holder> {
    private final List<Integer> data;
    /**
     * Used only for its resources, to turn 40 dp into pixels.
     */
    private final RecyclerView recyclerView;
    private String suffix = "";

    public PickAdapter(List<Integer> data, RecyclerView recyclerView) {
        this.data = data;
        this.recyclerView = recyclerView;
    }

    /**
     * Rows already on screen keep the old suffix until they are bound again.
     */
    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // A fixed 40 dp height, so every row has the same size; at density 3 that is 120 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                recyclerView.getResources().getDisplayMetrics());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        text.setTextColor(Color.parseColor("#333333"));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position) + suffix);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
