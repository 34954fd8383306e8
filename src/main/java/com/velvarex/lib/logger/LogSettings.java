/*
 * Mutable output settings for logging. The defaults are 2 stack methods shown, thread info on,
 * offset 0 and level FULL. Each setter returns this so calls chain, e.g. new
 * LogSettings().hideThreadInfo().setMethodCount(0).
 */
package com.velvarex.lib.logger;

/**
 * log格式配置
 */
public final class LogSettings {
    private int methodCount = 2;
    private boolean showThreadInfo = true;
    private int methodOffset = 0;
    private LogLevel logLevel = LogLevel.FULL;

	/** 隐藏log线程信息 */
    public LogSettings hideThreadInfo() {
       // This can only switch thread info off; no setter turns it back on.
       showThreadInfo = false;
       return this;
    }

	/** 设置log堆栈显示行数 */
    public LogSettings setMethodCount(int methodCount) {
       this.methodCount = methodCount;
       return this;
    }

	/** 设置log打印级别 */
    public LogSettings setLogLevel(LogLevel logLevel) {
       this.logLevel = logLevel;
       return this;
    }

   	public int getMethodCount() {
       return methodCount;
    }

	/** 设置日志打印位移 */
    public LogSettings setMethodOffset(int offset) {
       methodOffset = offset;
       return this;
    }

   	public boolean isShowThreadInfo() {
       return showThreadInfo;
    }

    public LogLevel getLogLevel() {
       return logLevel;
    }

    public int getMethodOffset() {
       return methodOffset;
    }
}
