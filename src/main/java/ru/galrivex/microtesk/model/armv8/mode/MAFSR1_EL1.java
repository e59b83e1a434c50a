/*
 * Models the AFSR1_EL1 system-register operand as a mode with no arguments. init writes its fixed
 * encoding fields (op0 bit, op1, CRn, CRm, op2) into the temporary variables. syntax returns the
 * fixed assembly name, image formats the stored fields as text, and access returns the location of
 * the matching register field of the processing element. syntax, image and action each call init
 * first, so the fields they rely on hold this mode's values and not whatever another primitive
 * stored in the same temporary variables earlier.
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

public final class MAFSR1_EL1 extends IsaPrimitive {

  public static final String NAME = "MAFSR1_EL1";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Registers the mode by name with a DWORD value type. create ignores its argument map
      // because this mode has no parameters.
      super(IsaPrimitiveKind.MODE, "MAFSR1_EL1", MAFSR1_EL1.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MAFSR1_EL1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;

    TempVars _rvar = (TempVars) tempVars;
    // System register encoding: op0, op1, CRn, CRm, op2
    _rvar.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));

    // Stores op1=0, CRn=5, CRm=1, op2=1. Each value fits its field, since CARD(3) spans 0..7 and
    // CARD(4) spans 0..15.
    _rvar.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    _rvar.sys_crn.access().store(Data.valueOf(Type.CARD(4), 5));
    _rvar.sys_crm.access().store(Data.valueOf(Type.CARD(4), 1));
    _rvar.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;

    final TempVars _rvar = (TempVars) tempVars;

    init(_rvar);

    final String s;
    s = String.format("AFSR1_EL1");
    return s;
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;

    final TempVars _rvar = (TempVars) tempVars;

    init(_rvar);

    final String s;
    // Widths 1, 3, 4, 4, 3 follow the bit sizes of the five fields, 15 characters at minimum. %Ns
    // pads a shorter string with leading spaces and never truncates a longer one.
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

    init(_rvar);
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe = null;

    // Only casts its argument, so an object that is not a TempVars fails here with
    // ClassCastException.
    TempVars _rvar = (TempVars) tempVars;
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;

    TempVars _rvar = (TempVars) tempVars;

    Location _call = null;
    CALL_0:
    {
      Location _res = null;
      // The labelled block only scopes _res. The PE's AFSR1_EL1 location is passed through
      // annotate with the same temporary variables before it is returned.
      _res = pe.AFSR1_EL1.access();
      _call = _res;
    }

    return annotate(_call, _rvar);
  }

}
