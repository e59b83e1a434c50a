/*
 * Models the system-register operand of kind MODE that is written OSLSR_EL1. init stores the
 * encoding low_op0 0, sys_op1 0, sys_crn 1, sys_crm 1, sys_op2 4 into the shared TempVars. syntax
 * and image render that encoding, action only re-runs init, and access yields the element's
 * OSLSR_EL1 location. The encoding differs from MOSLAR_EL1's only in sys_crm, 1 instead of 0, so
 * the two produce different images.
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

public final class MOSLSR_EL1 extends IsaPrimitive
{
  public final static String NAME = "MOSLSR_EL1";
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MOSLSR_EL1", MOSLSR_EL1.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MOSLSR_EL1();
    }
  }
  /**
   * Descriptor of kind MODE with type DWORD; create returns a fresh instance and does not read the
   * argument map.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Must run before any field is read, because TempVars is shared and may still hold another
   * mode's encoding.
   */
  @Override
  public void init(TemporaryVariables tempVars )
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);
     vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 0) );
 vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0) );
 vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 1) );
 vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 1) );
 vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 4) );
  }

  /**
   * Calls init only for the side effect on vars; the returned text is always the constant name.
   */
  public String syntax(TemporaryVariables tempVars )
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);
    init(vars);
    return String.format("OSLSR_EL1");
  }

  /**
   * The widths 1, 3, 4, 4 and 3 match the field sizes. Values shorter than their width are
   * left-padded with spaces, and longer ones are not cut.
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
   * Casts procElem to PE, so any other ProcessingElement type fails with ClassCastException.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars )
  {
    final PE pe = (PE)(procElem);
    TempVars vars = (TempVars)(tempVars);
    return annotate(pe.OSLSR_EL1.access(),vars);
  }
}
