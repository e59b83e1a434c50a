/*
 * Widens two DWORD immediates without sign and multiplies them, for callers that need the full
 * unsigned product. Info registers both argument names with type DWORD, and create hands them
 * unchanged to the constructor, which stores them after its type asserts. action writes both
 * operands and the product into scratch slots shared through TempVars, so the result has to be
 * read before another op reuses them.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Unsigned multiply into the full 128-bit tempVars.temp128; temp128_1 and temp128_2 are
 * overwritten as scratch. Both arguments are declared and asserted as DWORD.
 */
public final class mul_unsigned_dwords extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mul_unsigned_dwords", mul_unsigned_dwords.class, null);
      addArgument("temp_a", TypeDefs.DWORD);
      addArgument("temp_b", TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate temp_a = getArgument("temp_a", args);
      Immediate temp_b = getArgument("temp_b", args);
      return new mul_unsigned_dwords(temp_a, temp_b);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate temp_a;
  public final Immediate temp_b;

  public mul_unsigned_dwords(Immediate temp_a, Immediate temp_b) {
    assert TypeDefs.DWORD.equals(temp_a.getType());
    assert TypeDefs.DWORD.equals(temp_b.getType());

    this.temp_a = temp_a;
    this.temp_b = temp_b;
  }

  public void action(ProcessingElement _pe, TemporaryVariables _tempVars) {
    PE pe = (PE) _pe;
    TempVars tempVars = (TempVars) _tempVars;

    // Zero extension keeps an operand with its top bit set positive: an all-ones n-bit DWORD stays
    // 2^n - 1 instead of becoming -1 as in mul_signed_dwords.
    tempVars.temp128_1.access().store(
        Data.zeroExtend(TypeDefs.QWORD, temp_a.access().load()));
    tempVars.temp128_2.access().store(
        Data.zeroExtend(TypeDefs.QWORD, temp_b.access().load()));
    // The loaded values are multiplied as they are, with no cast as in the signed variants. Two
    // n-bit unsigned values give at most (2^n - 1)^2 = 2^(2n) - 2^(n+1) + 1, which needs 2n bits,
    // so 64-bit operands use all 128.
    tempVars.temp128.access().store(
        tempVars.temp128_1.access().load().multiply(tempVars.temp128_2.access().load()));
  }
}
