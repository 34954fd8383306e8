package com.velvarex.checkhouse.im;

/**
 * Jid 解析
 */
public interface JidParser {

    /**
     * 根据传入的 Jid获取bareJid
     */
    public String getBareJid(String jid);

    /**
     * 根据传入的 Jid获取username
     */
    public String getUsername(String jid);

    /**
     * 根据传入的 Jid获取domain
     */
    public String getDomain(String jid);

    /**
     * 根据传入的 Jid获取resource
     */
    public String getResource(String jid);
}
