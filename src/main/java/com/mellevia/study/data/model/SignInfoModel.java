/*
 * Holds the users who signed in.
 */
package com.mellevia.study.data.model;

import java.util.List;

/** Who has signed in to one sign-in. */
public class SignInfoModel {

    private List<OwnerModel> list;

    public List<OwnerModel> getList() {
        return list;
    }
}
