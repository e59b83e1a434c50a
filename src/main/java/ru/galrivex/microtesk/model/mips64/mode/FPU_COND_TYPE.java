/*
 * Groups sixteen condition modes under the single name FPU_COND_TYPE as alternatives, so that any
 * of the listed modes can fill a place where this mode is expected. The class only holds INFO.
 */
package ru.galrivex.microtesk.model.mips64.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class FPU_COND_TYPE extends IsaPrimitive {
  public static final String NAME = "FPU_COND_TYPE";

  /**
   * Together with abstract, the private constructor means no instance of this class can be
   * created.
   */
  private FPU_COND_TYPE(){}

  /**
   * In the listed members whose code appears here, list position matches the code each one stores
   * in fpu_cond. For example, OLT_COND is at position 4 and stores 4, and NGT_COND is at position
   * 15 and stores 15.
   */
  public static final IsaPrimitiveInfoOr INFO =
      new IsaPrimitiveInfoOr(IsaPrimitiveKind.MODE, NAME,
          new IsaPrimitiveInfo[] {
              F_COND.INFO,
              UN_COND.INFO,
              EQ_COND.INFO,
              UEQ_COND.INFO,
              OLT_COND.INFO,
              ULT_COND.INFO,
              OLE_COND.INFO,
              ULE_COND.INFO,
              SF_COND.INFO,
              NGLE_COND.INFO,
              SEQ_COND.INFO,
              NGL_COND.INFO,
              LT_COND.INFO,
              NGE_COND.INFO,
              LE_COND.INFO,
              NGT_COND.INFO
              }
      );

}
