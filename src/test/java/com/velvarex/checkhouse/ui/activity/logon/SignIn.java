/*
 * Helpers that create and sign in a fresh user through the real register and login screens.
 * newPhone gives a number, register uses up the code the server sent to it, and signIn then
 * requests and uses a new one. sentCode reads the latest code back over HTTP, so it must run only
 * after the screen's send has gone out. Both flows detect this by the send button turning
 * unclickable.
 */
package com.velvarex.checkhouse.ui.activity.logon;

import static com.velvarex.checkhouse.Screens.type;
import static com.velvarex.checkhouse.Screens.waitFor;

import com.velvarex.checkhouse.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.robolectric.Robolectric;

/** Test helpers for the sign-in screens against the backend stand-in. */
public class SignIn {

    /** A phone the stand-in has not seen (its users live as long as it runs). */
    public static String newPhone() {
        // "13" plus nine zero-padded random digits always gives eleven digits; for example,
        // nextInt returning 42 gives "13000000042".
        return "13" + String.format("%09d", new Random().nextInt(1000000000));
    }

    /** The code the stand-in last sent to the phone, or null. */
    public static String sentCode(String phone) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://m.velvarex.com/test/sentCode?phone=" + phone).openConnection();
            // Any status other than 200, such as when no code is pending, is reported as null
            // instead of as an error.
            if (c.getResponseCode() != 200) return null;
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
        } catch (IOException e) {
            // Failures are rethrown unchecked, which lets sentCode be called inside the lambdas
            // passed to waitFor.
            throw new UncheckedIOException(e);
        }
    }

    /** Registers the phone on the register screen with the code the stand-in sent. */
    public static void register(String phone) {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.register_phone_edit, phone);
        register.findViewById(R.id.send_code_button).performClick();
        // The button turns unclickable once the send has started; reading the code before that
        // could return null.
        waitFor(() -> !register.sendCodeButton.isClickable());
        // The code goes into the field named for a password; on success, submitting then finishes
        // the screen.
        type(register, R.id.register_password_edit, sentCode(phone));
        register.findViewById(R.id.register_submit).performClick();
        waitFor(register::isFinishing);
    }

    /** Signs the registered phone in on the login screen with a code sent from there. */
    public static void signIn(String phone) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.phone_edit, phone);
        login.findViewById(R.id.send_code_b).performClick();
        waitFor(() -> !login.sendCodeButton.isClickable());
        type(login, R.id.password_edit, sentCode(phone));
        login.findViewById(R.id.log_b).performClick();
        waitFor(login::isFinishing);
    }
}
