/*
 * Tracks one drag across touch events in a few fields: downY and dragPosition are set on the
 * press; dragView, dragImage and dragOffset are set when the drag starts; dragY is set on every
 * move. The intercept path and the touch path both run dragTouch, so a drag is caught whether the
 * touch first lands on the list or on a child row. While a drag runs, dispatchDraw paints a
 * snapshot of the grabbed row under the finger. stopDrag clears all the state before telling the
 * listeners.
 */
package com.project.dragndrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A ListView whose rows can be dragged to a new place. A press on the left quarter of a row that
 * then moves up or down drags that row (elsewhere the list scrolls, taps and long presses as
 * usual). The DragListener hears the start, each move and the stop of a drag; the DropListener
 * gets the row's old and new position.
 */
public class DragNDropListView extends ListView {

	private DropListener dropListener;
	private DragListener dragListener;
	/**
	 * Distance the finger must travel before a press becomes a drag, scaled to screen density.
	 */
	private final int touchSlop;
	private int downY;
	/**
	 * Adapter position of the row pressed in its left quarter, or INVALID_POSITION when the press
	 * cannot become a drag.
	 */
	private int dragPosition = INVALID_POSITION;
	/**
	 * Non-null exactly while a drag runs; it decides which branch each event takes.
	 */
	private View dragView;
	private Bitmap dragImage;
	/**
	 * Press height minus the row's top, so the snapshot stays under the finger at the point where
	 * it was grabbed.
	 */
	private int dragOffset;
	private int dragY;

	public DragNDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setDropListener(DropListener listener) {
		dropListener = listener;
	}

	public void setHideListener(DragListener listener) {
		dragListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return dragTouch(ev) || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return dragTouch(ev) || super.onTouchEvent(ev);
	}

	/**
	 * @return true while the event belongs to a drag
	 */
	private boolean dragTouch(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = y;
			// On a 480-pixel-wide list, only x below 120 arms a drag; pointToPosition can still
			// give INVALID_POSITION when the press is on no row.
			dragPosition = x < getWidth() / 4 ? pointToPosition(x, y) : INVALID_POSITION;
			return false;
		case MotionEvent.ACTION_MOVE:
			// Before a drag exists, a move starts one only when a row was armed, the finger has
			// moved past the slop vertically and startDrag succeeds; any failure leaves the event
			// to the list. Once a drag has started, later moves skip these checks.
			if (dragView == null && (dragPosition == INVALID_POSITION || Math.abs(y - downY) <= touchSlop || !startDrag(ev))) {
				return false;
			}
			dragY = y;
			if (dragListener != null) {
				dragListener.onDrag(x, y, this);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragView == null) {
				dragPosition = INVALID_POSITION;
				return false;
			}
			// A cancel drops the row back at its own position, so DropListener hears from equal to
			// to.
			stopDrag(ev.getActionMasked() == MotionEvent.ACTION_UP ? positionAt(y) : dragPosition);
			return true;
		default:
			// Other actions, such as extra pointers, are consumed while a drag runs.
			return dragView != null;
		}
	}

	private boolean startDrag(MotionEvent ev) {
		// Child indexes count from the first shown row, so the adapter position is shifted; a row
		// scrolled out of view gives null, which disarms the drag.
		View item = getChildAt(dragPosition - getFirstVisiblePosition());
		if (item == null) {
			dragPosition = INVALID_POSITION;
			return false;
		}
		// the list's own tap, long press and scroll of this touch end here
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();
		if (getParent() != null) {
			// Stops parent views from taking over the rest of this gesture.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		dragOffset = downY - item.getTop();
		// A row that is not yet laid out has no size, and createBitmap rejects zero sizes; then
		// the drag still runs, but without a snapshot.
		if (item.getWidth() > 0 && item.getHeight() > 0) {
			dragImage = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
			item.draw(new Canvas(dragImage));
		}
		dragView = item;
		if (dragListener != null) {
			dragListener.onStartDrag(item);
		}
		return true;
	}

	private void stopDrag(int dropPosition) {
		// State is copied and cleared before the callbacks, so a listener that changes the adapter
		// sees no drag in progress.
		View item = dragView;
		int from = dragPosition;
		dragView = null;
		dragImage = null;
		dragPosition = INVALID_POSITION;
		invalidate();
		if (dragListener != null) {
			dragListener.onStopDrag(item);
		}
		if (dropListener != null) {
			dropListener.onDrop(from, dropPosition);
		}
	}

	/**
	 * The row under height y; above the first shown row it is that row, below the last the last.
	 */
	private int positionAt(int y) {
		// Scans the shown rows top-down and stops at the last one; a y past every row's bottom
		// gives the last shown position, and a y above the first row gives the first.
		int i = 0;
		while (i < getChildCount() - 1 && y >= getChildAt(i).getBottom()) {
			i++;
		}
		return getFirstVisiblePosition() + i;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (dragImage != null) {
			// Drawn after the children, so the snapshot floats over them with its top at dragY -
			// dragOffset.
			canvas.drawBitmap(dragImage, 0, dragY - dragOffset, null);
		}
	}
}
