/*
 * Rotates rs left by the low five bits of rb into ra and records the result in CR0, by reusing
 * rlwnm_d with MB = 0 and ME = 31. Only the assembly text is produced here. image and action each
 * build a fresh rlwnm_d, whose init sets Rc to 1, so the delegate's rlwnm_general also updates the
 * CR0 flags. The Info factory and its "#root" shortcut build either the bare operation or one
 * wrapped in an instruction from the same three register arguments.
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

public final class rotlw_d extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "rotlw_d", rotlw_d.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
      // With this shortcut, rotlw_d can be built directly as a root instruction; both factories
      // read the same three register names.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R ra = (R)getArgument("ra", args);
      final R rs = (R)getArgument("rs", args);
      final R rb = (R)getArgument("rb", args);
      return new rotlw_d(ra, rs, rb);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "rotlw_d", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R ra = (R)getArgument("ra", args);
      final R rs = (R)getArgument("rs", args);
      final R rb = (R)getArgument("rb", args);
      return new instruction(new rotlw_d(ra, rs, rb));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final R rb;

  public rotlw_d(final R ra, final R rs, final R rb)
  {
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
  }

  /**
   * This init is empty: the record bit is written by the init of the rlwnm_d that image and action
   * create.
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
    // Only the dotted mnemonic separates this text from rotlw; the operands are printed in the
    // same order ra, rs, rb.
    return String.format("rotlw. %s, %s, %s", ra.text(vars), rs.text(vars), rb.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // The fixed MB = 0 and ME = 31 give an all-ones mask, because the left shift is 32 - 32 = 0.
    // Going through rlwnm_d puts Rc = 1 in the image's last field.
    return String.format("%s", (new rlwnm_d(ra, rs, rb, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)),
                         new Immediate(Data.valueOf(TypeDefs.SHIFT, 31)))).image(vars));
  }

  /**
   * This uses the same fixed fields as image. Because the delegate is rlwnm_d, CR0 is set from the
   * rotated value, for example EQ when the result is zero.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    (new rlwnm_d(ra, rs, rb, new Immediate(Data.valueOf(TypeDefs.SHIFT, 0)),
                 new Immediate(Data.valueOf(TypeDefs.SHIFT, 31)))).execute(pe, vars);
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
