/*
 * Models the unsigned high-word multiply shared by the mulhwu forms, with Rc_op choosing whether
 * CR0 is updated. init writes the fixed OPCD and XO_9 values into the shared TempVars, and syntax,
 * image and action each call it first so that image can read those values back. action forms the
 * full product in temp64 and keeps only its upper half in rd. When Rc_op is 1 it then sets CR0
 * from the new rd and copies XER_SO into CR0_SO.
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

public final class mulhwu_general extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "mulhwu_general", mulhwu_general.class, null);

      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate Rc_op = getArgument("Rc_op", args);
      final R rd = getArgument("rd", args);
      final R ra = getArgument("ra", args);
      final R rb = getArgument("rb", args);
      return new mulhwu_general(Rc_op, rd, ra, rb);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * One-bit flag, and only the value 1 turns on the CR0 update in action.
   */
  public final Immediate Rc_op;
  public final R rd;
  public final R ra;
  public final R rb;

  public mulhwu_general(Immediate Rc_op, R rd, R ra, R rb) {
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
    PE pe = null;

    TempVars vars = (TempVars) tempVars;

    // Both fields are written on every call because the TempVars object is shared, and other
    // operations such as mulli store their own OPCD into it.
    vars.XO_9.access().store(Data.valueOf(Type.CARD(9), 11));
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    PE pe = null;

    TempVars vars = (TempVars) tempVars;

    init(vars);

    return String.format("%s, %s, %s", rd.text(vars), ra.text(vars), rb.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    PE pe = null;

    TempVars vars = (TempVars) tempVars;

    init(vars);

    // The widths 6+5+5+5+1+9+1 add up to 32 characters, with the literal "0" filling the
    // one-character slot between rb and XO_9. String.format pads shorter strings on the left with
    // spaces.
    return String.format(
      "%6s%5s%5s%5s%1s%9s%1s",
      vars.OPCD.access().load().toString(),
      rd.image(vars),
      ra.image(vars),
      rb.image(vars),
      "0",
      vars.XO_9.access().load().toString(),
      Rc_op.access().load().toString()
    );
  }

  public void action(final ProcessingElement procElem,
                     final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;

    TempVars vars = (TempVars) tempVars;

    init(vars);

    // Both operands are zero-extended before multiplying, so the result is the unsigned product.
    // With ra = 0xFFFFFFFF and rb = 2 the product is 0x1FFFFFFFE, whereas sign extension would
    // read ra as -1.
    vars.temp64.access().store(
      Data.zeroExtend(
        TypeDefs.DWORD,
        ra.access(pe, vars).load()
      ).multiply(
        Data.zeroExtend(
          TypeDefs.DWORD,
          rb.access(pe, vars).load()
        )
      )
    );

    // Only bits 63..32 are kept, so the example above stores 1 in rd and drops the low word
    // 0xFFFFFFFE.
    rd.access(pe, vars).store(
      vars.temp64.access().bitField(63, 32).load()
    );

    // rd is read back after the store, so these tests see the high word. Exactly one of EQ, LT and
    // GT is set, with LT taken from bit 31 as a signed test. The other two are cleared first.
    if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
      if (rd.access(pe, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0))) {
        pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else if (rd.access(pe, vars).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        // A high word such as 0x80000000 sets LT even though the multiply itself was unsigned.
        pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      } else {
        pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }

      // CR0_SO is written only inside this Rc_op branch and takes whatever XER_SO currently holds.
      pe.CR0_SO.access().store(pe.XER_SO.access().load());
    }
  }

  public void decode(final TemporaryVariables tempVars) {
    PE pe = null;

    TempVars vars = (TempVars) tempVars;
  }
}
