/*
 * Computes the rotate-then-mask result behind rlwnm and rlwnm_d, and renders its operand text and
 * field image. syntax, image and action each call init first, which stores the fixed opcode value
 * in the shared OPCD temporary so that image can read it as a field. action rotates rs left by the
 * low five bits of rb and ANDs that with a mask built from MB and ME. It writes the result to ra
 * and, when the caller-supplied Rc_op is 1, sets the CR0 flags from it.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class rlwnm_general extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "rlwnm_general", rlwnm_general.class, null);
      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
      addArgument("MB", TypeDefs.SHIFT);
      addArgument("ME", TypeDefs.SHIFT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate Rc_op = (Immediate)getArgument("Rc_op", args);
      final R ra = (R)getArgument("ra", args);
      final R rs = (R)getArgument("rs", args);
      final R rb = (R)getArgument("rb", args);
      final Immediate MB = (Immediate)getArgument("MB", args);
      final Immediate ME = (Immediate)getArgument("ME", args);
      return new rlwnm_general(Rc_op, ra, rs, rb, MB, ME);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate Rc_op;
  public final R ra;
  public final R rs;
  public final R rb;
  public final Immediate MB;
  public final Immediate ME;

  public rlwnm_general(final Immediate Rc_op, final R ra, final R rs, final R rb,
                       final Immediate MB, final Immediate ME)
  {
    this.Rc_op = Rc_op;
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    this.MB = MB;
    this.ME = ME;
    addArgument("Rc_op", Rc_op);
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
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 23));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("%s, %s, %s, %d, %d", ra.text(vars), rs.text(vars), rb.text(vars), MB.access().
                         load().bigIntegerValue(), ME.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // The fields are ordered OPCD, rs, ra, rb, MB, ME, Rc, so rs and ra are swapped relative to
    // the text. The widths 6+5+5+5+5+5+1 add up to 32, and String.format left-pads any shorter
    // field with spaces.
    return String.format("%6s%5s%5s%5s%5s%5s%1s", vars.OPCD.access().load().toString(), rs.image(vars),
                         ra.image(vars), rb.image(vars), MB.access().load().toString(), ME.access().load().
                         toString(), Rc_op.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    init(vars);
    // Only bits 4..0 of rb count, so the rotate amount n is 0..31; for example, rb = 37 gives n =
    // 5.
    vars.temp1.access().store(ru.galrivex.microtesk.model.data.Data.zeroExtend((TypeDefs.WORD), rb.access(pe, vars).
                              bitField((4), (0)).load()));
    // When ME >= MB, the mask is a single run of ones from bit MB to bit ME, counted from the top.
    // Otherwise the ones wrap around both ends.
    if (ME.access().load().compareTo(MB.access().load()) >= 0)
    {
      // Shifting the all-ones word left by 32 - (ME - MB + 1) keeps ME - MB + 1 ones at the top.
      // For example, MB = 8 and ME = 15 give a shift of 24, and the next step moves the run right
      // by 8. MB = 0 and ME = 31 give a shift of 0, which keeps all ones.
      vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 4294967295L).shiftLeft(Data.valueOf(TypeDefs.WORD, 32).
                               subtract(ru.galrivex.microtesk.model.data.Data.zeroExtend((TypeDefs.WORD),
                               ME.access().load()).subtract(ru.galrivex.microtesk.model.data.Data.zeroExtend((TypeDefs.WORD),
                               MB.access().load())).add(Data.valueOf(TypeDefs.WORD, 1)))));
      vars.temp.access().store(vars.temp.access().load().shiftRight(ru.galrivex.microtesk.model.data.Data.zeroExtend(
                               (TypeDefs.WORD), MB.access().load())));
    }
    else
    {
      // In the wrapped case the gap is built instead: a left shift by 32 - (MB - ME - 1) keeps MB
      // - ME - 1 ones. For example, MB = 28 and ME = 3 give a shift of 8, leaving 24 ones.
      vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 4294967295L).shiftLeft(Data.valueOf(TypeDefs.WORD, 32).
                               subtract(ru.galrivex.microtesk.model.data.Data.zeroExtend((TypeDefs.WORD),
                               MB.access().load()).subtract(ru.galrivex.microtesk.model.data.Data.zeroExtend(
                               (TypeDefs.WORD), ME.access().load())).subtract(Data.valueOf(TypeDefs.WORD, 1)))));
      // Shifting right by ME + 1 places the gap just after ME, and the not turns it into the mask.
      // With MB = 28 and ME = 3, this keeps bits 0..3 and 28..31 counted from the top.
      vars.temp.access().store(vars.temp.access().load().shiftRight(ru.galrivex.microtesk.model.data.Data.zeroExtend(
                               (TypeDefs.WORD), ME.access().load()).add(Data.valueOf(TypeDefs.WORD, 1))).not());
    }
    // ORing rs shifted left by n with rs shifted right by 32 - n gives a left rotate. For example,
    // 0x12345678 with n = 8 gives 0x34567812, which the mask then trims.
    ra.access(pe, vars).store(rs.access(pe, vars).load().shiftLeft(vars.temp1.access().load()).or(rs.access(pe, vars).
                              load().shiftRight(Data.valueOf(TypeDefs.WORD, 32).subtract(vars.temp1.access().
                              load()))).and(vars.temp.access().load()));
    // Only the record form touches CR0. LT, GT and EQ are cleared first so that exactly one of
    // them ends up set.
    if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
      // Zero is checked before bit 31, the sign bit, so a zero result sets EQ and never LT.
      if (ra.access(pe, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0)))
      {
        pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
      else if (ra.access(pe, vars).bitField((31), (31)).load().equals(Data.valueOf(TypeDefs.BIT, 1)))
      {
        pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
      else
      {
        pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
      // SO is copied from XER, not derived from the result.
      pe.CR0_SO.access().store(pe.XER_SO.access().load());
    }
  }

  public void decode(TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
