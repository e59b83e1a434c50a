/*
 * Models the system-register operand of kind MODE written PMCEID0_EL0. init stores low_op0 1,
 * sys_op1 3, sys_crn 9, sys_crm 12, sys_op2 6 into the shared TempVars. syntax, image and action
 * call init before anything else, and access returns the element's PMCEID0_EL0 location wrapped by
 * annotate. The shared TempVars is the only state these methods touch apart from the location
 * handed out by access, so calling them in any order gives the same text.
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

public final class MPMCEID0_EL0 extends IsaPrimitive
{
  public final static String NAME = "MPMCEID0_EL0";
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MPMCEID0_EL0", MPMCEID0_EL0.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MPMCEID0_EL0();
    }
  }
  /**
   * Descriptor of kind MODE with type DWORD; its create discards the argument map and builds a new
   * instance.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * sys_crm 12 fits the 4-bit range 0..15 and sys_op2 6 fits the 3-bit range 0..7; any later write
   * to these shared fields is undone by the next call.
   */
  @Override
  public void init(TemporaryVariables tempVars )
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);
     vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1) );
 vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3) );
 vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 9) );
 vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 12) );
 vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 6) );
  }

  public String syntax(TemporaryVariables tempVars )
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);
    init(vars);
    return String.format("PMCEID0_EL0");
  }

  /**
   * The padded widths add up to 15, one per encoded bit, so values no wider than their width yield
   * exactly 15 characters.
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
   * Only reapplies the fixed encoding to vars.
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
   * The location comes from the PE's PMCEID0_EL0 field, so procElem must be a PE; annotate
   * receives vars together with it.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars )
  {
    final PE pe = (PE)(procElem);
    TempVars vars = (TempVars)(tempVars);
    return annotate(pe.PMCEID0_EL0.access(),vars);
  }
}
