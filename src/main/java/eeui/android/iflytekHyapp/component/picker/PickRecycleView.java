package eeui.android.iflytekHyapp.component.picker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One wheel of the picker: a list that a PickerLayoutManager lays out and stops on an item.
 */
public class PickRecycleView extends RecyclerView {

    public PickRecycleView(Context context) {
        super(context);
    }

    public PickRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
