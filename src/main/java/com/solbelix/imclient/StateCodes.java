/*
 * Request state constants numbered 0 to 3 in declaration order, running from idle to done.
 */
package com.solbelix.imclient;

public class StateCodes {

    /**
     * 空闲
     */
    public static final int STATE_IDLE         = 0x00;

    /**
     * 正在请求中
     */
    public static final int STATE_ACTIVE       = 0x01;

    /**
     * 等待应答中
     */
    public static final int STATE_WAITING      = 0x02;

    /**
     * 请求结束
     */
    public static final int STATE_DONE         = 0x03;

}
