/*
 * Rebuilds a SignInAccount from a SafeParcel-formatted Parcel, reading a nested
 * GoogleSignInAccount through its own CREATOR.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        GoogleSignInAccount googleSignInAccount = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing string fields become empty strings rather than null, unlike the account, which
        // stays null if field 7 is absent.
        String field4 = "";
        String field8 = "";
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            // Nested ifs dispatch on field id: 4 and 8 ('\b' is char 8) are strings, 7 is the
            // nested account, and anything else is skipped by its size.
            if (fieldId != 4) {
                if (fieldId != 7) {
                    if (fieldId != '\b') {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        field8 = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    googleSignInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                }
            } else {
                field4 = SafeParcelReader.createString(parcel, header);
            }
        }
        // Fails if the reads did not end exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInAccount(field4, googleSignInAccount, field8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInAccount[size];
    }
}
