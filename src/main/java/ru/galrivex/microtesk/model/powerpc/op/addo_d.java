/*
 * Defines addo., which runs the same add_general as addo but with both the overflow flag OE and
 * the record flag Rc set to 1. init stores both flags in the shared TempVars. syntax, image and
 * action each call it and then build add_general from Immediates over those flags plus rd, ra and
 * rb, so the text, the binary image and the execution all see the same flag values.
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

public final class addo_d extends IsaPrimitive
{
  /**
   * Builds the bare addo_d from the arguments "rd", "ra" and "rb". Its "#root" shortcut,
   * Info_instruction, makes the instruction-wrapped form instead.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "addo_d", addo_d.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      final R rb = (R)getArgument("rb", args);
      return new addo_d(rd, ra, rb);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "addo_d", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      final R rb = (R)getArgument("rb", args);
      return new instruction(new addo_d(rd, ra, rb));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final R rb;

  public addo_d(R rd, R ra, R rb)
  {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;
    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  /**
   * Only the Rc value differs from addo: here it is 1.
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
    // The dot in "addo." matches Rc=1 from init.
    return String.format("addo. %s", new add_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra, rb).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // The whole binary image is delegated to add_general, which gets the flags through its
    // Immediates.
    return String.format("%s", new add_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra, rb).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // init must precede this line so that add_general executes with OE=1 and Rc=1.
    new add_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra, rb).execute(pe, vars);
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }
}
