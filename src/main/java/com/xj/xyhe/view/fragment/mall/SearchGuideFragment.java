/*
 * Shows the saved search history as labels in a FlowLayout and keeps three copies in step: the
 * in-memory list, the layout, and the SearchLabelManager store. Tapping a label or deleting one is
 * passed to the host when it is a SearchActivity. The clear icon empties all three copies.
 */
package com.xj.xyhe.view.fragment.mall;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.view.BaseFragment;
import com.xj.xyhe.R;
import com.xj.xyhe.db.SearchLabelManager;
import com.xj.xyhe.model.entity.SearchLabelBean;
import com.xj.xyhe.view.activity.mall.SearchActivity;
import com.xj.xyhe.view.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchGuideFragment extends BaseFragment {
    @BindView(R.id.flLayout)
    FlowLayout flLayout;
    /**
     * FlowLayout callbacks give positions that are used directly as indices here, so this list
     * must match the labels on screen.
     */
    private List<String> list = new ArrayList<>();
    public static SearchGuideFragment newInstance() {
        SearchGuideFragment fragment = new SearchGuideFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView(View view) {
        // Must run before setSearchLabels so the stored history is already in list.
        queryAll();
        flLayout.setSearchLabels(list,false);
        flLayout.setOnFlowItemClick(new FlowLayout.OnFlowItemClick() {
            @Override
            public void onItemClick(int position) {
                if (mContext instanceof SearchActivity){
                    ((SearchActivity) mContext).clickLabels(list.get(position));
                }
            }
            @Override
            public void onItemDeleteClick(int position) {
                deleteLabel(position);
            }
        });
    }
    @OnClick({R.id.ivClear})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivClear:
                list.clear();
                flLayout.removeAllViews();
                // The stored history is cleared as well, so the labels stay gone on the next
                // queryAll.
                SearchLabelManager.newInstance().clear();
                if (mContext instanceof SearchActivity){
                    ((SearchActivity) mContext).clearLabel();
                }
                break;
        }
    }
    /**
     * The host is told the label before list.remove, because afterwards list.get(position) would
     * return the next label. The layout is then rebuilt from the shortened list, which is saved as
     * a new SearchLabelBean.
     */
    private void deleteLabel(int position){
        if (mContext instanceof SearchActivity){
            ((SearchActivity) mContext).deleteLabel(list.get(position));
        }
        list.remove(position);
        flLayout.removeAllViews();
        flLayout.setSearchLabels(list,false);
        SearchLabelBean searchLabelBean = new SearchLabelBean();
        searchLabelBean.setLabels(list);
        SearchLabelManager.newInstance().putSearchLabels(searchLabelBean);
    }
    private void queryAll(){
        SearchLabelBean searchLabel = SearchLabelManager.newInstance().getSearchLabels();
        List<String> label = (searchLabel != null) ?searchLabel.getLabels() : null;
        // A missing store entry or an empty label list leaves list empty, and the flow layout
        // shows nothing.
        if (label != null && label.size() > 0){
            list.addAll(label);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_guide;
    }
}
