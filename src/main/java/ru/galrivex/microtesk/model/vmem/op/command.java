package ru.galrivex.microtesk.model.vmem.op;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * The command group: nop, ml, mh, ld and st, the alternatives an instruction wraps.
 */
public final class command extends IsaPrimitive {
  public final static String NAME = "command";

  public final static IsaPrimitiveInfoOr INFO = new IsaPrimitiveInfoOr(IsaPrimitiveKind.OP, NAME,
    new IsaPrimitiveInfo[] {
      nop.INFO,
      ml.INFO,
      mh.INFO,
      ld.INFO,
      st.INFO
    }
  );

  private command() {}
}
