/*
 * Message content kinds; Chatting picks one by ordinal, so their order is significant.
 */
package com.velvarex.checkhouse.bean.message;

public enum ChattingContent {
    TYPE_NONE, TYPE_TEXT, TYPE_IMAGE, TYPE_APP, TYPE_WEB, TYPE_MUSIC, TYPE_VIDEO, TYPE_EMOTION, TYPE_OTHER, TYPE_SYSTEM
}
