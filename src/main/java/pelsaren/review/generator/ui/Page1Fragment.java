/*
 * Home page with a grid of five topic icons and a list of data entries loaded on a background
 * thread from ComicDatabase by a fixed title search. Tapping an icon stores a keyword and tapping
 * an entry stores its DataModel, and each then calls schedulePending. handlePending, which
 * lazyLoad posts to flFeed, opens SearchLateActivity for a keyword or DbDetailActivity for an
 * entry, then clears both. A keyword wins if both are set.
 */
package pelsaren.review.generator.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;
import java.util.List;

import pelsaren.review.generator.R;
import pelsaren.review.generator.data.ComicDatabase;
import pelsaren.review.generator.ad.AdFragment;
import pelsaren.review.generator.adapter.CopyAdapter;
import pelsaren.review.generator.adapter.FunAdapter;
import pelsaren.review.generator.model.DataModel;
import pelsaren.review.generator.space.GridSpaceItemDecoration;
import pelsaren.review.generator.ui.second.DbDetailActivity;
import pelsaren.review.generator.ui.second.SearchLateActivity;

/**
 * 首页碎片（包含功能入口区域、热门数据列表）
 */
public class Page1Fragment extends AdFragment {

    // 功能图标资源
    private Integer[] funIcons = new Integer[]{
            R.mipmap.ic_fun_study, R.mipmap.ic_fun_fight, R.mipmap.ic_fun_late,
            R.mipmap.ic_fun_admit, R.mipmap.ic_fun_duty
    };

    /**
     * onFunClick sets this from the position of the tapped icon; null means no keyword is pending.
     */
    private String selectedKeyword;

    private FunAdapter funAdapter;
    @BindView(R.id.fun_list)
    RecyclerView funList;        // 功能入口列表
    @BindView(R.id.rv)
    RecyclerView rv;             // 热门数据列表
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;           // 广告模块 布局。

    private CopyAdapter copyAdapter; // 热门数据适配器
    // 点击的数据条目，产生的页面跳转
    private DataModel selectedData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page1;
    }

    @Override
    protected void initView() {
        initFeedView(flFeed);

        // 初始化功能入口列表（5列网格）
        funList.setLayoutManager(new GridLayoutManager(activity, 5));
        // The first argument matches the five spans of the grid.
        funList.addItemDecoration(new GridSpaceItemDecoration(5, QMUIDisplayHelper.dp2px(activity, 0), QMUIDisplayHelper.dp2px(activity, 20)));
        // The icons are passed in array order, so adapter positions 0 to 4 match the cases in
        // onFunClick.
        funAdapter = new FunAdapter(Arrays.asList(funIcons));
        funList.setAdapter(funAdapter);
        funAdapter.setOnItemClickListener(this::onFunClick);

        // 初始化热门数据列表（线性布局）
        rv.setLayoutManager(new LinearLayoutManager(context));
        copyAdapter = new CopyAdapter();
        rv.setAdapter(copyAdapter);
        copyAdapter.setOnItemClickListener(this::onCopyItemClick);
        // 加载热门数据
        loadData();
    }

    @Override
    protected void lazyLoad() {
        // The base lazyLoad runs first, then handlePending is queued on the main thread through
        // flFeed.
        super.lazyLoad();
        // 延迟执行待处理操作（跳转类型）
        flFeed.post(this::handlePending);
    }

    /**
     * 点击功能入口项，跳转到功能页面
     */
    private void onFunClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Example: position 2 stores "迟到". A position outside 0 to 4 leaves selectedKeyword as it
        // was, but schedulePending still runs.
        switch (position){
            case 0:{
                selectedKeyword = "学习";
                break;
            }case 1:{
                selectedKeyword = "打架";
                break;
            }case 2:{
                selectedKeyword = "迟到";
                break;
            }case 3:{
                selectedKeyword = "认错";
                break;
            }case 4:{
                selectedKeyword = "失职";
                break;
            }
        }
        schedulePending();
    }

    /**
     * 点击热门数据列表项，跳转到数据详情页
     */
    private void onCopyItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedData = copyAdapter.getItem(position);
        schedulePending();
    }

    /**
     * 在子线程中加载热门数据
     */
    private void loadData() {
        // The query runs off the main thread, so initView returns before the list is filled.
        new Thread(this::fetchData).start();

    }

    /**
     * 执行待跳转操作（功能入口 或 数据详情）
     */
    private void handlePending() {
        // The keyword is checked first, so if a keyword and an entry are both pending only
        // SearchLateActivity opens, and both are cleared anyway.
        if (selectedKeyword != null) {
            SearchLateActivity.launch(context, selectedKeyword);
        } else if (selectedData != null) {
            DbDetailActivity.launch(context, selectedData);
        }
        // 清空待处理状态
        selectedData = null;
        selectedKeyword = null;
    }

    /**
     * 子线程执行查询
     */
    private void fetchData() {
        // 在子线程中执行查询
        List<DataModel> result = ComicDatabase.searchXsByTitle("学习成绩");

        // 切换到主线程更新UI
        activity.runOnUiThread(() -> showData(result));
    }

    /**
     * 显示查询结果
     */
    private void showData(List<DataModel> data) {
        // This changes the adapter's data, so it must run on the main thread; fetchData sends it
        // there through runOnUiThread.
        copyAdapter.setList(data);

    }
}
