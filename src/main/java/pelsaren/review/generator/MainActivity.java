/*
 * Sets up the app's main screen: a four-tab bar, a pager of four fragments and an optional banner
 * ad. initContent builds the tabs first, then the pager, which it links to the tabs that already
 * exist, and then the ad. Tabs and fragments are paired only by their order. The four addTab calls
 * and the four fragments.add calls must therefore stay in the same sequence.
 */
package pelsaren.review.generator;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelsaren.review.generator.ad.AdActivity;
import pelsaren.review.generator.ad.AdConfig;
import pelsaren.review.generator.ad.AdManager;
import pelsaren.review.generator.base.BaseFragment;
import pelsaren.review.generator.mine.MineFragment;
import pelsaren.review.generator.ui.LogFragment;
import pelsaren.review.generator.ui.Page1Fragment;
import pelsaren.review.generator.ui.Page2Fragment;

public class MainActivity extends AdActivity {
    /**
     * Filled by MainActivity_ViewBinding, which lives in the same package and assigns these fields
     * directly, so they cannot be made private.
     */
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    @BindView(R.id.banner_view)
    FrameLayout bannerView;

    /**
     * This same list instance is handed to PageAdapter, so its order is the page order and the
     * adapter reads from it directly.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        // The layout must contain views with the ids pager, tabs and banner_view, because the
        // binding class requires all three.
        return R.layout.activity_main;
    }

    @Override
    protected void initContent() {
        // Passes two raw animation resource ids: the first for the entering transition and the
        // second for the exiting one.
        overridePendingTransition(2130772030, 2130772032);
        // The tabs are added before setupPager links the pager, so the linking step finds them
        // already in place.
        setupTabs();
        setupPager();
        setupAd();
    }

    private void setupPager(){
        // Page order is Page1Fragment, Page2Fragment, LogFragment, MineFragment, which gives
        // positions 0 to 3.
        fragments = new ArrayList<>();
        fragments.add(new Page1Fragment());
        fragments.add(new Page2Fragment());
        fragments.add(new LogFragment());
        fragments.add(new MineFragment());
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter);
        // Swiping is off, so the page changes only when a tab is tapped or code selects one.
        pager.setSwipeable(false);
        // Passing false keeps the tabs built in setupTabs rather than replacing them with adapter
        // titles, and PageAdapter supplies no titles.
        tabs.setupWithViewPager(pager, false);
    }

    private void setupTabs() {
        // One builder is reused for all four tabs. The bold typeface, 13sp text and icon scale set
        // here carry over to every build, and each tab overrides only its two icons and its label.
        QMUITabBuilder builder = tabs.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_home));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_home_selected));
        builder.setText("检讨书");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab homeTab = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_category));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_category_selected));
        builder.setText("文章分类");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab categoryTab = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_write));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_write_selected));
        builder.setText("文章写作");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab writeTab = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_mine));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_mine_selected));
        builder.setText("个人中心");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab mineTab = builder.build(this);

        // The tabs are added in the same order as the fragments in setupPager. Position 0 is the
        // home icon with Page1Fragment and position 3 is the mine icon with MineFragment.
        tabs.addTab(homeTab);
        tabs.addTab(categoryTab);
        tabs.addTab(writeTab);
        tabs.addTab(mineTab);
        // Refreshes the segment after the four additions so that the new tabs are shown.
        tabs.notifyDataChanged();
    }

    private void setupAd() {
        // When ads are turned off, no ad manager is touched and no banner is requested.
        if (AdConfig.adsDisabled) {
            return;
        }
        // For ad type 2, the AdManager singleton is initialised with this activity and then
        // switched off. The banner is still requested below.
        if(AdConfig.adType==2) {
            AdManager adManager = AdManager.getInstance();
            adManager.init(this);
            adManager.setEnabled(false);
        }
        showBanner(bannerView);
    }

    private Map<Integer, String> titles = new HashMap<>();

    /**
     * Serves pages straight from the list it is given, so the size of that list fixes the page
     * count, which is 4 here.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public PageAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance, so each position always maps to the same fragment
            // object created in setupPager.
            return fragments.get(position);
        }
    }
}
