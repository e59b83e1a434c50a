/*
 * Bundles the fifteen operation descriptors listed below into one IsaPrimitiveInfoOr named FP.
 */
package ru.galrivex.microtesk.model.vliw.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * The single-precision operations a channel may hold.
 */
public abstract class FP extends IsaPrimitive
{
  public static final String NAME = "FP";

  /**
   * The private constructor means the class cannot be instantiated. It exists only to carry INFO.
   */
  private FP() {}

  /**
   * Each entry is another class's static INFO, so those classes are initialized when this array is
   * built.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
      new IsaPrimitiveInfo[] {
        ADD_S.INFO,
        SUB_S.INFO,
        MUL_S.INFO,
        NEG_S.INFO,
        ABS_S.INFO,
        C_EQ_S.INFO,
        C_LT_S.INFO,
        C_LE_S.INFO,
        MOV_S.INFO,
        MTF.INFO,
        MFF.INFO,
        MOVT_S.INFO,
        MOVF_S.INFO,
        MOVN_S.INFO,
        MOVZ_S.INFO
      });
}
