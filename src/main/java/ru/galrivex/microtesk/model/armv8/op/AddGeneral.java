/*
 * Computes a 64-bit sum or difference of two DWORD operands and can update the condition flags.
 * Info declares the five named arguments, and create builds an AddGeneral from a name-keyed map of
 * them; the constructor keeps them as fields and registers them under the same names. action
 * copies y into the shared TempVars slot used_y and inverts it for subtraction. It then passes x,
 * used_y and carry_in to AddWithCarry, and when setflags is 1 it copies the TempVars slot
 * addNZCVValue into PSTATE_NZCV.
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
 * General addition and subtraction operation parameterized with sub_op and carry_in.
 */
@SuppressWarnings("all")
public final class AddGeneral extends IsaPrimitive {
  /**
   * Each create lookup is cast to Immediate, so a map entry of any other primitive kind fails with
   * ClassCastException.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "AddGeneral", AddGeneral.class, null);
      addArgument("x", TypeDefs.DWORD);
      addArgument("y", TypeDefs.DWORD);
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
      return new AddGeneral(x, y, sub_op, carry_in, setflags);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate x;
  public final Immediate y;
  public final Immediate sub_op;
  public final Immediate carry_in;
  public final Immediate setflags;

  public AddGeneral(Immediate x0, Immediate y0, Immediate sub_op0, Immediate carry_in0,
      Immediate setflags0) {
    modifier = Primitive.Modifier.INTERNAL;
    this.x = x0;
    this.y = y0;
    this.sub_op = sub_op0;
    this.carry_in = carry_in0;
    this.setflags = setflags0;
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

    // Working on a copy keeps the inversion below from writing into the location y reads; callers
    // such as AddGeneral_ex_reg pass their own rop2 temporary as y.
    vars.used_y.access().store(y.access().load());
    // With sub_op 1, the bitwise NOT plus a carry_in of 1 gives x - y in two's complement: x=5,
    // y=3 gives 5 + ~3 + 1 = 2.
    if (sub_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      vars.used_y.access().store(vars.used_y.access().load().not());
    }

    new AddWithCarry(x, new Immediate(vars.used_y.access()), carry_in).execute(pe, vars);
    // With setflags 0, PSTATE is left untouched and only the computed value matters to the caller.
    if (setflags.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe.PSTATE_NZCV.access().store(vars.addNZCVValue.access().load());
      // PSTATE_V is checked right after the NZCV store, so overflow is marked only on the
      // flag-setting path.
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
