/*
 * Groups the INFO descriptors of addi, addiu and aui into a single OP-kind descriptor named
 * Mips32ArithmeticRRI.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips32ArithmeticRRI extends IsaPrimitive {
  private Mips32ArithmeticRRI() { }

  /**
   * Reading addi.INFO and the others here initializes those classes first, so their descriptors
   * are built before this array is filled.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips32ArithmeticRRI",
    new IsaPrimitiveInfo[] {
        addi.INFO,
        addiu.INFO,
        aui.INFO,
    }
  );

  public static final String NAME = "Mips32ArithmeticRRI";
}
