/*
 * Robolectric tests of the two article screens: one shows a database model, the other a bundled
 * HTML file named by an ArticleModel. Both must hand the web view HTML in which images are
 * stretched to full width and style and link attributes are gone, and must put the title on the
 * top bar.
 */
package pelsaren.review.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pelsaren.review.generator.data.ComicDatabase;
import pelsaren.review.generator.model.ArticleModel;
import pelsaren.review.generator.model.DataModel;
import pelsaren.review.generator.ui.second.DbDetailActivity;
import pelsaren.review.generator.ui.second.DetailActivity;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * Returns the data of the last loadDataWithBaseURL call on the screen's web view, once such a
     * call has been made.
     */
    private static String shownHtml(Activity screen) {
        WebView webView = screen.findViewById(R.id.webView);
        Ui.waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Images must carry full width with automatic height, and no style or href attribute may
     * remain anywhere in the page.
     */
    private static void assertCleaned(String html) {
        assertTrue(html.contains("width=\"100%\" height=\"auto\""));
        assertFalse(html.contains("style="));
        assertFalse(html.contains("href="));
    }

    @Test
    public void articlePageShowsTitleAndCleanedHtmlAndBackCloses() {
        // Picks the first model holding both an image and a link so every cleaning step is
        // exercised; get() throws if the data holds none.
        DataModel model = ComicDatabase.getAllModels().stream()
                .filter(m -> m.getContent().contains("<img") && m.getContent().contains("<a ")).findFirst().get();
        DbDetailActivity detail = Robolectric.buildActivity(DbDetailActivity.class,
                new Intent().putExtra("model", model)).setup().get();

        assertEquals(model.getTitle(), ((QMUITopBarLayout) detail.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
        assertCleaned(shownHtml(detail));

        // The top bar's back button must finish the screen.
        detail.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void bundledArticleShowsCleanedWithoutReplyRead() {
        ArticleModel article = new ArticleModel();
        article.title = "范文";
        article.filePath = "article.html";
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("model", article)).setup().get();

        String html = shownHtml(detail);
        assertCleaned(html);
        assertTrue(html.contains("写好检讨书的三个要点"));
        // No trace of reply-read may remain, while the quoted heading text must.
        assertFalse(html.contains("reply-read"));
        assertEquals("范文", ((QMUITopBarLayout) detail.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
    }
}
