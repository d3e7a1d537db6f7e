// Stand-in for Firebase Realtime Database (firebase-database, not served): only what the app's files call.
package com.google.firebase.database.snapshot;

import unnamed.NodePath;

public interface Node {
    Node A0(NodePath path);

    Node m0(NodePath path, Node node);
}
