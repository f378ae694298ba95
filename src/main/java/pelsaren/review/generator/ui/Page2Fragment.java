/*
 * Search page with a keyword box, a grid of five category icons and a three-column grid of
 * articles read from ComicDatabase on a background thread. Each of the three click paths only
 * records its target, in selectedFunIndex, selectedData or keyword, and then calls
 * schedulePending. handlePending, which lazyLoad posts to flFeed, opens one screen and resets all
 * three fields. The category index is checked first, then the article, then the keyword.
 */
package pelsaren.review.generator.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;
import java.util.List;

import pelsaren.review.generator.R;
import pelsaren.review.generator.data.ComicDatabase;
import pelsaren.review.generator.ad.AdFragment;
import pelsaren.review.generator.adapter.ArticleAdapter;
import pelsaren.review.generator.adapter.FunAdapter;
import pelsaren.review.generator.model.DataModel;
import pelsaren.review.generator.space.GridSpaceItemDecoration;
import pelsaren.review.generator.ui.second.DbDetailActivity;
import pelsaren.review.generator.ui.second.MoreActivity;
import pelsaren.review.generator.ui.second.SearchActivity;

/**
 * 搜索碎片（带关键词搜索 + 功能入口 + 分类文章列表）
 */
public class Page2Fragment extends AdFragment {

    // 功能入口图标资源
    private Integer[] funIcons = new Integer[]{
            R.mipmap.ic_cat_narrative, R.mipmap.ic_cat_expository, R.mipmap.ic_cat_argument, R.mipmap.ic_cat_practical, R.mipmap.ic_cat_prose
    };

    /**
     * -1 means no category is pending; otherwise this holds the tapped position, 0 to 4.
     */
    private int selectedFunIndex = -1;

    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;  // 搜索按钮
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private String keyword;           // 待执行搜索的关键词
    private DataModel selectedData;

    private FunAdapter funAdapter;    // 功能入口适配器
    @BindView(R.id.fun_list)
    RecyclerView funList;             // 功能入口列表
    @BindView(R.id.rv)
    RecyclerView rv;                  // 分类文章列表
    @BindView(R.id.search)
    EditText search;                  // 搜索输入框

    /**
     * fetchArticles writes this on the background thread and showArticles reads it on the main
     * thread.
     */
    private List<DataModel> articles;
    private ArticleAdapter articleAdapter; // 文章适配器

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page2;
    }

    @Override
    protected void initView() {
        qibSearch.setOnClickListener(this::onSearchClick);

        // 初始化功能入口列表（5列网格）
        funList.setLayoutManager(new GridLayoutManager(activity, 5));
        funList.addItemDecoration(new GridSpaceItemDecoration(5,
                QMUIDisplayHelper.dp2px(activity, 0),
                QMUIDisplayHelper.dp2px(activity, 20)));
        funAdapter = new FunAdapter(Arrays.asList(funIcons));
        funList.setAdapter(funAdapter);
        funAdapter.setOnItemClickListener(this::onFunItemClick);

        // 初始化文章列表（3列网格）
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // The grid uses 10 dp spacing, and its span count of 3 is repeated as the first argument.
        rv.addItemDecoration(new GridSpaceItemDecoration(3,
                QMUIDisplayHelper.dp2px(context, 10),
                QMUIDisplayHelper.dp2px(context, 10)));
        articleAdapter = new ArticleAdapter();
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(this::onArticleItemClick);
        // 加载文章数据
        loadArticlesAsync();

        initFeedView(flFeed);
    }

    @Override
    protected void lazyLoad() {
        // 执行待跳转操作
        flFeed.post(this::handlePending);
    }

    /**
     * 点击功能入口项，标记更多页跳转
     */
    private void onFunItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The raw position is stored and later passed to MoreActivity unchanged.
        selectedFunIndex =  position;
        schedulePending();
    }

    /**
     * 点击文章项，跳转到数据详情页
     */
    private void onArticleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        selectedData = articleAdapter.getItem(position);
        schedulePending();
    }

    /**
     * 加载文章数据
     */
    private void loadArticlesAsync() {
        // fetchArticles needs at least 70 models, because subList(10, 70) throws
        // IndexOutOfBoundsException otherwise; it keeps indices 10 to 69, then hands off to the
        // main thread.
        new Thread(this::fetchArticles).start();
    }

    // 显示文章列表
    private void showArticles() {
        // 更新适配器数据
        articleAdapter.setList(articles);
    }

    // 在子线程中加载文章数据
    private void fetchArticles() {
        // 截取第 10~70 条数据（实际截取 60 条）
        articles = ComicDatabase.getAllModels().subList(10, 70);
        // 切换到主线程更新UI
        activity.runOnUiThread(this::showArticles);
    }

    /**
     * 执行延迟跳转（更多页 或 数据详情）
     */
    private void handlePending() {

        // Example: if category 1 and then an article are tapped before handlePending runs,
        // MoreActivity opens with 1 and the pending article is dropped when the fields are reset.
        if (selectedFunIndex != -1){
            MoreActivity.launch(context, selectedFunIndex);
        }else if (selectedData != null){
            // 跳转到数据详情页
             DbDetailActivity.launch(context,selectedData);
        }else if (keyword != null){
            // 执行搜索（跳转到搜索结果页面）
            SearchActivity.launch(context, keyword);
        }
        // All three fields are reset whichever branch ran.
        selectedFunIndex = -1;
        keyword = null;
        selectedData = null;
    }

    /**
     * 点击搜索按钮，获取关键词并标记跳转
     */
    private void onSearchClick(View view) {
        // The text is stored before it is checked and is not trimmed, so spaces alone count as a
        // keyword.
        keyword = search.getText().toString();
        // 隐藏键盘
        com.qmuiteam.qmui.util.QMUIKeyboardHelper.hideKeyboard(search);

        // On empty input only a message is shown and nothing is scheduled.
        if (TextUtils.isEmpty(keyword)) {
            showMessage("未输入关键词");
        } else {
            schedulePending();
        }
    }
}
