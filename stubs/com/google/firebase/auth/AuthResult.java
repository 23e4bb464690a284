package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's sign-in result: the user who signed in.
 */
public class AuthResult {

    private final FirebaseUser user;

    /**
     * A class here, while the library's AuthResult is an interface.
     */
    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
