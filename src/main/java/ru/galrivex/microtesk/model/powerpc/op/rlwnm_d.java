/*
 * Models the record form rlwnm. by handing the work to rlwnm_general with an Rc_op that reads 1.
 * syntax, image and action each call init first, which writes bit 1 into the shared Rc temporary.
 * They then wrap that Rc location in an Immediate as the delegate's Rc_op, so the delegate both
 * rotates and masks and also sets CR0 from the result. Info builds a bare rlwnm_d from a named
 * argument map, and its "#root" shortcut Info_instruction builds one wrapped in an instruction.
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

public final class rlwnm_d extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "rlwnm_d", rlwnm_d.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
      addArgument("MB", TypeDefs.SHIFT);
      addArgument("ME", TypeDefs.SHIFT);
      // Info_instruction repeats the same argument names and types, so one argument map serves
      // both the bare and the instruction-wrapped factory.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Arguments are looked up under the names registered above and cast: registers to R, MB and
      // ME to Immediate.
      final R ra = (R)getArgument("ra", args);
      final R rs = (R)getArgument("rs", args);
      final R rb = (R)getArgument("rb", args);
      final Immediate MB = (Immediate)getArgument("MB", args);
      final Immediate ME = (Immediate)getArgument("ME", args);
      return new rlwnm_d(ra, rs, rb, MB, ME);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "rlwnm_d", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
      addArgument("MB", TypeDefs.SHIFT);
      addArgument("ME", TypeDefs.SHIFT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R ra = (R)getArgument("ra", args);
      final R rs = (R)getArgument("rs", args);
      final R rb = (R)getArgument("rb", args);
      final Immediate MB = (Immediate)getArgument("MB", args);
      final Immediate ME = (Immediate)getArgument("ME", args);
      return new instruction(new rlwnm_d(ra, rs, rb, MB, ME));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final R rb;
  public final Immediate MB;
  public final Immediate ME;

  public rlwnm_d(final R ra, final R rs, final R rb, final Immediate MB, final Immediate ME)
  {
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    this.MB = MB;
    this.ME = ME;
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
    addArgument("MB", MB);
    addArgument("ME", ME);
  }

  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // rlwnm stores 0 in this same shared Rc slot, so this write must happen before each use.
    // Otherwise the delegate could read a stale bit and skip the CR0 update.
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // The delegate prints only the operands. The dotted mnemonic added here is the only text that
    // tells this form apart from rlwnm.
    return String.format("rlwnm. %s", (new rlwnm_general(new Immediate(vars.Rc.access()), ra, rs, rb, MB, ME)).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // The image comes entirely from the delegate. It differs from rlwnm's only in the final Rc
    // field, which reads 1 here.
    return String.format("%s", (new rlwnm_general(new Immediate(vars.Rc.access()), ra, rs, rb, MB, ME)).image(vars));
  }

  /**
   * The record bit is stored first; the delegate's execute then does the rotate, the mask and the
   * CR0 flags.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    (new rlwnm_general(new Immediate(vars.Rc.access()), ra, rs, rb, MB, ME)).execute(pe, vars);
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
