/*
 * Models an 8-bit XOR of an 8-bit register with an 8-bit immediate, storing the result in the
 * register. Info builds instances from the two named arguments. action loads both values, runs
 * xor_proc_byte, and copies the low 8 bits of pe.tmpb_res into op1.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class XOR_R8IMM8 extends Operation {

  public static final IInfo INFO = new Info();

  private static final class Info extends InfoAndRule {
    Info() {
      super(XOR_R8IMM8.class, "XOR_R8IMM8",
                new ArgumentDecls()
          .add("op1", R8.INFO)
          .add("op2", IMM8.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R8 op1 = (R8) getArgument("op1", args);
      final IMM8 op2 = (IMM8) getArgument("op2", args);

      return new XOR_R8IMM8(op1, op2);
    }
  }

  public final R8 op1;
  public final IMM8 op2;

  public XOR_R8IMM8(final R8 op1, final IMM8 op2) {
    // Checked only when Java assertions are enabled; unsupported operands otherwise pass through
    // unchecked.
    assert R8.INFO.isSupported(op1);
    assert IMM8.INFO.isSupported(op2);

    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;

    return String.format("XOR %s, %s", op1.syntax(peState), op2.syntax(peState));
  }

  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;

    // The encoding is a fixed bit prefix followed by the register image and then the immediate
    // image, with nothing read from PE state.
    return String.format("1000000011110%s%s", op1.image(peState), op2.image(peState));
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;

    // Both operands are loaded as values before the procedure runs, and adding zero keeps each
    // numeric value; the result is read back from pe.tmpb_res.
    new xor_proc_byte(new Immediate(op1.access(pe).load().add(Data.valueOf(Type.CARD(8), 0))), new Immediate(op2.access(pe).load().add(Data.valueOf(TypeDefs.BYTE, 0)))).execute(pe);
    // Bits 0 to 7 match the 8-bit width of op1, so the whole register is replaced.
    op1.access(pe).store(pe.tmpb_res.access().bitField(0, 7).load());
    // The size is accumulated onto instr_size, keeping what was already recorded.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
