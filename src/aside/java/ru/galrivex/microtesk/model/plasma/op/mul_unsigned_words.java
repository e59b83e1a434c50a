/*
 * Computes the exact 64-bit unsigned product of two 32-bit word arguments and leaves it in the
 * shared scratch location Shared.temp64. Along the way it writes the zero-extended operands to
 * Shared.temp64_1 and Shared.temp64_2. It has no syntax or image of its own. multu builds one from
 * the low words of two registers, executes it, and then reads temp64.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;

public final class mul_unsigned_words extends Operation
{
  private static final class Info extends Operation.InfoAndRule
  {
    Info()
    {
      super(
        mul_unsigned_words.class,
        "mul_unsigned_words",
        new ArgumentDecls().add("temp_a", Shared.WORD).add("temp_b", Shared.WORD)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final Immediate temp_a = (Immediate) Operation.getArgument("temp_a", args);
      final Immediate temp_b = (Immediate) Operation.getArgument("temp_b", args);
      return new mul_unsigned_words(temp_a, temp_b);
    }
  }
  public static final IInfo INFO = new Info();

  public final Immediate temp_a;
  public final Immediate temp_b;

  public mul_unsigned_words(final Immediate temp_a, final Immediate temp_b)
  {
    // These type checks run only when the JVM has assertions enabled. Without them, an argument of
    // another width passes through silently.
    assert Shared.WORD.equals(temp_a.getType());
    assert Shared.WORD.equals(temp_b.getType());

    this.temp_a = temp_a;
    this.temp_b = temp_b;
  }

  public void action()
  {
    // Both operands are zero-extended to DWORD before the multiply, which keeps the product exact.
    // The largest case, 0xFFFFFFFF times 0xFFFFFFFF, still fits in 64 bits.
    Shared.temp64_1.access().store(Data.zeroExtend(Shared.DWORD,temp_a.access().bitField(31, 0).load()));
    Shared.temp64_2.access().store(Data.zeroExtend(Shared.DWORD,temp_b.access().bitField(31, 0).load()));	
    Shared.temp64.access().store(Shared.temp64_1.access().load().multiply(Shared.temp64_2.access().load()));
  }
}
