/*
 * Shows one picture and its title, read from intent extras whose keys are built from the position
 * extra: position 2 reads the image from "2" and the title from "2d".
 */
package com.bx.bx_tld.widget;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.bx.bx_tld.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * 图片预览:extras "position" 指定显示第几张,"<n>" 为网址或本地路径,"<n>d" 为标题
 */
public class UiDesignLvMoreImageMore extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_design_lv_more_image_more);
        int position = getIntent().getIntExtra("position", 0);
        String url = getIntent().getStringExtra(position + "");
        ((TextView) findViewById(R.id.tv_preview_title)).setText(getIntent().getStringExtra(position + "d"));
        // Text starting with http is loaded as a web address; anything else is loaded as a local
        // file path.
        Uri uri = url.startsWith("http") ? Uri.parse(url) : Uri.fromFile(new File(url));
        ((SimpleDraweeView) findViewById(R.id.sdv_preview)).setImageURI(uri);
    }
}
