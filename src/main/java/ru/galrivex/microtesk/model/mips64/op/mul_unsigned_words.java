/*
 * Multiplies two 32-bit operands as unsigned numbers and leaves the 64-bit product in shared
 * scratch for the caller. In the shown code, multu and mulu_reg build it from bits 31..0 of two
 * registers, call execute, and then split or copy temp64. Info registers the two WORD arguments,
 * and create rebuilds the op from a map keyed by those argument names.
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
 * Unsigned 32×32 multiply leaving the 64-bit product in tempVars.temp64; temp64_1 and temp64_2 are
 * overwritten as scratch. multu reads temp64 right after execute.
 */
public final class mul_unsigned_words extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mul_unsigned_words", mul_unsigned_words.class, null);
      addArgument("temp_a", TypeDefs.WORD);
      addArgument("temp_b", TypeDefs.WORD);
    }

    /**
     * The lookups use the same names that the constructor passes to addArgument, so renaming one
     * side breaks creation.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate temp_a = getArgument("temp_a", args);
      Immediate temp_b = getArgument("temp_b", args);
      return new mul_unsigned_words(temp_a, temp_b);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate temp_a;
  public final Immediate temp_b;

  /**
   * The asserts run only with -ea; without it, an operand of another width is stored unchecked.
   */
  public mul_unsigned_words(Immediate temp_a, Immediate temp_b) {
    assert TypeDefs.WORD.equals(temp_a.getType());
    assert TypeDefs.WORD.equals(temp_b.getType());

    this.temp_a = temp_a;
    this.temp_b = temp_b;
  }

  /**
   * Both operands are widened and stored in the scratch temps before the product line runs,
   * because that line reads them back from temp64_1 and temp64_2.
   */
  public void action(ProcessingElement _pe, TemporaryVariables _tempVars) {
    PE pe = (PE) _pe;
    TempVars tempVars = (TempVars) _tempVars;

    // Zero extension treats bit 31 as magnitude: 0xFFFF_FFFF counts as 4294967295, not -1.
    tempVars.temp64_1.access().store(
        Data.zeroExtend(TypeDefs.DWORD, temp_a.access().bitField(31, 0).load()));
    tempVars.temp64_2.access().store(
        Data.zeroExtend(TypeDefs.DWORD, temp_b.access().bitField(31, 0).load()));
    // 0xFFFF_FFFF × 0xFFFF_FFFF = 0xFFFF_FFFE_0000_0001, the largest possible product, still
    // within 64 bits.
    tempVars.temp64.access().store(
        tempVars.temp64_1.access().load().multiply(tempVars.temp64_2.access().load()));
  }
}
