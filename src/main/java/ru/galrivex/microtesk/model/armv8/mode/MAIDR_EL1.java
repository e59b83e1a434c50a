/*
 * Models the AIDR_EL1 register operand as a mode with no arguments. init writes the encoding
 * op0=1, op1=1, CRn=0, CRm=0, op2=7 into the temporary variables. syntax gives the constant name,
 * and image prints those five fields. access resolves to the processing element's AIDR_EL1
 * location after annotate. syntax, image and action all call init before reading the temporaries,
 * since other primitives write the same fields.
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
import ru.galrivex.microtesk.model.memory.Location;

public final class MAIDR_EL1 extends IsaPrimitive {

  public static final String NAME = "MAIDR_EL1";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Registered as a MODE with DWORD value type. create discards the argument map because there
      // are no operands.
      super(IsaPrimitiveKind.MODE, "MAIDR_EL1", MAIDR_EL1.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MAIDR_EL1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;

    TempVars _rvar = (TempVars) tempVars;
    // System register encoding: op0, op1, CRn, CRm, op2
    _rvar.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));

    // CRn and CRm are both 0 here, and op2=7 is the largest value a CARD(3) field holds.
    _rvar.sys_op1.access().store(Data.valueOf(Type.CARD(3), 1));
    _rvar.sys_crn.access().store(Data.valueOf(Type.CARD(4), 0));
    _rvar.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    _rvar.sys_op2.access().store(Data.valueOf(Type.CARD(3), 7));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;

    final TempVars _rvar = (TempVars) tempVars;

    init(_rvar);

    final String s;
    s = String.format("AIDR_EL1");
    return s;
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;

    final TempVars _rvar = (TempVars) tempVars;

    init(_rvar);

    final String s;
    // Slot widths 1, 3, 4, 4, 3 give at least 15 characters. Padding is added on the left, and
    // nothing is truncated.
    s =
        String.format(
            "%1s%3s%4s%4s%3s",
            _rvar.low_op0.access().load().toString(),
            _rvar.sys_op1.access().load().toString(),
            _rvar.sys_crn.access().load().toString(),
            _rvar.sys_crm.access().load().toString(),
            _rvar.sys_op2.access().load().toString());
    return s;
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;

    final TempVars _rvar = (TempVars) tempVars;

    // Execution only refreshes the encoding temporaries. No register is read or written.
    init(_rvar);
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe = null;

    TempVars _rvar = (TempVars) tempVars;
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;

    TempVars _rvar = (TempVars) tempVars;

    Location _call = null;
    CALL_4:
    {
      Location _res = null;
      // Fetches the PE's AIDR_EL1 location, then annotates it with the temporaries before
      // returning it.
      _res = pe.AIDR_EL1.access();
      _call = _res;
    }

    return annotate(_call, _rvar);
  }

}
