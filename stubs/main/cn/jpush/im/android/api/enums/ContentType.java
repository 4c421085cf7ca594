// Stand-in for the JMessage SDK's ContentType: the one content type the app sends and shows.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text
}
