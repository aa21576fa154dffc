/*
 * Runs the search screen: it loads saved search labels, shows a guide fragment while the user
 * types, and swaps in a goods results fragment when a search runs. The isAdd flag records which
 * fragment fills flContent, so text edits only bring the guide back after a search has shown
 * results. Each search stores its key at the front of a label list that holds at most 20 entries
 * and is saved through SearchLabelManager. clickLabels, clearLabel and deleteLabel let other code
 * act on that list.
 */
package com.xj.xyhe.view.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.commonlibrary.view.BaseActivity;
import com.xj.xyhe.R;
import com.xj.xyhe.db.SearchLabelManager;
import com.xj.xyhe.model.entity.SearchLabelBean;
import com.xj.xyhe.view.fragment.mall.SearchGuideFragment;
import com.xj.xyhe.view.fragment.mall.SearchMallGoodsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：搜索页
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    /**
     * Search history, newest first; null until saved labels are loaded or the first search creates
     * the list.
     */
    private List<String> labels;
    /**
     * True while the guide fragment fills flContent, false once search results are shown.
     */
    private boolean isAdd = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // Pads the top bar by the status bar height so its content sits below the status bar.
        llTop.setPadding(0, getStatusBarHeight(), 0, 0);
        queryLabels();
        // Shows the guide fragment first, which also sets isAdd before the text listener is
        // attached.
        editText();
        initListener();
    }

    private void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing after a search swaps the results back to the guide; while the guide is
                // already shown, edits do nothing.
                if (!isAdd) {
                    editText();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void editText() {
        isAdd = true;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContent, SearchGuideFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @OnClick({R.id.ivBack, R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSearch:
                search(etSearch.getText().toString());
                break;
        }
    }

    public void clickLabels(String key) {
        // Setting the text fires onTextChanged before search resets isAdd, so after an earlier
        // search the guide is committed first and then replaced by the results.
        etSearch.setText(key);
        search(key);
    }

    private void search(String key) {
        // Marks results as shown so the next edit returns to the guide.
        isAdd = false;
        hideKey();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContent, SearchMallGoodsFragment.newInstance(key))
                .commitAllowingStateLoss();
        addLabel(key);
    }

    private void hideKey() {
        // Any exception from hiding the keyboard is printed and swallowed, so the search still
        // goes ahead.
        try {
            hideSoftInputFromWindow(etSearch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询标签
     */
    private void queryLabels() {
        SearchLabelBean searchLabelBean = SearchLabelManager.newInstance().getSearchLabels();
        if (searchLabelBean != null) {
            labels = searchLabelBean.getLabels();
        }
    }

    /**
     * 添加标签
     *
     * @param label 标签
     */
    private void addLabel(String label) {
        // Null or empty keys are never stored.
        if (TextUtils.isEmpty(label)) {
            return;
        }
        // First label ever: create the list, add the key and save it.
        if (labels == null) {
            labels = new ArrayList<>();
            labels.add(label);
            SearchLabelBean searchLabelBean = new SearchLabelBean();
            searchLabelBean.setLabels(labels);
            SearchLabelManager.newInstance().putSearchLabels(searchLabelBean);
        } else {
            // A key already in the history stays where it is, and nothing is saved.
            if (labels.contains(label)) {
                return;
            }
            // Keeps at most 20 labels: with 20 stored, the last one is dropped before the new key
            // goes in at index 0, so the size stays 20.
            if (labels.size() > 19) {
                labels.remove(labels.size() - 1);
            }
            labels.add(0, label);
            SearchLabelBean searchLabelBean = new SearchLabelBean();
            searchLabelBean.setLabels(labels);
            SearchLabelManager.newInstance().putSearchLabels(searchLabelBean);
        }
    }

    public void clearLabel() {
        labels.clear();
    }

    public void deleteLabel(String label) {
        // Copies every entry not equal to label, then refills the same list instance with those
        // entries.
        List<String> labelStr = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            if (!labels.get(i).equals(label)) {
                labelStr.add(labels.get(i));
            }
        }
        labels.clear();
        labels.addAll(labelStr);
    }
}
