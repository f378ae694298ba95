/*
 * Robolectric tests of the first tab: its list shows only rows whose titles contain a fixed
 * keyword, each with a markup-free excerpt of the content, and its keyword buttons open a search
 * screen listing matching rows. Tapping a row in either list opens the database detail screen with
 * that model.
 */
package pelsaren.review.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pelsaren.review.generator.model.DataModel;
import pelsaren.review.generator.ui.Page1Fragment;
import pelsaren.review.generator.ui.second.DbDetailActivity;
import pelsaren.review.generator.ui.second.SearchLateActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeListsSchoolworkLettersWithTheirTextAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = Ui.page(main, Page1Fragment.class).findViewById(R.id.rv);
        Ui.waitFor(() -> !Ui.rows(rv).isEmpty());
        // Every row's title must contain 学习成绩.
        for (Object row : Ui.rows(rv)) assertTrue(((DataModel) row).getTitle().contains("学习成绩"));

        DataModel first = (DataModel) Ui.rows(rv).get(0);
        Ui.waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        View item = rv.findViewHolderForAdapterPosition(0).itemView;
        // The first row's title view shows its title with "1" appended.
        assertEquals(first.getTitle() + "1", ((TextView) item.findViewById(R.id.title)).getText().toString());
        Ui.waitFor(() -> ((TextView) item.findViewById(R.id.time)).getText().length() > 0);
        String text = ((TextView) item.findViewById(R.id.time)).getText().toString();
        assertFalse(text.contains("<p>"));
        // The excerpt is plain text with no <p> tags, and its first ten characters occur verbatim
        // in the content; under ten characters, substring throws.
        assertTrue(first.getContent().contains(text.substring(0, 10)));

        Ui.tapRow(rv, 0);
        Intent detail = Ui.started();
        assertEquals(DbDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getTitle(), ((DataModel) detail.getSerializableExtra("model")).getTitle());
    }

    @Test
    public void keywordButtonListsItsLettersAndOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tapRow(Ui.page(main, Page1Fragment.class).findViewById(R.id.fun_list), 1);
        Intent search = Ui.started();
        // The second keyword button, index 1, passes 打架 as the "title" extra.
        assertEquals("打架", search.getStringExtra("title"));

        SearchLateActivity late = Ui.open(search);
        // The keyword becomes the top bar title unchanged, with no suffix as on the article search
        // screen.
        assertEquals("打架", ((QMUITopBarLayout) late.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
        RecyclerView rv1 = late.findViewById(R.id.rv1);
        Ui.waitFor(() -> !Ui.rows(rv1).isEmpty());
        for (Object row : Ui.rows(rv1)) assertTrue(((DataModel) row).getTitle().contains("打架"));

        Ui.tapRow(rv1, 0);
        // Tapping the first match opens the database detail screen, as from the home list.
        assertEquals(DbDetailActivity.class.getName(), Ui.started().getComponent().getClassName());
    }
}
