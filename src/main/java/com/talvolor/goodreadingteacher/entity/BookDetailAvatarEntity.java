/*
 * Pairs a title with a list of LibraryBookEntity.ReadingClassmatesBean items; the only constructor
 * takes both, and the setters can replace either later.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class BookDetailAvatarEntity {
    private String title;
    private List<LibraryBookEntity.ReadingClassmatesBean> avatarLists;

    public BookDetailAvatarEntity(String title, List<LibraryBookEntity.ReadingClassmatesBean> avatarLists) {
        this.title = title;
        // The list is stored by reference, not copied, so later edits to the caller's list show
        // through the getter.
        this.avatarLists = avatarLists;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LibraryBookEntity.ReadingClassmatesBean> getAvatarLists() {
        return avatarLists;
    }

    public void setAvatarLists(List<LibraryBookEntity.ReadingClassmatesBean> avatarLists) {
        this.avatarLists = avatarLists;
    }
}
