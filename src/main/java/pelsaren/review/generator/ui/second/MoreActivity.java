/*
 * Lists DataModel items of one category in a three-column grid, with the category chosen by the
 * int "type" extra that launch() sets. initContent() configures the grid and adapter, then
 * scheduleLoad() posts loadArticles(). loadArticles() maps type to a category string and bar title
 * and queries ComicDatabase. It hands the list to the adapter half a second later, and tapping an
 * item opens it in DbDetailActivity.
 */
package pelsaren.review.generator.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import pelsaren.review.generator.R;
import pelsaren.review.generator.ad.AdActivity;
import pelsaren.review.generator.adapter.ArticleAdapter;
import pelsaren.review.generator.data.ComicDatabase;
import pelsaren.review.generator.model.DataModel;
import pelsaren.review.generator.space.GridSpaceItemDecoration;

public class MoreActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv1)
    RecyclerView rv1;

    private ArticleAdapter adapter;
    private int type;
    private String category;

    private List<DataModel> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initContent() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        rv1.setLayoutManager(new GridLayoutManager(context, 3));
        rv1.addItemDecoration(new GridSpaceItemDecoration(3,
                QMUIDisplayHelper.dp2px(context, 20), QMUIDisplayHelper.dp2px(context, 10)));

        // A missing extra yields -1, which matches no case in loadArticles().
        type = getIntent().getIntExtra("type", -1);

        adapter = new ArticleAdapter();
        rv1.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);

        scheduleLoad();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The item is read from the field through this.adapter rather than from the shadowing
     * parameter.
     */
    private void onItemClick(
        BaseQuickAdapter adapter, View view, int position) {
        DataModel model = this.adapter.getItem(position);

        DbDetailActivity.launch(activity, model);
    }

    private void updateAdapter() {
        adapter.setList(items);
    }

    private void loadArticles() {
        // Each type from 0 to 4 sets both the query category and the bar title. Any other value,
        // such as the default -1, leaves category as it was (null on first load) and leaves the
        // title unset.
        switch (type) {
            case 0:
                category = "抒情";
                topBar.setTitle("记叙文");
                break;
            case 1:
                category = "爱情散文";
                topBar.setTitle("说明文");
                break;
            case 2:
                category = "名家散文";
                topBar.setTitle("议论文");
                break;
            case 3:
                category = "优美散文";
                topBar.setTitle("应用文");
                break;
            case 4:
                category = "散文随笔";
                topBar.setTitle("散文");
                break;
        }

        // The query runs on the UI thread, since this method is reached through topBar.post().
        items = ComicDatabase.searchByType(category);

        // The grid stays empty for 500 ms after the query, until setList() shows the results.
        topBar.postDelayed(this::updateAdapter, 500L);
    }

    private void scheduleLoad() {
        // Posting defers the query until after initContent() has returned.
        topBar.post(this::loadArticles);
    }

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
