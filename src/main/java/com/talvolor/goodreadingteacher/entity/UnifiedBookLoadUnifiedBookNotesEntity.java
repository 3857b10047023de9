/*
 * Wraps one list of notes whose element type comes from DashboardNotesEntity; the getter returns
 * the same list object the setter stored.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class UnifiedBookLoadUnifiedBookNotesEntity {

    private List<DashboardNotesEntity.BooksBean.NotesBean> UnifiedBookNotesList;

    public List<DashboardNotesEntity.BooksBean.NotesBean> getUnifiedBookNotesList() {
        return UnifiedBookNotesList;
    }

    public void setUnifiedBookNotesList(List<DashboardNotesEntity.BooksBean.NotesBean> unifiedBookNotesList) {
        UnifiedBookNotesList = unifiedBookNotesList;
    }


}
