/*
 * Message states; messages parsed from incoming JSON start as STATE_UNREAD.
 */
package com.velvarex.checkhouse.bean.message;

public enum ChattingState {
    STATE_DOWNLOADING, STATE_UNREAD, STATE_READED, STATE_SENDING, STATE_SENDED, STATE_SEND_FAILED, STATE_UNKNOWN
}
