/*
 * Groups the two ways of writing a branch offset, BRANCH_LABEL and BRANCH_IMM, into one mode
 * choice.
 */
package ru.galrivex.microtesk.model.minimips.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * A branch offset: a label or an immediate word count.
 */
public abstract class BRANCH_OFFSET extends IsaPrimitive {
  public static final String NAME = "BRANCH_OFFSET";

  /**
   * The private constructor means no instance is ever made; only INFO is used.
   */
  private BRANCH_OFFSET() {}

  /**
   * An operand of this mode may be either listed alternative.
   */
  public final static IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(
          IsaPrimitiveKind.MODE, NAME, new IsaPrimitiveInfo[] {
            BRANCH_LABEL.INFO,
            BRANCH_IMM.INFO
          }
      );
}
