/*
 * Two callbacks a refresh layout calls, one per pull direction.
 */
package com.drarerel.cintauang.refresh;

public interface OnRefreshListener {
	/**
	 * 下拉刷新
	 */
	void onPullDownRefresh();

	/**
	 * 上拉加载更多
	 */
	void onPullUpRefresh();
}
