// Stand-in for the AMap SDK's BusRouteResult: named only in RouteSearch.OnRouteSearchListener; no bus route is ever searched.
package com.amap.api.services.route;

public class BusRouteResult {
}
