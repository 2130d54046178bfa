/*
 * Checks the login screen against a server started before each test and stopped after it. login()
 * fills the mobile and password fields and taps the button. One test expects the activity to
 * finish holding a token that the server knows. The other expects a refusal that leaves it open
 * and logged out.
 */
package com.galvatro.shequ.activity;

import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.galvatro.TestSupport;
import com.galvatro.common.utils.Auth;
import com.galvatro.waimai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login by mobile and password against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private void login(String mobile, String password) {
        ((EditText) activity.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        TestSupport.click(activity.findViewById(R.id.btn_login));
    }

    @Test
    public void loginKeepsTheTokenAndCloses() {
        login("13800000001", "123456");
        waitFor(activity::isFinishing);
        // The token Auth keeps after login must be a key in the server's token map whose value is
        // "1", the uid this mobile belongs to.
        assertEquals("1", TestSupport.server.tokens.get(Auth.getToken()));
    }

    @Test
    public void emptyFieldOrRefusedLoginStays() {
        // The empty-password toast is asserted at once, with no wait, so it is raised before any
        // reply could arrive.
        login("13800000001", "");
        assertEquals(activity.getString(R.string.str_input_empty), ShadowToast.getTextOfLatestToast());

        login("13800000001", "654321");
        // A wrong password needs the server's answer, so the test waits for its message before
        // checking that nothing changed.
        waitFor(() -> "wrong mobile or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(Auth.hasLogin());
    }
}
