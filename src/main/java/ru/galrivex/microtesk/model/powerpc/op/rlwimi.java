/*
 * Presents rlwimi as a thin front end to rlwimi_general. syntax, image and action each call init,
 * which stores 0 in the Rc temporary, then delegate text, binary image or execution to a
 * rlwimi_general built from that Rc and the same five operands. Calling init first matters because
 * rlwimi_general reads Rc from the temporary variables passed in, not from this object. Info
 * builds a bare rlwimi; the shortcut Info_instruction builds the same operation already wrapped in
 * instruction.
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

public final class rlwimi extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "rlwimi", rlwimi.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("SH", TypeDefs.SHIFT);
      addArgument("MB", TypeDefs.SHIFT);
      addArgument("ME", TypeDefs.SHIFT);

      // Registers Info_instruction as a shortcut under the name #root, so the operation can be
      // built directly inside an instruction wrapper.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(
        final Map<String, IsaPrimitive> args)
    {
      final R ra = (R)getArgument("ra", args);
      final R rs = (R)getArgument("rs", args);
      final Immediate SH = (Immediate)getArgument("SH", args);
      final Immediate MB = (Immediate)getArgument("MB", args);
      final Immediate ME = (Immediate)getArgument("ME", args);
      return new rlwimi(ra, rs, SH, MB, ME);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      // Same name and operand list as Info, but reports instruction as the class it produces.
      super(IsaPrimitiveKind.OP, "rlwimi", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("SH", TypeDefs.SHIFT);
      addArgument("MB", TypeDefs.SHIFT);
      addArgument("ME", TypeDefs.SHIFT);
    }

    @Override
    public IsaPrimitive create(
        final Map<String, IsaPrimitive> args)
    {
      final R ra = (R)getArgument("ra", args);
      final R rs = (R)getArgument("rs", args);
      final Immediate SH = (Immediate)getArgument("SH", args);
      final Immediate MB = (Immediate)getArgument("MB", args);
      final Immediate ME = (Immediate)getArgument("ME", args);
      return new instruction(new rlwimi(ra, rs, SH, MB, ME));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final Immediate SH;
  public final Immediate MB;
  public final Immediate ME;

  public rlwimi(
      final R ra,
      final R rs,
      final Immediate SH,
      final Immediate MB,
      final Immediate ME)
  {
    this.ra = ra;
    this.rs = rs;
    this.SH = SH;
    this.MB = MB;
    this.ME = ME;

    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("SH", SH);
    addArgument("MB", MB);
    addArgument("ME", ME);
  }

  @Override
  public void init(
      final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;

    // Storing 0 here is the only behavioural difference from rlwimi_d, which stores 1;
    // rlwimi_general receives this value as its first operand.
    vars.Rc.access().store(Data.valueOf(TypeDefs.BIT,(0)));
  }

  @Override
  public String syntax(
      final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);

    // The mnemonic is printed without a trailing dot; all operand text comes from rlwimi_general.
    return String.format("rlwimi %s",
      new rlwimi_general(
        new Immediate(vars.Rc.access()), ra, rs, SH, MB, ME
          ).text(vars));
  }

  @Override
  public String image(
      final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);

    return String.format("%s",
      new rlwimi_general(
        new Immediate(vars.Rc.access()), ra, rs, SH, MB, ME
          ).image(vars));
  }

  @Override
  public void action(
      final ProcessingElement procElem,
      final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);

    // The Immediate wraps the Rc location itself, so rlwimi_general sees the 0 that init has just
    // stored.
    new rlwimi_general(
      new Immediate(vars.Rc.access()), ra, rs, SH, MB, ME
        ).execute(pe, vars);
  }

  @Override
  public void decode(
      final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
