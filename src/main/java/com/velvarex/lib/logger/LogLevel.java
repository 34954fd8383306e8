package com.velvarex.lib.logger;

/**
 * log级别
 */
public enum LogLevel {
 
	/** 所有log信息 */
    FULL,
 
	/** Never print any log messages. */
    NONE
}
