/*
 * Hosts four swipeable pages in a ViewPager under a tab bar of four rows, plus a settings button.
 * The selected page can change by swiping or by tapping a row. Either way, one icon is
 * highlighted, one label is shown and background_ll gets a picture for that page. Page 0's picture
 * comes from the daojishi record: it is loaded in onCreate and reloaded whenever the broadcast
 * registered there arrives. initViews reads that record and the view fields, so both must be set
 * before it runs.
 */
package com.qualatro.moequest.module.plan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qualatro.moequest.base.RxBaseFragment;
import com.qualatro.moequest.model.Daojishi;
import com.qualatro.moequest.module.user.SettingActivity;
import com.qualatro.moequest.utils.DBManager;
import com.zd.gaokaotime.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PlanFragment extends RxBaseFragment implements View.OnClickListener {

    ViewPager mViewPager;

    TextView tv_plan_gaokao;

    TextView tv_plan_time;

    TextView tv_plan_task;

    TextView tv_plan_date;

    ImageView iv_plan_gaokao;

    ImageView iv_plan_time;

    ImageView iv_plan_task;

    ImageView iv_plan_date;

    ImageView setting_iv;

    LinearLayout ll_plan_gaokao;

    LinearLayout ll_plan_time;

    LinearLayout ll_plan_task;

    LinearLayout ll_plan_date;
    /**
     * Root layout whose background follows the selected page. On page 0 it shows the picture from
     * daojishi; pages 1 to 3 use fixed drawables.
     */
    LinearLayout background_ll;


    DBManager dbManager;
    /**
     * The empty object is only a starting value. onCreate replaces it with the record for status
     * 1, and each broadcast replaces it again. initViews, page 0 selection and the first tab's
     * click all read its picture path.
     */
    Daojishi daojishi = new Daojishi();

    /**
     * The size of this list sets the page count to 4, so valid positions are 0 to 3. The same list
     * also supplies each page title.
     */
    private List<String> titles = Arrays.asList("11111", "22222", "33333", "44444");

    public static PlanFragment newInstance() {
        return new PlanFragment();
    }

    private List<String> types = Arrays.asList("1", "2", "3");

    private String firstopen;

    private MyBroadCastReceiver myBroadCastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myBroadCastReceiver = new MyBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zd.gaokaotime.gaokaobg");
        // Listens for "com.zd.gaokaotime.gaokaobg" so a changed picture is shown without
        // recreating the fragment, until onDestroy.
        getContext().registerReceiver(myBroadCastReceiver, filter);
        // Loaded here, before the views exist, so that initViews can read the picture path
        // straight away.
        daojishi = DBManager.queryTaskByStatus(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Unregistering a receiver that is not registered
        // throws, so these two calls must stay in matching lifecycle steps.
        getContext().unregisterReceiver(myBroadCastReceiver);
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_plan;
    }

    @Override
    public void initViews() {
        // Any path containing "djspicpath" anywhere selects the bundled background0. Any other
        // path is decoded as an image file. createFromPath returns null when the file cannot be
        // read, which leaves background_ll with no background. The same check appears in
        // onPageSelected, onClick and the receiver, so changes must be made in all four.
        if (daojishi.getPicpath().contains("djspicpath")){
            background_ll.setBackgroundResource(R.drawable.background0);
        }else{
            Drawable drawable = Drawable.createFromPath(daojishi.getPicpath());
            background_ll.setBackground(drawable);
        }

        initFragments();
    }

    private void initFragments() {
        // The child fragment manager makes the pages children of this fragment, so they are
        // attached and destroyed along with it.
        mViewPager.setAdapter(new PageAdapter(getChildFragmentManager()));
        // One page is kept on each side of the current one. For example, on page 2, pages 1 and 3
        // stay alive, while page 0 is destroyed with its state saved and rebuilt through getItem
        // when it comes back in range.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Fires on a swipe, and on setCurrentItem when the page actually changes. Positions
            // map to tab rows in this order: 0 to ll_plan_gaokao, 1 to ll_plan_time, 2 to
            // ll_plan_task and 3 to ll_plan_date. Each branch highlights one icon, shows one label
            // and hides the other three.
            @Override
            public void onPageSelected(int position) {

                if (position == 0) {
                    iv_plan_gaokao.setImageResource(R.mipmap.topbar_image0);
                    iv_plan_time.setImageResource(R.mipmap.topbar_image3_un);
                    iv_plan_task.setImageResource(R.mipmap.topbar_image1_un);
                    iv_plan_date.setImageResource(R.mipmap.topbar_image2_un);

                    tv_plan_gaokao.setVisibility(View.VISIBLE);
                    tv_plan_time.setVisibility(View.GONE);
                    tv_plan_task.setVisibility(View.GONE);
                    tv_plan_date.setVisibility(View.GONE);

                    if (daojishi.getPicpath().contains("djspicpath")){
                        background_ll.setBackgroundResource(R.drawable.background0);
                    }else {
                        Drawable drawable = Drawable.createFromPath(daojishi.getPicpath());
                        background_ll.setBackground(drawable);
                    }
                } else if (position == 1) {
                    iv_plan_gaokao.setImageResource(R.mipmap.topbar_image0_un);
                    iv_plan_time.setImageResource(R.mipmap.topbar_image3);
                    iv_plan_task.setImageResource(R.mipmap.topbar_image1_un);
                    iv_plan_date.setImageResource(R.mipmap.topbar_image2_un);

                    tv_plan_gaokao.setVisibility(View.GONE);
                    tv_plan_time.setVisibility(View.VISIBLE);
                    tv_plan_task.setVisibility(View.GONE);
                    tv_plan_date.setVisibility(View.GONE);

                    background_ll.setBackgroundResource(R.drawable.background2);
                } else if (position == 2) {
                    iv_plan_gaokao.setImageResource(R.mipmap.topbar_image0_un);
                    iv_plan_time.setImageResource(R.mipmap.topbar_image3_un);
                    iv_plan_task.setImageResource(R.mipmap.topbar_image1);
                    iv_plan_date.setImageResource(R.mipmap.topbar_image2_un);

                    tv_plan_gaokao.setVisibility(View.GONE);
                    tv_plan_time.setVisibility(View.GONE);
                    tv_plan_task.setVisibility(View.VISIBLE);
                    tv_plan_date.setVisibility(View.GONE);

                    background_ll.setBackgroundResource(R.drawable.background1);
                } else {
                    iv_plan_gaokao.setImageResource(R.mipmap.topbar_image0_un);
                    iv_plan_time.setImageResource(R.mipmap.topbar_image3_un);
                    iv_plan_task.setImageResource(R.mipmap.topbar_image1_un);
                    iv_plan_date.setImageResource(R.mipmap.topbar_image2);

                    tv_plan_gaokao.setVisibility(View.GONE);
                    tv_plan_time.setVisibility(View.GONE);
                    tv_plan_task.setVisibility(View.GONE);
                    tv_plan_date.setVisibility(View.VISIBLE);

                    background_ll.setBackgroundResource(R.drawable.background3);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // All five clickable views send their taps to onClick, which tells them apart by view id.
        ll_plan_gaokao.setOnClickListener(this);
        ll_plan_time.setOnClickListener(this);
        ll_plan_task.setOnClickListener(this);
        ll_plan_date.setOnClickListener(this);
        setting_iv.setOnClickListener(this);


    }

    public String getNowDate() {


        // Builds a new formatter on each call, so callers on different threads share no formatter.
        // It uses the default locale and time zone, and gives a four-digit year followed by
        // two-digit month and day, separated by hyphens.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat1.format(new Date());
    }

    //获取当前时间
    public String getNowDateTime(){


        // HH gives a 24-hour clock. Seconds are included, so two calls within the same second
        // return the same text.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat1.format(new Date());
    }


    @Override
    public void onClick(View v) {

        // Taps from any view other than these five ids fall to default and do nothing.
        switch (v.getId()) {

            case R.id.setting_iv:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            // The tab visuals are set directly before paging. onPageSelected does not fire when
            // the tapped tab's page is already current, so these lines cover that case; when the
            // page does change, the listener repeats the same settings.
            case R.id.ll_plan_gaokao:
                iv_plan_gaokao.setImageResource(R.mipmap.topbar_image0);
                iv_plan_time.setImageResource(R.mipmap.topbar_image3_un);
                iv_plan_task.setImageResource(R.mipmap.topbar_image1_un);
                iv_plan_date.setImageResource(R.mipmap.topbar_image2_un);

                tv_plan_gaokao.setVisibility(View.VISIBLE);
                tv_plan_time.setVisibility(View.GONE);
                tv_plan_task.setVisibility(View.GONE);
                tv_plan_date.setVisibility(View.GONE);

                mViewPager.setCurrentItem(0);

                if (daojishi.getPicpath().contains("djspicpath")){
                    background_ll.setBackgroundResource(R.drawable.background0);
                }else {
                    Drawable drawable = Drawable.createFromPath(daojishi.getPicpath());
                    background_ll.setBackground(drawable);
                }

                break;
            case R.id.ll_plan_time:
                iv_plan_gaokao.setImageResource(R.mipmap.topbar_image0_un);
                iv_plan_time.setImageResource(R.mipmap.topbar_image3);
                iv_plan_task.setImageResource(R.mipmap.topbar_image1_un);
                iv_plan_date.setImageResource(R.mipmap.topbar_image2_un);

                tv_plan_gaokao.setVisibility(View.GONE);
                tv_plan_time.setVisibility(View.VISIBLE);
                tv_plan_task.setVisibility(View.GONE);
                tv_plan_date.setVisibility(View.GONE);

                mViewPager.setCurrentItem(1);
                background_ll.setBackgroundResource(R.drawable.background2);

                break;
            case R.id.ll_plan_task:

                iv_plan_gaokao.setImageResource(R.mipmap.topbar_image0_un);
                iv_plan_time.setImageResource(R.mipmap.topbar_image3_un);
                iv_plan_task.setImageResource(R.mipmap.topbar_image1);
                iv_plan_date.setImageResource(R.mipmap.topbar_image2_un);

                tv_plan_gaokao.setVisibility(View.GONE);
                tv_plan_time.setVisibility(View.GONE);
                tv_plan_task.setVisibility(View.VISIBLE);
                tv_plan_date.setVisibility(View.GONE);

                mViewPager.setCurrentItem(2);
                background_ll.setBackgroundResource(R.drawable.background1);

                break;
            case R.id.ll_plan_date:
                iv_plan_gaokao.setImageResource(R.mipmap.topbar_image0_un);
                iv_plan_time.setImageResource(R.mipmap.topbar_image3_un);
                iv_plan_task.setImageResource(R.mipmap.topbar_image1_un);
                iv_plan_date.setImageResource(R.mipmap.topbar_image2);

                tv_plan_gaokao.setVisibility(View.GONE);
                tv_plan_time.setVisibility(View.GONE);
                tv_plan_task.setVisibility(View.GONE);
                tv_plan_date.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(3);
                background_ll.setBackgroundResource(R.drawable.background3);

                break;
            default:

                break;
        }
    }

    /**
     * getItem is called each time a page has to be created, including after the offscreen limit
     * has destroyed one. Positions map to GaokaoFragment, TimeFragment and TaskFragment for 0 to
     * 2, and InsistFragment for everything else.
     */
    private class PageAdapter extends FragmentStatePagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return GaokaoFragment.newInstance();
            } else if (position == 1) {
                return TimeFragment.newInstance();
            } else if (position == 2) {
                return TaskFragment.newInstance();
            }
            else {
                return InsistFragment.newInstance();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles.get throws for any position outside 0 to 3.
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }

    public class MyBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-reads the status 1 record so that later page 0 selections use the new path, then
            // applies its picture right away whatever page is currently shown.
            daojishi = DBManager.queryTaskByStatus(1);
            if (daojishi.getPicpath().contains("djspicpath")){
                background_ll.setBackgroundResource(R.drawable.background0);
            }else {
                Drawable drawable = Drawable.createFromPath(daojishi.getPicpath());
                background_ll.setBackground(drawable);
            }
        }
    }
}
