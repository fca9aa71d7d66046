/*
 * Calls a Binder stub's transact directly with parcels built by hand, as a remote caller would.
 * Transaction code 8 with the expected interface token unmarshals a SignInResponse and passes it
 * to onSignInResponse, which collects it in the responses list. Any other code returns false. A
 * wrong token leaves a SecurityException in the reply and delivers nothing.
 */
package io2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.SignInCallbacksHandler;
import signin.SignInResponse;

@RunWith(RobolectricTestRunner.class)
public class SignInCallbacksStubTest {
    private final List<SignInResponse> responses = new ArrayList<>();
    private final SignInCallbacksHandler handler = new SignInCallbacksHandler() {
        @Override
        public void onSignInResponse(SignInResponse response) {
            responses.add(response);
        }
    };

    /**
     * Writes the interface token, then an int 1 ahead of the parcelable, then a response with
     * status 7. Rewinding to position 0 lets the stub read from the start.
     */
    private Parcel call(String descriptor) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        data.writeInt(1);
        new SignInResponse(7).writeToParcel(data, 0);
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void code8HandsTheResponseOnAndOtherCodesAreRefused() throws Exception {
        Parcel reply = Parcel.obtain();
        assertTrue(handler.transact(8, call("com.google.android.gms.signin.internal.ISignInCallbacks"), reply, 0));
        assertEquals(7, responses.get(0).statusCode);
        reply.setDataPosition(0);
        // readException throws if the stub recorded an exception in the reply; here it must not.
        reply.readException();

        assertFalse(handler.transact(5, call("com.google.android.gms.signin.internal.ISignInCallbacks"), Parcel.obtain(), 0));
        Parcel refused = Parcel.obtain();
        // The return value is not checked; the refusal is read from the reply instead.
        handler.transact(8, call("other.Descriptor"), refused, 0);
        refused.setDataPosition(0);
        try {
            refused.readException();
            throw new AssertionError("a foreign token was accepted");
        } catch (SecurityException expected) {
            // Still exactly one response: the call with the foreign token delivered nothing.
            assertEquals(1, responses.size());
        }
    }
}
