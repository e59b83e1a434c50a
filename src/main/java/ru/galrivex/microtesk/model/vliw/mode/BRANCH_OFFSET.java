/*
 * Abstract mode that exists only for its INFO, an IsaPrimitiveInfoOr of kind MODE whose single
 * alternative is BRANCH_IMM.INFO, so a branch offset is always built as a BRANCH_IMM.
 */
package ru.galrivex.microtesk.model.vliw.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * A branch offset: the immediate count of vliw words.
 */
public abstract class BRANCH_OFFSET extends IsaPrimitive {
  public static final String NAME = "BRANCH_OFFSET";

  /**
   * The constructor is private and the class is abstract with no nested subclass, so no
   * BRANCH_OFFSET object is created.
   */
  private BRANCH_OFFSET() {}

  public final static IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(
          IsaPrimitiveKind.MODE, NAME, new IsaPrimitiveInfo[] {
            BRANCH_IMM.INFO
          }
      );
}
