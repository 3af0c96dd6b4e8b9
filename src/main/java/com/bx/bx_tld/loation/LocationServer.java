/*
 * Starts location updates through LocationUtil.initLocation in onCreate and stops them in
 * onDestroy. Each fix is copied into the single UpdataLocationClient held by the service and
 * posted at once by upload. The server's reply is only logged. onBind returns null, so clients
 * cannot bind to the service.
 */
package com.bx.bx_tld.loation;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.bx.bx_tld.entity.loadinglocation.UpdataLocationClient;
import com.bx.bx_tld.entity.loadinglocation.UpdataLocationService;
import com.bx.bx_tld.utils.LocationUtil;
import com.bx.bx_tld.utils.MyBxHttp;
import com.bx.bx_tld.utils.TldApplaction;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

/**
 * 定位服务:运行期间把司机的位置上传到服务器
 */
public class LocationServer extends Service {

    private LocationClient mLocationClient;
    /**
     * Reused for every fix. Each callback sets the auth code, position, address parts and angle
     * again before upload.
     */
    private UpdataLocationClient updataLocationClient = new UpdataLocationClient();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = LocationUtil.initLocation(this, new BDLocationListener() {
            @Override
            public void onConnectHotSpotMessage(String s, int i) {

            }

            @Override
            public void onReceiveLocation(BDLocation location) {
                // The auth code is read from the application on every fix, so a new login is used
                // from the next upload on.
                updataLocationClient.setAuthCode(TldApplaction.get(LocationServer.this).getLoginState().getAuthCode());
                updataLocationClient.setLongitude("" + location.getLongitude());
                updataLocationClient.setDimension("" + location.getLatitude());
                updataLocationClient.setAddress(location.getAddrStr());
                // Province and city are cut to their first two characters; the district is sent
                // whole.
                updataLocationClient.setProvince(firstTwo(location.getProvince()));
                updataLocationClient.setCity(firstTwo(location.getCity()));
                updataLocationClient.setArea(location.getDistrict());
                updataLocationClient.setAngle(location.getDirection());
                upload();
            }
        });
    }

    /**
     * 上传位置
     */
    private void upload() {
        MyBxHttp.getBXhttp().post("https://api.freight.example/driverUserAction/service.do", updataLocationClient.getHttpParams(), new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                UpdataLocationService service = Parser.getSingleton().getParserServiceEntity(UpdataLocationService.class, response);
                // A null parse or any other status is ignored, and nothing is retried.
                if (service != null && service.getStatus().equals("2201012")) {
                    Log.i("TAG-->", "上传成功");
                }
            }
        });
    }

    /**
     * Returns null and strings shorter than two characters unchanged. A three-character name comes
     * back as its first two characters, and a one-character name as it is.
     */
    private static String firstTwo(String s) {
        return (s == null || s.length() < 2) ? s : s.substring(0, 2);
    }

    @Override
    public void onDestroy() {
        // Stops the fixes so that no callback uploads anything after the service is gone.
        mLocationClient.stop();
        super.onDestroy();
    }
}
