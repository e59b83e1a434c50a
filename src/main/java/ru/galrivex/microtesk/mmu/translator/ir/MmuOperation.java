package ru.galrivex.microtesk.mmu.translator.ir;

/**
 * Operations of the MMU language beyond the standard ones: a function call, whose first operand
 * names the function, and a reference to an instance of a buffer, segment or memory with its
 * arguments, whose first operand names the instance or its attribute.
 */
public enum MmuOperation {
  CALL,
  INSTANCE
}
