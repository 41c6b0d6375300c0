/*
 * Shows one countdown or elapsed-days record and lets the user edit it, pin it or change its
 * background picture. initViews takes the id, title, day count, date text and type from the
 * launching Intent, loads the record through DBManager only for its picture path, and fills the
 * labels. onClick routes each tapped view to finishing, TopDialog, the gallery flow (addImage,
 * initPermissions, imgTakeListener) or DaojishiSetActivity. MyBroadCastReceiver lives from
 * onCreate to onDestroy, rewrites the labels from an edit broadcast and recomputes the day count
 * with getNowDate and gapDate, while the fields id and daojishi are shared by all these paths.
 */
package com.qualatro.moequest.module.plan;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.qualatro.moequest.MyGlideImage.MyGlideImageLoader;
import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.model.Daojishi;
import com.qualatro.moequest.utils.CommonDialog;
import com.qualatro.moequest.utils.DBManager;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zd.gaokaotime.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DaojishiDetailActivity extends RxBaseActivity implements View.OnClickListener {
    ImageView backIv;
    ImageView editIv;

    TextView time_limit_tv0;

    TextView time_limit_tv1;

    TextView time_limit_tv2;

    TextView time_limit_tv3;

    TextView time_limit_tv4;
    TextView time_limit_tv5;
    ImageView djs_bg_iv;
    ImageView bgIv;
    MyBroadCastReceiver myBroadCastReceiver;
    DBManager dbManager;
    LinearLayout topLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImmersionBar.with(this)
                .init();
        // Registered here so that edits broadcast as "com.msc.daojishi.edit" refresh the labels in
        // place without reopening this screen, until onDestroy.
        myBroadCastReceiver=new MyBroadCastReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("com.msc.daojishi.edit");
        registerReceiver(myBroadCastReceiver,filter);
        // The same DBManager serves the reads in initViews and the writes in TopDialog and the
        // gallery callback.
        dbManager = new DBManager(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; after this the receiver gets no more edit
        // broadcasts.
        unregisterReceiver(myBroadCastReceiver);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        Intent intent = getIntent();
        id = intent.getIntExtra("id", -1);
        daojishi = dbManager.queryTaskById2(id);

        // Both branches load the same stored path; only the placeholder drawn before it loads
        // differs, chosen by whether the path contains "djspicpath".
        if(daojishi.getPicpath().contains("djspicpath")){
            Glide.with(this)
                    .load(daojishi.getPicpath())
                    .placeholder(R.drawable.background0)
                    .into(djs_bg_iv);
        }else{
            Glide.with(this)
                    .load(daojishi.getPicpath())
                    .placeholder(R.mipmap.bg_login)
                    .into(djs_bg_iv);
        }

        // The labels come from the Intent extras, not from the record loaded above, which here
        // supplies only the picture.
        title = intent.getStringExtra("title");
        day = intent.getStringExtra("day");
        resulttime = intent.getStringExtra("resulttime");

        // Turns the date text from its 年/月/日 form into dashes, so "X年Y月Z日" becomes "X-Y-Z" before
        // it is shown.
        resulttime = resulttime.replace("年", "-");
        resulttime = resulttime.replace("月", "-");
        resulttime = resulttime.replace("日", "");
        type = intent.getIntExtra("type", 0);

        time_limit_tv0.setText(title);
        time_limit_tv4.setText(resulttime);
        // type 0 is a countdown, shown as "还有" (remaining) with the label "目标日:" (target day); any
        // other value is an elapsed count, "已经" (already) with "起始日:" (start day).
        if(type==0) {
            time_limit_tv5.setText("还有");
            time_limit_tv3.setText("目标日:");
        } else {
            time_limit_tv5.setText("已经");
            time_limit_tv3.setText("起始日:");
        }

        // day is shown as passed in; initViews does no date arithmetic, unlike the receiver.
        time_limit_tv1.setText(day);

        backIv.setOnClickListener(this);
        editIv.setOnClickListener(this);
        topLl.setOnClickListener(this);
        bgIv.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daojishi_detail;
    }

    @Override
    public void initToolBar() {

    }

    int type;
    String title = "";
    String resulttime = "";
    String day = "";
    /**
     * id stays -1 when the Intent has no "id" extra, and that value is what later lookups and the
     * edit screen receive.
     */
    int id = -1;
    /**
     * Starts as an empty record and is replaced by each queryTaskById2 call in initViews,
     * TopDialog and onSuccess.
     */
    Daojishi daojishi = new Daojishi();


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.top_ll:
                TopDialog();
                break;
            case R.id.bg_iv:
                addImage();
                break;
            case R.id.edit_iv:
                // The edit screen gets the values as currently displayed, so it sees any update
                // made by MyBroadCastReceiver, and from=1 goes with the record id.
                Intent intent = new Intent(this, DaojishiSetActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("id", id);
                intent.putExtra("title", time_limit_tv0.getText().toString());
                intent.putExtra("resulttime", time_limit_tv4.getText().toString());
                // The type is read back from the label text, the inverse of the mapping in
                // initViews: "还有" gives 0, anything else 1.
                if (time_limit_tv5.getText().toString().equals("还有")) {
                    intent.putExtra("type", 0);
                } else {
                    intent.putExtra("type", 1);
                }
                startActivity(intent);
                break;
        }
    }

    public void TopDialog(){
        // The button labelled "取消" (cancel) is set as the positive one and only dismisses, while
        // "确定" (confirm), set as the negative one, does the pinning.
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setMessage("置顶后显示到首页，确定要置顶吗？");
        builder.setPositiveButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
        builder.setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Reloads the record by id, marks it with status 1 and the current time as
                        // createtime, and hands it to topTask; then it closes this screen and
                        // broadcasts the action com.zd.gaokaotime.gaokaobg with no extras.
                        daojishi = dbManager.queryTaskById2(id);
                        daojishi.setStatus(1);
                        daojishi.setCreatetime(getNowDateTime());
                        dbManager.topTask(daojishi);
                        finish();

                        Intent intent = new Intent();
                        intent.setAction("com.zd.gaokaotime.gaokaobg");
                        sendBroadcast(intent);
                    }
                });
        builder.create().show();
    }
    /**
     * 得到当前的日期
     */
    public String getNowDate() {
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        String date = s.format(new Date());
        return date;
    }

    public String getNowDateTime() {
        // Used for createtime when pinning; formatted in the device's default time zone with
        // 24-hour hours.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = s.format(new Date());
        return date;
    }
    /**
     * 计算两个日期之间相差的天数
     *
     * @param smdate 较小的时间
     * @param bdate  较大的时间
     * @return 相差天数
     */
    public long gapDate(String smdate, String bdate) {

        // Both strings are parsed as yyyy-MM-dd in UTC, so every day is exactly 86,400,000 ms and
        // no daylight-saving shift changes the count; a ten-day span gives 864,000,000 /
        // 86,400,000 = 10.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // If either string fails to parse, the empty catch leaves this at 0, so unparseable input
        // reads as zero days.
        long between_days = 0;
        try {
            Date start_date = sdf.parse(smdate); //定义开始时间
            Date end_date = sdf.parse(bdate); //定义结束时间
            // Integer division truncates toward zero, and the result is negative when bdate is
            // earlier than smdate.
            between_days = (end_date.getTime() - start_date.getTime()) / (1000 * 3600 * 24);
        } catch (Exception e) {
        }
        return between_days;
    }

    /**
     * Handles the "com.msc.daojishi.edit" broadcast; it only updates the labels and writes nothing
     * to the database.
     */
    public class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String title = intent.getStringExtra("title");
            time_limit_tv0.setText(title);

            String resulttime = intent.getStringExtra("resulttime");
            // The label shows resulttime as received; only the copy passed to gapDate below is
            // converted to dashes.
            time_limit_tv4.setText(resulttime);
            resulttime = resulttime.replace("年", "-");
            resulttime = resulttime.replace("月", "-");
            resulttime = resulttime.replace("日", "");
            long between_days=0;
            // Here type is a string: "倒计时" (countdown) counts from today to the date, and anything
            // else counts from the date to today.
            String type = intent.getStringExtra("type");
            String nowTime = getNowDate();
            if (type.equals("倒计时")) {
                between_days = gapDate(nowTime, resulttime);
                time_limit_tv5.setText("还有");
                time_limit_tv3.setText("目标日:");
            } else {
                between_days = gapDate(resulttime, nowTime);
                time_limit_tv5.setText("已经");
                time_limit_tv3.setText("起始日:");
            }
            // Negative gaps, such as a countdown whose target day has already passed, are shown as
            // 0.
            if (between_days < 0) between_days = 0;
            time_limit_tv1.setText(between_days + "");
        }

    }


    private List<String> mNavHeaderImgPaths = new ArrayList<>();
    private GalleryConfig mGalleryConfig;


    private void addImage() {
        // The config is built before the permission check so that it already exists when
        // onRequestPermissionsResult opens the gallery after a grant.
        initGalleryConfig();
        initPermissions();
    }

    private void initGalleryConfig() {

        // Single selection without cropping or camera, with mNavHeaderImgPaths passed as the
        // selection list and results reported to imgTakeListener.
        mGalleryConfig = new GalleryConfig.Builder()
                .imageLoader(new MyGlideImageLoader())
                .iHandlerCallBack(imgTakeListener)
                .pathList(mNavHeaderImgPaths)
                .multiSelect(false)
                .crop(false)
                .isShowCamera(false)
                .filePath("/WanAn")
                .build();

    }

    //权限申请
    private void initPermissions() {
        // With storage permission already granted the gallery opens at once. Otherwise, if the
        // system asks for a rationale, only a toast asking to enable storage in settings appears
        // and no request is made; else the permission is requested with code 8, which
        // onRequestPermissionsResult answers.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "请在 设置-应用管理 中开启此应用的存储权限", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 8);
            }
        } else {
            GalleryPick.getInstance().setGalleryConfig(mGalleryConfig).open(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Opens the gallery only for the request made in initPermissions and only when the first
        // result is a grant; a denial does nothing.
        if (requestCode == 8 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            GalleryPick.getInstance().setGalleryConfig(mGalleryConfig).open(this);
        }
    }


    /**
     * Of the gallery callbacks only onSuccess acts; start, cancel, finish and error are ignored.
     */
    IHandlerCallBack imgTakeListener = new IHandlerCallBack() {
        @Override
        public void onStart() {



        }

        @Override
        public void onSuccess(List<String> photoList) {
            // With multiSelect off only the first path is used; it is shown at once, before the
            // database write below.
            Glide.with(DaojishiDetailActivity.this)
                    .load(photoList.get(0))
                    .into(djs_bg_iv);

            // Re-reads the record, so that an edit made while this screen was open is kept, then
            // stores the chosen path on it and writes that whole record back with updateTask.
            daojishi = dbManager.queryTaskById2(id);
            daojishi.setPicpath(photoList.get(0));
            dbManager.updateTask(daojishi);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onError() {

        }
    };

}
