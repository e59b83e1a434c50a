/*
 * Defines the addmeo form of the addme family, with the overflow flag OE set to 1 and the record
 * flag Rc set to 0, so XER_OV and XER_SO are updated but CR0 is left alone. syntax, image and
 * action each call init first. Each then delegates to a fresh addme_general built from rd, ra and
 * Immediates over the flags just stored in TempVars.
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

public final class addmeo extends IsaPrimitive
{
  /**
   * Registers Info_instruction under "#root" so the two arguments can also produce the operation
   * wrapped in an instruction. create here returns the bare addmeo.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "addmeo", addmeo.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      return new addmeo(rd, ra);
    }
  }

  /**
   * In this variant, create returns the addmeo wrapped in an instruction.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "addmeo", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      return new instruction(new addmeo(rd, ra));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;

  public addmeo(R rd, R ra)
  {
    this.rd = rd;
    this.ra = ra;
    addArgument("rd", rd);
    addArgument("ra", ra);
  }

  /**
   * OE=1 routes addme_general through its overflow branch, and Rc=0 skips its CR0 update.
   */
  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars.OE.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // The mnemonic has no dot because Rc is 0; the operand text comes from addme_general.
    return String.format("addmeo %s", new addme_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("%s", new addme_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // init must come before the constructor call, whose Immediates read vars.Rc and vars.OE.
    new addme_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra).execute(pe, vars);
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }
}
