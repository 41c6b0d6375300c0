/*
 * Robolectric tests of how the app starts. One test launches MainActivity with an empty database,
 * against a local wallpaper server. It checks which fragments the home page holds and its
 * countdown and pictorial text, and prints what the page shows. The other test reruns the
 * application's onCreate. It checks that analytics pre-init runs on every launch, while full
 * analytics init and ad init run only after the sp_first_open preference is set.
 */
package com.qualatro.moequest;

import static com.qualatro.moequest.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qualatro.moequest.module.main.MainActivity;
import com.qualatro.moequest.module.plan.GaokaoFragment;
import com.qualatro.moequest.module.plan.PlanFragment;
import com.qualatro.moequest.module.toutiao.config.TTAdManagerHolder;
import com.qualatro.moequest.utils.SPUtil;
import com.umeng.commonsdk.UMConfigure;
import com.zd.gaokaotime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wallpaper.WallpaperServer;

/** The app's start; README's start command runs this class and it prints what the home page shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchWithEmptyDatabaseShowsHome() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MoeQuestApp);
        // The server is started before the activity so that the pictorial request made at launch
        // gets an answer. The finally block stops it even when an assertion fails.
        WallpaperServer server = TestSupport.startServer();
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            // MainActivity puts PlanFragment straight into android.R.id.content, so that is where
            // the test looks for it. PlanFragment's first child must be the home page.
            Fragment plan = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
            assertTrue(plan instanceof PlanFragment);
            assertTrue(plan.getChildFragmentManager().getFragments().get(0) instanceof GaokaoFragment);
            // The pictorial text arrives asynchronously, so the main looper is pumped until the
            // text is non-empty or about ten seconds pass.
            idleUntil(() -> text(activity, R.id.pictorial_content_tv).length() > 0);
            System.out.println("Home page:\n  " + text(activity, R.id.time_tv)
                    + "\n  " + text(activity, R.id.time_limit_tv0)
                    + "\n  " + text(activity, R.id.time_limit_tv5) + " " + text(activity, R.id.time_limit_tv1) + " " + text(activity, R.id.time_limit_tv2)
                    + "\n  " + text(activity, R.id.time_limit_tv3) + " " + text(activity, R.id.time_limit_tv4)
                    + "\n  " + text(activity, R.id.pictorial_content_tv));
            // With no countdown stored, the day count reads 0.
            assertEquals("0", text(activity, R.id.time_limit_tv1));
            assertEquals("每一次努力，都是幸运的伏笔。", text(activity, R.id.pictorial_content_tv));
        } finally {
            server.stop();
        }
    }

    @Test
    public void analyticsPreInitsOnEveryLaunchAndFullInitWaitsForFirstOpen() {
        MoeQuestApp app = (MoeQuestApp) RuntimeEnvironment.getApplication();
        assertSame(app, MoeQuestApp.getContext());
        // The counters are read first and only their changes are checked, because the application
        // was already created once before the test body runs.
        int preInit = UMConfigure.preInitCalls;
        int init = UMConfigure.initCalls;
        int ads = TTAdManagerHolder.initCalls;
        // With sp_first_open unset, onCreate only pre-inits analytics.
        app.onCreate();
        assertEquals(preInit + 1, UMConfigure.preInitCalls);
        assertEquals(init, UMConfigure.initCalls);
        assertEquals(ads, TTAdManagerHolder.initCalls);

        // Once the first-open flag is stored, the next onCreate also runs the full analytics init
        // and the ad SDK init, once each.
        SPUtil.put(app, "sp_first_open", "1");
        app.onCreate();
        assertEquals(preInit + 2, UMConfigure.preInitCalls);
        assertEquals(init + 1, UMConfigure.initCalls);
        assertEquals(ads + 1, TTAdManagerHolder.initCalls);
    }
}
