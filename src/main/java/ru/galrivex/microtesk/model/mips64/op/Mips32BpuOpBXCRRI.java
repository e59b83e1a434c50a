/*
 * Bundles the INFO descriptors of ten operation classes, from bgec to bnec, into one OP-kind
 * descriptor named Mips32BpuOpBXCRRI.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips32BpuOpBXCRRI extends IsaPrimitive {

  /**
   * The private constructor on this abstract class blocks instances and outside subclasses,
   * leaving INFO and NAME as the class's only members in use.
   */
  private Mips32BpuOpBXCRRI() { }

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips32BpuOpBXCRRI",
    new IsaPrimitiveInfo[] {
       bgec.INFO,
       blec.INFO,
       bltc.INFO,
       bgtc.INFO,
       bgeuc.INFO,
       bleuc.INFO,
       bltuc.INFO,
       bgtuc.INFO,
       beqc.INFO,
       bnec.INFO,
    }
  );

  public static final String NAME = "Mips32BpuOpBXCRRI";
}
