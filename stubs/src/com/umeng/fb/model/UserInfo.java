package com.umeng.fb.model;

import java.util.Map;

/**
 * Stand-in for the Umeng feedback SDK's UserInfo: the contact and profile sent with feedback.
 */
public class UserInfo {
    Map<String, String> contact;
    int ageGroup;
    String gender;

    public void setContact(Map<String, String> contact) { this.contact = contact; }
    public void setAgeGroup(int ageGroup) { this.ageGroup = ageGroup; }
    public void setGender(String gender) { this.gender = gender; }

    public String toString() {
        return "contact=" + contact + ";ageGroup=" + ageGroup + ";gender=" + gender;
    }
}
