/*
 * Lists the results of ComicDatabase.searchXsByTitle for the keyword passed under "title", in a
 * single-column list drawn by CopyAdapter. The keyword itself is the bar title. Like
 * SearchActivity, it posts the query to run after initContent() and passes the list to the adapter
 * 500 ms later. A tapped row opens DbDetailActivity with that DataModel.
 */
package pelsaren.review.generator.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import pelsaren.review.generator.R;
import pelsaren.review.generator.ad.AdActivity;
import pelsaren.review.generator.adapter.CopyAdapter;
import pelsaren.review.generator.data.ComicDatabase;
import pelsaren.review.generator.model.DataModel;

public class SearchLateActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv1)
    RecyclerView rv1;

    private CopyAdapter adapter;
    private List<DataModel> items = new ArrayList<>();
    private String keyword;

    @Override
    protected int getLayoutId() {
        // Reuses MoreActivity's layout, which holds the topBar and rv1 ids this screen binds.
        return R.layout.activity_more;
    }

    @Override
    protected void initContent() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

        // A vertical linear list takes the place of the grid used by SearchActivity, and no item
        // decoration or empty view is set.
        rv1.setLayoutManager(new LinearLayoutManager(context));

        keyword = getIntent().getStringExtra("title");

        topBar.setTitle(keyword);

        adapter = new CopyAdapter();
        rv1.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);

        scheduleLoad();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(
        BaseQuickAdapter adapter, View view, int position) {
        DataModel model = this.adapter.getItem(position);

        DbDetailActivity.launch(activity, model);
    }

    private void updateAdapter() {
        adapter.setList(items);
    }

    private void loadResults() {
        // Runs on the UI thread via topBar.post(). The result waits in items until the delayed
        // updateAdapter() call.
        items = ComicDatabase.searchXsByTitle(keyword);

        topBar.postDelayed(this::updateAdapter, 500L);
    }

    private void scheduleLoad() {
        topBar.post(this::loadResults);
    }

    public static void launch(Context context, String title) {
        Intent intent = new Intent(context, SearchLateActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
