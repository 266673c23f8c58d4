/*
 * Parcelable sign-in credential holding an id, name parts, a profile picture Uri, a password, an
 * account type, an id token and extras. Equality and hashing cover all nine fields. writeToParcel
 * writes each field under its own numbered slot between a begin-header and an end-header call, and
 * CREATOR is the Parcelable.Creator used to read instances back.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SignInCredential extends AbstractParcelable {
    /**
     * Must stay a public static field named CREATOR, since Android's Parcelable contract looks it
     * up by that name.
     */
    public static final Parcelable.Creator<SignInCredential> CREATOR = new IndexedParcelCreator(22);
    public final String accountType;
    public final CredentialExtras extras;
    public final String familyName;
    public final String givenName;
    public final String id;
    public final String idToken;
    public final String name;
    public final String password;
    public final Uri profilePictureUri;

    public SignInCredential(String id, String name, String givenName, String familyName, Uri profilePictureUri, String password, String accountType, String idToken, CredentialExtras extras) {
        // Only id goes through requireNonNull; the other eight values are stored as passed.
        ComposeUtilsKt.requireNonNull(id);
        this.id = id;
        this.name = name;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.accountType = accountType;
        this.idToken = idToken;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        // There is no identity shortcut, so even x.equals(x) walks all nine fields through
        // ComposerSetters.equal.
        if (!(obj instanceof SignInCredential)) {
            return false;
        }
        SignInCredential signInCredential = (SignInCredential) obj;
        return ComposerSetters.equal(this.id, signInCredential.id) && ComposerSetters.equal(this.name, signInCredential.name) && ComposerSetters.equal(this.givenName, signInCredential.givenName) && ComposerSetters.equal(this.familyName, signInCredential.familyName) && ComposerSetters.equal(this.profilePictureUri, signInCredential.profilePictureUri) && ComposerSetters.equal(this.password, signInCredential.password) && ComposerSetters.equal(this.accountType, signInCredential.accountType) && ComposerSetters.equal(this.idToken, signInCredential.idToken) && ComposerSetters.equal(this.extras, signInCredential.extras);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over the same nine fields, in the order equals compares them, with null
        // counting as 0.
        return Arrays.hashCode(new Object[]{this.id, this.name, this.givenName, this.familyName, this.profilePictureUri, this.password, this.accountType, this.idToken, this.extras});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The numbers 1 to 9 tag each field in the parcel and follow the constructor's parameter
        // order; the value returned by beginObjectHeader is handed to endObjectHeader to close the
        // same object.
        int beginObjectHeader = UiHelpers.beginObjectHeader(parcel, 20293);
        UiHelpers.writeString(parcel, 1, this.id);
        UiHelpers.writeString(parcel, 2, this.name);
        UiHelpers.writeString(parcel, 3, this.givenName);
        UiHelpers.writeString(parcel, 4, this.familyName);
        UiHelpers.writeParcelable(parcel, 5, this.profilePictureUri, i);
        UiHelpers.writeString(parcel, 6, this.password);
        UiHelpers.writeString(parcel, 7, this.accountType);
        UiHelpers.writeString(parcel, 8, this.idToken);
        UiHelpers.writeParcelable(parcel, 9, this.extras, i);
        UiHelpers.endObjectHeader(parcel, beginObjectHeader);
    }
}
