/*
 * Base for Robolectric tests that drive screens against the local LoanServer, which each test
 * starts and resets first. Replies arrive on other threads, so await idles the main looper in a
 * loop until a condition holds. The other helpers click views, read texts, check the next started
 * activity, send form POSTs straight to the server, and store a signed-in session the way the
 * login screen does.
 */
package com.drarerel.cintauang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.drarerel.cintauang.common.ConstantValue;
import com.drarerel.cintauang.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import loanserver.LoanServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the loan-server stand-in with the seed's state; helpers to sign in and wait for replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * The Robolectric application; preferences written through it are the ones the screens read.
     */
    protected final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        LoanServer.start();
        LoanServer.reset();
    }

    @After
    public void settle() {
        LoanServer.start();
        // Lets ButterKnife's debouncing listener enable clicks again for the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the replies arrive from another thread). */
    protected static void await(BooleanSupplier condition) {
        // Polls for up to ten seconds. Before each check it idles the main looper so posted
        // callbacks run, then sleeps 10 ms so the other thread can progress.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of a checked exception.
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(View view) {
        view.performClick();
        // Idling right after performClick runs what the click posted to the main thread, so its
        // effects are visible when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static Intent started(Activity activity, Class<?> screen) {
        Intent intent = nextStarted(activity);
        // Fails when nothing was started (expected name against null) or when another screen was.
        // getNextStartedActivity also removes the intent, so successive calls check the started
        // screens in order.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A form POST straight to the stand-in, as another party (the store, the bank) would send. */
    protected static JsonObject post(String path, String form) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ConstantValue.HOST + path).openConnection();
            // setDoOutput(true) makes the request a POST whose body is the form text in UTF-8.
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            return JsonParser.parseString(body.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            // Any failure fails the test, including a non-2xx status, which makes getInputStream
            // throw, and a body that is not a JSON object.
            throw new AssertionError(e);
        }
    }

    /** Signs in on the stand-in and stores what the login screen stores; returns the token. */
    protected String signIn() {
        // The login reply's fields sit under "response"; each is copied into the preference key
        // the screens read.
        JsonObject reply = post("user/login", "phone=081234567890&password=123456").getAsJsonObject("response");
        String token = reply.get("token").getAsString();
        SharedPreferencesUtils.saveString(app, "token", token);
        // userInfo is stored as its JSON text, which UIUtils.getUserPhone later parses.
        SharedPreferencesUtils.saveString(app, "UserInfo", reply.get("userInfo").toString());
        SharedPreferencesUtils.saveString(app, "servicePhone", reply.get("servicePhone").getAsString());
        SharedPreferencesUtils.saveString(app, "bankCode", reply.get("bankCode").getAsString());
        SharedPreferencesUtils.saveString(app, "bankName", reply.get("bankName").getAsString());
        return token;
    }
}
