/*
 * Groups the memory addressing modes into one alternative-choice mode, so any of them can fill a
 * MOFFS operand.
 */
package ru.galrivex.microtesk.model.x86nasm.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * Any memory operand: the register-indirect, based-indexed, indexed and direct modes.
 */
public class MOFFS extends IsaPrimitive
{
  public final static String NAME = "MOFFS";

  /**
   * Assigned exactly once, in the static block below.
   */
  public final static IsaPrimitiveInfoOr INFO;

  static
  {
    new MOFFS();
    // Lists 24 alternatives, combining the register-indirect, based-indexed, displacement and
    // direct modes.
    INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME, new IsaPrimitiveInfo[] {
        RIAM_BX.INFO,
        BIAM_BX_SI.INFO,
        IAM_BX_D8.INFO,
        BIDAM_BX_SI_D8.INFO,
        IAM_BX_D16.INFO,
        BIDAM_BX_SI_D16.INFO,
        RIAM_SI.INFO,
        BIAM_BX_DI.INFO,
        IAM_BP_D8.INFO,
        BIDAM_BX_DI_D8.INFO,
        IAM_BP_D16.INFO,
        BIDAM_BX_DI_D16.INFO,
        RIAM_DI.INFO,
        BIAM_BP_SI.INFO,
        IAM_SI_D8.INFO,
        BIDAM_BP_SI_D8.INFO,
        IAM_SI_D16.INFO,
        BIDAM_BP_SI_D16.INFO,
        DOAM.INFO,
        BIAM_BP_DI.INFO,
        IAM_DI_D8.INFO,
        BIDAM_BP_DI_D8.INFO,
        IAM_DI_D16.INFO,
        BIDAM_BP_DI_D16.INFO
    });
  }

  /**
   * The private constructor means instances can only be created inside this class.
   */
  private MOFFS() {}
}
