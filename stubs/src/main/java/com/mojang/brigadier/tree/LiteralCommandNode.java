// Stand-in for Brigadier's LiteralCommandNode: one word of a command, its command and its children.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.LinkedHashMap;
import java.util.Map;

public class LiteralCommandNode<S> {
    private final String literal;
    private final Command<S> command;
    private final Map<String, LiteralCommandNode<S>> children = new LinkedHashMap<>();

    public LiteralCommandNode(String literal, Command<S> command) {
        this.literal = literal;
        this.command = command;
    }

    public String getLiteral() { return this.literal; }

    public Command<S> getCommand() { return this.command; }

    public LiteralCommandNode<S> getChild(String name) { return this.children.get(name); }

    /**
     * Keyed by literal, so a second child with the same word replaces the first along with its
     * children; Brigadier's addChild merges them instead, taking the new command when it has one
     * and adding the grandchildren.
     */
    public void addChild(LiteralCommandNode<S> node) { this.children.put(node.getLiteral(), node); }
}
