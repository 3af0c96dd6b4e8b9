/*
 * Base for the app's fragments. It stores the application object, tracks whether the fragment is
 * visible to the user and calls lazyInitData whenever it becomes visible, so subclasses load their
 * data when shown. It also shows messages as a short centred custom toast.
 */
package com.bx.bx_tld.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bx.bx_tld.R;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.ui.BxBaseFragment;
import com.bx.frame.utils.FontUtils;

public abstract class BaseFragment extends BxBaseFragment {

    protected TldApplaction app;
    protected boolean isVisible = false;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        app = TldApplaction.get(getContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // Returns no view unless a subclass overrides this method.
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyInitData runs on every switch to visible, not just the first, so subclasses must
        // tolerate repeated calls.
        if (isVisibleToUser) {
            isVisible = true;
            lazyInitData();
        } else {
            isVisible = false;
        }
    }

    public abstract void lazyInitData();

    public void showMessage(String msg) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.ui_toast,
                null);
        FontUtils.logingViewFont(v);
        TextView tv = (TextView) v.findViewById(R.id.txtToastContent);
        tv.setText(msg);
        Toast toast = new Toast(getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Uses LENGTH_SHORT, whereas BaseActivity's version uses LENGTH_LONG.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(v);
        toast.show();
    }
}
