/*
 * Shows a countdown screen. On each resume it reads the status-1 countdown record from the
 * database, fills the title and date labels, and computes whole days to or since that date. On
 * setup it shows today's month, day and weekday, routes the four icon buttons to one click
 * handler, and fetches a wallpaper list; the first entry's text becomes the caption and its image
 * can be saved. The share button leads through a confirm dialog, a storage permission check and a
 * gallery picker. The chosen path is written back into the same record and announced by broadcast.
 */
package com.qualatro.moequest.module.plan;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.Bind;

import com.qualatro.moequest.MoeQuestApp;
import com.qualatro.moequest.MyGlideImage.MyGlideImageLoader;
import com.qualatro.moequest.base.RxBaseFragment;
import com.qualatro.moequest.model.Daojishi;
import com.qualatro.moequest.model.meizitu.MeiziTu;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.CommonDialog;
import com.qualatro.moequest.utils.DBManager;
import com.qualatro.moequest.utils.GlideDownloadImageUtil;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zd.gaokaotime.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 倒计时
 */
public class GaokaoFragment extends RxBaseFragment implements View.OnClickListener {

    @Bind(R.id.pictorial_bg_0)
    LinearLayout pictorial_bg_0;

    @Bind(R.id.pictorial_content_tv)
    TextView pictorial_content_tv;

    @Bind(R.id.time_tv)
    TextView time_tv;

    @Bind(R.id.home_iv)
    ImageView home_iv;

    @Bind(R.id.make_iv)
    ImageView make_iv;

    @Bind(R.id.load_iv)
    ImageView load_iv;

    @Bind(R.id.share_iv)
    ImageView share_iv;

    @Bind(R.id.time_limit_tv0)
    TextView time_limit_tv0;

    @Bind(R.id.time_limit_tv1)
    TextView time_limit_tv1;

    @Bind(R.id.time_limit_tv2)
    TextView time_limit_tv2;

    @Bind(R.id.time_limit_tv3)
    TextView time_limit_tv3;

    @Bind(R.id.time_limit_tv4)
    TextView time_limit_tv4;

    DBManager dbManager;

    @Bind(R.id.time_limit_tv5)
    TextView time_limit_tv5;

    private int timeType = 0;// 类型    0：等高考      1：高考已过

    private String beginTime = "";// 开始时间
    private String nowTime = "";// 当前时间
    private String resultTime = "";// 结束时间

    /**
     * Replaced by the database record on every onResume; the picker callback writes into whichever
     * record was loaded last.
     */
    Daojishi daojishi = new Daojishi();

    /**
     * Filled by getData and only ever appended to; loadimg and finishTask read just index 0.
     */
    List<MeiziTu> list = new ArrayList<>();

    /**
     * page and pageNum are sent as strings in the wallpaper request, and nothing in this class
     * changes either from 1.
     */
    private int page = 1;

    private int pageNum = 1;

    /**
     * Day count shown in time_limit_tv1, clamped to be non-negative in onResume.
     */
    private long day;

    private String firstopen;

    public static GaokaoFragment newInstance() {
        return new GaokaoFragment();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; only the four icons registered in initViews are routed here.
        switch (v.getId()) {
            case R.id.home_iv:
                startActivity(new Intent(getActivity(), DaojishiListActivity.class));
                break;
            case R.id.make_iv:
                startActivity(new Intent(getActivity(), PictorialSetingActivity.class));
                break;
            case R.id.load_iv:
                loadimg();
                break;
            case R.id.share_iv:
                setDialog();
                break;
        }
    }

    public void setDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setMessage("要自定义壁纸吗？");
        // The positive slot carries the cancel label and only dismisses; the negative slot carries
        // the confirm label and goes on to addImage.
        builder.setPositiveButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        addImage();
                    }
                });
        builder.create().show();
    }


    @Override
    public void onResume() {
        super.onResume();
        //读取数据库倒计时数据
        daojishi = DBManager.queryTaskByStatus(1);
        String title = daojishi.getTitle();
        time_limit_tv0.setText(title);

        resultTime = daojishi.getResulttime();
        time_limit_tv4.setText(resultTime);
        // The label above keeps the 年/月/日 form; this copy turns 年 and 月 into hyphens and drops 日,
        // giving the yyyy-MM-dd form that gapDate parses.
        resultTime = resultTime.replace("年", "-");
        resultTime = resultTime.replace("月", "-");
        resultTime = resultTime.replace("日", "");

        timeType = daojishi.getType();
        nowTime = getNowDate();

        // Type 0 counts from today forward to the target, so a target 7 days ahead shows 7. Any
        // other type counts from the stored date up to today, so a start 30 days back shows 30.
        if (timeType == 0) {//0等高考，1已经过的
            day = gapDate(nowTime, resultTime);
            time_limit_tv5.setText("还有");
            time_limit_tv3.setText("目标日:");

        } else {
            day = gapDate(resultTime, nowTime);
            time_limit_tv5.setText("已经");
            time_limit_tv3.setText("起始日:");
        }
        // A target already passed, or a start date still ahead, gives a negative gap, which is
        // shown as 0.
        if (day < 0) {
            day = 0;
        }

        time_limit_tv1.setText(day + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gaokao;
    }

    @Override
    public void initViews() {

        dbManager = new DBManager(getActivity());

        // Computed once at setup, so the header date does not change while the fragment stays
        // alive.
        time_tv.setText(StringDate());

        home_iv.setOnClickListener(this);
        make_iv.setOnClickListener(this);
        load_iv.setOnClickListener(this);
        share_iv.setOnClickListener(this);

        getData();

    }

    public String StringDate() {

        // Fixed to UTC+8 whatever the device zone is, so the header follows that zone's calendar
        // day.
        final Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        String mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
        // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday, so 1 maps to 天 and 2 to 7
        // map to 一 through 六.
        String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay)) {
            mWay = "天";
        } else if ("2".equals(mWay)) {
            mWay = "一";
        } else if ("3".equals(mWay)) {
            mWay = "二";
        } else if ("4".equals(mWay)) {
            mWay = "三";
        } else if ("5".equals(mWay)) {
            mWay = "四";
        } else if ("6".equals(mWay)) {
            mWay = "五";
        } else if ("7".equals(mWay)) {
            mWay = "六";
        }

        // Calendar months are 0-based, hence the +1 above; a Wednesday ends the result with 周三.
        return mMonth + "月" + mDay + "日 " + "周" + mWay;
    }


    public String getNowDate() {
        // Uses the device's default zone, unlike StringDate; only the day part is kept, so gapDate
        // compares whole days.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new java.util.Date());
        return date;
    }

    public String getNowDateTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        return date;
    }

    /**
     * Returns resultTime minus beginTime in whole days. Parsing in UTC makes every day exactly
     * 86,400,000 ms long, so daylight-saving shifts cannot turn a gap into a fraction. The
     * division truncates toward zero. Example: from the 1st to the 8th of one month gives 7, and
     * the reverse order gives -7.
     */
    public long gapDate(String beginTime, String resultTime) {
        //指定日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date beginDate = null;
        Date resultDate = null;

        //解析两个日期，解析失败时间隔为0
        long tsBegin = 0, tsResult = 0;
        try {
            beginDate = sdf.parse(beginTime);
            resultDate = sdf.parse(resultTime);
            // Both timestamps are assigned only after both parses succeed, so one bad string
            // leaves both at 0 rather than producing a huge gap.
            tsBegin = beginDate.getTime();
            tsResult = resultDate.getTime();
        } catch (Exception e) {
        }
        //计算时间间隔,并且以天为单位显示出来
        long dayBetween = (tsResult - tsBegin) / (1000 * 3600 * 24);
        return dayBetween;
    }


    /**
     * 保存图片
     */
    private void loadimg() {
        // list is empty until getData's response has been parsed, so a tap before that shows the
        // failure toast.
        if (list.size() > 0) {
            // Saves only the first item's image, trying twice more before the failure toast.
            GlideDownloadImageUtil.saveImageToLocal(getActivity(), list.get(0).getImageurl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<Uri, String>() {
                        @Override
                        public String call(Uri uri) {
                            return "图片已保存至相册";
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .retry(2)
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // Runs on the main thread because of observeOn; s is the message
                            // produced by map.
                            Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Toast.makeText(getActivity(), "保存失败,请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(getActivity(), "保存失败,请重试", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 初始化壁纸
     */
    public void getData() {

        // Runs the request on the io scheduler and handles the body on the main thread, where list
        // and the caption view are touched.
        RetrofitHelper.getMeiziTuApi()
                .getWanAnApi("1325", page + "", pageNum + "", "7")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body; an IOException here skips both the
                            // parsing and finishTask.
                            String resultString = responseBody.string();
                            try {
                                JSONObject jsonObject = new JSONObject(resultString);
                                JSONArray jsonArray = jsonObject.getJSONArray("reportlist");

                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject object = jsonArray.getJSONObject(i);

                                        MeiziTu meiziTu = new MeiziTu();
                                        // getString throws on a missing key, which ends the loop
                                        // early; entries already added stay in list.
                                        String headimage = object.getString("headimage");
                                        String text = object.getString("text");
                                        String id = object.getString("id");
                                        String time = object.getString("createTime");

                                        meiziTu.setId(id);
                                        meiziTu.setCollectflag("");
                                        meiziTu.setTitle(text);
                                        meiziTu.setTime(time);
                                        meiziTu.setType("8");

                                        // Relative paths get the configured image host prepended;
                                        // empty strings and absolute http or https URLs are stored
                                        // unchanged.
                                        if (!headimage.equals("") && !headimage.contains("http://") && !headimage.contains("https://")) {
                                            headimage = MoeQuestApp.getContext().getString(R.string.image_host) + headimage;
                                        }
                                        meiziTu.setImageurl(headimage);
                                        list.add(meiziTu);
                                    }
                                }
                            } catch (Exception e) {

                            }

                            // Called even when JSON parsing failed, so the caption shows whatever
                            // entries were parsed before the error.
                            finishTask();


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Network errors are ignored, leaving list and the caption as they were.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * 写数据
     */

    private void finishTask() {

        // Only the first entry's text is shown; an empty list leaves the caption as it was.
        if (list.size() > 0) {
            pictorial_content_tv.setText(list.get(0).getTitle());
        }
    }


    //图片选择输出结果
    IHandlerCallBack imgTakeListener = new IHandlerCallBack() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(List<String> photoList) {
            // Multi-select is off in the gallery config, so only the first path is used. It
            // overwrites the picture path of the record loaded in the last onResume and is saved
            // back to the database.
            daojishi.setPicpath(photoList.get(0));
            DBManager.updateTask(daojishi);

            Intent intent = new Intent();
            // Tells receivers registered for this action that the stored picture changed.
            intent.setAction("com.zd.gaokaotime.gaokaobg");
            getActivity().sendBroadcast(intent);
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

    private GalleryConfig mGalleryConfig;

    /**
     * Passed to the picker as its list of already chosen paths.
     */
    private List<String> mNavHeaderImgPaths = new ArrayList<>();

    /**
     * The config must be built before the permission check, because both the already-granted
     * branch and the permission callback open the picker with mGalleryConfig.
     */
    private void addImage() {
        initGalleryConfig();
        initPermissions();
    }

    private void initGalleryConfig() {
        mGalleryConfig = new GalleryConfig.Builder()
                .imageLoader(new MyGlideImageLoader())    // ImageLoader 加载框架
                .iHandlerCallBack(imgTakeListener)     // 监听接口
                .pathList(mNavHeaderImgPaths)           // 记录已选的图片
                .multiSelect(false)                      // 是否多选
                .crop(false)                             // 是否裁剪
                .isShowCamera(false)                     // 是否显示相机按钮
                .filePath("/WanAn")          // 图片存放路径
                .build();
    }

    private void initPermissions() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is due, only a toast pointing to settings is shown and no request
            // is made, so the picker does not open on that tap.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getActivity(), "请在 设置-应用管理 中开启此应用的存储权限", Toast.LENGTH_SHORT).show();
            } else {
                // Request code 8 must match the case in onRequestPermissionsResult. Asked through
                // the fragment, so that the reply reaches this fragment's handler.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 8);
            }
        } else {
            // Permission already held: open the picker at once.
            GalleryPick.getInstance().setGalleryConfig(mGalleryConfig).open(getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 8:
                // A denial, or an empty result such as a cancelled request, does nothing; the user
                // must go through share again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    GalleryPick.getInstance().setGalleryConfig(mGalleryConfig).open(getActivity());
                }
                break;
        }
    }
}
