/*
 * Models the ALLE1 system-instruction operand as a mode with no arguments and no value type. init
 * stores the encoding op0=1, op1=4, CRn=8, CRm=7, op2=4 in the temporary variables. syntax returns
 * the constant name, and image prints only op1, CRn, CRm and op2. Unlike the register modes, it
 * overrides no access method, so it gives no location of its own.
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

public final class MALLE1 extends IsaPrimitive {

  public static final String NAME = "MALLE1";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // The null value type marks this mode as yielding no data, unlike the DWORD register modes.
      super(IsaPrimitiveKind.MODE, "MALLE1", MALLE1.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MALLE1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;

    TempVars _rvar = (TempVars) tempVars;
    // System instruction encoding: op0, op1, CRn, CRm, op2
    _rvar.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));

    // CRm=7 and op2=4 set this apart from MALLE1IS (CRm=3) and MALLE2 (op2=0), which share op1=4
    // and CRn=8.
    _rvar.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
    _rvar.sys_crn.access().store(Data.valueOf(Type.CARD(4), 8));
    _rvar.sys_crm.access().store(Data.valueOf(Type.CARD(4), 7));
    _rvar.sys_op2.access().store(Data.valueOf(Type.CARD(3), 4));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;

    final TempVars _rvar = (TempVars) tempVars;
    init(_rvar);

    final String s;
    s = String.format("ALLE1");
    return s;
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars _rvar = (TempVars) tempVars;
    init(_rvar);
    final String s;
    // low_op0 is stored by init but left out of the text, so the minimum width is 14 (3+4+4+3)
    // rather than 15.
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

    // action only rewrites the encoding temporaries.
    init(_rvar);
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe = null;

    TempVars _rvar = (TempVars) tempVars;
  }

}
