/*
 * Performs XOR of two registers into a third and, when its one-bit flag operand Rc_op is 1,
 * records the result in the CR0 fields. Callers such as xor_d pass the flag as an Immediate. init
 * fills the shared temporaries OPCD and XO_10, and syntax, image and action each call init first
 * so that image can read those values back. The encoded image joins the opcode, the register
 * fields, the extended field and the flag.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class xor_general extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "xor_general", xor_general.class, null);
      // Rc_op is declared as a BIT immediate rather than a register mode, which is why create
      // casts it to Immediate.
      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String,IsaPrimitive> args) {
      final Immediate Rc_op = (Immediate) getArgument("Rc_op", args);
      final R ra = (R) getArgument("ra", args);
      final R rs = (R) getArgument("rs", args);
      final R rb = (R) getArgument("rb", args);
      return new xor_general(Rc_op, ra, rs, rb);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate Rc_op;
  public final R ra;
  public final R rs;
  public final R rb;

  public xor_general(Immediate Rc_op, R ra, R rs, R rb) {
    this.Rc_op = Rc_op;
    this.ra = ra;
    this.rs = rs;
    this.rb = rb;
    addArgument("Rc_op", Rc_op);
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("rb", rb);
  }

  public void init(TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = null; // it is null for not-specified PE
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
    
    vars__.XO_10.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(Type.CARD(10),316));
    vars__.OPCD.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(Type.CARD(6),31));
  }

  public String syntax(TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = null; // it is null for not-specified PE
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
    init(vars__);
    // Only the operands are produced here, with no mnemonic; xor_d prefixes its own dotted
    // mnemonic to this text.
    return String.format("%s, %s, %s", ra.text(vars__), rs.text(vars__), rb.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = null; // it is null for not-specified PE
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
    init(vars__);
    // Field order is OPCD, rs, ra, rb, XO_10, Rc_op, with rs ahead of ra. Each value is
    // left-padded with spaces to at least 6, 5, 5, 5, 10 and 1 characters, which totals 32 when
    // every field fits its width.
    return String.format(
      "%6s%5s%5s%5s%10s%1s",
      vars__.OPCD.access().load().toString(),
      rs.image(vars__),
      ra.image(vars__),
      rb.image(vars__),
      vars__.XO_10.access().load().toString(),
      Rc_op.access().load().toString());
  }

  public void action(ProcessingElement procElem_, TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = (PE) procElem_;
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
    init(vars__);
    // The result is stored first and ra is then loaded back, so the CR0 test sees the new value
    // even when ra names the same register as rs or rb.
    ra.access(pe__, vars__).store(rs.access(pe__, vars__).load().xor(rb.access(pe__, vars__).load()));
    // This compares Data for equality against BIT 1; any other flag value leaves every CR0 field
    // untouched.
    if (Rc_op.access().load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT,1)))
    {
      // Exactly one of EQ, LT or GT is set. Zero is tested first, then bit 31 of the result,
      // and anything else counts as GT.
      pe__.CR0_LT.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 0));
      pe__.CR0_GT.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 0));
      pe__.CR0_EQ.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 0));
      // LT, GT and EQ are all cleared just above, so a bit from an earlier result cannot survive
      // beside the new one, and each branch sets only its own bit.
      if (ra.access(pe__, vars__).load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.WORD, 0)))
      {
        pe__.CR0_EQ.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 1));
      }
      else if (ra.access(pe__, vars__).bitField(31,31).load().equals(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT,1)))
      {
        pe__.CR0_LT.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 1));
      }
      else
      {
        pe__.CR0_GT.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(TypeDefs.BIT, 1));
      }
      // Summary overflow is copied unchanged from XER_SO on every recorded update.
      pe__.CR0_SO.access().store(pe__.XER_SO.access().load());
    }
  }

  public void decode(TemporaryVariables tempVars_) {
    // Link section
    final PE pe__ = null; // it is null for not-specified PE
    final TempVars vars__ = (TempVars) tempVars_;
    // End of link section
  }
}
