/*
 * Holds the behaviour shared by the extsb front ends. action writes into ra the low byte of rs,
 * sign-extended to INT. Only when the Rc_op bit is 1 does it also set CR0 from that result and
 * copy XER_SO into CR0_SO. init stores fixed values in the OPCD and XO_10 temporaries, which image
 * reads back to build a 32-character bit string. syntax yields only the operand list, without a
 * mnemonic. Info registers no instruction shortcut.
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

public final class extsb_general extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "extsb_general", extsb_general.class, null);

      // Rc_op is a single BIT, and 1 selects the form that updates CR0.
      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
    }

    /**
     * Operands are fetched by schema name and cast, so Rc_op must arrive as an Immediate and the
     * registers as R.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate Rc_op = (Immediate) getArgument("Rc_op", args); //$NON-NLS-1$
      final R ra = (R) getArgument("ra", args); //$NON-NLS-1$
      final R rs = (R) getArgument("rs", args); //$NON-NLS-1$
      return new extsb_general(Rc_op, ra, rs);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Read in both image, as the last encoded bit, and action, to decide on the CR0 update.
   */
  public final Immediate Rc_op;
  public final R ra;
  public final R rs;

  public extsb_general(final Immediate Rc_op, final R ra, final R rs) {
    this.Rc_op = Rc_op;
    this.ra = ra;
    this.rs = rs;

    addArgument("Rc_op", Rc_op);
    addArgument("ra", ra);
    addArgument("rs", rs);
  }

  public void init(final TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
    // image reads these two temporaries back, so init has to run before it does.
    temp.XO_10.access().store(Data.valueOf(Type.CARD(10), 954));
    temp.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
  }

  public String syntax(final TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    return String.format("%s, %s", ra.text(temp), rs.text(temp));

  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    // Widths 6, 5, 5, 5, 10 and 1 add up to 32 characters. The fields are OPCD, rs, ra, a zero
    // field, XO_10 and Rc_op, in that order, and each %Ns pads shorter text on the left with
    // spaces.
    return String.format("%6s%5s%5s%5s%10s%1s", temp.OPCD.access().load().toString(), rs.image(temp), ra.image(temp), "00000", temp.XO_10.access().load().toString(), Rc_op.access().load().toString());
  }

  public void action(ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pE = (PE) procElem;
    final TempVars temp = (TempVars) tempVars;
    init(temp);
    // Only bits 7 to 0 of rs are used: a low byte of 0x7F gives 127 and 0x80 gives -128, whatever
    // the upper bits of rs hold.
    ra.access(pE, temp).store(Data.signExtend(TypeDefs.INT, rs.access(pE, temp).bitField(7, 0).load()));
    // CR0 is touched only in the record form: EQ, LT and GT are cleared and one of them set. The
    // zero test comes first, so a zero result never sets LT or GT.
    if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pE.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pE.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pE.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
      // ra is read back after the store, so the flags describe the sign-extended result, even when
      // ra and rs are the same register.
      if (ra.access(pE, temp).load().equals(Data.valueOf(TypeDefs.WORD, 0))) {
        pE.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else if (ra.access(pE, temp).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        // Bit 31 is the sign bit: a result of -128 sets LT, while 127 falls through to GT.
        pE.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else {
        pE.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
      // SO is copied rather than computed, so it mirrors whatever XER_SO held before this
      // operation.
      pE.CR0_SO.access().store(pE.XER_SO.access().load());
    }
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pE = null;
    final TempVars temp = (TempVars) tempVars;
  }

}
