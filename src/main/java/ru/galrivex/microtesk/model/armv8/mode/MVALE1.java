/*
 * Models a mode with no operands that writes five constants into fields shared through the
 * temporary variables and reports them as text. init stores low_op0 = 1, sys_op1 = 0, sys_crn = 8,
 * sys_crm = 7 and sys_op2 = 5. syntax, image and action each call init first, so their output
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

public final class MVALE1 extends IsaPrimitive
{

  public MVALE1() {}

  @Override
  public void init(final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 8));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 7));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 5));
  }

  public static final String NAME = "MVALE1";

  public String syntax(final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The format string has no conversions, so String.format returns it unchanged, and the init
    // call before it matters only for its stores.
    return String.format("VALE1");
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
    // action does nothing beyond rewriting the same five fields. The cast to PE still runs and
    // throws ClassCastException if procElem is some other type.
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
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.MODE, MVALE1.NAME, MVALE1.class, null);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      return new MVALE1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
}
