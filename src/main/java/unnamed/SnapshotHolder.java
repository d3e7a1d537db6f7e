/*
 * Mutable holder of one Firebase database Node, starting from f.w() or a given node. getChild
 * reads through A0, and updateChild reassigns the field to the node that m0 returns.
 */
package unnamed;

import com.google.firebase.database.snapshot.Node;

public class SnapshotHolder {
    public Node node;

    public SnapshotHolder() {
        this.node = com.google.firebase.database.snapshot.f.w();
    }

    public Node getChild(NodePath path) {
        return this.node.A0(path);
    }

    public Node getNode() {
        return this.node;
    }

    public void updateChild(NodePath path, Node child) {
        this.node = this.node.m0(path, child);
    }

    public SnapshotHolder(Node node) {
        this.node = node;
    }
}
