// Stand-in for a Baidu map icon (the stand-in map draws none).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
