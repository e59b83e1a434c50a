/*
 * Builds an exception syndrome record in vars.exceptionSyndromeValue for a given exception type.
 * Only the low five bits carry data, taken from etype. Every other field up to bit 146 is set to
 * zero, so no value from an earlier record survives a call.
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

public final class ExceptionSyndrome extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ExceptionSyndrome", ExceptionSyndrome.class, null);

      addArgument("etype", TypeDefs.Exception);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The etype entry is cast to Immediate, so an argument of another class fails with
      // ClassCastException.
      final Immediate etype = (Immediate) getArgument("etype", args);

      return new ExceptionSyndrome(etype);
    }
  }
  
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  // Parameters
  public final Immediate etype;

  public ExceptionSyndrome(Immediate etype) {
    super();
    modifier = ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive.Modifier.INTERNAL;
    this.etype = etype;
    addArgument("etype", etype);
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;

    // The fields are written as slices 4:0, 29:5, 93:30, 94 and 146:95, which cover bits 0 through
    // 146 with no gap or overlap. The widths of the CARD constants match their slices: 25 bits for
    // 29:5 and 52 bits for 146:95.
    vars.exceptionSyndromeValue.access().bitField(4, 0).store(etype.access().load());
    vars.exceptionSyndromeValue.access().bitField(29, 5).store(Data.valueOf(Type.CARD(25), 0));
    vars.exceptionSyndromeValue.access().bitField(93, 30).store(Data.valueOf(TypeDefs.DWORD, 0));
    vars.exceptionSyndromeValue.access().bitField(94, 94).store(Data.valueOf(TypeDefs.BIT, 0));
    vars.exceptionSyndromeValue.access().bitField(146, 95).store(Data.valueOf(Type.CARD(52), 0));
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

}
