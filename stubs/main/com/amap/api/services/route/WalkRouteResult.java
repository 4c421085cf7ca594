// Stand-in for the AMap SDK's WalkRouteResult: named only in RouteSearch.OnRouteSearchListener; no walk route is ever searched.
package com.amap.api.services.route;

public class WalkRouteResult {
}
