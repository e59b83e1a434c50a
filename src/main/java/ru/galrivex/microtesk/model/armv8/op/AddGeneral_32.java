/*
 * Computes a 32-bit sum or difference of two WORD operands, following the same steps as the 64-bit
 * AddGeneral but through the TempVars slot used_y_32 and AddWithCarry_32. Info declares the five
 * arguments, and create casts each looked-up entry to Immediate, so any other primitive kind
 * throws ClassCastException. action writes y into used_y_32 and runs the carry add. When setflags
 * is 1, it copies the shared slot addNZCVValue into PSTATE_NZCV; this is the same slot the 64-bit
 * form reads. It also marks IntegerOverflow when PSTATE_V reads 1.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * General addition and subtraction operation (32-bit) parameterized with sub_op and carry_in.
 */
@SuppressWarnings("all")
public final class AddGeneral_32 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "AddGeneral_32", AddGeneral_32.class, null);
      addArgument("x", TypeDefs.WORD);
      addArgument("y", TypeDefs.WORD);
      addArgument("sub_op", TypeDefs.BIT);
      addArgument("carry_in", TypeDefs.BIT);
      addArgument("setflags", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate x = (Immediate) getArgument("x", args);
      final Immediate y = (Immediate) getArgument("y", args);
      final Immediate sub_op = (Immediate) getArgument("sub_op", args);
      final Immediate carry_in = (Immediate) getArgument("carry_in", args);
      final Immediate setflags = (Immediate) getArgument("setflags", args);
      return new AddGeneral_32(x, y, sub_op, carry_in, setflags);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate x;
  public final Immediate y;
  public final Immediate sub_op;
  public final Immediate carry_in;
  public final Immediate setflags;

  public AddGeneral_32(Immediate x0, Immediate y0, Immediate sub_op0, Immediate carry_in0,
      Immediate setflags0) {
    modifier = Primitive.Modifier.INTERNAL;
    this.x = x0;
    this.y = y0;
    this.sub_op = sub_op0;
    this.carry_in = carry_in0;
    this.setflags = setflags0;
    // Registering the operands under the names declared in Info keeps create's name lookups and
    // these argument entries in step.
    this.addArgument("x", x0);
    this.addArgument("y", y0);
    this.addArgument("sub_op", sub_op0);
    this.addArgument("carry_in", carry_in0);
    this.addArgument("setflags", setflags0);
  }

  // Operation Body
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // used_y_32 = y, inverted for subtraction
    vars.used_y_32.access().store(y.access().load());
    // For subtraction, NOT plus carry_in 1 negates y modulo 2^32: x=0, y=1 gives 0 + 0xFFFFFFFE +
    // 1 = 0xFFFFFFFF, which is -1.
    if (sub_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      vars.used_y_32.access().store(vars.used_y_32.access().load().not());
    }

    // Wrapping used_y_32 passes the possibly inverted y to AddWithCarry_32 instead of the original
    // y.
    new AddWithCarry_32(x, new Immediate(vars.used_y_32.access()), carry_in).execute(pe, vars);
    // Flags are written only when setflags is 1; otherwise PSTATE keeps its prior value and no
    // overflow mark is recorded.
    if (setflags.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe.PSTATE_NZCV.access().store(vars.addNZCVValue.access().load());
      if (pe.PSTATE_V.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        Execution.mark("IntegerOverflow");
      }
    }

  }

  // Initial action
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }

  // Decode actions
  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
