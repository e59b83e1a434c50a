/*
 * Implements the shared body of a signed high-word multiply whose record bit is given as the Rc_op
 * operand. init stores the fixed fields OPCD=31 and XO_9=75 into shared temporaries. syntax, image
 * and action all call init first, so image reads those values. syntax returns only the operand
 * list, and image concatenates the instruction fields. action multiplies the operands, keeps the
 * high 32 bits in rd and, when Rc_op is 1, sets CR0 from rd.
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

public final class mulhw_general extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Rc_op is declared with the BIT data type rather than a primitive's info, and create casts it
   * to Immediate. No shortcut is registered here, unlike in the wrapper operations.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mulhw_general", mulhw_general.class, null);
      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate Rc_op = (Immediate) getArgument("Rc_op", args);
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);
      return new mulhw_general(Rc_op, rd, ra, rb);
    }
  }

  /**
   * Record bit. Its stored value is read in image for the last encoding field and in action to
   * decide whether CR0 is written.
   */
  public final Immediate Rc_op;
  public final R rd;
  public final R ra;
  public final R rb;

  public mulhw_general(final Immediate Rc_op, final R rd, final R ra, final R rb) {
    this.Rc_op = Rc_op;
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;

    addArgument("Rc_op", Rc_op);
    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // The 9-bit and 6-bit sizes equal the widths the image format reserves for XO_9 and OPCD.
    vars__.XO_9.access().store(Data.valueOf(Type.CARD(9), 75));
    vars__.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // Produces no mnemonic; callers such as mulhw prepend their own.
    return String.format("%s, %s, %s", rd.text(vars__), ra.text(vars__), rb.text(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // Field widths 6+5+5+5+1+9+1 add up to 32. %Ns left-pads a shorter string with spaces and
    // never truncates, so each value's string must fit its width for later fields to stay in
    // place. The fixed "0" sits between rb and XO_9, and Rc_op takes the last position.
    return String.format("%6s%5s%5s%5s%1s%9s%1s",
        vars__.OPCD.access().load().toString(),
        rd.image(vars__),
        ra.image(vars__),
        rb.image(vars__),
        "0",
        vars__.XO_9.access().load().toString(),
        Rc_op.access().load().toString()
      );
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    init(vars__);

    // Both operands are sign-extended to LONG before multiplying, so the 64-bit product cannot
    // overflow. Example: 0xFFFFFFFF * 0x00000002 (-1 * 2) = 0xFFFFFFFFFFFFFFFE.
    vars__.tempL.access().store(Data.signExtend(
        TypeDefs.LONG, ra.access(pe__, vars__).load()).multiply(Data.signExtend(
      TypeDefs.LONG, rb.access(pe__, vars__).load()))
    );

    // Only the high word reaches rd; in the example above, rd gets 0xFFFFFFFF.
    rd.access(pe__, vars__).store(vars__.tempL.access().bitField(63, 32).load());

    // These checks read rd after the store. A zero value sets EQ; otherwise bit 31 set sets LT;
    // otherwise GT is set. All three are cleared first, then exactly one of them is set.
    if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      // Reached only when Rc_op holds 1. With 0, CR0_LT, CR0_GT, CR0_EQ and CR0_SO all keep their
      // previous values.
      pe__.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe__.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe__.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
      if (rd.access(pe__, vars__).load().equals(Data.valueOf(TypeDefs.WORD, 0))) {
        pe__.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else if (rd.access(pe__, vars__).bitField(31, 31).load().equals(
        Data.valueOf(TypeDefs.BIT, 1))) {
          pe__.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else {
          pe__.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }

      // CR0_SO takes XER_SO's current value whichever of LT, GT or EQ was set above.
      pe__.CR0_SO.access().store(pe__.XER_SO.access().load());
    }
  }

  /**
   * Leaves the temporaries untouched and does not call init, so OPCD and XO_9 are set only through
   * the other methods.
   */
  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }


}
