/*
 * Models a signed 32-bit multiply whose CR0 recording and overflow-enable behaviour are chosen by
 * two one-bit immediates, Rc_op and OE_op. The nested Info describes the five arguments and builds
 * instances from a name-keyed map, and the constructor both keeps them as fields and registers
 * them with the base class. init writes the fixed opcode fields into the shared TempVars, and
 * syntax, image and action each call it first so those fields are set before they are read. action
 * forms the 64-bit product in tv.tempL, writes its low word to rd, then updates XER and CR0 only
 * when the matching flag is 1.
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

@SuppressWarnings("unused")
public final class mullw_general extends IsaPrimitive
{
  /**
   * Argument names registered here must match those read back in create, which casts each
   * looked-up entry to Immediate or R; an entry of another type fails that cast.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mullw_general", mullw_general.class, null);
      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("OE_op", TypeDefs.BIT);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> __arguments)
    {
      final Immediate Rc_op = (Immediate) getArgument("Rc_op", __arguments);
      final Immediate OE_op = (Immediate) getArgument("OE_op", __arguments);
      final R rd = (R) getArgument("rd", __arguments);
      final R ra = (R) getArgument("ra", __arguments);
      final R rb = (R) getArgument("rb", __arguments);
      return new mullw_general(Rc_op, OE_op, rd, ra, rb);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate Rc_op;
  public final Immediate OE_op;
  public final R rd;
  public final R ra;
  public final R rb;

  public mullw_general(Immediate Rc_op, Immediate OE_op, R rd, R ra, R rb)
  {
    this.Rc_op = Rc_op;
    this.OE_op = OE_op;
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;
    addArgument("Rc_op", Rc_op);
    addArgument("OE_op", OE_op);
    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  @Override
  public void init(TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = null;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
    // Fixed encoding fields, a 9-bit and a 6-bit value; image reads both back, so init must run
    // before it.
    tv.XO_9.access().store(
        Data.valueOf(Type.CARD(9), 235));
    tv.OPCD.access().store(
        Data.valueOf(Type.CARD(6), 31));
  }

  @Override
  public String syntax(TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = null;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
    init(tv);
    return String.format("%s, %s, %s", rd.text(tv), ra.text(tv), rb.text(tv));
  }

  @Override
  public String image(TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = null;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
    init(tv);
    // Fields are laid out as OPCD, rd, ra, rb, OE, XO_9, Rc, with minimum widths summing to 32;
    // %Ns pads a shorter string with leading spaces but never truncates a longer one.
    return String.format("%6s%5s%5s%5s%1s%9s%1s", tv.OPCD.access().load().toString(), rd.image(tv), ra.image(tv), rb.image(tv), OE_op.access().load().toString(), tv.XO_9.access().load().toString(), Rc_op.access().load().toString());
  }

  @Override
  public void action(ProcessingElement __pe, TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = (PE) __pe;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
    init(tv);
    // Both operands are sign-extended before the multiply, and rd takes only bits 31..0 of the
    // product.
    tv.tempL.access().store(Data.signExtend(TypeDefs.LONG, ra.access(pe, tv).load()).multiply(Data.signExtend(TypeDefs.LONG, rb.access(pe, tv).load())));
    rd.access(pe, tv).store(tv.tempL.access().bitField(31, 0).load());
    if (OE_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      // Overflow when bits 63..31 are neither all zero nor all ones (8589934591 is 2^33-1),
      // meaning the product does not fit a signed word; 0x7FFFFFFF*2 = 0xFFFFFFFE has bit 31 set
      // and bit 32 clear, so OV=1, while -1*1 is all ones, so OV=0.
      if ((!tv.tempL.access().bitField(63, 31).load().equals(Data.valueOf(Type.INT(33), 0))) && (!tv.tempL.access().bitField(63, 31).load().equals(Data.valueOf(Type.INT(33), 8589934591L))))
      {
        pe.XER_OV.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
      else
      {
        pe.XER_OV.access().store(Data.valueOf(TypeDefs.BIT, 0));

      }
      // SO is sticky: it is ORed with the new OV, so a later non-overflowing multiply leaves a set
      // SO in place.
      pe.XER_SO.access().store(pe.XER_SO.access().load().or(pe.XER_OV.access().load()));

    }

    if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      // All three are cleared first, so exactly one of EQ, LT and GT is set by the branches below.
      pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
      // Tests the stored rd rather than tempL, so the flags describe the truncated 32-bit result,
      // with bit 31 taken as its sign; 0x7FFFFFFF*2 leaves 0xFFFFFFFE in rd and sets LT.
      if (rd.access(pe, tv).load().equals(Data.valueOf(TypeDefs.WORD, 0)))
      {
        pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
      else             {         if (rd.access(pe, tv).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1)))         {           pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));         }         else         {           pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));         }         }
      // Read after the optional XER update above, so when both flags are 1 CR0_SO already includes
      // this instruction's overflow.
      pe.CR0_SO.access().store(pe.XER_SO.access().load());
    }

  }

  /**
   * Empty: no fields are extracted or checked when decoding.
   */
  @Override
  public void decode(TemporaryVariables __tempVars)
  {
    @SuppressWarnings("unused")
    PE pe = null;
    @SuppressWarnings("unused")
    TempVars tv = (TempVars) __tempVars;
  }
}
