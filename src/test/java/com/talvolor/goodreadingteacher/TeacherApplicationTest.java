package com.talvolor.goodreadingteacher;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class TeacherApplicationTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void freshInstallGivesABlankUser() {
        TeacherApplication app = TeacherApplication.getInstance();
        assertNotNull(app.getLoginEntity());
        assertNull(app.getLoginEntity().getToken());
        assertNotNull(app.getOss());
    }

    @Test
    public void userSavedAsJsonIsRestored() throws Exception {
        TeacherApplication app = TeacherApplication.getInstance();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("user", "{\"Token\":\"t-1\",\"ClassId\":\"c-1\",\"Name\":\"王老师\"}").commit();
        Backend.forgetProcess();
        app.onCreate();
        assertEquals("t-1", app.getLoginEntity().getToken());
        assertEquals("c-1", app.getLoginEntity().getClassId());
        assertEquals("王老师", app.getLoginEntity().getName());
    }
}
