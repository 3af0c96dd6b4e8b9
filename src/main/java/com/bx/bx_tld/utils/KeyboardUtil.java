/*
 * Replaces the system keyboard with a plate-number key grid added to the activity's content frame.
 * The constructor adds one hidden LinearLayout at the bottom, tagged so that a later KeyboardUtil
 * on the same activity removes it. showKeyboard rebuilds the keys and shows the grid. Each key
 * press edits the EditText and rebuilds the grid, which offers province characters while the field
 * is empty and letters and digits after that. hideSoftInputMethod keeps the system input method
 * from covering the grid.
 */
package com.bx.bx_tld.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 车牌键盘: a key grid at the bottom of the screen, province first, then letters and digits. */
public class KeyboardUtil {

    /**
     * 31 single characters; at ten per row they fill four rows, and the last row has one key.
     */
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS = "0123456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    /**
     * The click handler tells action keys from character keys only by comparing label text with
     * these two strings.
     */
    private static final String DELETE = "删除";
    private static final String DONE = "完成";
    private static final String TAG = "plate_keyboard";

    private final Activity activity;
    private final EditText editText;
    private final LinearLayout keyboard;

    public KeyboardUtil(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Removing the grid left by an earlier instance keeps a single keyboard in the content
        // view.
        View old = content.findViewWithTag(TAG);
        if (old != null) {
            content.removeView(old);
        }
        keyboard = new LinearLayout(activity);
        keyboard.setTag(TAG);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setBackgroundColor(Color.parseColor("#D0D4DA"));
        keyboard.setVisibility(View.GONE);
        // FrameLayout parameters with BOTTOM gravity pin the grid over the lower edge of the
        // screen's other content.
        content.addView(keyboard, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void showKeyboard() {
        fillKeys();
        keyboard.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboard.setVisibility(View.GONE);
    }

    /** Keeps the system input method away from the plate field. */
    public void hideSoftInputMethod() {
        // setShowSoftInputOnFocus exists only from API 21, so on older systems just the window
        // mode and the explicit hide keep the input method closed.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (Build.VERSION.SDK_INT >= 21) {
            editText.setShowSoftInputOnFocus(false);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void fillKeys() {
        keyboard.removeAllViews();
        // The key set depends on the current text, so the grid has to be rebuilt after every
        // change, which onKey does.
        String keys = editText.length() == 0 ? PROVINCES : LETTERS;
        LinearLayout row = null;
        for (int i = 0; i < keys.length(); i++) {
            // A new row starts at every tenth key. Each key has weight 1, so a short last row has
            // wider keys: 琼 alone fills its whole row.
            if (i % 10 == 0) {
                row = addRow();
            }
            addKey(row, String.valueOf(keys.charAt(i)));
        }
        // Delete and Done always share a row of their own, each taking half the width.
        row = addRow();
        addKey(row, DELETE);
        addKey(row, DONE);
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(activity);
        keyboard.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                BxUtil.Dp2Px(activity, 42)));
        return row;
    }

    private void addKey(LinearLayout row, String key) {
        TextView tv = new TextView(activity);
        tv.setText(key);
        tv.setTextSize(18);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        tv.setOnClickListener(onKey);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        int margin = BxUtil.Dp2Px(activity, 2);
        lp.setMargins(margin, margin, margin, margin);
        row.addView(tv, lp);
    }

    private final View.OnClickListener onKey = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every key is a TextView, so its label is the value it enters.
            String key = ((TextView) v).getText().toString();
            if (DONE.equals(key)) {
                hideKeyboard();
                return;
            }
            if (DELETE.equals(key)) {
                int n = editText.length();
                if (n > 0) {
                    // Removes only the last character. On an empty field Delete changes nothing,
                    // but the grid is still rebuilt.
                    editText.getText().delete(n - 1, n);
                }
            } else {
                // append adds the key at the end of the text wherever the cursor is.
                editText.append(key);
            }
            // Rebuilding after each edit brings the province keys back once Delete empties the
            // field.
            fillKeys();
        }
    };
}
