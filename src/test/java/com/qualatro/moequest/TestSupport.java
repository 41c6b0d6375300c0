package com.qualatro.moequest;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qualatro.moequest.model.Daojishi;
import com.qualatro.moequest.utils.DBManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import wallpaper.WallpaperServer;

/** Shared steps of the tests: stored countdowns, dates, the wallpaper server, waiting for the main thread. */
public final class TestSupport {

    /** A date n days from today, as the set screen stores it. */
    public static String date(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy年MM月dd日").format(c.getTime());
    }

    /** Stores a countdown (status 1 = pinned) and returns it with its id. */
    public static Daojishi countdown(String title, int type, int status, int days, String createtime) {
        new DBManager(RuntimeEnvironment.getApplication());
        Daojishi d = new Daojishi();
        d.setTitle(title);
        d.setType(type);
        d.setStatus(status);
        d.setResulttime(date(days));
        d.setCreatetime(createtime);
        d.setPicpath("djspicpath0");
        DBManager.addTask(d);
        d.setId(DBManager.queryAll2().stream().mapToInt(Daojishi::getId).max().getAsInt());
        return d;
    }

    public static WallpaperServer startServer() throws Exception {
        return startServer(new File("stubs/server"));
    }

    /** Starts the wallpaper server on its port, answering from dir's wallpapers.tsv and img/. */
    public static WallpaperServer startServer(File dir) throws Exception {
        WallpaperServer server = new WallpaperServer(dir);
        server.start(WallpaperServer.PORT);
        return server;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, for at most about ten seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }
}
