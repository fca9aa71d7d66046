package io2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import common.ResultInfo;

import signin.AuthResult;
import signin.BaseSignInCallbacks;
import signin.ConsentResponse;
import signin.SignInCallbacksHandler;
import signin.SignInResponse;

/**
 * Receives incoming Binder calls for a sign-in callback interface and unpacks their arguments from
 * the data parcel. Only code 8 forwards its result, to the handler's onSignInResponse. The
 * constructor attaches this object under its interface descriptor, which getInterfaceDescriptor
 * then returns and enforceInterface checks on each ordinary call. Handled codes reply with no
 * exception and return true. Codes 5 and any other code not listed return false. The object must
 * be a SignInCallbacksHandler at runtime, because onTransact casts this to that type.
 */
public class SignInCallbacksStub extends Binder implements IInterface {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 16777215 are offered to Binder's own handling first and skip the interface
        // check. If super does not claim one, it reaches the switch and returns false there.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // Rejects a call whose data parcel does not start with this interface's descriptor
            // token, before any argument is read.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // The cast runs after the descriptor check and before the switch, so it runs for every
        // code that gets past the first check.
        BaseSignInCallbacks callbacks = (SignInCallbacksHandler) this;
        switch (i) {
            case 3:
                // Arguments must be read in the order the sender wrote them. finishRead then
                // closes the read once all of a code's arguments are taken.
                ResultInfo resultInfo = (ResultInfo) ParcelReader.read(parcel, ResultInfo.CREATOR);
                AuthResult authResult = (AuthResult) ParcelReader.read(parcel, AuthResult.CREATOR);
                ParcelReader.finishRead(parcel);
                break;
            case 4:
                Status status = (Status) ParcelReader.read(parcel, Status.CREATOR);
                ParcelReader.finishRead(parcel);
                break;
            case 6:
                Status status2 = (Status) ParcelReader.read(parcel, Status.CREATOR);
                ParcelReader.finishRead(parcel);
                break;
            case 7:
                Status status3 = (Status) ParcelReader.read(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelReader.read(parcel, GoogleSignInAccount.CREATOR);
                ParcelReader.finishRead(parcel);
                break;
            case 8:
                SignInResponse signInResponse = (SignInResponse) ParcelReader.read(parcel, SignInResponse.CREATOR);
                ParcelReader.finishRead(parcel);
                // Dispatch happens only after the parcel has been fully read, so the handler gets
                // a complete response object.
                callbacks.onSignInResponse(signInResponse);
                break;
            case 9:
                ConsentResponse consentResponse = (ConsentResponse) ParcelReader.read(parcel, ConsentResponse.CREATOR);
                ParcelReader.finishRead(parcel);
                break;
            default:
                return false;
        }
        // Reached only by the listed codes. It marks the reply as successful so the caller's
        // readException does not throw.
        parcel2.writeNoException();
        return true;
    }

    public SignInCallbacksStub() {
        // Without this registration, getInterfaceDescriptor would have no descriptor for
        // enforceInterface to check against.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }
}
