/*
 * Clears the exclusive-access record of the current processing element. It does this by running
 * ClearExclusiveLocal with the element's own processorID wrapped as an Immediate operand. The
 * operation takes no operands, so Info.create ignores its map and returns a fresh instance.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ClearExclusiveMonitors extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO;

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ClearExclusiveMonitors", ClearExclusiveMonitors.class, null);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new ClearExclusiveMonitors();
    }
  }

  static {
    INFO = new Info();
  }

  public ClearExclusiveMonitors() {
    this.modifier = Primitive.Modifier.INTERNAL;
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // The ID is read from pe.processorID at execution time. The record is therefore cleared only
    // if bits 84..53 of the local monitor hold that same ID. A record tagged with another
    // processor's ID stays in place.
    new ClearExclusiveLocal(new Immediate(pe.processorID.access())).execute(pe, vars);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
