/*
 * Holds two lists side by side: grade options and schools. Grade entries feed the
 * Android-PickerView picker through IPickerViewData, school entries are Serializable, and nothing
 * here links a grade to a school.
 */
package com.talvolor.goodreadingteacher.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class TeacherLoadSchoolByCountyIdEntity {
    private List<GradesBean> Grades;
    private List<SchoolsBean> Schools;

    public List<GradesBean> getGrades() {
        return Grades;
    }

    public void setGrades(List<GradesBean> Grades) {
        this.Grades = Grades;
    }

    public List<SchoolsBean> getSchools() {
        return Schools;
    }

    public void setSchools(List<SchoolsBean> Schools) {
        this.Schools = Schools;
    }

    /**
     * Implements IPickerViewData. getPickerViewText is the method it overrides.
     */
    public static class GradesBean implements IPickerViewData{

        private String Name;
        private int Grade;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int Grade) {
            this.Grade = Grade;
        }

        @Override
        public String getPickerViewText() {
            return Name;
        }
    }

    /**
     * Serializable with no declared serialVersionUID, so changing its fields breaks reading older
     * serialized forms. GradesBean and the outer class are not Serializable.
     */
    public static class SchoolsBean implements Serializable {

        private String Name;
        private String SchoolId;

        public String getSchoolId() {
            return SchoolId;
        }

        public void setSchoolId(String SchoolId) {
            this.SchoolId = SchoolId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
