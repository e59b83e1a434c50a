/*
 * Executes one vliw word that holds a channel1 operation c1 and a channel2 operation c2, which
 * share one PE and one TempVars. action first sets NIA and clears the BRANCH flag in those
 * temporaries, then runs c1 followed by c2. It then forces GPR 0 back to zero, and only after that
 * updates CIA from either JMPADDR or NIA. syntax joins the two texts with "; ", and image
 * concatenates the two encodings with c1 first.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;

/**
 * One 64-bit vliw word: an operation of channel 1 and one of channel 2, run in that order. A
 * branch either requests takes effect after both; otherwise CIA moves to the next word.
 */
public final class vliw extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "vliw", vliw.class, null);
      addArgument("c1", channel1.INFO);
      addArgument("c2", channel2.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive c1 = getArgument("c1", args);
      final IsaPrimitive c2 = getArgument("c2", args);
      return new vliw(c1, c2);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive c1;
  public final IsaPrimitive c2;

  public vliw(final IsaPrimitive c1, final IsaPrimitive c2)
  {
    this.c1 = c1;
    this.c2 = c2;

    addArgument("c1", c1);
    addArgument("c2", c2);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    return String.format("%s; %s", c1.text(vars), c2.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    return String.format("%s%s", c1.image(vars), c2.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // NIA defaults to CIA plus 8, the size of the word in bytes; CIA=0x40 gives 0x48.
    vars.NIA.access().store(pe.CIA.access().load().add(Data.valueOf(TypeDefs.WORD, 8)));
    // BRANCH is cleared before either channel runs, so a flag left by an earlier word cannot
    // redirect this one.
    vars.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 0));

    c1.execute(pe, vars);
    c2.execute(pe, vars);

    // Register 0 stays zero whatever either channel wrote to it.
    pe.GPR.access(0).store(Data.valueOf(TypeDefs.WORD, 0));

    // CIA is written only after both channels have run, so a branch requested by c1 through BRANCH
    // and JMPADDR does not skip c2.
    if (vars.BRANCH.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
      pe.CIA.access().store(vars.JMPADDR.access().load());
    else
      pe.CIA.access().store(vars.NIA.access().load());
  }
}
