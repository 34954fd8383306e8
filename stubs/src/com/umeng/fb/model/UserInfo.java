package com.umeng.fb.model;

import java.util.Map;

/**
 * Stand-in for the Umeng feedback SDK's UserInfo: the contact and profile sent with feedback; with
 * no feedback server to send them to, the stand-in keeps none of it.
 */
public class UserInfo {
    public void setContact(Map<String, String> contact) { }
    public void setAgeGroup(int ageGroup) { }
    public void setGender(String gender) { }
}
