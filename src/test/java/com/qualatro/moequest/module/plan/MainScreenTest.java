/*
 * Drives MainActivity under Robolectric against a local wallpaper server that is started once per
 * class and shared by every test. Tests that stop the server restart it in a finally block, so
 * later tests still find it running. Two helpers find the PlanFragment in the activity's content
 * view and the GaokaoFragment among its child fragments. Tests then click views and check the
 * current page, drawables by resource id, toasts, saved files, database rows and started
 * activities. Asynchronous loads are waited out with the TestSupport idle helpers, except where no
 * server answers.
 */
package com.qualatro.moequest.module.plan;

import static com.qualatro.moequest.TestSupport.countdown;
import static com.qualatro.moequest.TestSupport.idle;
import static com.qualatro.moequest.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.qualatro.moequest.TestSupport;
import com.qualatro.moequest.model.Daojishi;
import com.qualatro.moequest.module.main.MainActivity;
import com.qualatro.moequest.module.user.SettingActivity;
import com.qualatro.moequest.utils.DBManager;
import com.zd.gaokaotime.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import wallpaper.WallpaperServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Reassigned whenever a test restarts the server, so stopServer stops whichever instance is
     * current.
     */
    private static WallpaperServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Expects PlanFragment to sit directly in android.R.id.content; any other fragment there makes
     * the cast throw ClassCastException.
     */
    static PlanFragment plan(MainActivity activity) {
        return (PlanFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Returns the first GaokaoFragment among the plan's child fragments, and fails the test with
     * an AssertionError if the ViewPager has not created one.
     */
    static GaokaoFragment home(MainActivity activity) {
        for (Object f : plan(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof GaokaoFragment) return (GaokaoFragment) f;
        }
        throw new AssertionError("no home page");
    }

    /**
     * Robolectric records which resource a drawable was inflated from, so comparing ids checks the
     * picture without comparing bitmaps.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Only the tab at page may be highlighted: its icon uses the "on" resource and its label is
     * VISIBLE, while every other tab shows its "_un" icon and a GONE label. The arrays follow tab
     * order gaokao, time, task, date, so for page 1 the time icon must be topbar_image3.
     */
    private static void assertTab(PlanFragment p, int page, int background) {
        assertEquals(page, p.mViewPager.getCurrentItem());
        ImageView[] icons = {p.iv_plan_gaokao, p.iv_plan_time, p.iv_plan_task, p.iv_plan_date};
        int[] on = {R.mipmap.topbar_image0, R.mipmap.topbar_image3, R.mipmap.topbar_image1, R.mipmap.topbar_image2};
        int[] off = {R.mipmap.topbar_image0_un, R.mipmap.topbar_image3_un, R.mipmap.topbar_image1_un, R.mipmap.topbar_image2_un};
        View[] texts = {p.tv_plan_gaokao, p.tv_plan_time, p.tv_plan_task, p.tv_plan_date};
        for (int i = 0; i < 4; i++) {
            assertEquals(i == page ? on[i] : off[i], resId(icons[i].getDrawable()));
            assertEquals(i == page ? View.VISIBLE : View.GONE, texts[i].getVisibility());
        }
        assertEquals(background, resId(p.background_ll.getBackground()));
    }

    @Test
    public void tabsAndSwipesSwitchPageIconsTextAndBackground() {
        countdown("高考", 0, 1, 30, "2026-01-01 00:00:00");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        PlanFragment p = plan(activity);
        // Before any click, the first page and background0 are shown.
        assertEquals(R.drawable.background0, resId(p.background_ll.getBackground()));
        View[] tabs = {p.ll_plan_gaokao, p.ll_plan_time, p.ll_plan_task, p.ll_plan_date};
        // Indexed by page, so the time page (1) uses background2 and the task page (2) uses
        // background1.
        int[] backgrounds = {R.drawable.background0, R.drawable.background2, R.drawable.background1, R.drawable.background3};
        // The clicks run out of order, so each switch starts from a different previous page,
        // including a jump from the last tab back to the first.
        for (int page : new int[]{3, 1, 2, 0}) {
            tabs[page].performClick();
            assertTab(p, page, backgrounds[page]);
        }
        // Setting the ViewPager directly acts like a swipe and must update icons, labels and
        // background exactly as tab clicks do.
        for (int page : new int[]{1, 2, 3, 0}) {
            p.mViewPager.setCurrentItem(page);
            assertTab(p, page, backgrounds[page]);
        }
        p.setting_iv.performClick();
        // getNextStartedActivity removes the intent it returns, so the check sees only the start
        // caused by the settings click.
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsWallpaperTextAndSavesItsImage() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GaokaoFragment home = home(activity);
        // The wallpaper list fills asynchronously from the server, so the test waits for at least
        // one entry before reading the text.
        idleUntil(() -> home.list.size() > 0);
        assertEquals("每一次努力，都是幸运的伏笔。", home.pictorial_content_tv.getText().toString());
        assertEquals("http://127.0.0.1:8089/img/1.png", home.list.get(0).getImageurl());

        // The test expects the image under the name 1.png, the last segment of its URL, in the
        // public Pictures directory, with a success toast once it is written.
        home.load_iv.performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("图片已保存至相册", ShadowToast.getTextOfLatestToast());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "1.png");
        assertTrue(Files.readAllBytes(saved.toPath()).length > 0);
    }

    @Test
    public void withoutServerHomeOpensWithNoTextAndSaveFails() throws Exception {
        // With the shared server stopped, the wallpaper request fails; the finally block restarts
        // the server for the tests that follow.
        server.stop();
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            GaokaoFragment home = home(activity);
            // With no server there is no condition to wait on, so the test sleeps briefly to let
            // the failed request end and then drains the looper.
            Thread.sleep(500);
            idle();
            assertEquals("", home.pictorial_content_tv.getText().toString());
            // The failure toast is read right after the click without waiting, so with an empty
            // list it must be shown synchronously.
            home.load_iv.performClick();
            assertEquals("保存失败,请重试", ShadowToast.getTextOfLatestToast());
        } finally {
            server = TestSupport.startServer();
        }
    }

    @Test
    public void saveOfMissingImageFailsAndSavesNothing() throws Exception {
        server.stop();
        // Serves a list from a temp directory whose single tab-separated row (id, text, image
        // path, time) names an image file that is not there, so the list loads but the download
        // fails.
        File dir = Files.createTempDirectory("wallpapers").toFile();
        Files.write(new File(dir, "wallpapers.tsv").toPath(),
                "1\t图已删除\timg/gone.png\t2026-06-01 08:00:00\n".getBytes(StandardCharsets.UTF_8));
        server = TestSupport.startServer(dir);
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            GaokaoFragment home = home(activity);
            idleUntil(() -> home.list.size() > 0);
            assertEquals("图已删除", home.pictorial_content_tv.getText().toString());

            home.load_iv.performClick();
            idleUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals("保存失败,请重试", ShadowToast.getTextOfLatestToast());
            String[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list();
            // list() returns null when the directory does not exist yet, so both null and an empty
            // array mean nothing was saved.
            assertTrue(saved == null || saved.length == 0);
        } finally {
            // Replaces the temp-directory server with the default one again.
            server.stop();
            server = TestSupport.startServer();
        }
    }

    @Test
    public void customWallpaperBecomesMainBackground() throws Exception {
        // The returned record is kept so its id can be used afterwards to read back the stored
        // picture path.
        Daojishi pinned = countdown("高考", 0, 1, 30, "2026-01-01 00:00:00");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File picture = new File(pictures, "mine.png");
        // Puts one known image into Pictures; the grid later lists exactly one item, and the
        // background bitmap is expected to be 90 pixels wide.
        Files.copy(new File("stubs/server/img/2.png").toPath(), picture.toPath());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        GaokaoFragment home = home(activity);

        // The first dialog's positive button only dismisses it and requests no storage permission.
        home.share_iv.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());

        // The negative button asks for WRITE_EXTERNAL_STORAGE instead. Robolectric does not answer
        // the request, so the test grants the permission and delivers the result by hand, which
        // must open the picker dialog.
        home.share_iv.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The picker dialog's content is a GridView of the pictures found.
        GridView grid = (GridView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        idle();
        // Picking an item stores the picture's absolute path on the pinned countdown and sets the
        // plan background to that picture as a bitmap.
        assertEquals(picture.getAbsolutePath(), DBManager.queryTaskById2(pinned.getId()).getPicpath());
        Drawable background = plan(activity).background_ll.getBackground();
        assertTrue(background instanceof BitmapDrawable);
        assertEquals(90, ((BitmapDrawable) background).getBitmap().getWidth());

        // Destroying the activity must unregister the plan fragment's broadcast receiver;
        // otherwise it would stay in the application's receiver list.
        controller.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(r -> r.broadcastReceiver instanceof PlanFragment.MyBroadCastReceiver));
    }

    @Test
    public void homeLinksOpenListAndPictorialSetting() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GaokaoFragment home = home(activity);
        // Each header icon starts its own activity, checked one after the other because each
        // getNextStartedActivity call consumes the intent it returns.
        home.home_iv.performClick();
        assertEquals(DaojishiListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        home.make_iv.performClick();
        assertEquals(PictorialSetingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
