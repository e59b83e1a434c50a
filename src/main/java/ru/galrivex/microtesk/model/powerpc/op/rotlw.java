/*
 * Rotates rs left by the low five bits of rb into ra, with no mask and no CR0 update, by reusing
 * rlwnm with MB = 0 and ME = 31. Only the assembly text is produced here. image and action each
 * build a fresh rlwnm, so the encoding and the behaviour are exactly those of rlwnm with the two
 * fields fixed. The Info factory and its "#root" shortcut build either the bare operation or one
 * wrapped in an instruction from the same three arguments.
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

public final class rotlw extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "rotlw", rotlw.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
      // The shortcut lets rotlw be created directly as a root instruction. Info_instruction
      // repeats the three register arguments so the same map works for both.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R ra = (R)getArgument("ra", args);
      final R rs = (R)getArgument("rs", args);
      final R rb = (R)getArgument("rb", args);
      return new rotlw(ra, rs, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "rotlw", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R ra = (R)getArgument("ra", args);
      final R rs = (R)getArgument("rs", args);
      final R rb = (R)getArgument("rb", args);
      return new instruction(new rotlw(ra, rs, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final R rb;

  public rotlw(final R ra, final R rs, final R rb)
  {
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
  }

  /**
   * No temporaries are set here; the rlwnm built by image and action runs its own init, which
   * writes Rc as 0.
   */
  public void init(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // The text keeps the rotlw mnemonic with three operands, even though the image is that of
    // rlwnm.
    return String.format("rotlw %s, %s, %s", ra.text(vars), rs.text(vars), rb.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // MB = 0 and ME = 31 make the mask all ones, because the left shift is 32 - 32 = 0. The
    // rotated value therefore reaches ra unchanged.
    return String.format("%s", (new rlwnm(ra, rs, rb, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)),
                         new Immediate(Data.valueOf(TypeDefs.SHIFT, 31)))).image(vars));
  }

  /**
   * The MB and ME values match those in image, so what is executed and what is encoded agree.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    (new rlwnm(ra, rs, rb, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)),
               new Immediate(Data.valueOf(TypeDefs.SHIFT, 31)))).execute(pe, vars);
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
