package com.qualatro.moequest.module.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qualatro.moequest.module.plan.PlanFragment;
import com.qualatro.moequest.utils.DBManager;

/**
 * The start: opens the database, whose shared connection PlanFragment queries at once, then shows
 * the plan screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DBManager(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, PlanFragment.newInstance())
                    .commit();
        }
    }
}
