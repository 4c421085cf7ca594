/*
 * Builds typed HTTP requests for the driver backend and the WeChat OAuth API. Each static method
 * creates a GetMethodRequest or PostMethodRequest bound to a result class. It points the request
 * at a fixed base path plus an endpoint name from HttpConstants and attaches the caller's values
 * as named arguments. The request is returned, not executed, so the caller decides when to send it
 * and gets a response parsed into that class. The HTTP method is fixed per endpoint, and no method
 * checks its inputs.
 */
package com.prirovio.driver.net;

import com.prirovio.driver.ui.authentication.entity.UploadPicResult;
import com.prirovio.driver.ui.home.entity.AliWithDrawResult;
import com.prirovio.driver.ui.home.entity.AoubtUsResult;
import com.prirovio.driver.ui.home.entity.ArriveDestanationResult;
import com.prirovio.driver.ui.home.entity.DayTimeResult;
import com.prirovio.driver.ui.home.entity.DriverMessageResult;
import com.prirovio.driver.ui.home.entity.DriverSateEditResult;
import com.prirovio.driver.ui.home.entity.ExercisepriceResult;
import com.prirovio.driver.ui.home.entity.GrabtravelorderResult;
import com.prirovio.driver.ui.home.entity.MyInvitationResult;
import com.prirovio.driver.ui.home.entity.PassenfersgoCarResult;
import com.prirovio.driver.ui.home.entity.TravelInfoResult;
import com.prirovio.driver.ui.home.entity.TripResult;
import com.prirovio.driver.ui.home.entity.WalletResult;
import com.prirovio.driver.ui.login.entity.LoginResult;
import com.prirovio.driver.ui.login.entity.SmsResult;
import com.cheers.okhttplibrary.bean.BaseResult;
import com.cheers.okhttplibrary.global.HttpConstants;
import com.cheers.okhttplibrary.net.network.GetMethodRequest;
import com.cheers.okhttplibrary.net.network.PostMethodRequest;
import com.cheers.okhttplibrary.net.network.Request;

public class ParamsApi {

    // 获取openID,access_token
    public static final Request<BaseResult> requestLoginForWeChat(String appid, String secret, String code, String grant_type) {
        // All four values, grant_type included, are passed through as given, and the response is
        // parsed into the generic BaseResult type.
        return new PostMethodRequest<BaseResult>(BaseResult.class, "https://api.weixin.qq.com/sns/oauth2/access_token")
                .addArgument("appid", appid)
                .addArgument("secret", secret)
                .addArgument("code", code)
                .addArgument("grant_type", grant_type);
    }

    /**
     * Takes the token and openid obtained from requestLoginForWeChat; the parameter openId is sent
     * under the lowercase key openid.
     */
    public static final Request<BaseResult> requestLoginForWeChatUUid(String access_token, String openId) {
        return new PostMethodRequest<BaseResult>(BaseResult.class, "https://api.weixin.qq.com/sns/userinfo")
                .addArgument("access_token", access_token)
                .addArgument("openid", openId);
    }

    /**
     * Sends one data string whose format is decided by the caller, not here.
     */
    public static final Request<LoginResult> requestVxdriverlogin(String data) {
        return new PostMethodRequest<>(LoginResult.class,"http://app.driver-service.example/api/" + HttpConstants.VXDRIVERLOGIN)
                .addArgument("data", data);
    }

    /**
     * The parameter passwd goes out under the key password.
     */
    public static final Request<LoginResult> requestDriverlogin(String phone, String passwd) {
        return new PostMethodRequest<>(LoginResult.class, "https://app.driver-service.example/api/" + HttpConstants.DRIVERLOGIN)
                .addArgument("phone", phone)
                .addArgument("password", passwd);
    }

    //注册账号
    public static final Request<BaseResult> requestDriverregister(String phone, String passwd, String sms_code) {
        // The SMS code parameter is sent under the key code, the same key used by password reset
        // and phone rebinding.
        return new PostMethodRequest<BaseResult>(BaseResult.class, "https://app.driver-service.example/api/" +HttpConstants.DRIVERREGISTER)
                .addArgument("phone", phone)
                .addArgument("password", passwd)
                .addArgument("code", sms_code);
    }

    //忘记密码
    public static final Request<BaseResult> requestDriverForgetPassword(String phone, String password, String sms_code) {
        // Same three arguments and keys as registration, sent to the reset endpoint.
        return new PostMethodRequest<BaseResult>(BaseResult.class, "https://app.driver-service.example/api/" +HttpConstants.DRIVERFORGETPASSWORD)
                .addArgument("phone", phone)
                .addArgument("password", password)
                .addArgument("code", sms_code);
    }



    //上传图片
    public static final Request<UploadPicResult> requestFileuploads(String filePath) {
        // Only the path string is attached here, under the key filePath, and the response is
        // parsed into UploadPicResult.
        return new PostMethodRequest<UploadPicResult>(UploadPicResult.class, "http://app.driver-service.example/api/"+HttpConstants.FILEUPLOADS)
                .addArgument("filePath", filePath);
    }

    //上传认证信息
    public static final Request<BaseResult> requestDriverAuthentication(String driver_id, String driver_uname, String cardid, String cardpositivephoto,
                                                                       String cardbackphoto, String driverphoto, String travelphoto, String cardidphoto, String cardpersonphoto,String carphoto) {
        // All ten values are sent under keys identical to their parameter names, and null or empty
        // values are not filtered out here.
        return new PostMethodRequest<BaseResult>(BaseResult.class, "http://app.driver-service.example/api/"+HttpConstants.DRIVERAUTHENTICATION)
                .addArgument("driver_id", driver_id).addArgument("driver_uname", driver_uname)
                .addArgument("cardid", cardid).addArgument("cardpositivephoto", cardpositivephoto).addArgument("cardbackphoto", cardbackphoto)
                .addArgument("driverphoto", driverphoto).addArgument("travelphoto", travelphoto).addArgument("cardidphoto", cardidphoto)
                .addArgument("cardpersonphoto", cardpersonphoto).addArgument("carphoto", carphoto);
    }

    //发送验证码
    public static final Request<SmsResult> requestSendsmsinfo(String tel, String method ) {
        // tel and method are passed through unchanged, and the response is parsed into SmsResult.
        return new PostMethodRequest<>(SmsResult.class, "http://app.driver-service.example/api/"+HttpConstants.SENDSMSINFO)
                .addArgument("tel", tel).addArgument("method", method);
    }
    //获取我的订单以及做计价的依据
    public static final Request<TravelInfoResult> requestFindtravelinfo(String travel_mark) {
        // GET keyed by travel_mark, the same identifier that drivinPosition posts the location
        // against.
        return new GetMethodRequest<TravelInfoResult>(TravelInfoResult.class, "http://app.driver-service.example/api/" + HttpConstants.FINDTRAVELINFO)
                .addArgument("travel_mark", travel_mark);
    }
    //抢单
    public static final Request<GrabtravelorderResult> requestGrabtravelorder(String passenfer_id, String driver_id ) {
        // The passenger id goes out under the key passenfer_id exactly as spelled; changing the
        // key changes what the server receives.
        return new PostMethodRequest<>(GrabtravelorderResult.class, "http://app.driver-service.example/api/"+HttpConstants.GRABTRAVELORDER)
                .addArgument("passenfer_id", passenfer_id).addArgument("driver_id", driver_id);
    }

    //获取出租车的消息
    public static final Request<DriverMessageResult> requestDrivermessagelist(String drivers_id) {
        // The key is drivers_id, not the driver_id used by most other requests here.
        return new GetMethodRequest<>(DriverMessageResult.class, "http://app.driver-service.example/api/"+HttpConstants.DRIVERMESSAGELIST)
                .addArgument("drivers_id", drivers_id);
    }

    //删除出租车消息
    public static final Request<BaseResult> requestDeldriversinfo(String drivers_id,String message_id) {
        // The delete is issued as a GET with both ids as query arguments.
        return new GetMethodRequest<BaseResult>(BaseResult.class, "http://app.driver-service.example/api/"+HttpConstants.DELDRIVERSINFO)
                .addArgument("drivers_id", drivers_id)
                .addArgument("message_id", message_id);
    }
    //阅读出租车消息
    public static final Request<BaseResult> requestDriversmessagesstateview(String drivers_id,String message_id ) {
        // Same two keys as the delete request, sent to the read-state endpoint.
        return new GetMethodRequest<BaseResult>(BaseResult.class, "http://app.driver-service.example/api/"+HttpConstants.DRIVERSMESSAGESSTATEVIEW)
                .addArgument("drivers_id", drivers_id)
                .addArgument("message_id", message_id);
    }
    //乘客上车 以及 取消行程
    public static final Request<PassenfersgoCarResult> requestPassenfersgocar(String driver_id,String state,String causes_cancellation  ) {
        // One endpoint serves both outcomes: state selects between them, and causes_cancellation
        // is attached whatever state is passed.
        return new PostMethodRequest<>(PassenfersgoCarResult.class, "http://app.driver-service.example/api/"+HttpConstants.PASSENFERSGOCAR)
                .addArgument("driver_id", driver_id)
                .addArgument("causes_cancellation", causes_cancellation)
                .addArgument("state", state);
    }
    //接单司机状态修改
    public static final Request<DriverSateEditResult> requestDriverstateedit(String driver_id,String address_type,String state ) {
        // address_type and state are passed through as strings whose allowed values are set by the
        // caller.
        return new PostMethodRequest<>(DriverSateEditResult.class, "http://app.driver-service.example/api/"+HttpConstants.DRIVERSTATEEDIT)
                .addArgument("driver_id", driver_id)
                .addArgument("address_type", address_type)
                .addArgument("state", state);
    }
    //修改绑定手机
    public static final Request<BaseResult> requestBindingtel(String id,String type,String phone,String sms_code ) {
        // type is supplied by the caller here, whereas requestMyinviterlist hard-codes its type;
        // the SMS code again goes out under the key code.
        return new PostMethodRequest<>(BaseResult.class, "http://app.driver-service.example/api/"+HttpConstants.BINDINGTEL)
                .addArgument("id", id)
                .addArgument("type", type)
                .addArgument("phone", phone)
                .addArgument("code", sms_code);
    }
    //完成订单
    public static final Request<ArriveDestanationResult> requestArrivedestination(String driver_id, String km,
                                                                                  String get_to_time, String real_time, String schedule) {

        // km, get_to_time, real_time and schedule are sent as preformatted strings, with no unit
        // conversion done here.
        return new PostMethodRequest<>(ArriveDestanationResult.class, "http://app.driver-service.example/api/"+HttpConstants.ARRIVEDESTINATION)
                .addArgument("driver_id", driver_id)
                .addArgument("km", km)
                .addArgument("get_to_time", get_to_time)
                .addArgument("real_time", real_time)
                .addArgument("schedule", schedule);
    }

    //预计价格
    public static final Request<ExercisepriceResult> requestExerciseprice(String passenfer_id, String km, String predict_time, String schedule, String discount_id) {

        // A GET that sends km, time and schedule inputs in the same string form as trip
        // completion, plus a discount_id.
        return new GetMethodRequest<ExercisepriceResult>(ExercisepriceResult.class, "http://app.driver-service.example/api/"+HttpConstants.EXERCISEPRICE)
                .addArgument("passenfer_id", passenfer_id)
                .addArgument("km", km)
                .addArgument("predict_time", predict_time)
                .addArgument("schedule", schedule)
                .addArgument("discount_id", discount_id);
    }
    //获取服务器时间
    public static final Request<DayTimeResult> requestDaytime() {
        // Takes no arguments; the response is parsed into DayTimeResult.
        return new GetMethodRequest<DayTimeResult>(DayTimeResult.class, "http://app.driver-service.example/api/"+HttpConstants.DAYTIME);
    }


    //司机获取行程受天统计
    public static final Request<TripResult> requestDriverstripinfo(String driver_id) {
        // driver_id is the only argument.
        return new GetMethodRequest<TripResult>(TripResult.class, "http://app.driver-service.example/api/"+HttpConstants.DRIVERSTRIPINFO)
                .addArgument("driver_id", driver_id);
    }

    //我的钱包详情
    public static final Request<WalletResult> requestDriverwalletinfo(String driver_id) {
        // driver_id is the only argument, and the response is parsed into WalletResult.
        return new GetMethodRequest<WalletResult>(WalletResult.class, "http://app.driver-service.example/api/"+HttpConstants.DRIVERWALLETINFO)
                .addArgument("driver_id", driver_id);
    }

    //司机意见反馈
    public static final Request<BaseResult> requestDriverAddevaluates(String driver_id,String comment,String img,String feedback_name,String feedback_tel) {
        // All five values are sent as given, under keys matching the parameter names.
        return new PostMethodRequest<BaseResult>(BaseResult.class, "http://app.driver-service.example/api/"+HttpConstants.DRIVERADDEVALUATES)
                .addArgument("driver_id", driver_id)
                .addArgument("comment", comment)
                .addArgument("img", img)
                .addArgument("feedback_name", feedback_name)
                .addArgument("feedback_tel", feedback_tel);
    }


    //关于我们
    public static final Request<AoubtUsResult> requestAboutinfo() {
        // Takes no arguments.
        return new GetMethodRequest<AoubtUsResult>(AoubtUsResult.class, "http://app.driver-service.example/api/"+HttpConstants.ABOUTINFO);
    }
    //我的邀请
    public static final Request<MyInvitationResult> requestMyinviterlist(String id) {
        // type is fixed to driver, so every call asks for the list for a driver with the given id.
        return new GetMethodRequest<MyInvitationResult>(MyInvitationResult.class, "http://app.driver-service.example/api/"+HttpConstants.MYINVITERLIST)
                .addArgument("type", "driver")
                .addArgument("id", id);
    }

    //行程位置放置订单ID
    public static final Request<BaseResult> drivinPosition(String travel_mark, String driver_location) {
        // Posts the location string against the trip identified by travel_mark.
        return new PostMethodRequest<BaseResult>(BaseResult.class, "http://app.driver-service.example/api/"+HttpConstants.DRIVINPOSITION)
                .addArgument("travel_mark", travel_mark)
                .addArgument("driver_location", driver_location);
    }

    // 编辑司机地址
    public static final Request<BaseResult> editdriveraddress(String driverId, String address) {
        // The address is sent under the capitalised key Address, unlike the lowercase keys
        // elsewhere, and driverId goes out as driver_id.
        return new PostMethodRequest<BaseResult>(BaseResult.class, "http://app.driver-service.example/api/"+HttpConstants.EDITDRIVERADDRESS)
                .addArgument("driver_id", driverId)
                .addArgument("Address", address);
    }
    // 申请支付宝提现
    public static final Request<BaseResult> driveraliwithdrawal(String driverId, String driverName, String number, String amount) {
        // amount is a string, so its formatting, such as decimal places, is left to the caller.
        return new PostMethodRequest<BaseResult>(BaseResult.class, "http://app.driver-service.example/api/"+HttpConstants.DRIVERALIWITHDRAWAL)
                .addArgument("driver_id", driverId)
                .addArgument("driver_name", driverName)
                .addArgument("number", number)
                .addArgument("amount", amount);
    }

    // 提现列表
    public static final Request<AliWithDrawResult> driverAliWithdrawalList(String driverId, int page) {
        // page is the only non-string argument in this class and is passed as an int.
        return new GetMethodRequest<>(AliWithDrawResult.class, "http://app.driver-service.example/api/"+HttpConstants.DRIVERALIWITHDRAWALLIST)
                .addArgument("driver_id", driverId)
                .addArgument("page", page);
    }

    // 账号注销
    public static final Request<BaseResult> cancellationdriver(String driverId) {
        // Account deletion sends only driver_id.
        return new PostMethodRequest<BaseResult>(BaseResult.class, "http://app.driver-service.example/api/"+HttpConstants.CANCELLATIONDRIVER)
                .addArgument("driver_id", driverId);

    }

}
