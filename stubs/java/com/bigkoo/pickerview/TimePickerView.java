// Stands in for com.bigkoo.pickerview.TimePickerView (Android-PickerView 2.x): a dialog with
// year and month wheels that reports the chosen month on confirm.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Dialog dialog;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        Calendar now = Calendar.getInstance();
        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(now.get(Calendar.YEAR) - 20);
        yearPicker.setMaxValue(now.get(Calendar.YEAR) + 20);
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);

        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> confirm());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(wheels);
        root.addView(confirm);

        dialog = new Dialog(context);
        dialog.setContentView(root);
        setTime(now.getTime());
    }

    public void setTime(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        yearPicker.setValue(cal.get(Calendar.YEAR));
        monthPicker.setValue(cal.get(Calendar.MONTH) + 1);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    private void confirm() {
        dialog.dismiss();
        if (listener != null) {
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
            listener.onTimeSelect(cal.getTime());
        }
    }
}
