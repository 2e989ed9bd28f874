/*
 * Carries the tenant's Auth0 domain, connection and client id as a Parcelable so they can be
 * handed between Android components. The three strings are written and read in one fixed order, so
 * a new field must go at the same position on both sides.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Auth0 sign-in settings of the tenant, known before anyone signs in.
 */
public class Auth0Entry implements Parcelable {
    protected String auth0_domain;
    protected String auth0_connection;
    protected String auth0_client_id;

    public Auth0Entry() {
    }

    public String getAuth0Domain() {
        return auth0_domain;
    }

    public String getAuth0Connection() {
        return auth0_connection;
    }

    public String getAuth0ClientId() {
        return auth0_client_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.auth0_domain);
        dest.writeString(this.auth0_connection);
        dest.writeString(this.auth0_client_id);
    }

    /**
     * Reads domain, connection and client id in the order writeToParcel wrote them; a string
     * written as null comes back null.
     */
    protected Auth0Entry(Parcel in) {
        this.auth0_domain = in.readString();
        this.auth0_connection = in.readString();
        this.auth0_client_id = in.readString();
    }

    public static final Parcelable.Creator<Auth0Entry> CREATOR = new Parcelable.Creator<Auth0Entry>() {
        @Override
        public Auth0Entry createFromParcel(Parcel source) {
            return new Auth0Entry(source);
        }

        @Override
        public Auth0Entry[] newArray(int size) {
            return new Auth0Entry[size];
        }
    };
}
