/*
 * Models the register subtraction rd = rb - ra and its flag updates, controlled by two one-bit
 * immediates, Rc_op and OE_op, so that several wrapper variants share one body. Info lists the two
 * flag operands and then three R operands, and create and the constructor use the same names. init
 * writes the fixed opcode fields into the temporaries, and image reads them back. action computes
 * the difference in a 33-bit temporary and stores the low 32 bits to rd. It then updates XER if
 * OE_op is 1, and afterwards CR0 if Rc_op is 1.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class subf_general extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "subf_general", subf_general.class, null);

      // The flag operands are declared with the BIT type, and create casts them to Immediate.
      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("OE_op", TypeDefs.BIT);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args) {
      final Immediate Rc_op = (Immediate) getArgument("Rc_op", args);
      final Immediate OE_op = (Immediate) getArgument("OE_op", args);

      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);

      return new subf_general(Rc_op, OE_op, rd, ra, rb);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * action compares each of these against BIT 1; any other value disables the matching flag
   * update.
   */
  public final Immediate Rc_op;
  public final Immediate OE_op;

  public final R rd;
  public final R ra;
  public final R rb;

  public subf_general(final Immediate Rc_op, final Immediate OE_op, final R rd,
      final R ra, final R rb) {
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

  public void init(final ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tempVars;

    // Both fields are rewritten on every init, and image calls init just before reading them, so
    // values left by other primitives never reach the encoding.
    tvs.XO_9.access().store(Data.valueOf(Type.CARD(9), 0x28));
    tvs.OPCD.access().store(Data.valueOf(Type.CARD(6), 0x1f));
  }

  public String syntax(final ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tempVars;
    init(tempVars);

    // Produces only the operands. The wrappers in this package put the mnemonic in front.
    return String.format("%s, %s, %s", rd.text(tempVars), ra.text(tempVars), rb
        .text(tempVars));
  }

  @Override
  public String image(final ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tempVars;
    init(tempVars);

    // The field widths 6, 5, 5, 5, 1, 9 and 1 add up to 32, in the order OPCD, rd, ra, rb, OE,
    // XO_9, Rc. A %Ns format pads a shorter string on the left with spaces and does not cut a
    // longer one.
    return String.format("%6s%5s%5s%5s%1s%9s%1s", tvs.OPCD.access().load()
        .toString(), rd.image(tempVars), ra.image(tempVars), rb.image(tempVars),
        OE_op.access().load().toString(), tvs.XO_9.access().load().toString(),
        Rc_op.access().load().toString());
  }

  public void action(final ProcessingElement procElem,
      final ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tvs = (TempVars) tempVars;
    init(tempVars);

    // Computes ~ra + rb + 1 in 33 bits from sign-extended operands, so bit 32 holds the sign of the
    // exact difference. For example, ra = 1 and rb = 3 give 0x1FFFFFFFE + 3 + 1, whose low 32 bits
    // are 0x00000002, which is rb - ra.
    tvs.temp33.access().store(
        Data.signExtend(Type.CARD(33), ra.access(pe, tvs).load()).not().add(
            Data.signExtend(Type.CARD(33), rb.access(pe, tvs).load())).add(
            Data.valueOf(Type.CARD(33), 1)));

    // Bit 32 is dropped from rd here, but the overflow check below still reads it from temp33.
    rd.access(pe, tvs).store(tvs.temp33.access().bitField(31, 0).load());

    // Worked example: ra = 1 and rb = 0x80000000 give 0x1FFFFFFFE + 0x180000000 + 1, which wraps
    // to 0x17FFFFFFF. Bit 32 is 1 and bit 31 is 0, so XER_OV becomes 1, since the exact result is
    // below the signed 32-bit range.
    if (OE_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1))) {
      pe.XER_OV.access().store(
          tvs.temp33.access().bitField(32, 32).load().xor(
              tvs.temp33.access().bitField(31, 31).load()));

      // XER_SO is only ever ORed here, so once it is set it stays 1, while XER_OV is overwritten
      // each time OE_op is 1.
      pe.XER_SO.access().store(pe.XER_SO.access().load().or(pe.XER_OV.access().load()));
    }

    // This block comes after the OE block, so CR0_SO copies an XER_SO that already includes this
    // operation's overflow.
    if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1))) {
      // rd is read back after the store. EQ, LT and GT are cleared, then exactly one of them is
      // set to 1. Bit 31 of rd decides between LT and GT.
      pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0x0));
      pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0x0));
      pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0x0));
      if (rd.access(pe, tvs).load().equals(Data.valueOf(TypeDefs.WORD, 0x0))) {
        pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
      } else {
        // Example: ra = 3 and rb = 1 store 0xFFFFFFFE in rd. Its bit 31 is 1, so LT is set.
        if (rd.access(pe, tvs).bitField(31, 31).load().equals(
            Data.valueOf(TypeDefs.BIT, 0x1))) {
          pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
        } else {
          pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
        }
      }

      pe.CR0_SO.access().store(pe.XER_SO.access().load());
    }
  }

  public void decode(final ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars tvs = (TempVars) tempVars;
  }
}
