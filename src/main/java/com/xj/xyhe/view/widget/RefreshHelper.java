/*
 * Keeps paging state for a list shown in a SmartRefreshLayout. The caller marks a refresh or
 * load-more, requests page pageNo of pageSize rows, then reports the rows or a failure. A refresh
 * with rows replaces the shared list and sets pageNo to 2; a load-more appends and advances
 * pageNo. setDatas must supply the list before any finish call, which throws otherwise.
 */
package com.xj.xyhe.view.widget;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Objects;

public class RefreshHelper<T> {
    public int pageNo = 1;
    public int pageSize;
    public boolean isRefresh = true;
    public List<T> datas;
    public SmartRefreshLayout refreshLayout;

    public RefreshHelper(int pageSize, SmartRefreshLayout refreshLayout) {
        this.pageSize = pageSize;
        this.refreshLayout = refreshLayout;
    }

    public void refreshData() {
        this.pageNo = 1;
        this.isRefresh = true;
    }

    public void loadMoreData() {
        this.isRefresh = false;
    }

    public void finishRefresh(List<T> datas) {
        //检查数据是否为空
        if (!checkDataNotEmpty()) {
            throw new NullPointerException("datas=====================数据不能为空");
        }
        // Cleared even when the refresh returned no rows, so an empty result empties the list.
        this.datas.clear();
        if (datas != null && datas.size() > 0) {
            this.pageNo = 2;
            this.datas.addAll(datas);
        }
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();

    }

    public void finishLoadMore(List<T> datas) {
        if (!checkDataNotEmpty()) {
            throw new NullPointerException("datas=====================数据不能为空");
        }
        // Advances even for an empty page, so the next load asks for the following page.
        this.pageNo++;
        if (datas != null && datas.size() > 0) {
            if (this.datas != null)
                this.datas.addAll(datas);
        }
        refreshLayout.finishLoadMore();
    }

    /**
     * Ends the refresh or load-more of a failed request. pageNo is left as it is, since only a
     * successful page advances it.
     */
    public void finishFailed() {
        if (isRefresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    public void setDatas(List<T> datas) {
        Objects.requireNonNull(datas, "datas=====================数据不能为空");
        this.datas = datas;
    }

    public List<T> getDatas() {
        return datas;
    }

    private boolean checkDataNotEmpty() {
        if (datas == null) {
            return false;
        }
        return true;
    }

    public void loadComplete(int totalCount) {
        // 20 rows of a 20 total shows no-more-data; 20 of 45 re-enables load-more. datas must be
        // set first.
        if (datas.size() >= totalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.resetNoMoreData();
        }
    }
}
