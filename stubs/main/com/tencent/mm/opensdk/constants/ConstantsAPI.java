// Stand-in for the WeChat SDK's ConstantsAPI: the type codes of the requests and responses the app uses.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {

    int COMMAND_SENDAUTH = 1;
    int COMMAND_SENDMESSAGE_TO_WX = 2;
}
