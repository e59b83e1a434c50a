/*
 * Groups the two ways of writing a jump target, JUMP_LABEL and JUMP_IMM, into one mode choice.
 */
package ru.galrivex.microtesk.model.minimips.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * A jump target: a label or an immediate word index.
 */
public abstract class JUMP_ADDR extends IsaPrimitive {
  public static final String NAME = "JUMP_ADDR";

  /**
   * Never instantiated; the class exists for INFO.
   */
  private JUMP_ADDR() {}

  /**
   * A jump operand may take either alternative listed here.
   */
  public final static IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(
          IsaPrimitiveKind.MODE, NAME, new IsaPrimitiveInfo[] {
            JUMP_LABEL.INFO,
            JUMP_IMM.INFO
          }
      );
}
