/*
 * Adapter contract: swipe layout id per position, plus dataset-change notification.
 */
package vc.cn.view;

public interface SwipeAdapterInterface {
    public int getSwipeLayoutResourceId(int position);
    public void notifyDatasetChanged();
}
