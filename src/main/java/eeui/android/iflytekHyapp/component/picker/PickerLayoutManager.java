package eeui.android.iflytekHyapp.component.picker;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a wheel out: a number of rows on show, the centre row whole, the others smaller (and paler)
 * the farther they are, down to the given scale; a scroll stops with a row at the centre, which is
 * then told to the listener.
 */
public class PickerLayoutManager extends LinearLayoutManager {
    private final RecyclerView recyclerView;
    private final int itemCount;
    private final float scale;
    private final boolean isAlpha;
    private final int fadeRows;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private OnSelectedViewListener listener;

    public interface OnSelectedViewListener {
        /** The centre row when a scroll stops: its view, its position among the rows and in the list. */
        void onSelectedView(View view, int position, int adapterPosition);
    }

    /**
     * @param itemCount rows on show
     * @param scale     the size of the farthest rows
     * @param isAlpha   whether farther rows are paler too
     * @param fadeRows  the distance, in rows, at which size and paleness reach their farthest
     */
    public PickerLayoutManager(Context context, RecyclerView recyclerView, int orientation, boolean reverseLayout,
                               int itemCount, float scale, boolean isAlpha, int fadeRows) {
        super(context, orientation, reverseLayout);
        this.recyclerView = recyclerView;
        this.itemCount = itemCount;
        this.scale = scale;
        this.isAlpha = isAlpha;
        this.fadeRows = Math.max(1, fadeRows);
    }

    public void setOnSelectedViewListener(OnSelectedViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            int rowSize = getOrientation() == VERTICAL ? first.getHeight() : first.getWidth();
            int padding = rowSize * (itemCount / 2);
            if (getOrientation() == VERTICAL && recyclerView.getPaddingTop() != padding) {
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(0, padding, 0, padding);
            } else if (getOrientation() == HORIZONTAL && recyclerView.getPaddingLeft() != padding) {
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(padding, 0, padding, 0);
            }
        }
        shapeRows();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        shapeRows();
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        shapeRows();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            View centre = snapHelper.findSnapView(this);
            if (centre != null) {
                listener.onSelectedView(centre, getPosition(centre), recyclerView.getChildAdapterPosition(centre));
            }
        }
    }

    /** The position of the row at the centre; 0 when nothing is laid out. */
    public int getCenterPosition() {
        View centre = snapHelper.findSnapView(this);
        return centre == null ? 0 : getPosition(centre);
    }

    private void shapeRows() {
        float middle = getOrientation() == VERTICAL ? getHeight() / 2f : getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int rowSize = getOrientation() == VERTICAL ? child.getHeight() : child.getWidth();
            if (rowSize == 0) {
                continue;
            }
            float childMiddle = getOrientation() == VERTICAL
                    ? (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
                    : (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float far = Math.min(1f, Math.abs(childMiddle - middle) / (rowSize * fadeRows));
            float size = 1f - (1f - scale) * far;
            child.setScaleX(size);
            child.setScaleY(size);
            if (isAlpha) {
                child.setAlpha(1f - 0.7f * far);
            }
        }
    }
}
