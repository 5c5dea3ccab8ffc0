/*
 * Touch handling and row wrapping work together. Both onInterceptTouchEvent and onTouchEvent
 * record each ACTION_DOWN in touchDown. A mostly horizontal move then makes startSwipe set
 * swiping, and later moves scroll touchedRow. On up or cancel the row snaps open or shut, and
 * openRow keeps the one row left open. setAdapter wraps the given adapter in MenuAdapter, which
 * puts every row view inside a MenuRow and passes the wrapped adapter's data notifications on to
 * the list.
 */
package com.renbevan.gpc.droid.widgets.menulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose rows slide left to show their menu buttons. Each row is a MenuRow: the adapter's view, then the
 * buttons of the menu the creator filled for it, laid beyond the right edge and brought in by scrolling the row.
 * A click on a button reports the row position and the button index; unless the listener returns true, the row
 * closes again. The list is as tall as all its rows, as it is shown inside other lists' rows.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private final int touchSlop;
    /**
     * Touch point and row scroll at ACTION_DOWN; every later move is measured from these.
     */
    private float downX, downY;
    private int downScrollX;
    /**
     * touchedRow is the row under the current gesture, or null; openRow is the row left scrolled
     * open, or null.
     */
    private MenuRow touchedRow, openRow;
    /**
     * Set from the move that starts a swipe until up or cancel; while set, each move scrolls
     * touchedRow instead of the list.
     */
    private boolean swiping;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every row goes through MenuAdapter so it is wrapped in a MenuRow; a null adapter is
        // passed on as null.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is measured AT_MOST a huge size (Integer.MAX_VALUE >> 2 keeps it clear of the
        // spec's mode bits), so ListView measures all rows and takes their summed height whatever
        // the parent asked.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down is recorded here as well, because a child that consumes it means onTouchEvent
        // never sees it; returning true on a swipe-starting move takes the rest of the gesture
        // away from that child.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchDown(ev);
        } else if (action == MotionEvent.ACTION_MOVE && (swiping || startSwipe(ev))) {
            // Example: row closed (downScrollX 0), finger 60 px left of the down point: x = 0 -
            // (-60) = 60, so 60 px of menu shows; the result is clamped to 0..menuWidth.
            int x = downScrollX - (int) (ev.getX() - downX);
            touchedRow.scrollTo(Math.max(0, Math.min(touchedRow.menuWidth(), x)), 0);
            return true;
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && swiping) {
            swiping = false;
            int menuWidth = touchedRow.menuWidth();
            // Snaps at the halfway point: with a 240 px menu a release at scroll 121 opens fully,
            // at 120 it closes.
            boolean open = touchedRow.getScrollX() > menuWidth / 2;
            touchedRow.scrollTo(open ? menuWidth : 0, 0);
            openRow = open ? touchedRow : null;
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        int position = pointToPosition((int) downX, (int) downY);
        // pointToPosition gives an adapter position, while getChildAt wants an index among the
        // visible children, hence the subtraction.
        View row = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        // Header or footer views and empty space leave touchedRow null, so no swipe can start.
        touchedRow = row instanceof MenuRow ? (MenuRow) row : null;
        // A touch anywhere but the open row closes it first, so at most one row stays open.
        if (openRow != null && openRow != touchedRow) {
            openRow.scrollTo(0, 0);
            openRow = null;
        }
        // Dragging an open row starts from its current scroll, so a drag to the right closes it.
        downScrollX = touchedRow == null ? 0 : touchedRow.getScrollX();
    }

    /** A mostly horizontal move past the slop on a row with a menu starts a swipe; the list drops its press. */
    private boolean startSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // A swipe needs a row with a non-empty menu, a horizontal move beyond touchSlop, and more
        // horizontal than vertical travel; ties are left to the list's own scrolling.
        if (touchedRow == null || touchedRow.menuWidth() == 0 || Math.abs(dx) <= touchSlop
                || Math.abs(dx) <= Math.abs(ev.getY() - downY)) {
            return false;
        }
        swiping = true;
        // A copy of the event marked ACTION_CANCEL goes to ListView's own handler so it drops its
        // press and pending click; the copy is recycled once used.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        return true;
    }

    /** A row: the adapter's view at full width, then the buttons of the menu the creator filled for it. */
    class MenuRow extends LinearLayout {
        /**
         * Set on every bind, so a recycled row reports its current adapter position in menu
         * clicks.
         */
        int rowPosition;

        MenuRow(Context context, View content) {
            super(context);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            // The content takes the row's full width and keeps its own height when it has layout
            // params; the buttons added after it therefore start past the right edge.
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT,
                    params == null ? LayoutParams.WRAP_CONTENT : params.height));
            final SwipeMenu menu = new SwipeMenu();
            // Without a creator the menu stays empty, menuWidth is 0 and startSwipe never lets the
            // row move.
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                final int index = i;
                item.getView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMenuItemClickListener == null
                                || !onMenuItemClickListener.onMenuItemClick(rowPosition, menu, index)) {
                            // The row closes only when no listener is set or the listener returns
                            // false.
                            scrollTo(0, 0);
                        }
                    }
                });
                addView(item.getView(), new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
        }

        /**
         * Sums the layout widths of every child after the content at index 0, that is the item
         * widths; two 120 px buttons give 240, the furthest the row can scroll.
         */
        int menuWidth() {
            int width = 0;
            for (int i = 1; i < getChildCount(); i++) {
                width += getChildAt(i).getLayoutParams().width;
            }
            return width;
        }
    }

    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Changes in the wrapped adapter are passed on so the list rebinds its rows.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView only ever comes from this adapter, so it is a MenuRow or null.
            MenuRow row = (MenuRow) convertView;
            // The adapter's view is bound first: its binding may set the creator that a new row uses.
            View content = adapter.getView(position, row == null ? null : row.getChildAt(0), parent);
            // A fresh MenuRow, with a freshly created menu, is built when nothing was recycled or
            // when the wrapped adapter returned a different view than the one the row holds.
            if (row == null || row.getChildAt(0) != content) {
                row = new MenuRow(getContext(), content);
            } else if (row.rowPosition != position) {
                // A row rebound to another position is scrolled shut so an open menu does not
                // carry over; a row rebound to the same position keeps its scroll.
                row.scrollTo(0, 0);
            }
            row.rowPosition = position;
            return row;
        }
    }
}
