/*
 * Groups the seven conditional-branch encodings (b, cbnz, cbnz_32, cbz, cbz_32, tbnz, tbz) under
 * one OR-kind descriptor, so a CondBranch slot accepts any one of them.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public class CondBranch extends IsaPrimitive {
  public static final String NAME = "CondBranch";

  public static final IsaPrimitiveInfoOr INFO;

  static {
    new CondBranch();
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "CondBranch", new IsaPrimitiveInfo[] {
        b.INFO, cbnz.INFO, cbnz_32.INFO, cbz.INFO, cbz_32.INFO, tbnz.INFO, tbz.INFO });
  }

  /**
   * The private constructor blocks instantiation from outside the class; only the INFO descriptor
   * is exposed.
   */
  private CondBranch() {
  }
}
