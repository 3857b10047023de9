package com.talvolor.goodreadingteacher.entity;

/**
 * Event telling the photo list that the photo at position was liked or unliked.
 */
public class FamilyLikeEntity {

    private int position;
    private boolean like;

    public FamilyLikeEntity(int position, boolean like) {
        this.position = position;
        this.like = like;
    }

    public int getPosition() {
        return position;
    }

    public boolean isLike() {
        return like;
    }
}
