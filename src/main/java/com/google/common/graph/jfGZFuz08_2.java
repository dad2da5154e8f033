/*
 * Static helpers that return a graph's successors or predecessors of a node by direct delegation.
 */
package com.google.common.graph;

public final class jfGZFuz08_2 {
  public static Iterable kqNOocv(Graph graph, Object node) {
    return graph.successors(node);
  }

  public static Iterable xvA6zAG(Graph graph, Object node) {
    return graph.predecessors(node);
  }
}
