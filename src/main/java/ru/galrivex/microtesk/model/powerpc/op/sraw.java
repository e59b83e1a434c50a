/*
 * Models sraw, the PowerPC shift-right-algebraic-word in its form without the record dot. init
 * stores 0 into the shared temporary Rc, and syntax, image and action then delegate to an
 * sraw_general built from that Rc and the three registers. Info creates a bare sraw, and its
 * "#root" shortcut Info_instruction wraps one in an instruction. Each entry point calls init
 * first, so sraw_general reads Rc as 0 and not a value left by a form such as slw_d, which stores
 * 1 in the same temporary.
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

public final class sraw extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sraw", sraw.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
      addShortcut(new Info_instruction(), new String[]
        {
          "#root"
        });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R ra = null;
      ra = (R) getArgument("ra", args);
      R rs = null;
      rs = (R) getArgument("rs", args);
      R rb = null;
      rb = (R) getArgument("rb", args);
      return new sraw(ra, rs, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sraw", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R ra = null;
      ra = (R) getArgument("ra", args);
      R rs = null;
      rs = (R) getArgument("rs", args);
      R rb = null;
      rb = (R) getArgument("rb", args);
      // Same arguments as Info.create, but the sraw is returned inside an instruction.
      return new instruction(new sraw(ra, rs, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R ra;
  public final R rs;
  public final R rb;

  public sraw(R ra, R rs, R rb)
  {
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
  }

  public void init(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
    // Rc is reset on every call because the temporary is shared between operations.
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0x0));
    return;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
    init(vars);
    // The mnemonic has no dot; the operand text comes from sraw_general.
    return String.format("sraw %s", (new sraw_general(new Immediate(vars.Rc.access()), ra, rs, rb)).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
    init(vars);
    return String.format("%s", (new sraw_general(new Immediate(vars.Rc.access()), ra, rs, rb)).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // init precedes construction so the Immediate built from Rc sees 0.
    init(vars);
    (new sraw_general(new Immediate(vars.Rc.access()), ra, rs, rb)).execute(pe, vars);
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
  }
}
