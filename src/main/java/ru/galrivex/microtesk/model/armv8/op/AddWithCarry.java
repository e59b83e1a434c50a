package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Adds x, y and carry_in (64-bit); leaves the sum in addValue and the flags N, Z, C, V (bits 3
 * to 0) in addNZCVValue.
 */
@SuppressWarnings("all")
public final class AddWithCarry extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "AddWithCarry", AddWithCarry.class, null);
      addArgument("x", TypeDefs.DWORD);
      addArgument("y", TypeDefs.DWORD);
      addArgument("carry_in", TypeDefs.BIT);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate x = (Immediate) getArgument("x", args);
      final Immediate y = (Immediate) getArgument("y", args);
      final Immediate carry_in = (Immediate) getArgument("carry_in", args);
      return new AddWithCarry(x, y, carry_in);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate x;
  public final Immediate y;
  public final Immediate carry_in;

  public AddWithCarry(Immediate x0, Immediate y0, Immediate carry_in0) {
    modifier = Primitive.Modifier.INTERNAL;
    this.x = x0;
    this.y = y0;
    this.carry_in = carry_in0;
    this.addArgument("x", x0);
    this.addArgument("y", y0);
    this.addArgument("carry_in", carry_in0);
  }

  // Operation Body
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The unsigned sum is taken one bit wider than the operands, so bit 64 is the carry out.
    vars.sum_with_carry.access().store(
        Data.zeroExtend(Type.CARD(65), x.access().load())
        .add(Data.zeroExtend(Type.CARD(65), y.access().load()))
        .add(Data.zeroExtend(Type.CARD(65), carry_in.access().load())));
    vars.addValue.access().store(vars.sum_with_carry.access().bitField(63, 0).load());

    // N is the top bit of the result and Z is set for a zero result.
    vars.addNZCVValue.access().bitField(3, 3).store(vars.addValue.access().bitField(63, 63).load());
    vars.addNZCVValue.access().bitField(2, 2).store(Data.valueOf(TypeDefs.BIT,
        vars.addValue.access().load().equals(Data.valueOf(TypeDefs.DWORD, 0))));
    // C is the carry out of the unsigned sum.
    vars.addNZCVValue.access().bitField(1, 1).store(vars.sum_with_carry.access().bitField(64, 64).load());
    // V is set when x and y have the same sign and the result has the other one, so the signed
    // sum does not fit: 0x7F..F + 1 gives V = 1.
    vars.addNZCVValue.access().bitField(0, 0).store(Data.valueOf(TypeDefs.BIT,
        x.access().bitField(63, 63).load().equals(y.access().bitField(63, 63).load())
        && !x.access().bitField(63, 63).load().equals(vars.addValue.access().bitField(63, 63).load())));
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
