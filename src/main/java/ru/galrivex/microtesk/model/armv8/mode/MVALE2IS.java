/*
 * Models a mode with no operands that writes five constants into fields shared through the
 * temporary variables and reports them as text. init stores low_op0 = 1, sys_op1 = 4, sys_crn = 8,
 * sys_crm = 3 and sys_op2 = 5. syntax, image and action each call init first, so their output
 * never depends on values another primitive left in those fields. Info registers the class under
 * NAME as a MODE with no value type.
 */
package ru.galrivex.microtesk.model.armv8.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;

public final class MVALE2IS extends IsaPrimitive
{

  public MVALE2IS() {}

  @Override
  public void init(final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 4));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 8));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 3));
    // sys_crm is given a 4-bit type and sys_op2 a 3-bit type, and image prints them at those same
    // widths.
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 5));
  }

  public static final String NAME = "MVALE2IS";

  public String syntax(final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("VALE2IS");
  }

  @Override
  public String image(final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("%3s%4s%4s%3s", vars.sys_op1.access().load().toString(), vars.sys_crn.access().load().toString(), vars.sys_crm.access().load().toString(), vars.sys_op2.access().load().toString());
  }

  public void action(final ru.galrivex.microtesk.model.ProcessingElement procElem, final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // action only repeats the stores of init. The PE cast above it throws ClassCastException if
    // procElem is not a PE, even though pe is not read.
    init(vars);
  }

  public void decode(final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.MODE, MVALE2IS.NAME, MVALE2IS.class, null);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      return new MVALE2IS();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
}
