/*
 * Robolectric tests of the countdown screens: the home page's pinned countdown, the list, the
 * detail page, the add and edit form, and pinning. Each test seeds rows through
 * TestSupport.countdown and drives the screens with clicks, long presses and dialog buttons. It
 * then checks the shown text and the stored rows. A screen started by a click is not launched
 * automatically. The test takes the next started Intent from the shadow and builds the activity
 * from it. Dates are relative to today, so expected text is computed with TestSupport.date.
 */
package com.qualatro.moequest.module.plan;

import static com.qualatro.moequest.TestSupport.countdown;
import static com.qualatro.moequest.TestSupport.date;
import static com.qualatro.moequest.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.TextView;

import com.qualatro.moequest.adapter.DaojishiAdapter;
import com.qualatro.moequest.model.Daojishi;
import com.qualatro.moequest.module.main.MainActivity;
import com.qualatro.moequest.utils.DBManager;
import com.zd.gaokaotime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    /**
     * Copies the current text of each view, in the order the views were given.
     */
    private static String[] shown(TextView... views) {
        String[] texts = new String[views.length];
        for (int i = 0; i < views.length; i++) texts[i] = views[i].getText().toString();
        return texts;
    }

    private static void assertShown(String[] expected, TextView... views) {
        // Both sides are joined with |, so a mismatch shows every field at once in the failure
        // message.
        assertEquals(String.join("|", expected), String.join("|", shown(views)));
    }

    private static DaojishiAdapter.ItemViewHolder row(DaojishiListActivity list, int position) {
        // A holder exists only for rows that are laid out, which holds for the short lists used
        // here.
        return (DaojishiAdapter.ItemViewHolder) list.mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * Clicks the row, then builds and sets up the detail activity from the Intent that the click
     * started.
     */
    private static DaojishiDetailActivity openDetail(DaojishiListActivity list, int position) {
        row(list, position).daojishi_rl.performClick();
        return Robolectric.buildActivity(DaojishiDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void pressLong(View view) {
        // Down and up share one downTime, which makes them a single gesture. The looper is
        // advanced past the long-press timeout, so the view's pending long-click runs before the
        // finger lifts.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    private static void confirm(int button) {
        // Idling after the click lets any work posted by the dialog listener run before the test
        // checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void homeShowsPinnedCountdownCountingByType() {
        Daojishi pinned = countdown("高考", 0, 1, 10, "2026-01-01 00:00:00");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        GaokaoFragment home = MainScreenTest.home(main.get());
        // The header is built in GMT+8 whatever the default zone is. DAY_OF_WEEK is 1 for Sunday,
        // and it indexes into 天一二三四五六, so Sunday reads 周天.
        Calendar beijing = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        SimpleDateFormat header = new SimpleDateFormat("M月d日 周");
        header.setTimeZone(beijing.getTimeZone());
        assertEquals(header.format(beijing.getTime()) + "天一二三四五六".charAt(beijing.get(Calendar.DAY_OF_WEEK) - 1),
                home.time_tv.getText().toString());
        TextView[] views = {home.time_limit_tv0, home.time_limit_tv5, home.time_limit_tv1, home.time_limit_tv3, home.time_limit_tv4};
        // Type 0, ten days ahead, shows 还有 10 with the label 目标日: and the target date.
        assertShown(new String[]{"高考", "还有", "10", "目标日:", date(10)}, views);

        // Each case lists type, day offset, word, count and label. Type 1 five days back counts
        // up: 已经 5 from 起始日. Type 0 three days past shows 还有 0, never a negative count. Type 1
        // four days ahead shows 已经 0.
        Object[][] cases = {{1, -5, "已经", "5", "起始日:"}, {0, -3, "还有", "0", "目标日:"}, {1, 4, "已经", "0", "起始日:"}};
        for (Object[] c : cases) {
            pinned.setType((Integer) c[0]);
            pinned.setResulttime(date((Integer) c[1]));
            DBManager.updateTask(pinned);
            // Pausing and resuming makes the home page read the updated row again.
            main.pause().resume();
            assertShown(new String[]{"高考", (String) c[2], (String) c[3], (String) c[4], date((Integer) c[1])}, views);
        }
    }

    @Test
    public void listShowsPinnedFirstThenNewestAndReloadsOnResume() {
        countdown("A", 0, 0, 10, "2026-01-01 00:00:00");
        countdown("B", 1, 1, -3, "2026-01-02 00:00:00");
        countdown("C", 0, 0, -2, "2026-01-03 00:00:00");
        ActivityController<DaojishiListActivity> controller = Robolectric.buildActivity(DaojishiListActivity.class).setup();
        DaojishiListActivity list = controller.get();
        // Pinned B comes first even though it was created earliest; C and A follow, newest
        // createtime first. B is type 1 dated three days back, so it reads 已经 3. C is type 0 two
        // days past, so it reads 还有 0.
        String[][] rows = {{"B 已经", "3"}, {"C 还有", "0"}, {"A 还有", "10"}};
        for (int i = 0; i < rows.length; i++) {
            assertShown(rows[i], row(list, i).mTitle, row(list, i).mTime);
        }
        countdown("D", 0, 0, 1, "2026-01-04 00:00:00");
        controller.pause().resume();
        idle();
        assertEquals(4, list.mRecyclerView.getAdapter().getItemCount());
        // D has the latest createtime, so it goes right after the pinned row, at position 1.
        assertShown(new String[]{"D 还有", "1"}, row(list, 1).mTitle, row(list, 1).mTime);

        // The right icon opens the set screen for a new countdown, and the left icon closes the
        // list.
        list.rightIv.performClick();
        assertEquals(DaojishiSetActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        list.leftIv.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void rowOpensDetailAndLongPressDeletesWithGuards() {
        countdown("置顶", 0, 1, 10, "2026-01-01 00:00:00");
        countdown("纪念", 1, 0, -7, "2026-01-02 00:00:00");
        DaojishiListActivity list = Robolectric.setupActivity(DaojishiListActivity.class);

        // Row 1 is the unpinned 纪念, and its Intent carries its type, 1.
        row(list, 1).daojishi_rl.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("type", -1));
        DaojishiDetailActivity detail = Robolectric.buildActivity(DaojishiDetailActivity.class, intent).setup().get();
        assertShown(new String[]{"纪念", "已经", "7", "起始日:"},
                detail.time_limit_tv0, detail.time_limit_tv5, detail.time_limit_tv1, detail.time_limit_tv3);
        // The detail page shows the result date as yyyy-MM-dd: 年 and 月 become dashes and 日 is
        // dropped.
        assertEquals(date(-7).replace("年", "-").replace("月", "-").replace("日", ""), detail.time_limit_tv4.getText().toString());
        // The stored picture path djspicpath0 is shown as the background0 drawable.
        assertEquals(R.drawable.background0, shadowOf(detail.djs_bg_iv.getDrawable()).getCreatedFromResId());
        detail.backIv.performClick();
        assertTrue(detail.isFinishing());

        // A long press must not also fire the click, so no activity starts. Instead it shows the
        // delete confirmation.
        pressLong(row(list, 1).daojishi_rl);
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        assertEquals("确定要删除？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The positive button leaves both rows in place.
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, DBManager.queryAll2().size());

        // Row 0 is pinned. Confirming with the negative button is refused with a toast, and
        // nothing is deleted.
        row(list, 0).daojishi_rl.performLongClick();
        confirm(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("无法删除置顶项", ShadowToast.getTextOfLatestToast());
        assertEquals(2, DBManager.queryAll2().size());

        // The negative button deletes the unpinned row from both the database and the list.
        row(list, 1).daojishi_rl.performLongClick();
        confirm(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, DBManager.queryAll2().size());
        assertEquals(1, list.mRecyclerView.getAdapter().getItemCount());

        // With one countdown left that is also pinned, the message to keep at least one countdown
        // is the one shown.
        DBManager.topTask(DBManager.queryAll2().get(0));
        row(list, 0).daojishi_rl.performLongClick();
        confirm(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("至少保留一个倒计时", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DBManager.queryAll2().size());
    }

    @Test
    public void addStoresNewCountdownFromTheForm() {
        countdown("旧", 0, 1, 1, "2026-01-01 00:00:00");
        DaojishiSetActivity set = Robolectric.setupActivity(DaojishiSetActivity.class);
        set.titleEt.setText("生日");
        // Each click flips between 正计时 with the start-date label and 倒计时 with the target-date
        // label.
        set.timeType.performClick();
        assertShown(new String[]{"正计时", "起始日"}, set.timeType, set.resulttime_tv);
        set.timeType.performClick();
        assertShown(new String[]{"倒计时", "目标日"}, set.timeType, set.resulttime_tv);

        set.date_ll.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March, shown as 03.
        picker.updateDate(2027, 2, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2027年03月05日", set.timeEt.getText().toString());

        set.submitBtn.performClick();
        assertTrue(set.isFinishing());
        // The new row comes second, after the pinned 旧. It is stored as type 0, unpinned, with the
        // default picture path.
        Daojishi added = DBManager.queryAll2().get(1);
        assertEquals("生日|0|0|2027年03月05日|djspicpath0", added.getTitle() + "|" + added.getType() + "|"
                + added.getStatus() + "|" + added.getResulttime() + "|" + added.getPicpath());
    }

    @Test
    public void editShowsOnOpenDetailAndSurvivesBackgroundChange() throws Exception {
        countdown("原来", 0, 0, 3, "2026-01-01 00:00:00");
        DaojishiListActivity list = Robolectric.setupActivity(DaojishiListActivity.class);
        // Opens the detail page of the only row, 原来.
        DaojishiDetailActivity detail = openDetail(list, 0);

        detail.editIv.performClick();
        DaojishiSetActivity set = Robolectric.buildActivity(DaojishiSetActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The form opens filled with the values of the countdown shown on the detail page.
        assertShown(new String[]{"原来", date(3), "倒计时", "目标日"}, set.titleEt, set.timeEt, set.timeType, set.resulttime_tv);
        set.titleEt.setText("改过");
        set.timeEt.setText(date(-2));
        set.timeType.performClick();
        set.submitBtn.performClick();
        idle();
        // Without being reopened, the detail page shows the edited title, the type flipped to 1
        // and two days elapsed.
        assertShown(new String[]{"改过", "已经", "2", "起始日:", date(-2)},
                detail.time_limit_tv0, detail.time_limit_tv5, detail.time_limit_tv1, detail.time_limit_tv3, detail.time_limit_tv4);

        // A picture in the public Pictures folder, together with the write permission, gives the
        // background picker one item to choose.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File picture = new File(pictures, "bg.png");
        Files.copy(new File("stubs/server/img/3.png").toPath(), picture.toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.bgIv.performClick();
        ((GridView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).performItemClick(null, 0, 0);
        idle();
        // The chosen picture's path is stored, and the earlier edits are kept.
        Daojishi stored = DBManager.queryAll2().get(0);
        assertEquals("改过|1|" + date(-2) + "|" + picture.getAbsolutePath(),
                stored.getTitle() + "|" + stored.getType() + "|" + stored.getResulttime() + "|" + stored.getPicpath());
    }

    @Test
    public void pinMakesOnlyThisOnePinnedAndShowsItAtHome() {
        countdown("旧置顶", 0, 1, 5, "2026-01-01 00:00:00");
        countdown("新", 0, 0, 8, "2026-01-02 00:00:00");
        DaojishiListActivity list = Robolectric.setupActivity(DaojishiListActivity.class);
        DaojishiDetailActivity detail = openDetail(list, 1);
        detail.topLl.performClick();
        // Here the negative button confirms pinning, and the detail page then closes.
        confirm(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(detail.isFinishing());
        assertEquals("新", DBManager.queryTaskByStatus(1).getTitle());
        // Exactly one row is pinned afterwards.
        assertEquals(1, DBManager.queryAll2().stream().filter(d -> d.getStatus() == 1).count());

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        GaokaoFragment home = MainScreenTest.home(main);
        // A fresh home page shows the newly pinned countdown and its eight remaining days.
        assertShown(new String[]{"新", "8"}, home.time_limit_tv0, home.time_limit_tv1);
    }
}
