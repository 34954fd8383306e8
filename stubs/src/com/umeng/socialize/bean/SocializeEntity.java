package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's SocializeEntity: the shared service's identity, named by its
 * descriptor, handed to the post listener.
 */
public class SocializeEntity {
    public final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
