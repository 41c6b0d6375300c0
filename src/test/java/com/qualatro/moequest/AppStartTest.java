package com.qualatro.moequest;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.qualatro.moequest.module.main.MainActivity;
import com.zd.gaokaotime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsHome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MoeQuestApp);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView title = activity.findViewById(R.id.time_limit_tv3);
        System.out.println("label: " + title.getText());
    }
}
