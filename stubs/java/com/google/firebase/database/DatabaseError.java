package com.google.firebase.database;

/** Stand-in for Firebase's DatabaseError: the database could not be read. */
public class DatabaseError {
}
