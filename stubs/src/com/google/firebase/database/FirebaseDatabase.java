// Stand-in for Firebase Realtime Database FirebaseDatabase: no server here, so the tree is read from a local JSON file.
package com.google.firebase.database;

/**
 * The database is the JSON file named by the system property {@value #FILE_PROPERTY}, by default
 * {@value #DEFAULT_FILE} relative to the working directory. The file is read each time a listener
 * is added, so a run or test can point the property elsewhere between reads.
 */
public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";
    public static final String DEFAULT_FILE = "stubs/firebase-database.json";

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new String[0]);
    }

    static String databaseFile() {
        return System.getProperty(FILE_PROPERTY, DEFAULT_FILE);
    }
}
