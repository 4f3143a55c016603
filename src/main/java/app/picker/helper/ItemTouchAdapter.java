/*
 * Lets a drag helper tell an adapter to move a row.
 */
package app.picker.helper;

/**
 * An adapter whose rows can be dragged to a new place.
 */
public interface ItemTouchAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
}
