// Stand-in for Firebase Realtime Database ValueEventListener: the callbacks the local tree calls.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
