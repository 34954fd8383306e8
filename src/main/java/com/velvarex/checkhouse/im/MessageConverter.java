/*
 * Maps an incoming packet onto the app's DroidMsg model.
 */
package com.velvarex.checkhouse.im;

import com.solbelix.imservice.aidl.PAPacket;
import com.velvarex.checkhouse.bean.message.DroidMsg;

/**
 * Message 解析
 */
public interface MessageConverter {

    public DroidMsg convert(PAPacket packet);
}
