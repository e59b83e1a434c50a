package ru.galrivex.microtesk.translator.nml.ir.primitive;

/**
 * A mode or operation of an nML specification as the translator holds it.
 */
public abstract class Primitive {
  /**
   * How a primitive may be used: as an instruction of its own (NORMAL), as a pseudo instruction
   * (PSEUDO), or only inside other primitives (INTERNAL).
   */
  public enum Modifier {
    NORMAL,
    PSEUDO,
    INTERNAL
  }
}
