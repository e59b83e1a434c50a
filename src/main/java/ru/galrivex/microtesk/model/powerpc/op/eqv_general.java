/*
 * Carries out the eqv operation for both record forms and takes the record bit as the Rc_op
 * operand instead of reading a fixed location. init fills the shared OPCD and XO_10 temporaries
 * with fixed values, and image prints them around the register fields; syntax prints only the
 * operand list and leaves the mnemonic to the caller. action stores the bitwise NOT of rs XOR rb
 * into ra and, when Rc_op holds 1, sets the CR0 fields from the new ra value.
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

public final class eqv_general extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "eqv_general", eqv_general.class, null);
      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate Rc_op = (Immediate) getArgument("Rc_op", args);
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final R rb = (R) getArgument("rb", args);
      return new eqv_general(Rc_op, ra, rs, rb);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate Rc_op;
  public final R ra;
  public final R rs;
  public final R rb;

  public eqv_general(Immediate Rc_op, R ra, R rs, R rb) {
    this.Rc_op = Rc_op;
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    this.addArgument("Rc_op", Rc_op);
    this.addArgument("ra", ra);
    this.addArgument("rs", rs);
    this.addArgument("rb", rb);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // These two values are only read by image, which is why image calls init before loading OPCD
    // and XO_10.
    vars__.XO_10.access().store(Data.valueOf(Type.CARD(10), 284));
    vars__.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    return String.format("%s, %s, %s",
      ra.text(vars__),
      rs.text(vars__),
      rb.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Fields are emitted in the order OPCD, rs, ra, rb, XO_10, Rc, which puts rs before ra, unlike
    // syntax; the widths 6+5+5+5+10+1 total 32, and String.format pads a shorter string with
    // leading spaces.
    return String.format("%6s%5s%5s%5s%10s%1s",
      vars__.OPCD.access().load().toString(),
      rs.image(vars__),
      ra.image(vars__),
      rb.image(vars__),
      vars__.XO_10.access().load().toString(),
      Rc_op.access().load().toString());
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Example: rs 0xF0F0F0F0 and rb 0xFF00FF00 XOR to 0x0FF00FF0, and the NOT of that, 0xF00FF00F,
    // goes into ra, so each bit that matches in both sources becomes 1.
    ra.access(pe__, vars__).store(rs.access(pe__, vars__).load().xor(rb.access(pe__, vars__).load()).not());
    if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      // update CR field 0
      pe__.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe__.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe__.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
      // All three flags are cleared first, so exactly one of LT, GT and EQ ends up set; ra is read
      // again after the store, so the flags describe the new result even when ra is also rs or rb.
      if (ra.access(pe__, vars__).load().equals(Data.valueOf(TypeDefs.WORD, 0))) {
        pe__.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else if (ra.access(pe__, vars__).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        pe__.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else {
        pe__.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
      // SO is copied from XER_SO regardless of the result value.
      pe__.CR0_SO.access().store(pe__.XER_SO.access().load());
    }
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
