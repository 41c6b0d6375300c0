/*
 * Screen for creating or editing one countdown or count-up record stored through DBManager.
 * initViews reads the "from" extra: 1 loads the record with the given id and fills the title, date
 * and type views, and any other value leaves the form for a new record with today's date preset
 * for the picker. Tapping the date row opens a DatePickerDialog whose listener writes a padded
 * year-month-day string into timeEt. Tapping the type label toggles between 倒计时 and 正计时 and
 * relabels the date caption. Submit either broadcasts the edited values and updates the stored
 * record, or adds a new one, and then finishes; the type lives on screen as label text and becomes
 * 0 or 1 only when saved.
 */
package com.qualatro.moequest.module.plan;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.model.Daojishi;
import com.qualatro.moequest.utils.DBManager;
import com.zd.gaokaotime.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 倒计时设置页面
 */
public class DaojishiSetActivity extends RxBaseActivity implements View.OnClickListener {

    @Bind(R.id.title_et)
    EditText titleEt;
    @Bind(R.id.time_et)
    TextView timeEt;
    @Bind(R.id.timetype_tv)
    TextView timeType;
    @Bind(R.id.ivRightIv)
    ImageView saveIv;
    @Bind(R.id.ivLeftIv)
    ImageView backIv;
    @Bind(R.id.tool_title_tv)
    TextView titleTv;
    @Bind(R.id.date_ll)
    LinearLayout date_ll;
    @Bind(R.id.submit_btn)
    Button submitBtn;
    @Bind(R.id.resulttime_tv)
    TextView resulttime_tv;

    String title = "";
    String resulttime = "";
    String day = "";
    /**
     * Record id taken from the intent in edit mode; it stays -1 when the extra is absent.
     */
    int id = -1;
    DBManager dbManager;
    /**
     * In edit mode this is replaced by the loaded record, which submit mutates and passes to
     * updateTask; the add branch builds its own local instance instead.
     */
    Daojishi daojishi = new Daojishi();

    /**
     * 0:添加
     * 1:编辑
     */
    int from;
    /**
     * 0:倒计时
     * 1:正计时
     */
    int type;

    /**
     * Date the picker opens on. mMonth is zero-based like Calendar and DatePicker, so each
     * displayed month adds 1. nowDate sets these first and every pick overwrites them, so
     * reopening the dialog starts from the last chosen date.
     */
    int mYear;
    int mMonth;
    int mDay;
    String days;

    @Override
    public void initToolBar() {

    }

    /**
     * Turns the picked date into text of the form year年MM月dd日, padding month and day to two
     * digits. For example, monthOfYear 2 and dayOfMonth 5 give 03月05日.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            // This local shadows the days field, so a pick changes only the shown text and the m
            // fields, not days.
            String days;

            // The four branches cover padding the month, the day, both or neither; the year is
            // appended as is.
            if (mMonth + 1 < 10) {
                if (mDay < 10) {
                    days = new StringBuffer().append(mYear).append("年").
                            append("0").append(mMonth + 1).append("月").append("0").append(mDay).append("日").toString();
                } else {
                    days = new StringBuffer().append(mYear).append("年").
                            append("0").append(mMonth + 1).append("月").append(mDay).append("日").toString();
                }

            } else {
                if (mDay < 10) {
                    days = new StringBuffer().append(mYear).append("年").
                            append(mMonth + 1).append("月").append("0").append(mDay).append("日").toString();
                } else {
                    days = new StringBuffer().append(mYear).append("年").
                            append(mMonth + 1).append("月").append(mDay).append("日").toString();
                }

            }
            // submit saves this exact text as resulttime; it is never parsed back into a date.
            timeEt.setText(days);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Runs first so that mYear, mMonth and mDay hold today before any dialog can open.
        nowDate();
        titleTv.setText(R.string.djs_setting);
        backIv.setBackgroundResource(R.mipmap.icon_back);
        backIv.setOnClickListener(this);
        timeType.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        date_ll.setOnClickListener(this);

        // Created before the edit branch because queryTaskById2 needs it.
        dbManager = new DBManager(this);
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);
        // A missing extra defaults to 0, which means add mode.
        if (from == 1) {
            id = intent.getIntExtra("id", -1);
            daojishi = dbManager.queryTaskById2(id);
            titleEt.setText(daojishi.getTitle());
            timeEt.setText(daojishi.getResulttime());

            if (daojishi.getType() == 0) {
                timeType.setText("倒计时");
            } else {
                timeType.setText("正计时");
            }
        }

        // Chosen after the edit branch, so a loaded type 1 shows 起始日. In add mode the caption
        // follows whatever text the layout gives timeType.
        if (timeType.getText().toString().equals("倒计时")) {
            resulttime_tv.setText("目标日");
        } else {
            resulttime_tv.setText("起始日");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daojishi_set;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ivLeftIv:
                finish();
                break;
            case R.id.date_ll:
                // Opens on today the first time, afterwards on the last picked date.
                DatePickerDialog dpd = new DatePickerDialog(this, onDateSetListener, mYear, mMonth, mDay);
                dpd.show();
                break;
            case R.id.submit_btn:
                if (from == 1) {
                    Intent intent1 = new Intent();
                    // The broadcast carries the type as label text rather than 0 or 1, and it is
                    // sent before the database update.
                    intent1.setAction("com.msc.daojishi.edit");
                    intent1.putExtra("title", titleEt.getText().toString());
                    intent1.putExtra("resulttime", timeEt.getText().toString());
                    intent1.putExtra("type", timeType.getText().toString());
                    sendBroadcast(intent1);

                    daojishi.setTitle(titleEt.getText().toString());
                    daojishi.setResulttime(timeEt.getText().toString());
                    if (timeType.getText().toString().equals("倒计时")) {
                        daojishi.setType(0);
                    } else {
                        daojishi.setType(1);
                    }
                    // The loaded object keeps its id and any fields not set above; only title,
                    // result time and type change.
                    dbManager.updateTask(daojishi);
                    finish();
                } else {
                    // A new record always gets status 0, the current timestamp as its creation
                    // time and the fixed picpath string.
                    dbManager = new DBManager(this);
                    Daojishi daojishi = new Daojishi();
                    daojishi.setTitle(titleEt.getText().toString());

                    if (timeType.getText().toString().equals("倒计时")) {
                        daojishi.setType(0);
                    } else {
                        daojishi.setType(1);
                    }
                    daojishi.setStatus(0);
                    daojishi.setCreatetime(getNowDateTime());
                    daojishi.setResulttime(timeEt.getText().toString());
                    daojishi.setPicpath("djspicpath0");
                    dbManager.addTask(daojishi);
                    finish();
                }
                break;
            case R.id.timetype_tv:
                // Any label other than 倒计时 becomes 倒计时, so the toggle settles into two states even
                // from an unexpected text.
                if (timeType.getText().toString().equals("倒计时")) {
                    timeType.setText("正计时");
                } else {
                    timeType.setText("倒计时");
                }

                // The caption is recomputed from the new label: 目标日 for countdown, 起始日 for
                // count-up.
                if (timeType.getText().toString().equals("倒计时")) {
                    resulttime_tv.setText("目标日");
                } else {
                    resulttime_tv.setText("起始日");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same padding rules as the date listener, applied to the current date. It also stores the
     * zero-based month in mMonth for the picker.
     */
    private String nowDate() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        if (mMonth + 1 < 10) {
            if (mDay < 10) {
                days = new StringBuffer().append(mYear).append("年").
                        append("0").append(mMonth + 1).append("月").append("0").append(mDay).append("日").toString();
            } else {
                days = new StringBuffer().append(mYear).append("年").
                        append("0").append(mMonth + 1).append("月").append(mDay).append("日").toString();
            }
        } else {
            if (mDay < 10) {
                days = new StringBuffer().append(mYear).append("年").
                        append(mMonth + 1).append("月").append("0").append(mDay).append("日").toString();
            } else {
                days = new StringBuffer().append(mYear).append("年").
                        append(mMonth + 1).append("月").append(mDay).append("日").toString();
            }
        }
        return days;
    }

    /**
     * Formats the current moment in the device's default time zone, for example 09:05:03 for the
     * time part; the add branch uses it as the creation time.
     */
    public String getNowDateTime() {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(new Date());
    }
}
