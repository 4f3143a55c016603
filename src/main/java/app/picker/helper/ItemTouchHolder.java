/*
 * Lets a dragged row change its look on pickup and drop.
 */
package app.picker.helper;

/**
 * A row that shows when it is picked up and put down by a drag.
 */
public interface ItemTouchHolder {
    void onItemSelected();

    void onItemClear();
}
