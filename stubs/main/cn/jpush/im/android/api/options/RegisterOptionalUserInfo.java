// Stand-in for the JMessage SDK's RegisterOptionalUserInfo: the optional details given when registering a user.
package cn.jpush.im.android.api.options;

public class RegisterOptionalUserInfo {

    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
