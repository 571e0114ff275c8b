package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client: the database is a JSON tree read from the
 * file that the system property firebase.database names.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }
}
