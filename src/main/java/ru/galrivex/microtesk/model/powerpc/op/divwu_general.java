/*
 * Carries out an unsigned word division of ra by rb into rd, with two one-bit immediates selecting
 * the side effects: OE_op enables the XER overflow update and Rc_op the CR0 update. The wrapping
 * variants fix these flags. This class fills the fixed opcode fields in init, prints the rd, ra,
 * rb operand list in syntax, lays out the encoding in image and performs the division in action.
 * Each of syntax, image and action calls init first, so the opcode temporaries are set before
 * anything reads them.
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

/**
 * Divide Word Unsigned.
 */
public final class divwu_general extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "divwu_general", divwu_general.class, null);
      // Rc_op and OE_op are declared as BIT arguments, and create expects Immediate primitives for
      // them.
      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("OE_op", TypeDefs.BIT);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate Rc_op = (Immediate) getArgument("Rc_op", args);
      final Immediate OE_op = (Immediate) getArgument("OE_op", args);
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);

      return new divwu_general(Rc_op, OE_op, rd, ra, rb);
    }
  }
  public static final IsaPrimitiveInfoAnd INFO = new Info();
  /**
   * A flag enables its side effect only when it holds 1; any other value leaves the matching
   * registers untouched in action.
   */
  public final Immediate Rc_op;
  public final Immediate OE_op;
  public final R rd;
  public final R ra;
  public final R rb;

  public divwu_general(final Immediate Rc_op, final Immediate OE_op, final R rd, final R ra,
      final R rb) {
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

  public void init(final TemporaryVariables v) {
    final PE pe = null;
    final TempVars tv = (TempVars) v;
    // XO_9 = 0x1cb and OPCD = 31 are the fixed encoding fields. image reads them back from the
    // temporaries, so init must run before it.
    tv.XO_9.access().store(Data.valueOf(Type.CARD(9), 0x1cb));
    tv.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
  }

  public String syntax(final TemporaryVariables v) {
    final PE pe = null;
    final TempVars tv = (TempVars) v;
    init(tv);

    // Only the operands are printed; each calling variant adds its own mnemonic.
    return String.format("%s, %s, %s", this.rd.text(tv), this.ra.text(tv), this.rb.text(tv));
  }

  public String image(final TemporaryVariables v) {
    final PE pe = null;
    final TempVars tv = (TempVars) v;
    init(tv);

    // The field widths 6+5+5+5+1+9+1 add up to 32, in the order OPCD, rd, ra, rb, OE, XO_9, Rc.
    // Each %Ns pads a shorter text on the left with spaces and never truncates a longer one.
    return String.format("%6s%5s%5s%5s%1s%9s%1s", tv.OPCD.access().load().toString(),
        this.rd.image(tv), this.ra.image(tv), this.rb.image(tv),
        this.OE_op.access().load().toString(), tv.XO_9.access().load().toString(),
        this.Rc_op.access().load().toString());
  }

  public void action(final ProcessingElement p, final TemporaryVariables v) {
    final PE pe = (PE) p;
    final TempVars tv = (TempVars) v;
    init(tv);
    // The divisor is captured before rd is written, because rd and rb may name the same register
    // and the OE check below needs the original rb value.
    final Data divisor = this.rb.access(pe, tv).load();
    // A zero divisor yields an all-ones result
    if (this.rb.access(pe, tv).load().equals(Data.valueOf(TypeDefs.WORD, 0))) {
      // For example, with rb = 0 the stored result is 0xFFFFFFFF whatever ra holds, and no
      // division is attempted.
      tv.temp.access().store(Data.valueOf(TypeDefs.WORD, 0xFFFFFFFFL));
    } else {
      // Otherwise the quotient of ra and rb comes from Data.divide and is staged in temp before it
      // is copied to rd.
      tv.temp.access().store(
          this.ra.access(pe, tv).load().divide(this.rb.access(pe, tv).load()));
    }
    // Both branches fill temp, so rd always receives either the quotient or the all-ones value.
    this.rd.access(pe, tv).store(tv.temp.access().load());
    // With OE set, XER_OV is rewritten on every execution: 1 for a zero divisor and 0 otherwise.
    if (this.OE_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      if (divisor.equals(Data.valueOf(TypeDefs.WORD, 0))) {
        pe.XER_OV.access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else {
        pe.XER_OV.access().store(Data.valueOf(TypeDefs.BIT, 0));
      }
      // XER_SO is sticky: OR-ing keeps an earlier 1, so a zero divisor sets it and a nonzero
      // divisor leaves it as it was.
      pe.XER_SO.access().store(pe.XER_SO.access().load().or(pe.XER_OV.access().load()));
    }
    // With Rc set, exactly one of EQ, LT, GT is written to 1, and the other two are cleared.
    // For example, the all-ones result of a zero divisor has bit 31 set, so it
    // sets LT.
    if (this.Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      // rd is read again after the store, so the test sees the value actually written. For
      // example, a result of 3 is nonzero with bit 31 clear and sets GT.
      if (this.rd.access(pe, tv).load().equals(Data.valueOf(TypeDefs.WORD, 0))) {
        pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else if (this.rd.access(pe, tv).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else {
        pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
      // CR0_SO copies XER_SO after any OE update above. With both flags set and a zero divisor,
      // CR0_SO therefore ends at 1.
      pe.CR0_SO.access().store(pe.XER_SO.access().load());
    }
  }

  public void decode(final TemporaryVariables v) {
    final PE pe = null;
    final TempVars tv = (TempVars) v;
  }
}
