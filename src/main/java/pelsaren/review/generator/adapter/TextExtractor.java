/*
 * Background thread that parses a model's HTML content with Jsoup and joins the text of every p
 * element. It then posts the result to the row's time view, where a TextPoster applies it on the
 * UI thread.
 */
package pelsaren.review.generator.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import pelsaren.review.generator.R;
import pelsaren.review.generator.model.DataModel;

class TextExtractor extends  Thread {
    final DataModel model;
    final BaseViewHolder holder;
    TextExtractor(CopyAdapter adapter, DataModel item, BaseViewHolder helper) {
        super();
        model = item;
        holder =helper;
    }

    @Override
    public void run() {
        super.run();
        // Paragraph texts are concatenated with no separator: "<p>Hi</p><p>there</p>" yields
        // "Hithere", and content with no p elements yields "".
        String text = "";
        Document doc = Jsoup.parse(model.getContent());
        doc.getElementsByClass("single-content");
        Elements contents = doc.getElementsByTag("p");
        for(Element element:contents){
            text += element.text();

        }
        holder.getView(R.id.time).post(new TextPoster(this,text));
    }
}
