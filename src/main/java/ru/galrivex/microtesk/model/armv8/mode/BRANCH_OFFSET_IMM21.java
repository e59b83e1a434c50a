/*
 * Defines a mode that is a choice between two alternatives, BRANCH_LABEL_IMM21 and BRANCH_IMM21.
 * It has no fields or behavior of its own, and the private constructor leaves NAME and INFO as its
 * only public members.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * Describes the {@code BRANCH_OFFSET_IMM21} ({@code BRANCH_LABEL_IMM21} or {@code BRANCH_IMM21}) OP(mode). 
 * 
 */
public class BRANCH_OFFSET_IMM21 extends IsaPrimitive {

  public final static String NAME = "BRANCH_OFFSET_IMM21";

  public final static IsaPrimitiveInfoOr INFO;

  static {
    new BRANCH_OFFSET_IMM21();
    // The alternatives' INFO fields are read here, so Java initializes those classes before this
    // or-choice is built from them.
    INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.MODE,
      NAME,
      new IsaPrimitiveInfo[] {
    	BRANCH_LABEL_IMM21.INFO,
    	BRANCH_IMM21.INFO
      }
    );
  }

  private BRANCH_OFFSET_IMM21() {
  }
}
