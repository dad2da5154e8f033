/*
 * Static helpers that return a value graph's successors or predecessors of a node by direct
 * delegation.
 */
package com.google.common.graph;

public final class V1PYkc3B9kuTY_2 {
  public static Iterable kqNOocv(ValueGraph graph, Object node) {
    return graph.successors(node);
  }

  public static Iterable xvA6zAG(ValueGraph graph, Object node) {
    return graph.predecessors(node);
  }
}
