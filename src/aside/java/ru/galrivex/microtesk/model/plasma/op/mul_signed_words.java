/*
 * Computes the 64-bit signed product of two WORD immediates and leaves it in Shared.temp64 instead
 * of in an operand. Both inputs are sign-extended to DWORD, kept in temp64_1 and temp64_2, then
 * multiplied as LONG. Its Info registers no "#root" shortcut, and the class defines no syntax or
 * image.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class mul_signed_words extends Operation {
  private final static class Info extends Operation.InfoAndRule {
    Info() {
      super(
        mul_signed_words.class,
        "mul_signed_words",
        (new ArgumentDecls())
        .add("temp_a", Shared.WORD)
        .add("temp_b", Shared.WORD));
    }

    public Operation create(Map<String, Primitive> args) {
      final Immediate temp_a = getArgument("temp_a", args);
      final Immediate temp_b = getArgument("temp_b", args);
      return new mul_signed_words(temp_a, temp_b);
    }
  }

  public final static Operation.IInfo INFO = new Info();

  /**
   * Both operands are immediates of type WORD, as the constructor's assertions require.
   */
  public final Immediate temp_a;
  public final Immediate temp_b;

  public mul_signed_words(Immediate temp_a, Immediate temp_b) {
    assert Shared.WORD.equals(temp_a.getType());
    assert Shared.WORD.equals(temp_b.getType());

    this.temp_a = temp_a;
    this.temp_b = temp_b;
  }

  public void action() {
    // Only bits 31..0 are taken and sign-extended to DWORD, so 0xFFFFFFFF becomes -1 rather than
    // 4294967295.
    Shared.temp64_1.access().store(Data.signExtend(Shared.DWORD, temp_a.access().bitField(31, 0).load()));
    Shared.temp64_2.access().store(Data.signExtend(Shared.DWORD, temp_b.access().bitField(31, 0).load()));
    // Both extended values are cast to LONG before multiplying; with temp_a 0xFFFFFFFF and temp_b
    // 2, the result stored in temp64 is -2.
    Shared.temp64.access().store(Data.cast(Shared.LONG, Shared.temp64_1.access().load()).multiply(Data.cast(Shared.LONG, Shared.temp64_2.access().load())));
  }
};
