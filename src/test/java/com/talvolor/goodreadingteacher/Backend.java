package com.talvolor.goodreadingteacher;

import android.support.v4.util.SimpleArrayMap;
import android.util.Base64;

import com.bumptech.glide.request.target.ViewTarget;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import stubserver.BackendStub;

/**
 * The backend stand-in for tests, as a rule: one server for the run, serving a copy of stubs/server/data that a
 * test may change with {@link #answer}; after each test the data and the app's cached preferences go back to a
 * fresh install.
 */
public final class Backend extends ExternalResource {
    private static BackendStub server;
    private static File dataDir;
    private static int seen;
    private static String baseUrl;

    @Override
    protected void before() throws Throwable {
        start();
    }

    @Override
    protected void after() {
        try {
            forgetProcess();
            reset();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Forgets what the app keeps for the life of its process (SharedPrefsUtils' instances, Glide's tag id, the
     * screens on ActivityStack and subscribed to EventBus), as a new process would: the next application starts
     * afresh.
     */
    public static void forgetProcess() throws Exception {
        Field instances = SharedPrefsUtils.class.getDeclaredField("instances");
        instances.setAccessible(true);
        ((SimpleArrayMap<?, ?>) instances.get(null)).clear();
        for (String name : new String[] {"tagId", "isTagUsedAtLeastOnce"}) {
            Field field = ViewTarget.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("tagId") ? null : Boolean.FALSE);
        }
        for (Field field : new Field[] {ActivityStack.class.getDeclaredField("instance"),
                EventBus.class.getDeclaredField("defaultInstance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Starts the server once and points the app at it (the api.base.url setting), again before each test: each
     * Robolectric sandbox (e.g. another graphics mode) loads this class anew and starts its own server, while the
     * setting is one for the whole JVM.
     */
    public static synchronized void start() throws IOException {
        if (server == null) {
            dataDir = Files.createTempDirectory("backend").toFile();
            reset();
            server = new BackendStub();
            baseUrl = server.start(dataDir, 0);
        }
        System.setProperty("api.base.url", baseUrl);
        seen = server.requests().size();
    }

    /** Puts stubs/server/data back as the data folder. */
    public static void reset() throws IOException {
        Path target = dataDir.toPath();
        try (Stream<Path> old = Files.walk(target)) {
            old.sorted((a, b) -> b.compareTo(a)).filter(p -> !p.equals(target)).forEach(p -> p.toFile().delete());
        }
        Path source = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = target.resolve(source.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Logs the sample teacher in as LoginActivity does (the user kept by TeacherApplication and saved as JSON under
     * config/user), with the answer of Member/MobileLogin in the data folder.
     */
    public static MemberMobileLoginEntity logIn() throws IOException {
        String json = new String(Files.readAllBytes(new File(dataDir, "Member/MobileLogin.json").toPath()),
                StandardCharsets.UTF_8);
        MemberMobileLoginEntity user = new Gson().fromJson(new JsonParser().parse(json).getAsJsonObject().get("Data"),
                MemberMobileLoginEntity.class);
        TeacherApplication.getInstance().setUser(user);
        SharedPrefsUtils.getInstance("config").putStringWithMode("user", new Gson().toJson(user), true);
        return user;
    }

    /** Makes the server answer a path with the whole response given. */
    public static void answer(String path, String response) throws IOException {
        File file = new File(dataDir, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), response.getBytes(StandardCharsets.UTF_8));
    }

    /** The requests made since start() was last called, as "path body". */
    public static List<String> requests() {
        List<String> out = new ArrayList<>();
        List<BackendStub.Request> all = server.requests();
        for (BackendStub.Request r : all.subList(seen, all.size())) {
            out.add(r.path + " " + r.body);
        }
        return out;
    }

    /** The bodies of the requests sent to this path since start() was last called, oldest first. */
    public static List<String> sent(String path) {
        List<String> out = new ArrayList<>();
        for (String request : requests()) {
            if (request.startsWith(path + " ")) {
                out.add(request.substring(path.length() + 1));
            }
        }
        return out;
    }

    /** The body of the last request sent to this path since start() was last called; fails when none was. */
    public static String last(String path) {
        List<String> bodies = sent(path);
        if (bodies.isEmpty()) {
            throw new AssertionError(path + " not sent: " + requests());
        }
        return bodies.get(bodies.size() - 1);
    }

    /** The API requests since start() was last called, without fetches of the server's root (empty image addresses). */
    public static List<String> posts() {
        List<String> out = new ArrayList<>();
        for (String request : requests()) {
            if (!request.startsWith(" ")) {
                out.add(request);
            }
        }
        return out;
    }

    /** The sample answer of a path, as stubs/server/data holds it. */
    public static String data(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/server/data", path + ".json")), StandardCharsets.UTF_8);
    }

    /** The Data part of a multipart request body, decoded from Base64. */
    public static String multipartData(String body) {
        Matcher m = Pattern.compile("name=\"Data\"\\s+(?:Content-Length: \\d+\\s+)?([A-Za-z0-9+/=\\s]+?)\\s*--")
                .matcher(body);
        if (!m.find()) {
            throw new AssertionError("no Data part: " + body);
        }
        return new String(Base64.decode(m.group(1).trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Screens.settle();
        }
        Screens.settle();
    }
}
