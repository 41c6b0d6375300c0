/*
 * Launches MainActivity, moves the plan ViewPager to a page by its tab and checks that page's
 * rows, then drives other screens and widgets directly. These cover the statistics list over plans
 * written through DBManager, essay rows bound by hand, the share sheet, and the loading dialog.
 * Static fields on the ad and share utility classes hold the banner request count and the last
 * share. Assertions read those fields to see what the app asked for.
 */
package com.qualatro.moequest.module.plan;

import static com.qualatro.moequest.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatro.moequest.adapter.EssayAdapter;
import com.qualatro.moequest.adapter.StatisticsAdapter;
import com.qualatro.moequest.model.Essay.Essay;
import com.qualatro.moequest.model.Task;
import com.qualatro.moequest.module.essay.EssayActivity;
import com.qualatro.moequest.module.letter.LetterActivity;
import com.qualatro.moequest.module.main.MainActivity;
import com.qualatro.moequest.module.toutiao.TTBannerUtils;
import com.qualatro.moequest.sharesdk.SharePopupWindow;
import com.qualatro.moequest.sharesdk.ShareSDKUtils;
import com.qualatro.moequest.utils.CircleProgress;
import com.qualatro.moequest.utils.DBManager;
import com.zd.gaokaotime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Gives the class name of the next started activity and consumes that intent; a
     * NullPointerException follows if nothing was started.
     */
    private static String started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Clicks the tab at index and drains the looper so the page is attached. It then returns the
     * first child fragment that is a TimeFragment for index 1, or an InsistFragment for any other
     * index. The tests call it only with 1 and 3.
     */
    private static Object page(MainActivity main, int index) {
        PlanFragment plan = MainScreenTest.plan(main);
        View[] tabs = {plan.ll_plan_gaokao, plan.ll_plan_time, plan.ll_plan_task, plan.ll_plan_date};
        tabs[index].performClick();
        idle();
        for (Object f : plan.getChildFragmentManager().getFragments()) {
            if (index == 1 ? f instanceof TimeFragment : f instanceof InsistFragment) return f;
        }
        throw new AssertionError("no page " + index);
    }

    @Test
    public void insistRowsOpenTheirScreensWithoutBanner() {
        // The count is read before launch and compared afterwards, so earlier requests do not
        // matter and this screen must add none.
        int banners = TTBannerUtils.bannerRequests;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        InsistFragment insist = (InsistFragment) page(main, 3);
        View[] rows = {insist.item1_insist_rl, insist.item2_insist_rl, insist.item3_insist_rl};
        Class<?>[] screens = {PictorialActivity.class, LetterActivity.class, EssayActivity.class};
        // Row i must start screens[i]: pictorial, letter, then essay.
        for (int i = 0; i < 3; i++) {
            rows[i].performClick();
            assertEquals(screens[i].getName(), started(main));
        }
        assertEquals(banners, TTBannerUtils.bannerRequests);
        // No banner view may be added to the container either.
        assertEquals(0, insist.mExpressContainer.getChildCount());
        // Launched on its own, the letter screen shows its toolbar title, and its back icon
        // finishes it.
        LetterActivity letter = Robolectric.setupActivity(LetterActivity.class);
        assertEquals("每日一信", ((TextView) letter.findViewById(R.id.tool_title_tv)).getText().toString());
        letter.findViewById(R.id.ivLeftIv).performClick();
        assertTrue(letter.isFinishing());
    }

    @Test
    public void statisticsListsEveryTimePlanAndCloses() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((TimeFragment) page(main, 1)).getView().findViewById(R.id.statistics_tv).performClick();
        assertEquals(StatisticsActivity.class.getName(), started(main));
        // Both plans are written before StatisticsActivity is created, so the list it reads at
        // setup holds exactly these two.
        for (String title : new String[]{"背单词", "刷题"}) {
            Task plan = new Task();
            plan.setTitle(title);
            plan.setDate("2026-12-17");
            plan.setTime("45分钟");
            DBManager.addPlan(plan);
        }
        StatisticsActivity statistics = Robolectric.setupActivity(StatisticsActivity.class);
        assertEquals(2, statistics.mRecyclerView.getAdapter().getItemCount());
        // Position 1 holds the second plan added, so rows keep insertion order; title, date and
        // time are joined with bars so one assertion checks all three.
        StatisticsAdapter.ItemViewHolder row = (StatisticsAdapter.ItemViewHolder) statistics.mRecyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("刷题|2026-12-17|45分钟", row.mTitle.getText() + "|" + row.mDate.getText() + "|" + row.mTime.getText());
        statistics.closeIv.performClick();
        assertTrue(statistics.isFinishing());
    }

    @Test
    public void essayRowsStripHtmlHideEmptyContentAndCutTime() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // One essay has HTML and padding spaces and the other has no content, so the two binding
        // cases are both exercised.
        Essay withHtml = new Essay();
        withHtml.essayTitle = "春";
        withHtml.essayContent = "<p>  盼望着，<b>盼望着</b>  </p>";
        withHtml.essayTime = "2026-03-01 08:30:00";
        Essay empty = new Essay();
        empty.essayTitle = "夏";
        empty.essayTime = "2026-06-01 09:00:00";
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        EssayAdapter adapter = new EssayAdapter(list, Arrays.asList(withHtml, empty));
        // One holder is bound to both items: the empty essay first, then the HTML one. This checks
        // that the content view becomes visible again after being hidden.
        EssayAdapter.ItemViewHolder holder = (EssayAdapter.ItemViewHolder) adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 1);
        // The time text keeps only the date part and the space after it; the clock part is
        // dropped.
        assertEquals("夏|2026-06-01 ", holder.mTitle.getText() + "|" + holder.mTime.getText());
        assertEquals(View.GONE, holder.mContent.getVisibility());
        adapter.onBindViewHolder(holder, 0);
        // Tags are removed and the outer spaces trimmed, and the text between tags is joined with
        // no space added.
        assertEquals("春|盼望着，盼望着|2026-03-01 ", holder.mTitle.getText() + "|" + holder.mContent.getText() + "|" + holder.mTime.getText());
        assertEquals(View.VISIBLE, holder.mContent.getVisibility());
    }

    /**
     * Builds a share sheet with fixed title, HTML content, picture address, link and type 1, and
     * shows it at the bottom of the activity window.
     */
    private static SharePopupWindow share(MainActivity main) {
        SharePopupWindow window = new SharePopupWindow(main, "标题", "<b>内容</b>", "http://127.0.0.1:8089/img/1.png", "http://127.0.0.1:8089/", 1);
        window.showAtLocation(main.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return window;
    }

    @Test
    public void shareSheetHandsEachTargetTheShareAndCloses() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Grid position i maps to target i; each label and icon id are joined into one string for
        // a single comparison.
        String[] targets = {"WeChat", "Moments", "QQ", "Qzone"};
        String[] names = {"微信", "朋友圈", "QQ", "QQ空间"};
        int[] icons = {R.mipmap.share_wx, R.mipmap.share_wxm, R.mipmap.share_qq, R.mipmap.share_qqzone};
        for (int i = 0; i < 4; i++) {
            SharePopupWindow window = share(main);
            GridView grid = window.getContentView().findViewById(R.id.select_gridview);
            Map<?, ?> item = (Map<?, ?>) grid.getAdapter().getItem(i);
            assertEquals(names[i] + icons[i], "" + item.get("ItemText") + item.get("ItemImage"));
            // A click must pass the share utility the target and the content with its tags
            // stripped, then close the sheet, which is why each target gets a fresh sheet.
            grid.performItemClick(null, i, i);
            assertEquals(Arrays.asList(targets[i], "标题", "内容", "http://127.0.0.1:8089/img/1.png", "http://127.0.0.1:8089/", 1),
                    ShareSDKUtils.lastShare);
            assertFalse(window.isShowing());
        }

        SharePopupWindow cancelled = share(main);
        cancelled.getContentView().findViewById(R.id.share_cancel).performClick();
        assertFalse(cancelled.isShowing());

        SharePopupWindow touched = share(main);
        View content = touched.getContentView();
        // Measures and lays out the content at a fixed full-screen size so pop_layout has a real
        // top edge to touch against.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        int top = content.findViewById(R.id.pop_layout).getTop();
        // A touch release inside the panel keeps the sheet open, and one ten pixels above the
        // panel's top closes it.
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, top + 10, 0));
        assertTrue(touched.isShowing());
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, top - 10, 0));
        assertFalse(touched.isShowing());
    }

    @Test
    public void loadingDialogSwallowsHomeAndSearchAndCancelClosesTheLastOne() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // CircleProgress keeps its current dialog in the static mDialog, shown with no dimming
        // behind it.
        CircleProgress.showRoundProcessDialog(main);
        Dialog first = CircleProgress.mDialog;
        assertEquals(0f, first.getWindow().getAttributes().dimAmount, 0f);
        // HOME and SEARCH presses are reported as handled, so the dialog stays open.
        for (int key : new int[]{KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_SEARCH}) {
            assertTrue(first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        }
        assertTrue(first.isShowing());
        // A second show replaces mDialog with a new dialog; cancel then closes only that one,
        // leaving the first still showing.
        CircleProgress.showRoundProcessDialog(main);
        CircleProgress.cancelRoundProcessDialog(main);
        assertFalse(CircleProgress.mDialog.isShowing());
        assertTrue(first.isShowing());
    }
}
