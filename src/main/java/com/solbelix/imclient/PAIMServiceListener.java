package com.solbelix.imclient;

/**
 * Receives every state change that the remote service reports.
 */
public interface PAIMServiceListener {
    /**
     * 连接状态改变监听
     * @param state 服务状态
     * @param context   内容内容
     */
    public void onStateChanged(int state, int context);
}
