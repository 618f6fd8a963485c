package com.alletix.result4d.interfaces;

/**
 * Told when a list has been scrolled to its last row, so that the next page can be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
