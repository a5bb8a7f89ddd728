package vc.cn.view;

import java.util.List;

/**
 * Tracks open swipe rows. Queries are by position (openItem, isOpen), while closeAllExcept and
 * removeShownLayouts take the SwipeLayout itself.
 */
public interface SwipeItemMangerInterface {

    /**
     * Open the item at the given position immediately.
     * @param position the position to open.
     */
    void openItem(int position);

    /**
     * close the item at the given position immediately.
     * @param position the position to close
     */
    void closeItem(int position);

    /**
     * close all items that are being opened.
     */
    void closeAllItems();

    /**
     * @return get all swipe layouts that are being opened(including half opened)
     */
    List<SwipeLayout> getOpenLayouts();

    /**
     * @return containing all positions of the opened swipe layouts
     */
    List<Integer> getOpenItems();
     /**
     * @return Mode.Multiple or Mode.Single
     */
    SwipeLayout.Mode getMode();

    /**
     * set mode
     * @param mode Mode.Multiple or Mode.Single;
     */
    void setMode(SwipeLayout.Mode mode);

    /**
     * Takes an adapter position, not a layout instance.
     */
    boolean isOpen(int position);

    void closeAllExcept(SwipeLayout layout);
    
    void removeShownLayouts(SwipeLayout layout);
}
