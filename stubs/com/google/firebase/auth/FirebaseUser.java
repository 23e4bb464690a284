package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Firebase Auth's signed-in user. The uid is derived from the phone number, so one
 * number always gets the same uid.
 */
public class FirebaseUser {

    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // The library's uid is given by the server and is not derived from the number.
        this.uid = UUID.nameUUIDFromBytes(("phone:" + phoneNumber).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
