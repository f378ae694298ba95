/*
 * Robolectric tests for the article side of the main screen: searching from the second page, the
 * empty-search and no-result cases, the category icons and the article grid. Each test builds a
 * fresh main activity, drives its views by clicks, then checks the screen that opens and its rows
 * against direct ComicDatabase queries.
 */
package pelsaren.review.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import pelsaren.review.generator.data.ComicDatabase;
import pelsaren.review.generator.model.DataModel;
import pelsaren.review.generator.ui.Page2Fragment;
import pelsaren.review.generator.ui.second.DbDetailActivity;
import pelsaren.review.generator.ui.second.MoreActivity;
import pelsaren.review.generator.ui.second.SearchActivity;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    private View page2() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return Ui.page(main, Page2Fragment.class);
    }

    /**
     * Reads the title text from the screen's top bar layout.
     */
    private static String title(View screen) {
        return ((QMUITopBarLayout) screen.findViewById(R.id.topBar)).getTopBar().getTitle().toString();
    }

    /**
     * Casts each row to DataModel, so a list holding any other row type fails with a
     * ClassCastException.
     */
    private static List<String> titles(List<?> rows) {
        return rows.stream().map(r -> ((DataModel) r).getTitle()).collect(Collectors.toList());
    }

    @Test
    public void searchListsTheArticlesWhoseTitleHoldsTheWords() throws Exception {
        View page = page2();
        ((EditText) page.findViewById(R.id.search)).setText("春天");
        page.findViewById(R.id.qib_search).performClick();
        Ui.idle();

        SearchActivity search = Ui.open(Ui.started());
        View screen = search.getWindow().getDecorView();
        // The result title is the search word followed by a fixed suffix, e.g. 春天 gives 春天搜索结果.
        assertEquals("春天搜索结果", title(screen));
        RecyclerView rv1 = search.findViewById(R.id.rv1);
        assertEquals(3, ((GridLayoutManager) rv1.getLayoutManager()).getSpanCount());
        Ui.waitFor(() -> !Ui.rows(rv1).isEmpty());
        // Each listed title must contain the typed word as a substring.
        for (String t : titles(Ui.rows(rv1))) assertTrue(t.contains("春天"));
    }

    @Test
    public void emptySearchBoxShowsMessageAndOpensNothing() {
        page2().findViewById(R.id.qib_search).performClick();
        Ui.idle();
        // An empty box yields this toast instead of a search screen.
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.started());
    }

    @Test
    public void searchThatFindsNothingShowsTheEmptyView() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("title", "没有这个词")).setup().get();
        RecyclerView rv1 = search.findViewById(R.id.rv1);
        // With no match the list shows the empty-view text and holds no data rows.
        Ui.waitFor(() -> Ui.texts(rv1).contains("暂无内容"));
        assertTrue(Ui.rows(rv1).isEmpty());
    }

    @Test
    public void categoryIconListsItsTypeUnderItsTitle() throws Exception {
        Ui.tapRow(page2().findViewById(R.id.fun_list), 2);
        MoreActivity more = Ui.open(Ui.started());
        RecyclerView rv1 = more.findViewById(R.id.rv1);
        Ui.waitFor(() -> !Ui.rows(rv1).isEmpty());
        // The third icon, index 2, opens a screen titled 议论文 whose rows match, in order, the type
        // query for 名家散文.
        assertEquals("议论文", title(more.getWindow().getDecorView()));
        assertEquals(titles(ComicDatabase.searchByType("名家散文")), titles(Ui.rows(rv1)));
    }

    @Test
    public void articleGridShowsRowsTenToSixtyNineAndOpensOne() {
        RecyclerView rv = page2().findViewById(R.id.rv);
        Ui.waitFor(() -> !Ui.rows(rv).isEmpty());
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // The grid holds models 10 to 69 of the full list, sixty in all, so the data must hold at
        // least seventy rows.
        assertEquals(titles(ComicDatabase.getAllModels().subList(10, 70)), titles(Ui.rows(rv)));

        Ui.tapRow(rv, 0);
        Intent detail = Ui.started();
        assertEquals(DbDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped model under the "model" extra.
        assertEquals(titles(Ui.rows(rv)).get(0), ((DataModel) detail.getSerializableExtra("model")).getTitle());
    }
}
