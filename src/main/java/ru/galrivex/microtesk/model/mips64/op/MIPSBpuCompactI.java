/*
 * Publishes one static OP-kind IsaPrimitiveInfoOr whose sole alternative is bc.INFO, named by the
 * same string as NAME.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * Compact branch instructions of the MIPS R6 architecture.
 */
public abstract class MIPSBpuCompactI extends IsaPrimitive {
  public static final String NAME = "MIPSBpuCompactI";

  private MIPSBpuCompactI() {}

  /**
   * With one alternative the OR adds a level of naming only; further alternatives are appended
   * after bc.INFO.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP,
        "MIPSBpuCompactI",
        bc.INFO );
}
