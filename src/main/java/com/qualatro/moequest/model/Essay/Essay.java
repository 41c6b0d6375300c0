package com.qualatro.moequest.model.Essay;

/**
 * An essay of the essay list: its content may hold HTML; its time starts with the date.
 */
public class Essay {
    public String essayTitle = "";
    public String essayContent = "";
    public String essayTime = "";
}
