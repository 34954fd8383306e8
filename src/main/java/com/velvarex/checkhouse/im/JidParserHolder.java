/*
 * Holds one JidParserImpl, which is shared by every caller of getJidParser.
 */
package com.velvarex.checkhouse.im;

/**
 * JidParser 的容器
 */
public class JidParserHolder {

    /**
     * It is created once at class load and holds no state, so ChatManager, MarkReadTask and
     * MessageParser all share it.
     */
    private static final JidParser jidParser = new JidParserImpl();

    public static JidParser getJidParser() {
        return jidParser;
    }
}
