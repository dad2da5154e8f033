/*
 * Static helpers that return a network's successors or predecessors of a node by direct delegation
 * to it.
 */
package com.google.common.graph;

public final class Wr8pE24AvQMoO0au5lW_2 {
  public static Iterable kqNOocv(Network network, Object node) {
    return network.successors(node);
  }

  public static Iterable xvA6zAG(Network network, Object node) {
    return network.predecessors(node);
  }
}
