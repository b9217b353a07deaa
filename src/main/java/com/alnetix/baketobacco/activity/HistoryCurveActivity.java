/*
 * Shows the baking history curve for one device in a WebView chart. The device and room labels
 * arrive as intent extras, the user picks a date range, and the chosen range is posted to the
 * history query endpoint. The chart page is loaded first, and only its onPageFinished callback
 * sends the first query, for today from 00:00:00 to 23:59:00. setData picks a sampling scale from
 * the day span, fills gaps in the returned records with placeholder rows through addEmptyData,
 * sorts them with listSort, and passes the whole response to the page's load_temperature_curve
 * script. The start and end time strings are shared fields: the date pickers write them and every
 * later query reads them.
 */
package com.alnetix.baketobacco.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.alnetix.baketobacco.R;
import com.alnetix.baketobacco.activity.base.BaseActivity;
import com.alnetix.baketobacco.api.Config;
import com.alnetix.baketobacco.entity.RoomListInfo;
import com.alnetix.baketobacco.net.NetRequest;
import com.alnetix.baketobacco.utils.GsonUtil;
import com.alnetix.baketobacco.utils.StrUtil;
import com.alnetix.baketobacco.utils.SystemUtil;
import com.alnetix.baketobacco.utils.TimeUtil;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 烘烤历史曲线
 */

public class HistoryCurveActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    /**
     * Lower and upper bounds offered by both date pickers, set in initView to 1 January 2015 and
     * today.
     */
    private Calendar startDate;
    private Calendar endDate;
    private String bakeBaseNo;
    //开始时间
    private String starttimeStr;
    /**
     * The start string always ends in 00:00:00 and this end string in 23:59:00, so a single picked
     * day covers that whole day.
     */
    private String endtimeStr;
    private String serial;
    private String factoryName;
    private String localRoomNo;
    private TimePickerView pickerView;
    Resources resources;

    /**
     * The two patterns are identical; they parse the start and end strings so
     * StrUtil.differentDays can count the span between them.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Holds the records of the latest response. setData replaces it with the response's own list,
     * so rows added by addEmptyData end up inside the object that is serialized to the chart.
     */
    private List<RoomListInfo.NewRoomListInfo> roomList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_curve);
        ButterKnife.bind(this);
        resources = getResources();
        initView();
    }

    private void initView() {
        // The first query's callback closes this dialog, and that query only starts once the chart
        // page has loaded.
        showProgress(resources.getString(R.string.jzz), false);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        // The default range is the whole current day, using the same times the pickers append.
        starttimeStr = currentTime + " 00:00:00";
        endtimeStr = currentTime + " 23:59:00";
        tvStartDate.setText(currentTime);
        tvEndDate.setText(currentTime);
        serial = getIntent().getStringExtra("serial");
        factoryName = getIntent().getStringExtra("factoryName");
        localRoomNo = getIntent().getStringExtra("localRoomNo");
        bakeBaseNo = getIntent().getStringExtra("bakeBaseNo");
        tvTitle.setText(factoryName + "-" + serial + "-" + localRoomNo + "-" + resources.getString(R.string.lsqx));
        // The Chinese or the English chart page is loaded, as chosen by SystemUtil.isZh.
        if (SystemUtil.isZh(this))
            webView.loadUrl("file:///android_asset/echart/temperatureCurve.html");
        else
            webView.loadUrl("file:///android_asset/echart/temperatureCurve_en.html");
        // JavaScript must be enabled because results reach the page through a javascript: URL, and
        // file access lets the asset page load.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Because the query starts from onPageFinished, the response's javascript: call only runs
        // after the chart page has loaded. Each finished page load queries with whatever range the
        // fields hold at that moment.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setData(starttimeStr, endtimeStr);
            }
        });
        // Calendar.set changes only the date fields, so both bounds keep the current time of day.
        startDate = Calendar.getInstance();
        startDate.set(2015, Calendar.JANUARY, 1);

        endDate = Calendar.getInstance();
        // Sets today's date onto itself, so endDate stays at now and caps both pickers at today.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

    }


    /**
     * Chooses a sampling scale from the span, posts the query, and on success fills gaps, sorts
     * the records and renders them. scaleTime is the bucket width in milliseconds that matches
     * scale, and it sets how far apart the padding rows are placed.
     */
    private void setData(String starttimeStr, String endtimeStr) {
        String scale = "hour";
        int scaleTime = 1000 * 60 * 60;
        // Span rules by differentDays result: below 1 gives fiveminutes (300000 ms), 1 to 10 gives
        // fifteenminutes, 11 to 60 gives halfhour, and anything above gives hour. The default
        // single-day range gives 0, so five-minute buckets are requested. If either string fails
        // to parse, the hour defaults above stay.
        try {
            int days = StrUtil.differentDays(format.parse(starttimeStr), format2.parse(endtimeStr));
            //根据跨度查询数据
            if (days < 1) {
                scale = "fiveminutes";
                scaleTime = 1000 * 60 * 5;
            } else if (days <= 10) {
                scale = "fifteenminutes";
                scaleTime = 1000 * 60 * 15;
            } else if (days <= 60) {
                scale = "halfhour";
                scaleTime = 1000 * 60 * 30;
            } else {
                scale = "hour";
                scaleTime = 1000 * 60 * 60;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        final List<String> baskNoList = new ArrayList<>();
        List<String> serialNoList = new ArrayList<>();
        baskNoList.add(bakeBaseNo);
        // When no serial extra was given, the serial list is sent empty.
        if (serial != null && !serial.isEmpty()) {
            serialNoList.add(serial);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("serialNo", serialNoList);
        map.put("from", starttimeStr);
        map.put("to", endtimeStr);
        map.put("scale", scale);
        map.put("aggrfunc", "last");

        // This copy never changes, so the anonymous callback below can capture it; scaleTime
        // itself is reassigned and cannot be captured.
        int finalScaleTime = scaleTime;
        NetRequest.getInstance().inner_postJsonAsync(Config.NewAPI.HISTORY_QUERY, map, new NetRequest.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                // Every outcome closes the progress dialog first, whether it brings data, an empty
                // list or an error code.
                dismissProgress();
                RoomListInfo listInfo = GsonUtil.GsonToBean(result, RoomListInfo.class);
                if (listInfo.getCode().equals("200")) {
                    if (listInfo.getData().getList() != null && listInfo.getData().getList().size() > 0) {
                        roomList.clear();
                        // roomList now refers to the list inside listInfo, so padding rows added
                        // to it become part of what GsonString serializes below.
                        roomList = listInfo.getData().getList();
                        // The loop walks a snapshot because addEmptyData appends to roomList;
                        // looping over roomList itself would also visit the new padding rows.
                        List<RoomListInfo.NewRoomListInfo> copyList = new ArrayList<>(roomList);
                        // Pads from the range start to the first record, then between each pair of
                        // neighbouring records. With only one record, just the leading gap is
                        // padded; the gap from the last record to the range end is never padded.
                        for (int i = 0; i < copyList.size(); i++) {
                            if (i == 0) {
                                addEmptyData(finalScaleTime, starttimeStr, copyList.get(0).getTime());
                            }
                            if (i != copyList.size() - 1) {
                                addEmptyData(finalScaleTime, copyList.get(i).getTime(), copyList.get(i + 1).getTime());
                            }
                        }
                        // Padding rows were appended at the end, so sorting by time puts them back
                        // between the real records.
                        listSort(roomList);
                        String roomListStr = GsonUtil.GsonString(listInfo);
                        // The whole response, not just the list, is passed as a JSON literal to
                        // the page's load_temperature_curve function.
                        webView.loadUrl("javascript:load_temperature_curve(" + roomListStr + ");");
                    } else {
                        showText(resources.getString(R.string.wcxdjl));
                    }
                } else {
                    showText(listInfo.getMsg());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                dismissProgress();
                showText(resources.getString(R.string.hqsjsb));
            }
        });
    }

    /**
     * While the gap between the two times is more than one step, appends placeholder rows with "-"
     * values at every scaleTime step after date1. Example: date1 10:00:00, date2 10:17:00 and a
     * five-minute scale give diff 1020000 ms and count 3, so rows are added at 10:05, 10:10 and
     * 10:15. No row lands on date2 itself: 10:00 to 10:10 adds only 10:05. A gap of one step or
     * less adds nothing.
     */
    private void addEmptyData(int scaleTime, String date1, String date2) {
        long diff = TimeUtil.timeStringToMilliseconds(date2) - TimeUtil.timeStringToMilliseconds(date1);
        if (diff > scaleTime) {
            //需要补充记录条数
            int count = (int) ((diff - 1) / scaleTime);
            long startTime = TimeUtil.timeStringToMilliseconds(date1);
            for (int j = 0; j < count; j++) {
                // The (long) cast comes before the multiplication, so a large step count cannot
                // overflow int; with one-hour steps, int arithmetic would pass 2^31 ms after about
                // 596 steps.
                String middleTime = TimeUtil.dateToString(startTime + (long) (j + 1) * scaleTime);
                RoomListInfo.NewRoomListInfo newRoomListInfo = new RoomListInfo.NewRoomListInfo();
                newRoomListInfo.setTime(middleTime);
                newRoomListInfo.setDryTemp("-");
                newRoomListInfo.setWetTemp("-");
                newRoomListInfo.setFuelCurrentFlow("-");
                newRoomListInfo.setFuelQtripSum("-");
                newRoomListInfo.setFuelGear("-");
                roomList.add(newRoomListInfo);
            }
        }
    }

    /**
     * The generated view binding routes clicks from each of the four views here.
     */
    @OnClick({R.id.ll_back, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_query})
    public void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_start_date:
                // The start picker only updates starttimeStr and its label; no query is sent until
                // an end date is picked or query is tapped.
                pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String start = StrUtil.formatDateStr(date, "yyyy-MM-dd") + " 00:00:00";
                        // The start label and starttimeStr are only updated when compare_date
                        // returns neither 1 nor -1.
                        if (StrUtil.compare_date(start, endtimeStr) == 1) {
                            showText(resources.getString(R.string.ksrqbndyjsrq));
                        } else if (StrUtil.compare_date(start, endtimeStr) == -1) {
                            showText(resources.getString(R.string.jsrqbnxyksrq));
                        } else {
                            starttimeStr = start;
                            tvStartDate.setText(StrUtil.formatDateStr(date, "yyyy-MM-dd"));
                        }
                    }
                })
                        .setDate(endDate)//如果不设置的话，默认是系统时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("-", "-", "-", "", "", "")
                        .build();
                pickerView.show();
                break;
            case R.id.tv_end_date:
                // An end date cannot be chosen while the start string is empty.
                if (TextUtils.isEmpty(starttimeStr)) {
                    showText(resources.getString(R.string.qxxzksrq));
                    return;
                }
                pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String end = StrUtil.formatDateStr(date, "yyyy-MM-dd") + " 23:59:00";
                        if (StrUtil.compare_date(starttimeStr, end) == -1) {
                            showText(resources.getString(R.string.jsrqbnxyksrq));
                        } else if (StrUtil.compare_date(starttimeStr, end) == 1) {
                            showText(resources.getString(R.string.ksrqbndyjsrq));
                        } else {
                            try {
                                // Spans over 90 days are refused before the label, endtimeStr or
                                // the query changes. If parsing fails, this check is skipped and
                                // the query still runs.
                                int days = StrUtil.differentDays(format.parse(starttimeStr), format2.parse(end));
                                if (days > 90) {
                                    showText(resources.getString(R.string.cxrqbndysgy));
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            endtimeStr = end;
                            tvEndDate.setText(StrUtil.formatDateStr(date, "yyyy-MM-dd"));
                            showProgress(resources.getString(R.string.jzz), false);
                            // Picking a valid end date queries at once, with its own progress
                            // dialog.
                            setData(starttimeStr, endtimeStr);
                        }
                    }
                })
                        .setDate(endDate)//如果不设置的话，默认是系统时间
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("-", "-", "-", "", "", "")
                        .build();
                pickerView.show();
                break;
            case R.id.tv_query:
                // Runs the same ordering and 90-day checks as the end picker, using the current
                // field values.
                if (StrUtil.compare_date(starttimeStr, endtimeStr) == 1) {
                    showText(resources.getString(R.string.ksrqbndyjsrq));
                    return;
                } else if (StrUtil.compare_date(starttimeStr, endtimeStr) == -1) {
                    showText(resources.getString(R.string.jsrqbnxyksrq));
                    return;
                }
                try {
                    int days = StrUtil.differentDays(format.parse(starttimeStr), format2.parse(endtimeStr));
                    if (days > 90) {
                        showText(resources.getString(R.string.cxrqbndysgy));
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                showProgress(resources.getString(R.string.jzz), false);
                setData(starttimeStr, endtimeStr);
                break;
        }
    }

    /**
     * Sorts in place by parsing each record's time. If either time fails to parse, that pair
     * compares as equal.
     */
    private void listSort(List<RoomListInfo.NewRoomListInfo> list) {
        Collections.sort(list, new Comparator<RoomListInfo.NewRoomListInfo>() {
            @Override
            public int compare(RoomListInfo.NewRoomListInfo o1, RoomListInfo.NewRoomListInfo o2) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                Date beginTime = null;
                Date endTime = null;
                try {
                    beginTime = format.parse(o1.getTime());
                    endTime = format.parse(o2.getTime());
                    if (beginTime.getTime() > endTime.getTime()) {
                        return 1;
                    } else if (beginTime.getTime() < endTime.getTime()) {
                        return -1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }
}
