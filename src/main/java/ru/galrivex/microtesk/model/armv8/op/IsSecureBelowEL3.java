/*
 * Decides the security state for exception levels below EL3 and stores it as a bit in
 * isSecureBelowEL3Value, where IsSecure reads it. With EL3 implemented, the bit is 1 exactly when
 * SCR_EL3_NS is 0. Without EL3, every branch stores 0. Info declares no arguments, so create
 * ignores its map.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class IsSecureBelowEL3 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "IsSecureBelowEL3", IsSecureBelowEL3.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new IsSecureBelowEL3();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Takes no operands; all input comes from the processing element passed to action.
   */
  public IsSecureBelowEL3() {
    this.modifier = Primitive.Modifier.INTERNAL;
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Every branch stores a value, so the bit is always overwritten and never kept from an earlier
    // call. Example: HaveEL_EL3=1 with SCR_EL3_NS=0 gives 1, and with SCR_EL3_NS=1 it gives 0.
    if (pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      if (pe.SCR_EL3_NS.access().load().equals(Data.valueOf(TypeDefs.BIT,0))) {
        vars.isSecureBelowEL3Value.access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else {
        vars.isSecureBelowEL3Value.access().store(Data.valueOf(TypeDefs.BIT, 0));
      }
    } else if (pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      vars.isSecureBelowEL3Value.access().store(Data.valueOf(TypeDefs.BIT, 0));
    } else {
      vars.isSecureBelowEL3Value.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
