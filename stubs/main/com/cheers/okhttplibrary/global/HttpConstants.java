// Stand-in for the maker's okhttplibrary HttpConstants: the debug switch and the endpoint names;
// each value is the path below /api/ that the stand-in server answers.
package com.cheers.okhttplibrary.global;

public class HttpConstants {
    public static final boolean DEV_DEBUG = false;

    public static final String VXDRIVERLOGIN = "vxdriverlogin";
    public static final String DRIVERLOGIN = "driverlogin";
    public static final String DRIVERREGISTER = "driverregister";
    public static final String DRIVERFORGETPASSWORD = "driverforgetpassword";
    public static final String FILEUPLOADS = "fileuploads";
    public static final String DRIVERAUTHENTICATION = "driverauthentication";
    public static final String SENDSMSINFO = "sendsmsinfo";
    public static final String FINDTRAVELINFO = "findtravelinfo";
    public static final String GRABTRAVELORDER = "grabtravelorder";
    public static final String DRIVERMESSAGELIST = "drivermessagelist";
    public static final String DELDRIVERSINFO = "deldriversinfo";
    public static final String DRIVERSMESSAGESSTATEVIEW = "driversmessagesstateview";
    public static final String PASSENFERSGOCAR = "passenfersgocar";
    public static final String DRIVERSTATEEDIT = "driverstateedit";
    public static final String BINDINGTEL = "bindingtel";
    public static final String ARRIVEDESTINATION = "arrivedestination";
    public static final String EXERCISEPRICE = "exerciseprice";
    public static final String DAYTIME = "daytime";
    public static final String DRIVERSTRIPINFO = "driverstripinfo";
    public static final String DRIVERWALLETINFO = "driverwalletinfo";
    public static final String DRIVERADDEVALUATES = "driveraddevaluates";
    public static final String ABOUTINFO = "aboutinfo";
    public static final String MYINVITERLIST = "myinviterlist";
    public static final String DRIVINPOSITION = "drivinposition";
    public static final String EDITDRIVERADDRESS = "editdriveraddress";
    public static final String DRIVERALIWITHDRAWAL = "driveraliwithdrawal";
    public static final String DRIVERALIWITHDRAWALLIST = "driveraliwithdrawallist";
    public static final String CANCELLATIONDRIVER = "cancellationdriver";
}
