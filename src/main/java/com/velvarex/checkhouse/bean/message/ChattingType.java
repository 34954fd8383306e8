/*
 * Message direction; Chatting marks parsed incoming messages as FROM.
 */
package com.velvarex.checkhouse.bean.message;

public enum  ChattingType
{
    FROM, TO, SYSTEM
}
