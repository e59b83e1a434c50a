/*
 * Models an internal op that redirects execution to a fixed address. Info builds it from no
 * arguments and registers no instruction shortcut, so unlike the other ops it is not offered in
 * wrapped form. It overrides only action, which writes 0x380 into CIA.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class exception extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // The null final argument and the absence of addArgument calls mean that create ignores the
      // args map.
      super(IsaPrimitiveKind.OP, "exception", exception.class, null);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new exception();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE       pe   = (PE)       procElem;
    final TempVars vars = (TempVars) tempVars;
    // CIA is overwritten directly, so no BRANCH or JMPADDR request is made. The change takes
    // effect through the current-address register itself.
    pe.CIA.access().store(Data.valueOf(TypeDefs.WORD, 0x380));
  }
}
