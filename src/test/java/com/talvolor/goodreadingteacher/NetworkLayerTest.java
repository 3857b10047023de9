package com.talvolor.goodreadingteacher;

import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.request.DeviceClassRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.b.b;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.a_2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    @Rule
    public final Backend backend = new Backend();

    /** A screen that runs requests, as the app's screens do. */
    public static class Host extends RxAppCompatActivity {
    }

    private final AtomicReference<MemberMobileLoginEntity> data = new AtomicReference<>();
    private final AtomicReference<Throwable> error = new AtomicReference<>();

    private void verifyToken() throws Exception {
        RxAppCompatActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        DeviceClassRequest request = new DeviceClassRequest(new b<MemberMobileLoginEntity>() {
            @Override
            public void a(MemberMobileLoginEntity entity) {
                data.set(entity);
            }

            @Override
            public void a(Throwable e) {
                error.set(e);
            }
        }, activity);
        request.setParams("device-1", "t-1", "c-1");
        a_2.a().a(request);
        Backend.waitFor(() -> data.get() != null || error.get() != null);
    }

    @Test
    public void serverDataReachesTheListener() throws Exception {
        Backend.answer("Device/VerifyToken", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"Token\":\"t-2\",\"ClassId\":\"c-2\"}}");
        verifyToken();
        assertNull(error.get());
        assertEquals("t-2", data.get().getToken());
        String sent = Backend.requests().get(0);
        assertTrue(sent, sent.startsWith("Device/VerifyToken ") && sent.contains("\"Token\":\"t-1\""));
    }

    @Test
    public void failureCodeReachesTheErrorCallbackAsTheCausesMessage() throws Exception {
        Backend.answer("Device/VerifyToken", "{\"Code\":1001,\"Message\":\"登录已过期\",\"Data\":null}");
        verifyToken();
        assertNull(data.get());
        assertEquals("1001", error.get().getCause().getMessage());
    }
}
