/*
 * Models the system-register operand of kind MODE written PAR_EL1. init stores low_op0 1, sys_op1
 * 0, sys_crn 7, sys_crm 4, sys_op2 0 in the shared TempVars. syntax and image read or print that
 * encoding after refreshing it, and access returns the element's PAR_EL1 location. Everything
 * except access works without a processing element, so text forms can be produced before any PE
 * exists.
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

public final class MPAR_EL1 extends IsaPrimitive
{
  public final static String NAME = "MPAR_EL1";
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MPAR_EL1", MPAR_EL1.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MPAR_EL1();
    }
  }
  /**
   * Registers the mode under kind MODE with type DWORD; create builds a new instance and ignores
   * the map.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Writes all five fields unconditionally; sys_crn 7 fits the 4-bit range 0..15, and sys_op2 0
   * sits at the bottom of its 3-bit range.
   */
  @Override
  public void init(TemporaryVariables tempVars )
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);
     vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1) );
 vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0) );
 vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 7) );
 vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 4) );
 vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0) );
  }

  public String syntax(TemporaryVariables tempVars )
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);
    init(vars);
    return String.format("PAR_EL1");
  }

  /**
   * For example, a field whose toString is a single character in a width of 4 gets three leading
   * spaces, so the image keeps fixed field positions only while no value exceeds its width.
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
   * Only refreshes the temporaries; it reads and writes nothing else.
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
   * Requires procElem to be a PE and returns its PAR_EL1 field's location, passed through annotate
   * along with vars.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars )
  {
    final PE pe = (PE)(procElem);
    TempVars vars = (TempVars)(tempVars);
    return annotate(pe.PAR_EL1.access(),vars);
  }
}
