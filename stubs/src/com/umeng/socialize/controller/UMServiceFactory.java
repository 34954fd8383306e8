package com.umeng.socialize.controller;

/**
 * Stand-in for the Umeng share SDK's UMServiceFactory: the share service for a descriptor (the
 * stand-in's services keep nothing, so any one serves).
 */
public class UMServiceFactory {
    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
