/*
 * Defines addmeo., the form of the addme family that sets both OE and Rc to 1, so one execution
 * updates XER_CA, XER_OV, XER_SO and all of CR0. Each of syntax, image and action calls init to
 * store the flags in the shared TempVars. It then delegates to a new addme_general over rd, ra and
 * those stored flags.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class addmeo_d extends IsaPrimitive
{
  /**
   * Creates the bare addmeo_d from the "rd" and "ra" arguments. The "#root" shortcut points to
   * Info_instruction, which makes the wrapped form.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "addmeo_d", addmeo_d.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      return new addmeo_d(rd, ra);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "addmeo_d", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      return new instruction(new addmeo_d(rd, ra));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;

  public addmeo_d(R rd, R ra)
  {
    this.rd = rd;
    this.ra = ra;
    addArgument("rd", rd);
    addArgument("ra", ra);
  }

  /**
   * With both flags set to 1, addme_general updates XER_SO before copying it into CR0_SO, so an
   * overflow in this very operation is also seen in CR0_SO.
   */
  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.OE.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // The trailing dot in "addmeo." marks Rc=1; the rest of the line is addme_general's operand
    // text.
    return String.format("addmeo. %s", new addme_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // The encoding is wholly addme_general's, and the flags stored by init fill its OE and Rc
    // fields.
    return String.format("%s", new addme_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    new addme_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra).execute(pe, vars);
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }
}
