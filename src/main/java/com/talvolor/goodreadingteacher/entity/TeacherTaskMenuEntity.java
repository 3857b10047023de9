/*
 * Wraps a list of MenuEntity items; the list stays null until setMenus is called.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class TeacherTaskMenuEntity {

    private List<MenuEntity> Menus;

    public List<MenuEntity> getMenus() {
        return Menus;
    }

    public void setMenus(List<MenuEntity> Menus) {
        this.Menus = Menus;
    }

}
