// Stand-in for Firebase Authentication (com.google.firebase.auth), which the registry does not serve.
// The app only gets the instance and holds it (its OTP sign-in goes through the app's own back end),
// so the stand-in is the one instance and nothing more.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    /**
     * Needs no initialized FirebaseApp here; the Firebase SDK throws without one.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
