/*
 * Both arguments are adapter positions; from equals to when the drag was cancelled.
 */
package com.project.dragndrop;

/**
 * Told by DragNDropListView where a dragged row was dropped.
 */
public interface DropListener {
	void onDrop(int from, int to);
}
