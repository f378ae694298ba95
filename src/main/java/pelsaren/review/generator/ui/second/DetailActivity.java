/*
 * Displays a local article: the ArticleModel passed under "model" supplies the title and an asset
 * path, and Utils.readAsset returns that file's text as HTML. loadHtml() cleans the HTML on a
 * worker thread. It then posts either the cleaned page or a failure tip back through topBar. Both
 * the success and the failure path call dismissLoading() on the UI thread.
 */
package pelsaren.review.generator.ui.second;

import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import pelsaren.review.generator.R;
import pelsaren.review.generator.ad.AdActivity;
import pelsaren.review.generator.data.Utils;
import pelsaren.review.generator.model.ArticleModel;
import pelsaren.review.generator.view.ProgressWebView;

public class DetailActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initContent() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // The caller must put an ArticleModel under the "model" extra. Its title and filePath
        // fields are read directly, with no null check.
        ArticleModel dataModel = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(dataModel.title);

        loadHtml(Utils.readAsset(dataModel.filePath));
    }

    private void loadHtml(String html) {
        showLoading("加载中...");

        new Thread() {
            @Override public void run() {
                super.run();

                try {
                    Document document = Jsoup.parse(html);

                    Elements elements = document.getElementsByTag("img");
                    for (Element element : elements) {
                        element.removeAttr("style");
                        // 统一设置图片宽度100%，高度自适应
                        element.attr("width", "100%").attr("height", "auto");
                    }

                    elements = document.getElementsByTag("a");
                    for (Element element : elements) {
                        element.removeAttr("href");
                    }

                    // Every element carrying the reply-read class is detached from the tree, so
                    // those blocks do not appear in the rendered page.
                    Elements els = document.getElementsByClass("reply-read");
                    if (els != null) {
                        els.remove();
                    }

                    // html() serialises the document after all three rewrites, so the string holds
                    // the edited markup.
                    String content = document.html();

                    topBar.post(new Runnable() {
                        @Override public void run() {
                            dismissLoading();
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    // Any exception from parsing or rewriting ends here. The loading indicator is
                    // then dismissed and the tip shown, both on the UI thread.
                    topBar.post(new Runnable() {
                        @Override public void run() {
                            dismissLoading();

                            showFailTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    private void onBackClick(View view) {
        finish();
    }
}
