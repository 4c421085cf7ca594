/*
 * Registers a chat account with JMessageClient and then logs it in. The constructor starts
 * registration at once. The register callback calls loginChatData on success or on code 898001.
 * Both steps are asynchronous, and their results are only logged, with nothing reported back to
 * the caller.
 */
package com.prirovio.driver.ui.home.view;

import android.content.Context;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.cheers.okhttplibrary.utils.LogUtils;

public class JiGuangLoginView {
    /**
     * Creating an instance is enough to start the work; the object keeps no state of its own.
     */
    public JiGuangLoginView(Context context, String userName, String password, String nickName) {
        registerChatData(userName, password, nickName);
    }

    /**
     * 注册数据
     *
     * @param userName 用户名
     * @param password 密码
     * @param nickName 昵称
     */
    private void registerChatData(final String userName, final String password, String nickName) {
        // Only the nickname is set on the optional profile sent with the registration.
        RegisterOptionalUserInfo registerOptionalUserInfo = new RegisterOptionalUserInfo();
        registerOptionalUserInfo.setNickname(nickName);
        JMessageClient.register(userName, password, registerOptionalUserInfo, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String registerDesc) {
                // A code of 0 means success; login is started only from inside this callback,
                // after registration has answered.
                if (responseCode == 0) {
                    LogUtils.logW("JMessageClient.register , responseCode = " + responseCode + " ; registerDesc = " + registerDesc);
                    loginChatData(userName, password);
                } else {
                    // 898001: the user is already registered, so log in directly
                    if (responseCode == 898001) {
                        loginChatData(userName, password);
                    } else {
                        // Any other code ends the flow here with a log and no retry.
                        LogUtils.logW("JMessageClient.register注册失败");
                    }
                    LogUtils.logW("JMessageClient.register , responseCode = " + responseCode + " ; registerDesc = " + registerDesc);

                }
            }
        });
    }

    /**
     * Logs in with the same name and password that were used to register.
     */
    private void loginChatData(String userName, String password) {
        JMessageClient.login(userName, password, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String LoginDesc) {
                if (responseCode == 0) {
                    LogUtils.logW("MainActivity", "JMessageClient.login, responseCode = " + responseCode + " ; LoginDesc = " + LoginDesc);
                    // The signed-in user's details are read only after a successful login, for
                    // logging; a null result just skips those logs.
                    UserInfo myInfo = JMessageClient.getMyInfo();
                    if (myInfo != null) {
                        if (myInfo != null) {
                            LogUtils.logW("当前已登录用户：" + myInfo.getUserName() + "\n");
                            LogUtils.logW("用户所属appkey：" + myInfo.getAppKey() + "\n");
                        }
                        LogUtils.logW("版本号：" + JMessageClient.getSdkVersionString());
                    }
                } else {
                    LogUtils.logW("JMessageClient.登录聊天服务器失败");
                    LogUtils.logW("JMessageClient.login, responseCode = " + responseCode + " ; LoginDesc = " + LoginDesc);
                }

            }
        });
    }
}
