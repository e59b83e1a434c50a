/*
 * Models the ALLE1IS system-instruction operand as a mode with no arguments and no value type.
 * init records op0=1, op1=4, CRn=8, CRm=3, op2=4 in the shared temporaries. syntax returns the
 * constant name, and image formats the last four of those fields. syntax, image and action all
 * call init first, and the class has no access method.
 */
package ru.galrivex.microtesk.model.armv8.mode;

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
import ru.galrivex.microtesk.model.data.Type;

public final class MALLE1IS extends IsaPrimitive {

  public static final String NAME = "MALLE1IS";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // A null type is passed because this operand carries no value. create ignores the map.
      super(IsaPrimitiveKind.MODE, "MALLE1IS", MALLE1IS.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MALLE1IS();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;

    TempVars _rvar = (TempVars) tempVars;
    // System instruction encoding: op0, op1, CRn, CRm, op2
    _rvar.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));

    _rvar.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
    _rvar.sys_crn.access().store(Data.valueOf(Type.CARD(4), 8));
    // CRm=3 is the only field that differs from MALLE1, which uses CRm=7.
    _rvar.sys_crm.access().store(Data.valueOf(Type.CARD(4), 3));
    _rvar.sys_op2.access().store(Data.valueOf(Type.CARD(3), 4));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;

    final TempVars _rvar = (TempVars) tempVars;
    init(_rvar);

    final String s;
    s = String.format("ALLE1IS");
    return s;
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars _rvar = (TempVars) tempVars;
    init(_rvar);
    final String s;
    // Prints op1, CRn, CRm, op2 in slots of widths 3, 4, 4, 3, padded on the left. The op0 bit is
    // not printed.
    s =
        String.format(
            "%3s%4s%4s%3s",
            _rvar.sys_op1.access().load().toString(),
            _rvar.sys_crn.access().load().toString(),
            _rvar.sys_crm.access().load().toString(),
            _rvar.sys_op2.access().load().toString());
    return s;
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;

    final TempVars _rvar = (TempVars) tempVars;

    init(_rvar);
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe = null;

    // Only the cast runs here, so a wrong temporaries type throws ClassCastException.
    TempVars _rvar = (TempVars) tempVars;
  }

}
