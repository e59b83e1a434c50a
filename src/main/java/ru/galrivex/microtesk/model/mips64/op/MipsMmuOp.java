/*
 * Groups twenty-four operation descriptors and the nested MipsMmuOp32 group into one
 * IsaPrimitiveInfoOr of kind OP named MipsMmuOp. The private constructor leaves the static INFO as
 * the class's only use.
 */
package ru.galrivex.microtesk.model.mips64.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

public abstract class MipsMmuOp extends IsaPrimitive {
  public static final String NAME = "MipsMmuOp";

  private MipsMmuOp() {
  }

  /**
   * MipsMmuOp32.INFO is itself a group descriptor, so this list mixes single operations with a
   * nested group.
   */
  public static final IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, "MipsMmuOp", new IsaPrimitiveInfo[] {
    ld.INFO,
    sd.INFO,
    lw.INFO,
    lwu.INFO,
    sw.INFO,
    lb.INFO,
    sb.INFO,
    lh.INFO,
    sh.INFO,
    ll.INFO,
    ldl.INFO,
    ldr.INFO,
    lwl.INFO,
    lwr.INFO,
    lld.INFO,
    pref.INFO,
    sc.INFO,
    scd.INFO,
    sdl.INFO,
    sdr.INFO,
    swl.INFO,
    swr.INFO,
    sync.INFO,
    synci.INFO,
    MipsMmuOp32.INFO
  });
}
