/*
 * Models the system-register operand of kind MODE written PMCCNTR_EL0. init places low_op0 1,
 * sys_op1 3, sys_crn 9, sys_crm 13, sys_op2 0 in the shared TempVars. syntax, image and action
 * refresh those fields before use, and access yields pe.PMCCNTR_EL0 annotated with vars. It shares
 * low_op0, sys_op1 and sys_crn with MPMCEID0_EL0 and differs from it in sys_crm (13 against 12)
 * and sys_op2 (0 against 6).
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

public final class MPMCCNTR_EL0 extends IsaPrimitive
{
  public final static String NAME = "MPMCCNTR_EL0";
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MPMCCNTR_EL0", MPMCCNTR_EL0.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MPMCCNTR_EL0();
    }
  }
  /**
   * One shared descriptor; create returns a fresh instance and ignores the argument map, since
   * nothing is bound.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * All values lie in range: sys_crn 9 and sys_crm 13 fit 0..15, and sys_op2 0 fits 0..7.
   */
  @Override
  public void init(TemporaryVariables tempVars )
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);
     vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1) );
 vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3) );
 vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 9) );
 vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 13) );
 vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0) );
  }

  /**
   * The returned name is a constant; init is called only so that vars reflects this mode
   * afterwards.
   */
  public String syntax(TemporaryVariables tempVars )
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);
    init(vars);
    return String.format("PMCCNTR_EL0");
  }

  /**
   * Reads back what init just stored, so the output depends only on how each Data value prints,
   * padded to widths 1, 3, 4, 4 and 3.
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
   * Leaves every field except the five temporaries unchanged.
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
   * Casts procElem to PE and returns its PMCCNTR_EL0 location through annotate, so a non-PE
   * element throws ClassCastException.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars )
  {
    final PE pe = (PE)(procElem);
    TempVars vars = (TempVars)(tempVars);
    return annotate(pe.PMCCNTR_EL0.access(),vars);
  }
}
