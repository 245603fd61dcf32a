/*
 * Callbacks come in drag order: onStartDrag once, onDrag on each move, then onStopDrag once with
 * the same row view.
 */
package com.project.dragndrop;

import android.view.View;
import android.widget.ListView;

/**
 * Told by DragNDropListView when a row drag starts, moves and stops.
 */
public interface DragListener {
	void onStartDrag(View itemView);

	void onDrag(int x, int y, ListView listView);

	void onStopDrag(View itemView);
}
