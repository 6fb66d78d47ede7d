/*
 * Callbacks to dismiss an item at a position or move one between positions.
 */
package com.ixritra.adventuregolf.belize;

public interface ItemTouchHelperAdapter {

    void onItemDismiss(int position);

    void onItemMove(int fromPosition, int toPosition);
}
