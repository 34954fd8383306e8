package com.velvarex.checkhouse.ui.activity.logon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.velvarex.checkhouse.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** Test helpers for the sign-in screens against the backend stand-in. */
public class SignIn {

    /** A phone the stand-in has not seen (its users live as long as it runs). */
    public static String newPhone() {
        return "13" + String.format("%09d", new Random().nextInt(1000000000));
    }

    /** Runs the main looper until the condition holds (the HTTP replies come from other threads). */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 150 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(what, condition.call());
    }

    /** The code the stand-in last sent to the phone, or null. */
    public static String sentCode(String phone) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://m.velvarex.com/test/sentCode?phone=" + phone).openConnection();
        if (c.getResponseCode() != 200) return null;
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Registers the phone on the register screen with the code the stand-in sent. */
    public static void register(String phone) throws Exception {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.register_phone_edit, phone);
        register.findViewById(R.id.send_code_button).performClick();
        waitFor("code sent", () -> !register.sendCodeButton.isClickable());
        type(register, R.id.register_password_edit, sentCode(phone));
        register.findViewById(R.id.register_submit).performClick();
        waitFor("registered", register::isFinishing);
    }

    /** Signs the registered phone in on the login screen with a code sent from there. */
    public static void signIn(String phone) throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.phone_edit, phone);
        login.findViewById(R.id.send_code_b).performClick();
        waitFor("code sent", () -> !login.sendCodeButton.isClickable());
        type(login, R.id.password_edit, sentCode(phone));
        login.findViewById(R.id.log_b).performClick();
        waitFor("signed in", login::isFinishing);
    }
}
