/*
 * Holds a list of subjects, each with an id, a name and a checked flag. The list is null until
 * set, and the getter hands back the stored list itself.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class HomeworkListSubjectsEntity {

    private List<SubjectsBean> Subjects;

    public List<SubjectsBean> getSubjects() {
        return Subjects;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        Subjects = subjects;
    }

    public static class SubjectsBean {
        /**
         * SubjectId : string
         * Name : string
         */

        private String SubjectId;
        private String Name;
        /**
         * Not among the sample keys above. It starts false and changes only through setChecked, so
         * it can hold a selection made on the client side.
         */
        private boolean isChecked;

        public String getSubjectId() {
            return SubjectId;
        }

        public void setSubjectId(String subjectId) {
            SubjectId = subjectId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
