/*
 * Plain holder for one stored row of the task or time-plan tables: an id, a title, a status, a
 * type, a position, a date and a time. The string fields start empty rather than null, so a Task
 * that was never filled still gives views empty text. Daojishi extends it to hold countdowns.
 */
package com.qualatro.moequest.model;

/**
 * A row of the task or timeplan table.
 */
public class Task {
    private int id;
    private String title = "";
    private int status;
    private int type;
    private int position;
    /**
     * Date and time are free text; the tests store them as values such as yyyy-MM-dd and HH:mm.
     */
    private String date = "";
    private String time = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
