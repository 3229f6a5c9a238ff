package nico.styTool;

import cn.bmob.v3.BmobInstallation;

/** This device's installation, linked (uid) to the user who logged in on it. */
public class MyUserInstallation extends BmobInstallation {

    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }
}
