/*
 * Builds the error item that explains why a packet failed.
 */
package com.solbelix.imservice.aidl;

/**
 * Error items added to a packet marked type="error": the code as an attribute, the text as value.
 */
public class ErrorCodes {

    public static XmlItem createErrorItem(int code) {
        String text;
        // A code with no case here, such as 1006, still keeps its number. Example: 1004 gives an
        // item named error with value "not connected" and code="1004".
        switch (code) {
            case 1001: text = "packet is null"; break;
            case 1002: text = "client not bound to the service"; break;
            case 1003: text = "exception"; break;
            case 1004: text = "not connected"; break;
            case 1005: text = "xml parse failure"; break;
            case 1007: text = "no reply"; break;
            case 1008: text = "send queue refused the packet"; break;
            default: text = "error"; break;
        }
        XmlItem item = new XmlItem("error", text);
        item.addAttribute("code", String.valueOf(code));
        return item;
    }
}
