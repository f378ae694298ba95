/*
 * Robolectric tests of the main screen: four tabs with fixed titles drive a pager, the third tab
 * hosts the notes page, the banner container gets no child, and the personal-centre tab opens the
 * policy screen with type 0 and the agreement with type 1.
 */
package pelsaren.review.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import pelsaren.review.generator.common.PrivacyActivity;
import pelsaren.review.generator.mine.MineFragment;
import pelsaren.review.generator.ui.LogFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsFourTabsAndEachTapShowsItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);

        List<String> titles = Arrays.asList("检讨书", "文章分类", "文章写作", "个人中心");
        assertEquals(4, tabs.getTabCount());
        // Tab order and text are fixed; changing either breaks the tab indexes the notes tests
        // rely on.
        for (int i = 0; i < 4; i++) assertEquals(titles.get(i), tabs.getTab(i).getText().toString());

        Ui.tapTab(tabs, 2);
        // Tapping a tab must move the pager to the same index.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LogFragment));
        // The banner container must stay empty, since the banner methods add nothing to it.
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.banner_view)).getChildCount());
    }

    @Test
    public void personalCentreOpensPolicyAndAgreement() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.tapTab(main.findViewById(R.id.tabs), 3);
        // Finds the personal-centre fragment among those attached after the tab switch; get()
        // throws if it was never created.
        View mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();

        Ui.tapText(mine, "隐私政策");
        Intent policy = Ui.started();
        // MineFragment passes 0 for the privacy entry, and the screen then titles itself 隐私政策.
        assertEquals(0, policy.getIntExtra("type", -1));
        PrivacyActivity privacy = Ui.open(policy);
        assertEquals("隐私政策", ((QMUITopBarLayout) privacy.findViewById(R.id.topBar)).getTopBar().getTitle().toString());

        Ui.tapText(mine, "用户协议");
        PrivacyActivity agreement = Ui.open(Ui.started());
        assertEquals("用户协议", ((QMUITopBarLayout) agreement.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
    }
}
