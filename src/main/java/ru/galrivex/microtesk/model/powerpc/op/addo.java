/*
 * Defines the addo operation on registers rd, ra and rb, the variant with the overflow flag OE set
 * to 1 and the record flag Rc set to 0. syntax, image and action each run init to store these
 * flags in the shared TempVars. Each then creates an add_general from the flags and the three
 * registers and passes the call on, so this class holds no arithmetic or encoding of its own.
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

public final class addo extends IsaPrimitive
{
  /**
   * Takes three register arguments, rd, ra and rb, in that order, and registers Info_instruction
   * as its "#root" shortcut.
   */
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "addo", addo.class, null);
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
      return new addo(rd, ra, rb);
    }
  }

  /**
   * Returns the same addo wrapped in an instruction.
   */
  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "addo", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      final R rb = (R)getArgument("rb", args);
      return new instruction(new addo(rd, ra, rb));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final R rb;

  public addo(R rd, R ra, R rb)
  {
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;
    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  /**
   * Stores OE=1 and Rc=0 in the TempVars shared with add_general. Running init before each use
   * resets them after any other operation has changed them.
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
    // The mnemonic "addo" has no dot, in line with Rc=0; the operand text comes from add_general.
    return String.format("addo %s", new add_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra, rb).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("%s", new add_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra, rb).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // Unlike the addme wrappers, this one also passes rb to the general operation.
    new add_general(new Immediate(vars.Rc.access()), new Immediate(vars.OE.access()), rd, ra, rb).execute(pe, vars);
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }
}
