/*
 * Clears this processing element's local exclusive-access record when the record belongs to a
 * given processor ID. action compares the 32-bit field at bits 84..53 of pe.localExclusiveMonitor
 * with the processorid operand. Only on a match does it zero three fields of the monitor.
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
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ClearExclusiveLocal extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO;

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ClearExclusiveLocal", ClearExclusiveLocal.class, null);
      // processorid is WORD-typed, so it has the same 32-bit width as the 84..53 field it is
      // compared with.
      addArgument("processorid", TypeDefs.WORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate processorid = (Immediate)getArgument("processorid", args);
      return new ClearExclusiveLocal(processorid);
    }
  }

  static {
    INFO = new Info();
  }

  public final Immediate processorid;

  public ClearExclusiveLocal(final Immediate processorid) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.processorid = processorid;
    addArgument("processorid", processorid);
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Example: if bits 84..53 hold 3 and processorid is 3, the record is cleared. If processorid
    // is 5, nothing is written.
    if (pe.localExclusiveMonitor.access().bitField(84, 53).load().equals(processorid.access().load())) {
      // The stored constants match each field's width: 52 bits here, 32 bits (WORD) and 8 bits
      // (BYTE) below. Bit 52 and the bits above 92 are not touched.
      pe.localExclusiveMonitor.access().bitField(51, 0).store(Data.valueOf(Type.CARD(52), 0));
      pe.localExclusiveMonitor.access().bitField(84, 53).store(Data.valueOf(TypeDefs.WORD, 0));
      pe.localExclusiveMonitor.access().bitField(92, 85).store(Data.valueOf(TypeDefs.BYTE, 0));
    }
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
