/*
 * Models the system-register operand of kind MODE written PMCCFILTR_EL0. init writes low_op0 1,
 * sys_op1 3, sys_crn 14, sys_crm 15, sys_op2 7 into the shared TempVars. syntax, image and action
 * each start with init, and access returns the element's PMCCFILTR_EL0 location through annotate.
 * Its encoding reaches the top of each CARD field's range, 15 for a 4-bit field and 7 for a 3-bit
 * field, so widening a value here would overflow its type.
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

public final class MPMCCFILTR_EL0 extends IsaPrimitive
{
  public final static String NAME = "MPMCCFILTR_EL0";
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.MODE, "MPMCCFILTR_EL0", MPMCCFILTR_EL0.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      return new MPMCCFILTR_EL0();
    }
  }
  /**
   * Shared descriptor of kind MODE and type DWORD; create ignores its argument map.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * sys_crm 15 equals 2^4 - 1 and sys_op2 7 equals 2^3 - 1, the largest values their CARD types
   * hold.
   */
  @Override
  public void init(TemporaryVariables tempVars )
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);
     vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1) );
 vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 3) );
 vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 14) );
 vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 15) );
 vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 7) );
  }

  public String syntax(TemporaryVariables tempVars )
  {
    final PE pe = null;
    TempVars vars = (TempVars)(tempVars);
    init(vars);
    return String.format("PMCCFILTR_EL0");
  }

  /**
   * Formats the five fields in encoding order with minimum widths 1, 3, 4, 4 and 3. String.format
   * pads on the left and does not truncate, so the order of the arguments fixes the layout.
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
   * Performs no register update; it only resets the encoding fields.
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
   * Needs a PE argument, since the location is taken from its PMCCFILTR_EL0 field and then passed
   * to annotate with vars.
   */
  @Override
  public Location access(ProcessingElement procElem, TemporaryVariables tempVars )
  {
    final PE pe = (PE)(procElem);
    TempVars vars = (TempVars)(tempVars);
    return annotate(pe.PMCCFILTR_EL0.access(),vars);
  }
}
