package ru.galrivex.microtesk.mmu.translator;

/**
 * What a name of an MMU description stands for.
 */
public enum MmuSymbolKind {
  LET,
  EXTERN,
  TYPE,
  FIELD,
  ADDRESS,
  SEGMENT,
  BUFFER,
  MEMORY,
  OPERATION,
  FUNCTION,
  ARGUMENT,
  DATA,
  VAR,
  ATTRIBUTE
}
