/*
 * Models the system-register operand of kind MODE written PAN. init fills the shared TempVars with
 * low_op0 1, sys_op1 0, sys_crn 4, sys_crm 2, sys_op2 3. syntax returns the bare name without an
 * exception-level suffix, and image concatenates the five padded fields. action only reapplies the
 * encoding, and access returns pe.PAN through annotate. Callers of syntax, image or action need
 * not call init first, because each of them does so itself.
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

public final class MPAN extends IsaPrimitive
{
  public final static String NAME = "MPAN";
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MPAN", MPAN.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MPAN();
    }
  }
  /**
   * Shared descriptor; create ignores its arguments, since the mode has no operands to bind.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * sys_op2 is 3 bits wide, so its value 3 lies within 0..7; sys_crn 4 and sys_crm 2 lie within
   * the 4-bit range 0..15.
   */
  @Override
  public void init(TemporaryVariables tempVars )
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);
     vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1) );
 vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0) );
 vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 4) );
 vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 2) );
 vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 3) );
  }

  public String syntax(TemporaryVariables tempVars )
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);
    init(vars);
    return String.format("PAN");
  }

  /**
   * Re-runs init so that the five loads below read PAN's own encoding rather than leftovers in the
   * shared vars.
   */
  @Override
  public String image(TemporaryVariables tempVars )
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);
    init(vars);
    return String.format(
      "%1s%3s%4s%4s%3s"
, vars.low_op0.access().load().toString()
, vars.sys_op1.access().load().toString()
, vars.sys_crn.access().load().toString()
, vars.sys_crm.access().load().toString()
, vars.sys_op2.access().load().toString());
  }

  /**
   * Has no effect on processor state beyond the temporaries written by init.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)(procElem);
    TempVars vars = (TempVars)(tempVars);
    init(vars);

  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);

  }

  /**
   * Resolves to the PAN field of the given element, wrapped by annotate together with the
   * temporaries.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars )
  {
    final PE pe = (PE)(procElem);
    TempVars vars = (TempVars)(tempVars);
    return annotate(pe.PAN.access(),vars);
  }
}
