// Stand-in for the iFlytek speech SDK's SpeechUtility: the service set-up; there is no cloud speech service here.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
