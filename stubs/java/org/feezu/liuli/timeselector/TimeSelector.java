// Stands in for org.feezu.liuli.timeselector.TimeSelector: a dialog to pick a date and time
// between a start and an end ("yyyy-MM-dd HH:mm", or "yyyy-MM-dd"), answered as "yyyy-MM-dd HH:mm".
package org.feezu.liuli.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeSelector {

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final String startDate;
    private final String endDate;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * May be called from any thread (the web page's bridge calls it); the dialog opens on the
     * main thread.
     */
    public void show() {
        new Handler(Looper.getMainLooper()).post(this::showDialog);
    }

    private void showDialog() {
        DatePicker datePicker = new DatePicker(context);
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        Date start = parse(startDate);
        Date end = parse(endDate);
        if (start != null) {
            // Only the date is held between start and end. The time picker accepts any hour and
            // minute, unlike the library's own picker, which also limits the time on the first and
            // last days of the range.
            datePicker.setMinDate(start.getTime());
        }
        if (end != null) {
            datePicker.setMaxDate(end.getTime());
        }

        Dialog dialog = new Dialog(context);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getHour(), timePicker.getMinute());
            dialog.dismiss();
            handler.handle(new SimpleDateFormat(FORMAT, Locale.getDefault()).format(cal.getTime()));
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(datePicker);
        root.addView(timePicker);
        root.addView(confirm);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(root);
        dialog.setContentView(scroll);
        dialog.show();
    }

    private static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        for (String format : new String[]{FORMAT, "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(format, Locale.getDefault()).parse(text);
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return null;
    }
}
