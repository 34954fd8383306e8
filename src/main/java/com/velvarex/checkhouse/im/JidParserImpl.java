/*
 * Splits JID strings with plain string splits. Null or empty input is returned as it is, and when
 * the separator is missing the longer string is returned.
 */
package com.velvarex.checkhouse.im;

import android.text.TextUtils;

import org.jivesoftware.smack.util.StringUtils;

/**
 * JidParser 实现类
 */
class JidParserImpl implements JidParser {

    @Override
    public String getBareJid(String jid) {
        if (!TextUtils.isEmpty(jid)) {
            String[] jids = jid.split("/");
            return jids[0];
        }
        return jid;
    }

    @Override
    public String getUsername(String jid) {
        if (!TextUtils.isEmpty(jid)) {
            // For example, "bob@host/res" gives "bob"; input with no "@" returns the whole string.
            String[] jids = jid.split("@");
            return jids[0];
        }
        return jid;
    }

    @Override
    public String getDomain(String jid) {
        if (!TextUtils.isEmpty(jid)) {
            // The resource is stripped first, so "bob@host/res" gives "host"; without an "@" the
            // bare JID is returned.
            jid = getBareJid(jid);
            String[] jids = jid.split("@");
            if(jids != null && jids.length > 1){
                return jids[1];
            }
        }
        return jid;
    }

    @Override
    public String getResource(String jid) {
        return StringUtils.parseResource(jid);
    }
}
