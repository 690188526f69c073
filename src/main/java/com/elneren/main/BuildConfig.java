package com.elneren.main;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.valrebex.with.lock.myjournal.notepad";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 82;
    public static final String VERSION_NAME = "1.0.82";

    public static final String terms_and_conditions = "https://play.google.com/store/apps/details?id=com.valrebex.with.lock.myjournal.notepad";
    public static final String privacy_policy_link = "https://play.google.com/store/apps/details?id=com.valrebex.with.lock.myjournal.notepad";
    public static final String feedback_email = "feedback@mail.example";

    public static final String more_apps_link = "https://play.google.com/store/apps/details?id=com.valrebex.with.lock.myjournal.notepad";
}
