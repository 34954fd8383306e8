/*
 * Holds integer identifiers for five id resources, referenced from code by field name.
 */
package com.solbelix.imservice;

public final class R$id {
    public static int action_settings = 2131296260;
    public static int btn_login = 2131296256;
    public static int btn_logout = 2131296257;
    public static int btn_offlinemsg = 2131296258;
    public static int btn_sendmsg = 2131296259;
}
