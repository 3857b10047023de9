package com.talvolor.goodreadingteacher.entity;

/**
 * One line of the live chat: type 0 shows "name:content", any other type the content alone.
 */
public class BarrageEntity {

    private int type;
    private String name;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
