package com.android.tools;

/**
 * The backend's address and endpoints. The endpoints are paths resolved against baseUrl, a setting
 * that the system property "app.baseUrl" gives (default http://localhost:8080/).
 */
public class ApiUrls {

    public static String baseUrl = System.getProperty("app.baseUrl", "http://localhost:8080/");

    // account
    public static final String USER_INFO = "user/info";
    public static final String LOGOUT = "user/logout";

    // main screens and groups

    // group detail

    // paper authoring

    // answering and review

    // forum and messages

    // profile and teacher authentication

    // tasks, rewards and withdrawals

}
