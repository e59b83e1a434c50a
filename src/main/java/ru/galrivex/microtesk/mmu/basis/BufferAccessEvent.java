package ru.galrivex.microtesk.mmu.basis;

/**
 * What an access does to a buffer: a guard tests for a hit or a miss, an action reads or writes.
 */
public enum BufferAccessEvent {
  HIT,
  MISS,
  READ,
  WRITE
}
