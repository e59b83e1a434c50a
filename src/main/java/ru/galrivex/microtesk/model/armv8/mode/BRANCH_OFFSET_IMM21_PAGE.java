/*
 * Defines a mode that is a choice between two alternatives, BRANCH_LABEL_IMM21_PAGE and
 * BRANCH_IMM21_PAGE. It has no fields or behavior of its own, and the private constructor leaves
 * NAME and INFO as its only public members.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * Describes the {@code BRANCH_OFFSET_IMM21_PAGE} ({@code BRANCH_LABEL_IMM21_PAGE} or {@code BRANCH_IMM21_PAGE}) OP(mode). 
 * 
 */
public class BRANCH_OFFSET_IMM21_PAGE extends IsaPrimitive {

  public final static String NAME = "BRANCH_OFFSET_IMM21_PAGE";

  public final static IsaPrimitiveInfoOr INFO;

  static {
    new BRANCH_OFFSET_IMM21_PAGE();
    // The alternatives' INFO fields are read here, so Java initializes those classes before this
    // or-choice is built from them.
    INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.MODE,
      NAME,
      new IsaPrimitiveInfo[] {
    	BRANCH_LABEL_IMM21_PAGE.INFO,
    	BRANCH_IMM21_PAGE.INFO
      }
    );
  }

  private BRANCH_OFFSET_IMM21_PAGE() {
  }
}
