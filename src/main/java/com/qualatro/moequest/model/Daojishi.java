package com.qualatro.moequest.model;

/**
 * A countdown, a row of task2. Status 1 is the pinned one; type 0 counts down to resulttime,
 * another type counts up from it. The strings start empty, as DBManager hands out a default one
 * when no row matches.
 */
public class Daojishi extends Task {
    private String createtime = "";
    private String resulttime = "";
    private String picpath = "";

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getResulttime() {
        return resulttime;
    }

    public void setResulttime(String resulttime) {
        this.resulttime = resulttime;
    }

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }
}
