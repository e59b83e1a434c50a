/*
 * Shifts the 32-bit register rs left by the low six bits of rb and writes the result to ra,
 * updating CR0 only when the one-bit Rc_op is 1. It also renders the operands and the field layout
 * of the encoding. init stores the primary and extended opcode values in shared temporaries, and
 * image calls it first because it reads them back. action forms the result as a rotate of rs,
 * masked by a shifted all-ones word, and uses temp, temp2 and temp3 as scratch.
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

public final class slw_general extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "slw_general", slw_general.class, null);
      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate Rc_op = null;
      Rc_op = (Immediate) getArgument("Rc_op", args);
      R ra = null;
      ra = (R) getArgument("ra", args);
      R rs = null;
      rs = (R) getArgument("rs", args);
      R rb = null;
      rb = (R) getArgument("rb", args);
      return new slw_general(Rc_op, ra, rs, rb);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate Rc_op;
  public final R ra;
  public final R rs;
  public final R rb;

  public slw_general(Immediate Rc_op, R ra, R rs, R rb)
  {
    this.Rc_op = Rc_op;
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    addArgument("Rc_op", Rc_op);
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
  }

  public void init(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
    // OPCD and XO_10 live in the shared TempVars, so image must store them again here rather than
    // rely on values left by another operation.
    vars.XO_10.access().store(Data.valueOf(Type.CARD(10), 24));
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
    return;
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
    init(vars);
    return String.format("%s, %s, %s", ra.text(vars), rs.text(vars), rb.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
    init(vars);
    // The six fields are 6, 5, 5, 5, 10 and 1 characters wide, which is 32 when each value fills
    // its width. rs comes before ra here, so the field order differs from the operand order that
    // syntax prints.
    return String.format("%6s%5s%5s%5s%10s%1s", vars.OPCD.access().load().toString(), rs.image(vars), ra.image(vars), rb.image(vars), vars.XO_10.access().load().toString(), Rc_op.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // Bits 4..0 of rb give the shift amount 0..31. If bit 5 is set the result is zero, so rb = 36
    // gives 0.
    vars.temp3.access().store(Data.zeroExtend(TypeDefs.WORD, rb.access(pe, vars).bitField(4, 0).load()));
    // This gives a mask with the low n bits cleared: for n = 4 it is 0xFFFFFFF0.
    vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 4294967295L).shiftLeft(vars.temp3.access().load()));
    if(rb.access(pe, vars).bitField(5, 5).load().equals(Data.valueOf(TypeDefs.BIT, 1)))
      vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 0x0));
    // Rotates rs left by n by or-ing the left shift with the right shift by 32 - n. For rs =
    // 0x80000001 and n = 4, this gives 0x00000010 | 0x00000008 = 0x00000018. rs and rb are both
    // read before ra is written, so ra may name the same register as either.
    vars.temp2.access().store(rs.access(pe, vars).load().shiftLeft(vars.temp3.access().load()).or(rs.access(pe, vars).load().shiftRight(Data.valueOf(TypeDefs.WORD, 32).subtract(vars.temp3.access().load()))));
    // Continuing the example, 0x00000018 & 0xFFFFFFF0 leaves 0x00000010 in ra.
    ra.access(pe, vars).store(vars.temp2.access().load().and(vars.temp.access().load()));
    // The three flags are cleared first, so exactly one of LT, GT and EQ ends up set. They are
    // tested on the value just stored in ra: zero sets EQ, a set bit 31 sets LT, and anything else
    // sets GT.
    if(Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
      if(ra.access(pe, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0x0)))
        pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
      else
      if(ra.access(pe, vars).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1)))
        pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      else
        pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // CR0_SO copies XER_SO only when CR0 is updated; no XER bit is written.
      pe.CR0_SO.access().store(pe.XER_SO.access().load());
    }
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
  }
}
