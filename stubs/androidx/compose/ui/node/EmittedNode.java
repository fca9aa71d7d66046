package androidx.compose.ui.node;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: what a composition emits (Compose's node tree is not rebuilt). A Layout, Text or Image
 * called while a node's content runs is added to that node as a child, with its modifier and the
 * text it shows; its host reads them. Nothing is measured or drawn.
 */
public final class EmittedNode {
    private static final ThreadLocal<EmittedNode> CURRENT = new ThreadLocal<>();

    public final String kind;
    public final Modifier modifier;
    public final String text;
    public final List<EmittedNode> children = new ArrayList<>();

    public EmittedNode(String kind, Modifier modifier, String text) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
    }

    /** A new node, added to the node whose content is running, if any. */
    public static EmittedNode emit(String kind, Modifier modifier, String text) {
        EmittedNode node = new EmittedNode(kind, modifier, text);
        EmittedNode parent = CURRENT.get();
        if (parent != null) parent.children.add(node);
        return node;
    }

    /** Runs content with this node as the one that what it emits is added to. */
    public void runContent(Runnable content) {
        EmittedNode outer = CURRENT.get();
        CURRENT.set(this);
        try {
            content.run();
        } finally {
            CURRENT.set(outer);
        }
    }

    /** This node and every node below it, depth first. */
    public List<EmittedNode> all() {
        List<EmittedNode> nodes = new ArrayList<>();
        nodes.add(this);
        for (EmittedNode child : children) nodes.addAll(child.all());
        return nodes;
    }
}
