/*
 * Checks that when one view holder is bound to a row and then rebound to another, a text result
 * that arrives late for the first row leaves the holder's time view with the current row's text.
 * The holder is created and bound by hand, with no layout pass, and both TextPoster runs are
 * called directly on this thread, so the order in which the results arrive is fixed.
 */
package pelsaren.review.generator.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import pelsaren.review.generator.R;
import pelsaren.review.generator.model.DataModel;

@RunWith(RobolectricTestRunner.class)
public class CopyAdapterTest {

    @Test
    public void aLateThreadOfTheRowThatHeldTheViewBeforeLeavesItsTextAlone() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        CopyAdapter adapter = new CopyAdapter();
        list.setAdapter(adapter);
        DataModel earlier = new DataModel();
        earlier.setTitle("earlier");
        DataModel shown = new DataModel();
        shown.setTitle("shown");
        adapter.setList(Arrays.asList(earlier, shown));
        BaseViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        // Rebinding the same holder to position 1 makes "shown" its current row, so "earlier" is
        // the row it held before.
        adapter.bindViewHolder(holder, 1);

        // What the two extraction threads post, the one of the row bound first ending last.
        new TextPoster(new TextExtractor(adapter, shown, holder), "shown text").run();
        new TextPoster(new TextExtractor(adapter, earlier, holder), "earlier text").run();
        // If the late post for "earlier" had been applied, this would read "earlier text".
        assertEquals("shown text", ((TextView) holder.getView(R.id.time)).getText().toString());
    }
}
