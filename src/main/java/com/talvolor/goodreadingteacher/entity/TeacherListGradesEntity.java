/*
 * Wraps a list of grade entries, each with an int grade number, a display name and a selection
 * flag. The list and the names stay null until set.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class TeacherListGradesEntity {
    private List<GradesBean> Grades;

    public List<GradesBean> getGrades() {
        return Grades;
    }

    public void setGrades(List<GradesBean> Grades) {
        this.Grades = Grades;
    }

    public static class GradesBean {

        private int Grade;
        private String Name;
        private boolean IsSelected;

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int Grade) {
            this.Grade = Grade;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public boolean isSelected() {
            return IsSelected;
        }

        /**
         * The flag defaults to false, so an entry is unselected unless setSelected(true) is
         * called.
         */
        public void setSelected(boolean selected) {
            IsSelected = selected;
        }
    }
}
