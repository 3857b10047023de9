package com.talvolor.goodreadingteacher.screens;

import android.content.Intent;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.classhome.StudentVoiceListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/**
 * The screens that no area test starts, each started as its caller starts it, showing the backend
 * stand-in's data and sending the request its data comes from. The screen is tall, so that the lists lay out all
 * their sample items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ScreensTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void studentVoicesOfTheTypeAsTheStudentPageOpensThem() throws Exception {
        Backend.logIn();
        Intent intent = new Intent().putExtra("type", 5).putExtra("studentId", "student-1");
        StudentVoiceListActivity voices = Screens.start(StudentVoiceListActivity.class, intent);
        String body = Backend.last("Student/StudentVoiceListDetail");
        assertTrue(body, body.contains("\"StudentId\":\"student-1\"") && body.contains("\"Type\":5"));
        assertTrue(Screens.texts(voices).containsAll(Arrays.asList("故事", "花的学校", "龟兔赛跑", "狐狸和乌鸦", "02:30")));
    }
}
