// Stand-in for the AMap SDK's RideRouteResult: named only in RouteSearch.OnRouteSearchListener; no ride route is ever searched.
package com.amap.api.services.route;

public class RideRouteResult {
}
