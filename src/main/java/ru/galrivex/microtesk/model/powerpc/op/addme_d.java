/*
 * Defines the addme. operation over registers rd and ra, the variant that sets the record flag Rc
 * to 1 and the overflow flag OE to 0. syntax, image and action each call init to write those two
 * flags into the shared TempVars. Each then builds an addme_general from the same rd, ra and the
 * stored flags and forwards to it, so all arithmetic and encoding come from that class.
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

public final class addme_d extends IsaPrimitive
{
  /**
   * Builds the bare operation from named arguments. It also registers Info_instruction as a
   * shortcut under "#root", so the same rd and ra can yield an already wrapped instruction.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "addme_d", addme_d.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      return new addme_d(rd, ra);
    }
  }

  /**
   * Takes the same two arguments as Info, but create wraps the new addme_d in an instruction.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "addme_d", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      return new instruction(new addme_d(rd, ra));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;

  public addme_d(R rd, R ra)
  {
    this.rd = rd;
    this.ra = ra;
    addArgument("rd", rd);
    addArgument("ra", ra);
  }

  /**
   * Must run before addme_general is built, because its Immediates are made over vars.Rc and
   * vars.OE; without this they would hold whatever was stored there last.
   */
  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.OE.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // The dot in the mnemonic matches Rc=1 from init.
    return String.format("addme. %s", new addme_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra).text(vars));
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
    new addme_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra).execute(pe, vars);
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }
}
