package vc.cn.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import vc.cn.tools.Start;

/**
 * VCAPI through HttpRequest to a small server of this test. NATIVE graphics give this class a sandbox of its own, so
 * AmayaUrls loads here with this server as its host (other classes have loaded it with the stand-in server's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VCAPITest {
    static HttpServer http;
    static final List<String> seen = Collections.synchronizedList(new ArrayList<>()); // method, uri and body of each request

    @BeforeClass public static void servers() throws Exception {
        // Start.backend() must run first: it sets vc.server.vc, so stand is not null when the
        // finally block restores it.
        Start.backend();
        // Port 0 lets the system choose a free port, which getAddress().getPort() reads
        // afterwards.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body);
            // n counts the requests recorded, this one included, so the first answer is
            // {"code":10000,"data":{"n":1}}.
            byte[] out = ("{\"code\":10000,\"data\":{\"n\":" + seen.size() + "}}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        http.start();
        String stand = System.getProperty("vc.server.vc"), mine = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        System.setProperty("vc.server.vc", mine);
        try {
            // This must be the first use of AmayaUrls in this sandbox, since it reads the base URL
            // when it loads and keeps it after the property is restored.
            assertEquals(mine, AmayaUrls.getBaseServerUrl()); // loads AmayaUrls now
        } finally {
            System.setProperty("vc.server.vc", stand);
        }
    }

    @AfterClass public static void stop() { http.stop(0); }

    static void answered(Map<String, String> got, int n) throws InterruptedException {
        // Polls every 10 ms for up to 10 s, running the main looper each time so callbacks posted
        // there reach got; on timeout it returns quietly and the assertions that follow fail.
        for (long end = System.currentTimeMillis() + 10000; got.size() < n && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test public void sendsByThePrefixAndHandsTheBodyBack() throws Exception {
        Map<String, String> got = new HashMap<>();
        VCAPI api = VCAPI.getInstance((urlId, json) -> { got.put(urlId, json); return 1; });
        Map<String, String> form = new HashMap<>();
        form.put("name", "张三");
        // getDataFromApi answers its url id at once; the body arrives later through the callback,
        // keyed by that id.
        assertEquals("POST-api/echo", api.getDataFromApi("POST-api/echo", form));
        answered(got, 1); // the params wait on the shared VCAPI until its task sends them
        assertEquals("GET-api/things?page=2", api.getDataFromApi("GET-api/things?page=2"));
        answered(got, 2);
        assertTrue(got.toString(), got.get("POST-api/echo").startsWith("{\"code\":10000"));
        assertTrue(got.toString(), got.get("GET-api/things?page=2").startsWith("{\"code\":10000"));
        String post = seen.stream().filter(s -> s.startsWith("POST /api/echo ")).findFirst().orElse("none: " + seen);
        // The form is sent as multipart, so the field shows as name="name" with its value in the
        // body.
        assertTrue(post, post.contains("name=\"name\"") && post.contains("张三"));
        // The GET keeps its own query and gains a current_user parameter after it.
        assertTrue(seen.toString(), seen.stream().anyMatch(s -> s.startsWith("GET /api/things?page=2&current_user=")));

        String s = VCAPI.CROWDS_WEB(7); // a static call answers the body itself
        assertTrue(s, s.startsWith("{\"code\":10000"));
        // The static call's request is the last one recorded, because the call returns only after
        // its answer.
        assertTrue(seen.toString(), seen.get(seen.size() - 1).startsWith("GET /" + AmayaUrls.CROWDS_WEB + "7?current_user="));
    }
}
