/*
 * Models the ALLE2 system-instruction operand as a mode with no arguments and no value type. init
 * fills the temporaries with op0=1, op1=4, CRn=8, CRm=7, op2=0. syntax returns the constant name,
 * and image prints op1, CRn, CRm and op2 without op0. Each method that reads the temporaries calls
 * init first, and no access method is defined.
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

public final class MALLE2 extends IsaPrimitive {

  public static final String NAME = "MALLE2";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // The value type is null, as with the other system-instruction modes.
      super(IsaPrimitiveKind.MODE, "MALLE2", MALLE2.class, null);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MALLE2();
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
    _rvar.sys_crm.access().store(Data.valueOf(Type.CARD(4), 7));
    // op2=0 is what distinguishes this from MALLE1, whose otherwise identical encoding has op2=4.
    _rvar.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;

    final TempVars _rvar = (TempVars) tempVars;
    init(_rvar);

    final String s;
    s = String.format("ALLE2");
    return s;
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars _rvar = (TempVars) tempVars;
    init(_rvar);
    final String s;
    // Minimum output is 14 characters. For example, a one-character CRn string gets three leading
    // spaces.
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

    // Running the mode only refreshes the encoding temporaries.
    init(_rvar);
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe = null;

    TempVars _rvar = (TempVars) tempVars;
  }
}
