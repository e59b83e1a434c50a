/*
 * Performs a signed multiply of two DWORD immediates into the wide scratch slot tempVars.temp128.
 * Info declares both arguments as DWORD, and create passes them straight to the constructor, whose
 * asserts repeat that type check. action sign-extends each operand into temp128_1 and temp128_2,
 * overwriting whatever they held, and then multiplies them as 128-bit integers. Callers read the
 * result from temp128 after execute returns.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class mul_signed_dwords extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "mul_signed_dwords", mul_signed_dwords.class, null);
      addArgument("temp_a", TypeDefs.DWORD);
      addArgument("temp_b", TypeDefs.DWORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate temp_a = getArgument("temp_a", args);
      Immediate temp_b = getArgument("temp_b", args);
      return new mul_signed_dwords(temp_a, temp_b);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate temp_a;
  public final Immediate temp_b;

  public mul_signed_dwords(Immediate temp_a, Immediate temp_b) {
    assert TypeDefs.DWORD.equals(temp_a.getType());
    assert TypeDefs.DWORD.equals(temp_b.getType());

    this.temp_a = temp_a;
    this.temp_b = temp_b;
  }

  public void action(ProcessingElement _pe, TemporaryVariables _tempVars) {
    PE pe = (PE) _pe;
    TempVars tempVars = (TempVars) _tempVars;

    // Sign extension keeps negative operands negative after widening, so the multiply yields the
    // signed product; for example, an all-ones DWORD stays -1 in temp128_1.
    tempVars.temp128_1.access().store(
        Data.signExtend(TypeDefs.QWORD, temp_a.access().load()));
    tempVars.temp128_2.access().store(
        Data.signExtend(TypeDefs.QWORD, temp_b.access().load()));
    // Both operands are cast to Type.INT(128) before multiplying; a product of two n-bit signed
    // values needs at most 2n bits, so operands of up to 64 bits never exceed the 128-bit range.
    tempVars.temp128.access().store(
        Data.cast(Type.INT(128), tempVars.temp128_1.access().load()).multiply(
            Data.cast(Type.INT(128), tempVars.temp128_2.access().load())));
  }
}
