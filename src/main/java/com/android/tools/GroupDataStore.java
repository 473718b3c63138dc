/*
 * Stores GroupManager objects as Gson JSON in the private preferences file group_manager, keyed by
 * the group id as a decimal string.
 */
package com.android.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/** Keeps one GroupManager per group, as JSON in its own preferences file. */
public class GroupDataStore {

    private final SharedPreferences prefs;

    private GroupDataStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("group_manager", Context.MODE_PRIVATE);
    }

    public static GroupDataStore getInstance(Context context) {
        // Each call makes a new store, but all of them open the same preferences file, so every
        // store sees the same records.
        return new GroupDataStore(context);
    }

    /** The group's stored record, or a new one that has seen nothing yet. */
    public GroupManager getByGroupId(long gid) {
        String json = prefs.getString(String.valueOf(gid), null);
        // A group never saved reads back as a fresh record with both counts at 0.
        return json == null ? new GroupManager(gid) : new Gson().fromJson(json, GroupManager.class);
    }

    public void save(GroupManager manager) {
        // apply writes to disk in the background, but a read made right after already sees the new
        // value.
        prefs.edit().putString(String.valueOf(manager.getGid()), new Gson().toJson(manager)).apply();
    }
}
