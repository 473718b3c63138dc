/*
 * Holds one page of invitees as full UserInfoModel entries.
 */
package com.mellevia.study.data.model;

import java.util.List;

/** One page of the users who bound the user's invite code. */
public class InviteListModel {

    private List<UserInfoModel> list;

    public List<UserInfoModel> getList() {
        return list;
    }
}
