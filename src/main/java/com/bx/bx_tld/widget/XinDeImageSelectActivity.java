/*
 * Lists the device's gallery images, newest first, and lets the user tick up to the number given
 * in the key extra (1 by default). The finish button returns the ticked paths as the select_result
 * string list. The paths are read once in onCreate. The adapter and the row click listener share
 * the selected list: each tap edits it and redraws the rows so the check boxes follow it.
 */
package com.bx.bx_tld.widget;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bx.bx_tld.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;

/**
 * 选择图片:列出相册中的图片,最多选 extra "key" 张,点"完成"后以 "select_result" 返回路径
 */
public class XinDeImageSelectActivity extends Activity {

    private ArrayList<String> paths = new ArrayList<>();
    /**
     * Holds the ticked paths in the order they were picked, so the oldest pick sits at index 0.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private int max;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xin_de_image_select_activity);
        max = getIntent().getIntExtra("key", 1);
        // Only the DATA column is requested, so column 0 of each row is the file path; a null
        // cursor leaves the list empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.xin_de_image_select_item, parent, false);
                }
                String path = paths.get(position);
                ((SimpleDraweeView) convertView.findViewById(R.id.sdv_image_select)).setImageURI(Uri.fromFile(new File(path)));
                ((CheckBox) convertView.findViewById(R.id.cb_image_select)).setChecked(selected.contains(path));
                return convertView;
            }
        };
        ListView lv = (ListView) findViewById(R.id.lv_image_select);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                // A tap on a ticked path unticks it. Otherwise, when the limit is reached, the
                // earliest pick is dropped to make room: with max 2 and picks A then B, tapping C
                // leaves B and C.
                if (!selected.remove(path)) {
                    if (selected.size() >= max) {
                        selected.remove(0);
                    }
                    selected.add(path);
                }
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tv_image_select_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing ticked no result is set and the screen just closes, so the caller
                // receives the default cancelled result.
                if (!selected.isEmpty()) {
                    Intent data = new Intent();
                    data.putStringArrayListExtra("select_result", selected);
                    setResult(RESULT_OK, data);
                }
                finish();
            }
        });
    }
}
