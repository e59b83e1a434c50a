/*
 * Models one system-register operand of kind MODE. init writes a fixed five-field encoding into
 * the caller's TempVars: low_op0 0, sys_op1 0, sys_crn 1, sys_crm 0, sys_op2 4. syntax and image
 * turn that encoding into text, and access hands out the processing element's OSLAR_EL1 location.
 * Because TempVars is passed in and shared, syntax, image and action each call init first, so the
 * fields hold this mode's values whatever another primitive stored there earlier.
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

public final class MOSLAR_EL1 extends IsaPrimitive
{
  public final static String NAME = "MOSLAR_EL1";
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MOSLAR_EL1", MOSLAR_EL1.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MOSLAR_EL1();
    }
  }
  /**
   * Single shared descriptor, of kind MODE with value type DWORD; its create ignores the argument
   * map because this mode takes no operands.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Overwrites all five fields on every call. Each value lies in its field's range: one bit for
   * low_op0, 0..7 for the 3-bit fields and 0..15 for the 4-bit ones.
   */
  @Override
  public void init(TemporaryVariables tempVars )
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);
     vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 0) );
 vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0) );
 vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1) );
 vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0) );
 vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 4) );
  }

  public String syntax(TemporaryVariables tempVars )
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);
    init(vars);
    return String.format("OSLAR_EL1");
  }

  /**
   * Each field is padded to its bit width of 1, 3, 4, 4 and 3, so the result is at least 15
   * characters. %Ns pads on the left and never truncates, so a longer toString widens the result
   * instead of clipping it.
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
   * Execution only refreshes the encoding fields; the register itself is reached through access.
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
   * The location comes from the given element's OSLAR_EL1 field, passed through annotate together
   * with vars; it needs a real PE, unlike syntax and image.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars )
  {
    final PE pe = (PE)(procElem);
    TempVars vars = (TempVars)(tempVars);
    return annotate(pe.OSLAR_EL1.access(),vars);
  }
}
