/*
 * Robolectric tests of the app's rules. They cover when ads may show by hour and channel, when the
 * splash ad id switches, when a banner is requested, and how a VPN sighting is remembered. They
 * also cover how DBManager stores, orders, updates and deletes tasks, plans and countdowns. The
 * hour rules are driven by moving the default time zone, not the clock. Tests that change global
 * state rely on restore, which runs after each one.
 */
package com.qualatro.moequest;

import static com.qualatro.moequest.TestSupport.countdown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.qualatro.moequest.model.Daojishi;
import com.qualatro.moequest.model.Task;
import com.qualatro.moequest.module.plan.DaojishiListActivity;
import com.qualatro.moequest.module.toutiao.TTBannerUtils;
import com.qualatro.moequest.utils.DBManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * JUnit makes a new instance for each test, so this holds the zone in force when that test
     * began.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        // Puts back every global the tests change: the time zone, the hw channel, the banner flag
        // at 0 and the hw splash id.
        TimeZone.setDefault(zone);
        ADutils.appChannel = "hw";
        ADutils.isshowbanner = 0;
        MoeQuestApp.KAD = MoeQuestApp.TOUTIAO_APP_HWKAD;
    }

    /** Moves the default time zone so that the local hour is now the one given. */
    private static void atHour(int hour) {
        // The local minute equals the UTC minute, so only the hour is shifted. For example, at
        // 14:00 UTC, atHour(9) gives offset -5 and zone GMT-05:00. At 20:00 UTC, atHour(23) gives
        // GMT+03:00.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = hour - utcHour;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:00", offset < 0 ? "-" : "+", Math.abs(offset))));
    }

    @Test
    public void adHourWindowsFollowTheChannel() {
        for (int hour = 0; hour < 24; hour++) {
            // On the hw channel, ad hours run from 22 through 7. For example, hour 21 is false,
            // and hours 22 and 7 are true.
            assertEquals("hw " + hour, hour > 21 || hour < 8, ADutils.isEffectiveTime(hour));
        }
        // On the xm channel hour 0 is outside the window while hour 1 is inside it.
        ADutils.appChannel = "xm";
        assertFalse(ADutils.isEffectiveTime(0));
        assertTrue(ADutils.isEffectiveTime(1));
        ADutils.appChannel = "hw";
        // showad reads the current local hour, so moving the zone to hour 23 or hour 12 decides
        // its answer.
        atHour(23);
        assertTrue(ADutils.showad("any"));
        atHour(12);
        assertFalse(ADutils.showad("any"));
    }

    @Test
    public void splashIdSwitchesOnlyAtNight() {
        // At noon the splash id stays the hw one, and at 6 it switches. The id is reset to hw
        // before the hour-23 check, so that switch happens on its own.
        atHour(12);
        ADutils.showkhdAD();
        assertEquals(MoeQuestApp.TOUTIAO_APP_HWKAD, MoeQuestApp.KAD);
        atHour(6);
        ADutils.showkhdAD();
        assertEquals(MoeQuestApp.TOUTIAO_APP_KADCY, MoeQuestApp.KAD);
        MoeQuestApp.KAD = MoeQuestApp.TOUTIAO_APP_HWKAD;
        atHour(23);
        ADutils.showkhdAD();
        assertEquals(MoeQuestApp.TOUTIAO_APP_KADCY, MoeQuestApp.KAD);
    }

    @Test
    public void bannerIsAskedForOnlyWhenTheFlagAndTheHourAllow() {
        // The banner counter is global across tests, so only its change is checked.
        int banners = TTBannerUtils.bannerRequests;
        // Three launches: at 23 with the flag still 0, at 12 with the flag set, and at 23 with the
        // flag set. Only the last one requests a banner.
        atHour(23);
        Robolectric.setupActivity(DaojishiListActivity.class);
        ADutils.isshowbanner = 1;
        atHour(12);
        Robolectric.setupActivity(DaojishiListActivity.class);
        assertEquals(banners, TTBannerUtils.bannerRequests);
        atHour(23);
        Robolectric.setupActivity(DaojishiListActivity.class);
        assertEquals(banners + 1, TTBannerUtils.bannerRequests);
    }

    @Test
    public void vpnIsRememberedOnceSeen() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow connectivity service has a default network. Its capabilities are swapped to
        // add the VPN transport and then to drop it.
        Network network = cm.getAllNetworks()[0];
        assertFalse(ADutils.isVpnConnected(app));
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(network, vpn);
        assertTrue(ADutils.isVpnConnected(app));
        shadowOf(cm).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance());
        // Once a VPN has been seen, isVpnConnected stays true even after the transport is gone.
        assertTrue(ADutils.isVpnConnected(app));
    }

    /**
     * Gives every task the same fixed date and time, so that reading them back checks that they
     * survive storage.
     */
    private static Task task(String title, int status, int position) {
        Task task = new Task();
        task.setTitle(title);
        task.setStatus(status);
        task.setPosition(position);
        task.setDate("2026-12-17");
        task.setTime("08:00");
        return task;
    }

    private static String titles(List<? extends Task> tasks) {
        return tasks.stream().map(Task::getTitle).collect(Collectors.joining(","));
    }

    @Test
    public void tasksAndPlansAreStoredUpdatedAndDeleted() {
        new DBManager(RuntimeEnvironment.getApplication());
        // A fresh database has no rows, so the max id is 0. The three adds then take ids 1, 2 and
        // 3.
        assertEquals(0, DBManager.queryMaxId());
        DBManager.addTask(task("a", 1, 5));
        DBManager.addTask(task("b", 0, 1));
        DBManager.addTask(task("c", 0, 9));
        assertEquals(3, DBManager.queryMaxId());
        // Here queryAll returns the tasks in the reverse of their insertion order.
        assertEquals("c,b,a", titles(DBManager.queryAll()));
        Task b = DBManager.queryTaskById(2);
        b.setTitle("b2");
        b.setPosition(10);
        // The update changes title and position, and the time still reads 08:00 afterwards.
        DBManager.updateTask(b);
        // Deleting through a freshly read task removes row 3, which leaves b2 and a.
        DBManager.deleteTask(DBManager.queryTaskById(3));
        assertEquals("b2,a", titles(DBManager.queryAll()));
        assertEquals("08:00", DBManager.queryTaskById(2).getTime());

        DBManager.addPlan(task("p1", 0, 0));
        DBManager.addPlan(task("p2", 0, 0));
        // Whichever plan comes first is renamed and the other is deleted, so exactly one plan
        // titled p1' remains.
        Task p1 = DBManager.queryPlanAll().get(0);
        p1.setTitle("p1'");
        DBManager.updatePlan(p1);
        DBManager.deletePlan(DBManager.queryPlanAll().get(1));
        assertEquals("p1'", titles(DBManager.queryPlanAll()));
    }

    @Test
    public void countdownsPinOneAndMissingOnesComeBackEmpty() {
        new DBManager(RuntimeEnvironment.getApplication());
        // With no pinned countdown, queryTaskByStatus returns an empty Daojishi rather than null,
        // so its title, result time and picture path all read empty.
        Daojishi none = DBManager.queryTaskByStatus(1);
        assertEquals("||", none.getTitle() + "|" + none.getResulttime() + "|" + none.getPicpath());
        // x and y are stored pinned and z unpinned. Calling topTask on z, with its status set to
        // 1, leaves z as the only pinned row.
        countdown("x", 0, 1, 1, "2026-01-01 00:00:00");
        countdown("y", 0, 1, 1, "2026-01-02 00:00:00");
        Daojishi z = countdown("z", 1, 0, 1, "2026-01-03 00:00:00");
        z.setStatus(1);
        DBManager.topTask(z);
        assertEquals("z", titles(DBManager.queryAll2().stream().filter(d -> d.getStatus() == 1).collect(Collectors.toList())));
        assertEquals("z", DBManager.queryTaskByStatus(1).getTitle());
        // After z is deleted, the rest come back in the reverse of their insertion order.
        DBManager.deleteTask(z);
        assertEquals("y,x", titles(DBManager.queryAll2()));
        // Reading a deleted id returns an empty countdown, not null.
        assertEquals("", DBManager.queryTaskById2(z.getId()).getTitle());
    }
}
