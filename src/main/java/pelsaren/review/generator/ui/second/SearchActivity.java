/*
 * Shows ComicDatabase title matches for the keyword passed under "title", in the same three-column
 * grid layout that MoreActivity uses. initContent() sets up the grid, title and adapter, then
 * posts loadResults(). loadResults() queries on the UI thread and posts setList() 500 ms later.
 * Tapping a result opens it in DbDetailActivity.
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

public class SearchActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv1)
    RecyclerView rv1;

    private ArticleAdapter adapter;
    private String keyword;

    private List<DataModel> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initContent() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        rv1.setLayoutManager(new GridLayoutManager(context, 3));
        // Same decoration as MoreActivity, but with the two dp spacing values in reverse order: 10
        // then 20.
        rv1.addItemDecoration(new GridSpaceItemDecoration(3,
                QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 20)));

        keyword = getIntent().getStringExtra("title");

        topBar.setTitle(keyword + "搜索结果");

        adapter = new ArticleAdapter();
        rv1.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);
        // The layout_empty view is handed to the adapter for a search that returns no items.
        adapter.setEmptyView(R.layout.layout_empty);

        scheduleLoad();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(
        BaseQuickAdapter adapter, View view, int position) {
        // The result comes from the field adapter via this.adapter, not from the shadowing
        // parameter.
        DataModel model = this.adapter.getItem(position);

        DbDetailActivity.launch(activity, model);
    }

    private void updateAdapter() {
        adapter.setList(items);
    }

    private void loadResults() {
        // items is replaced by the query result. updateAdapter() reads the field when the delayed
        // post runs, so it shows this list.
        items = ComicDatabase.searchByTitle(keyword);

        topBar.postDelayed(this::updateAdapter, 500L);
    }

    private void scheduleLoad() {
        topBar.post(this::loadResults);
    }

    public static void launch(Context context, String title) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
