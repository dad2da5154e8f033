/*
 * Static helpers that return a base graph's successors or predecessors of a node by direct
 * delegation.
 */
package com.google.common.graph;

public final class ckfpEK9mp_2 {
  public static Iterable kqNOocv(BaseGraph graph, Object node) {
    return graph.successors(node);
  }

  public static Iterable xvA6zAG(BaseGraph graph, Object node) {
    return graph.predecessors(node);
  }
}
