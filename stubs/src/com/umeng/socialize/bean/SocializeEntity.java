package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's SocializeEntity: the share service's identity, handed to the
 * post listener.
 */
public class SocializeEntity {
}
