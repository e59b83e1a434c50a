/*
 * Bundles the INFO descriptors of six operation classes, ext through wsbh, into the OP-kind
 * descriptor Mips64InsertsOp.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class Mips64InsertsOp extends IsaPrimitive {
  private Mips64InsertsOp() { }

  /**
   * Entries keep the listed order; the trailing comma after wsbh.INFO adds no element, leaving
   * six.
   */
  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(
    IsaPrimitiveKind.OP, "Mips64InsertsOp",
    new IsaPrimitiveInfo[] {
        ext.INFO,
        ins.INFO,
        dins.INFO,
        dinsm.INFO,
        dinsu.INFO,
        wsbh.INFO,
     }
  );
  public static final String NAME = "Mips64InsertsOp";
}
