/*
 * A page whose only setup sets the top bar title to an empty string; its list is bound but gets no
 * adapter or data, and lazyLoad does nothing.
 */
package pelsaren.review.generator.ui;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import pelsaren.review.generator.R;
import pelsaren.review.generator.ad.AdFragment;

/**
 * 第三个碎片（无实际功能，仅设置顶部栏）
 */
public class Page3Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page3;
    }

    /**
     * 初始化视图控件
     */
    @Override
    protected void initView() {
        // With an empty string the bar shows no title text.
        topBar.setTitle("");
    }

    /**
     * 延迟加载（空实现，当前无需加载数据）
     */
    @Override
    protected void lazyLoad() {

    }
}
