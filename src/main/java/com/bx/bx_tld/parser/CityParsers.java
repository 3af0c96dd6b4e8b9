/*
 * parser() reads the whole raw resource, decodes it as UTF-8 and walks its three nesting levels,
 * building ProvinceEntity, CityEntity and DistrictEntity objects in file order. A province is
 * added to provinceItems only after all its cities are built. Any read or JSON error stops parsing
 * and leaves the provinces finished so far. getProvinceItems returns that same list.
 */
package com.bx.bx_tld.parser;

import android.content.Context;

import com.bx.bx_tld.R;
import com.bx.bx_tld.dialog.choosedialog.area.CityEntity;
import com.bx.bx_tld.dialog.choosedialog.area.DistrictEntity;
import com.bx.bx_tld.dialog.choosedialog.area.ProvinceEntity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the area list shipped in res/raw/area.json: provinces, each with "city", each with "area"
 * (districts); every node has "name" and "code".
 */
public class CityParsers {

    private Context context;
    private List<ProvinceEntity> provinceItems = new ArrayList<>();

    public CityParsers(Context context) {
        this.context = context;
    }

    public void parser() {
        try {
            InputStream in = context.getResources().openRawResource(R.raw.area);
            // All bytes are gathered before decoding, so a multi-byte character split across two
            // 4096-byte reads still decodes correctly.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            JSONArray provinces = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject p = provinces.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity(p.getString("name"), p.getString("code"));
                JSONArray citys = p.getJSONArray("city");
                for (int j = 0; j < citys.length(); j++) {
                    JSONObject c = citys.getJSONObject(j);
                    CityEntity city = new CityEntity(c.getString("name"), c.getString("code"));
                    JSONArray areas = c.getJSONArray("area");
                    for (int k = 0; k < areas.length(); k++) {
                        JSONObject a = areas.getJSONObject(k);
                        city.addDistrict(new DistrictEntity(a.getString("name"), a.getString("code")));
                    }
                    province.addCity(city);
                }
                // Each call appends to the same list, so calling parser twice lists every province
                // twice.
                provinceItems.add(province);
            }
        } catch (Exception e) {
            // Errors are only printed; the caller sees no exception.
            e.printStackTrace();
        }
    }

    public List<ProvinceEntity> getProvinceItems() {
        return provinceItems;
    }
}
