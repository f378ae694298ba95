/*
 * Runnable that View.post runs on the UI thread. It writes an extractor's text into the time view
 * only while that view's tag is still the extractor's model.
 */
package pelsaren.review.generator.adapter;

import pelsaren.review.generator.R;

class TextPoster implements  Runnable {
    final TextExtractor extractor;
    final String text;

    TextPoster(TextExtractor extractor, String text) {
        this.extractor = extractor;
        this.text=text;
    }

    @Override
    public void run() {
        if (extractor.holder.getView(R.id.time).getTag() == extractor.model) {
            extractor.holder.setText(R.id.time, text);
        }
    }
}
