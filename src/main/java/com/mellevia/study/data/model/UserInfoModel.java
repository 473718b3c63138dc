/*
 * Serializable profile of the signed-in user, a plain value holder with no logic of its own. Only
 * some fields have setters. The id and inviteCode fields can only be read, so their values come
 * from whatever deserializes the object. The password and imageUrl fields can only be written. No
 * setter checks its input, so null strings and out-of-range numbers are kept exactly as given.
 */
package com.mellevia.study.data.model;

import java.io.Serializable;

/** The logged-in user's profile. */
public class UserInfoModel implements Serializable {

    /**
     * A boxed Long, so it stays null until a source fills it in, and unboxing it unchecked would
     * throw.
     */
    private Long id;
    private String phone;
    /**
     * Write-only in this class: a value set here cannot be read back through it.
     */
    private String password;
    private String nickname;
    private String avatar;
    /** 1 male, 2 female. */
    private int gender;
    private String groupName;
    private String groupRank;
    /**
     * An int, so it reads 0 when the source carried no rank.
     */
    private int rank;
    private String inviteCode;
    private String email;
    private String school;
    /** The teacher-authentication photo's url. */
    private String imageUrl;

    public Long getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupRank(String groupRank) {
        this.groupRank = groupRank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupRank() {
        return groupRank;
    }

    public int getRank() {
        return rank;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
