/*
 * Lets a caller judge a login reply. IMServiceAPI$PAPacketIDFilterListener acts only on
 * RESULT_SUCCESS, recording the login account and enabling auto-reconnect.
 */
package com.solbelix.imclient;

import com.solbelix.imservice.aidl.PAPacket;

public interface LoginConfirmListener {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_NEUTRAL = 0;
    public static final int RESULT_FAILURE = -1;
    /**
     * 返回登陆是否成功的标志
     * @return 如果成功返回LoginConfirmListener.RESULT_SUCCESS
     */
    public int onLoginResult(PAPacket packet);

}
