/*
 * Models the AFSR1_EL3 register operand as a mode with no arguments. init loads the five encoding
 * temporaries with op0=1, op1=6, CRn=5, CRm=1, op2=1. syntax returns the constant name, and image
 * concatenates the loaded temporaries into padded text. access returns the processing element's
 * AFSR1_EL3 location passed through annotate. Because the temporaries are shared, syntax, image
 * and action run init first, which makes their results independent of earlier writes by other
 * primitives.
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

public final class MAFSR1_EL3 extends IsaPrimitive {

  public static final String NAME = "MAFSR1_EL3";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // Binds the name and class to a MODE of DWORD type. The factory ignores its arguments.
      super(IsaPrimitiveKind.MODE, "MAFSR1_EL3", MAFSR1_EL3.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      return new MAFSR1_EL3();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;

    TempVars _rvar = (TempVars) tempVars;
    // System register encoding: op0, op1, CRn, CRm, op2
    _rvar.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));

    // op1=6 is the only field that differs across the four AFSR1 modes here (EL1 0, EL12 5, EL2 4,
    // EL3 6). All four share CRn=5, CRm=1, op2=1.
    _rvar.sys_op1.access().store(Data.valueOf(Type.CARD(3), 6));
    _rvar.sys_crn.access().store(Data.valueOf(Type.CARD(4), 5));
    _rvar.sys_crm.access().store(Data.valueOf(Type.CARD(4), 1));
    _rvar.sys_op2.access().store(Data.valueOf(Type.CARD(3), 1));
  }

  public String syntax(TemporaryVariables tempVars) {
    final PE pe = null;

    final TempVars _rvar = (TempVars) tempVars;

    init(_rvar);


    final String s;
    s = String.format("AFSR1_EL3");


    return s;
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe = null;

    final TempVars _rvar = (TempVars) tempVars;

    // Without this call, image would load whatever values the temporaries held before.
    init(_rvar);

    final String s;
    // Uses five padded slots of widths 1, 3, 4, 4, 3. A string shorter than its slot gets leading
    // spaces.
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

    // Decoding does nothing but cast, so a wrong TempVars type surfaces as ClassCastException.
    TempVars _rvar = (TempVars) tempVars;
  }

  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;

    TempVars _rvar = (TempVars) tempVars;

    Location _call = null;
    CALL_3:
    {
      Location _res = null;
      // Reads the PE's AFSR1_EL3 field, then annotates it with the temporaries.
      _res = pe.AFSR1_EL3.access();
      _call = _res;
    }

    return annotate(_call, _rvar);
  }

}
