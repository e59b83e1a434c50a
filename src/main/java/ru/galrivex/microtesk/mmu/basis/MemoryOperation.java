package ru.galrivex.microtesk.mmu.basis;

/**
 * The kind of memory access that the MMU handles.
 */
public enum MemoryOperation {
  LOAD,
  STORE
}
