/*
 * Robolectric test of the third and fourth pages, each hosted alone in a plain fragment activity:
 * the third shows its top bar, and the fourth's 选择 action starts a single-image picker.
 */
package pelsaren.review.generator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pelsaren.review.generator.ui.Page3Fragment;
import pelsaren.review.generator.ui.Page4Fragment;

@RunWith(RobolectricTestRunner.class)
public class Page34Test {

    private static View host(FragmentActivity activity, Fragment page) {
        // commitNow attaches the fragment synchronously, so its view exists on return; add places
        // it in the activity's content frame.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView();
    }

    @Test
    public void page3ShowsItsTopBarAndPage4PicksOneItem() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(View.VISIBLE, host(activity, new Page3Fragment()).findViewById(R.id.top_bar).getVisibility());

        View page4 = host(activity, new Page4Fragment());
        Ui.tapText(page4.findViewById(R.id.top_bar), "选择");
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // getBooleanExtra defaults to false here, so this passes whether the extra is set to false
        // or left out.
        assertEquals(false, picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    }
}
