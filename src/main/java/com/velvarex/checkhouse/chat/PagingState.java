/*
 * Holds paging state for a list: current page, whether more exists, and a row limit starting at
 * PAGE_SIZE.
 */
package com.velvarex.checkhouse.chat;

/**
 * 分页状态
 */
public class PagingState {
	public static final int PAGE_SIZE = 20;
	
	private int page;
	private int limit = PAGE_SIZE;
	private boolean hasMore;
	
	public int getPage() {
		return page;
	}
	
	public void setPage(int page) {
		this.page = page;
	}
	
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public int getLimit() {
		return limit;
	}

	/**
	 * Example: limit 20, extendLimit(2) gives 20 + 2 × 20 = 60.
	 */
	public void extendLimit(int times) {
		setLimit(getLimit() + times * PAGE_SIZE);
	}

	/**
	 * Zero or negative means no limit, stored as Integer.MAX_VALUE.
	 */
	public void setLimit(int limit) {
		this.limit = limit <= 0 ? Integer.MAX_VALUE : limit;
	}

	public boolean isHasMore() {
		return hasMore;
	}
}
