// Stand-in for Firebase Realtime Database DatabaseReference: a path into the local JSON tree whose listeners get real snapshots.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class DatabaseReference {

    private final String[] path;

    DatabaseReference(String[] path) {
        this.path = path;
    }

    /** A slash in pathString walks several levels, e.g. "AdmobAds/Int". */
    public DatabaseReference child(String pathString) {
        String[] parts = pathString.split("/");
        String[] childPath = Arrays.copyOf(path, path.length + parts.length);
        System.arraycopy(parts, 0, childPath, path.length, parts.length);
        return new DatabaseReference(childPath);
    }

    /**
     * Reads the file now and posts the result on the main looper: onDataChange with the snapshot
     * at this path, or onCancelled when the file is missing or is not a JSON object.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final String file = FirebaseDatabase.databaseFile();
        DataSnapshot snapshot = null;
        DatabaseError error = null;
        try {
            String text = new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
            DataSnapshot node = new DataSnapshot(DataSnapshot.toValue(new JSONObject(text)));
            for (String key : path) {
                node = node.child(key);
            }
            snapshot = node;
        } catch (Exception e) {
            error = new DatabaseError("Cannot read database file " + file + ": " + e);
        }
        final DataSnapshot result = snapshot;
        final DatabaseError failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                listener.onCancelled(failure);
            } else {
                listener.onDataChange(result);
            }
        });
        return listener;
    }
}
