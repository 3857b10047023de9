/*
 * Holds a title, a checked flag and two int values named for the unchecked and checked drawables.
 * Nothing here chooses between them, so callers read isChecked and pick one.
 */
package com.talvolor.goodreadingteacher.entity;

public class DiaryWeatherTagEntity {

    private String title;
    private boolean Checked;
    private int drawableSource;
    /**
     * Both ints read 0 until set.
     */
    private int drawableSourceChecked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }

    public int getDrawableSource() {
        return drawableSource;
    }

    public void setDrawableSource(int drawableSource) {
        this.drawableSource = drawableSource;
    }

    public int getDrawableSourceChecked() {
        return drawableSourceChecked;
    }

    public void setDrawableSourceChecked(int drawableSourceChecked) {
        this.drawableSourceChecked = drawableSourceChecked;
    }
}
