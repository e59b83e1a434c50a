/*
 * Models an operand-free mode whose location is the VBAR_EL1 field of the processing element. It
 * also writes low_op0 = 1, sys_op1 = 0, sys_crn = 12, sys_crm = 0 and sys_op2 = 0 into the shared
 * temporary variables, which syntax and image report. syntax, image and action call init first, so
 * their output never depends on values another primitive left in those fields. Info registers the
 * class as a MODE whose value type is TypeDefs.DWORD.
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

public final class MVBAR_EL1 extends IsaPrimitive
{

  public MVBAR_EL1() {}

  @Override
  public void init(final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    vars.low_op0.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.sys_op1.access().store(Data.valueOf(Type.CARD(3), 0));
    vars.sys_crn.access().store(Data.valueOf(Type.CARD(4), 12));
    vars.sys_crm.access().store(Data.valueOf(Type.CARD(4), 0));
    vars.sys_op2.access().store(Data.valueOf(Type.CARD(3), 0));
  }

  public static final String NAME = "MVBAR_EL1";

  public String syntax(final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("vbar_el1");
  }

  @Override
  public String image(final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // Here low_op0 is printed first, in a field of width 1, followed by the other four at widths
    // 3, 4, 4 and 3. Shorter strings get leading spaces.
    return String.format("%1s%3s%4s%4s%3s", vars.low_op0.access().load().toString(), vars.sys_op1.access().load().toString(), vars.sys_crn.access().load().toString(), vars.sys_crm.access().load().toString(), vars.sys_op2.access().load().toString());
  }

  public void action(final ru.galrivex.microtesk.model.ProcessingElement procElem, final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
  }

  public void decode(final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public ru.galrivex.microtesk.model.memory.Location access(final ru.galrivex.microtesk.model.ProcessingElement procElem, final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Unlike the other methods, access does not call init or write the temporaries. It returns the
    // location of pe.VBAR_EL1 after passing it through annotate with vars, and it needs procElem
    // to be a PE for the cast.
    return annotate(pe.VBAR_EL1.access(), vars);
  }

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.MODE, MVBAR_EL1.NAME, MVBAR_EL1.class, TypeDefs.DWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      return new MVBAR_EL1();
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
}
