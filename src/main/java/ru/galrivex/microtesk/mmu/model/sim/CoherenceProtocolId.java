package ru.galrivex.microtesk.mmu.model.sim;

/**
 * The protocol that keeps the buffers of several processing elements coherent.
 */
public enum CoherenceProtocolId {
  /** Each processing element's buffers are kept apart. */
  NONE
}
