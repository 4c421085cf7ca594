// Stand-in for the AMap SDK's AMapNaviLocation: a position reported during navigation, which never runs here.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
