// Replacement for the TimeSelector library: a dialog picking a date (and a time unless the mode is
// YMD) between start and end, handed on as "yyyy-MM-dd HH:mm" on OK.
package org.feezu.liuli.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeSelector {
    private final Context mContext;
    private final ResultHandler mHandler;
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Date mStart;
    private Date mEnd;
    private MODE mMode = MODE.YMDHM;

    public enum MODE {
        YMD, YMDHM
    }

    public interface ResultHandler {
        void handle(String time);
    }

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        mContext = context;
        mHandler = resultHandler;
        try {
            mStart = mFormat.parse(startDate);
            mEnd = mFormat.parse(endDate);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setMode(MODE mode) {
        mMode = mode;
    }

    /**
     * Unlike the library's own scrolling wheels, this dialog uses the platform date and time
     * pickers.
     */
    public void show() {
        Calendar end = Calendar.getInstance();
        end.setTime(mEnd);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(mContext);
        datePicker.setMinDate(mStart.getTime());
        datePicker.setMaxDate(mEnd.getTime());
        datePicker.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);
        final TimePicker timePicker = mMode == MODE.YMD ? null : new TimePicker(mContext);
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            layout.addView(timePicker);
        }
        new AlertDialog.Builder(mContext).setView(layout).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (timePicker != null) {
                            picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                            picked.set(Calendar.MINUTE, timePicker.getMinute());
                        }
                        Date date = picked.getTime().after(mEnd) ? mEnd
                                : picked.getTime().before(mStart) ? mStart : picked.getTime();
                        mHandler.handle(mFormat.format(date));
                    }
                }).show();
    }
}
