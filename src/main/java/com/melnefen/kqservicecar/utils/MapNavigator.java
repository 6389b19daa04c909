/*
 * Starts driving directions in an external map: the Baidu Maps app if it is installed, otherwise
 * the Amap app, otherwise a Baidu web page opened by whatever handles the http URL. Callers fill
 * currentLatLng and startName, then call startNavigation with the destination string.
 * startNavigation writes destLatLng and navigate reads it, so every call works on the same shared
 * static fields. Each route is a URI built with String.format, and openBaiduMap and openAmap
 * record in navigationStarted whether an activity was launched.
 */
package com.melnefen.kqservicecar.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;


/*

  地图导航
  先判断百度 再判断高德 最后网页打开百度

  使用方法:
  // 起始点说明
  MapNavigator.startName = "我的位置";
  // 起点经纬度
  MapNavigator.currentLatLng[0] = LatLng.latitude;
  MapNavigator.currentLatLng[1] = LatLng.longitude;
  // 开始导航
  // 第一个参数当前的上下文 第二个参数是终点 "经度,纬度"
  MapNavigator.startNavigation(this, "116.303599,40.067406");

 */

public class MapNavigator {

    // 起始点名
    public static String startName = "起点";
    // 终点名
    public static String endName = "终点";
    // 百度地图的区域参数
    public static String originName = "";
    // 表示来源名称
    public static String sourceAppName = "购车米";
    // appClient包名
    public static String clientPackage = "com.melnefen.kqclientcar";

    /**
     * Set true only after startActivity returns without throwing in openBaiduMap or openAmap, and
     * false when that app is missing or the launch throws. openBaiduWeb and the early return in
     * openAmap leave it unchanged.
     */
    public static boolean navigationStarted = false;

    /**
     * Start point as {latitude, longitude}; callers fill it before startNavigation, which passes
     * it to navigate unchanged.
     */
    public static double[] currentLatLng = new double[2];

    /**
     * Destination as {latitude, longitude}, the reverse of the "longitude,latitude" string that
     * startNavigation receives.
     */
    public static double[] destLatLng = new double[2];

    public static boolean isAmapInstalled(Context context){
        return isAppInstalled(context, "com.autonavi.minimap");
    }

    public static boolean isBaiduMapInstalled(Context context){
        return isAppInstalled(context, "com.baidu.BaiduMap");
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, so catching that
     * exception is the not-installed answer.
     */
    private static boolean isAppInstalled(Context context, String packageName){
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String buildBaiduIntentUri(String sLatitude, String sLongitude, String sAddress
            , String dLatitude, String dLongitude, String dAddress, String region, String sourceAppName){
        // The positional %n$s markers fix the order: start latitude, longitude and name;
        // destination latitude, longitude and name; region; source name. Values are inserted as
        // given, without URL encoding. Intent.parseUri later turns the "#Intent;...;end" suffix
        // into an intent with scheme bdapp and package com.baidu.BaiduMap.
        return String.format("intent://map/direction?origin=latlng:%1$s," +
                "%2$s|name:%3$s&destination=latlng:%4$s,%5$s|name:%6$s&mode=driving" +
                "&region=%7$s" +
                "&src=%8$s#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"
                , sLatitude, sLongitude, sAddress, dLatitude, dLongitude, dAddress
                , region, sourceAppName);
    }

    public static String buildAmapUri(String sourceAppName
            , String sLatitude, String sLongitude, String sAddress
            , String dLatitude, String dLongitude, String dAddress) {
        return String.format("androidamap://route?sourceApplication=%1$s" +
                "&slat=%2$s&slon=%3$s&sname=%4$s" +
                "&dlat=%5$s&dlon=%6$s&dname=%7$s" +
                "&dev=0&m=0&t=2", sourceAppName,
                sLatitude, sLongitude, sAddress, dLatitude,
                dLongitude,dAddress);
    }

    public static String buildBaiduWebUri(String sLatitude, String sLongitude, String sAddress
            , String dLatitude, String dLongitude, String dAddress, String region, String sourceAppName){
        return String.format("http://api.map.baidu.com/direction?origin=latlng:%1$s,%2$s|name:%3$s" +
                "&destination=latlng:%4$s,%5$s|name:%6$s&mode=driving&region=%7$s&output=html" +
                "&src=%8$s", sLatitude, sLongitude, sAddress, dLatitude, dLongitude, dAddress
                , region, sourceAppName);
    }


    /**
     *
     * @param context
     * @param location 终点 "经度,纬度"，如 "116.303599,40.067406"
     */
    public static void startNavigation(Context context, String location){
        // For "116.303599,40.067406" the first part is longitude and the second is latitude, so
        // destLatLng becomes {40.067406, 116.303599}. A string with fewer than two parts returns
        // before navigating and keeps the old destination. A non-numeric part throws
        // NumberFormatException to the caller.
        String[] latLng  = location.split(",");
        if(latLng.length >= 2){
            destLatLng[0] = Double.parseDouble(latLng[1]);
            destLatLng[1] = Double.parseDouble(latLng[0]);;
        }else {
            // error
            return;
        }
        navigate(currentLatLng[0], currentLatLng[1], startName, originName, context);
    }

    public static void navigate(double sLatitude, double sLongitude, String startName,
                                String originName, Context context) {
        double dLatitude = destLatLng[0];
        double dLongitude = destLatLng[1];
        Log.e("test", "当前位置"+sLatitude+"-----"+sLongitude);
        // Installed packages decide the target in fixed priority. Baidu and the web fallback
        // receive originName as region; Amap takes no region.
        if(isBaiduMapInstalled(context)){
            Log.e("test", "打开百度");
            String region = originName;
            openBaiduMap(sLatitude, sLongitude, startName, dLatitude, dLongitude, endName,
                    region, context);
        }else if(isAmapInstalled(context)){
            Log.e("test", "打开高德");
            openAmap(sLatitude, sLongitude, startName, dLatitude, dLongitude, endName, context);
        }else {
            Log.e("test", "打开网页");
            String region = originName;
            openBaiduWeb(sLatitude, sLongitude, startName, dLatitude, dLongitude, endName
                    , region, context);
        }
    }

    public static void openBaiduMap(double sLatitude, double sLongitude, String startName
            , double dLatitude, double dLongitude, String endName, String region, Context context){
        // The install check is repeated here, so a direct call also records false when Baidu Maps
        // is absent.
        if(isBaiduMapInstalled(context)){
            try {
                String uri = buildBaiduIntentUri(String.valueOf(sLatitude), String.valueOf(sLongitude),
                        startName, String.valueOf(dLatitude), String.valueOf(dLongitude),
                        endName, region, sourceAppName);
                Intent intent = Intent.parseUri(uri, 0);
                context.startActivity(intent);
                navigationStarted = true;
            } catch (Exception e) {
                navigationStarted = false;
                e.printStackTrace();
            }
        }else {
            navigationStarted = false;
        }
    }

    public static void openAmap(double sLatitude, double sLongitude, String startName
            , double dLatitude, double dLongitude, String endName, Context context){
        if(isAmapInstalled(context)){
            try {
                // 百度坐标转换为高德坐标
                CoordinateConverter converter = new CoordinateConverter(context);
                // The converter treats both points as Baidu coordinates and converts them for Amap
                // before the URI is built. If either conversion fails, the method returns without
                // launching and without touching navigationStarted.
                converter.from(CoordinateConverter.CoordType.BAIDU);
                DPoint ds = null, ed = null;
                try {
                    converter.coord(new DPoint(sLatitude, sLongitude));
                    ds = converter.convert();
                    converter.coord(new DPoint(dLatitude, dLongitude));
                    ed = converter.convert();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(ds == null || ed == null){
                    return;
                }
                String uri = buildAmapUri(sourceAppName,
                        String.valueOf(ds.getLatitude()), String.valueOf(ds.getLongitude()),
                        startName,
                        String.valueOf(ed.getLatitude()), String.valueOf(ed.getLongitude()),
                        endName);

                // setPackage limits the VIEW intent to the Amap app, so no other handler of the
                // androidamap scheme is chosen.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.autonavi.minimap");
                intent.setData(Uri.parse(uri));
                context.startActivity(intent);
                navigationStarted = true;
            } catch (Exception e) {
                navigationStarted = false;
                e.printStackTrace();
            }
        }else {
            navigationStarted = false;
        }
    }

    public static void openBaiduWeb(double sLatitude, double sLongitude, String startName
            , double dLatitude, double dLongitude, String endName, String region, Context context){
        String uriStr = buildBaiduWebUri(String.valueOf(sLatitude), String.valueOf(sLongitude)
                , startName
                , String.valueOf(dLatitude), String.valueOf(dLongitude)
                , endName, region, sourceAppName);
        // No install check or exception handling here: if nothing handles the http URL,
        // startActivity's ActivityNotFoundException reaches the caller.
        Uri uri = Uri.parse(uriStr);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(i);
    }

}
