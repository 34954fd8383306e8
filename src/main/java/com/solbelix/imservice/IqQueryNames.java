/*
 * Collects the child element names that pair with the IQ namespaces, such as query, ping and
 * properties; XML names are case-sensitive, so the mixed casing must be kept.
 */
package com.solbelix.imservice;

public interface IqQueryNames {
    public static final String QUERY = "query";
    public static final String LINK = "link";
    public static final String MUC_LIST_QUERY = "MucListQuery";
    public static final String MUC_INFO_QUERY = "MucInfoQuery";
    public static final String NODE_REQUEST = "nodeRequest";
    public static final String MUC_PORTRAIT = "MUCPortrait";
    public static final String REQ_TOKEN = "ReqToken";
    public static final String PROPERTIES = "properties";
    public static final String PING = "ping";
}
