/*
 * Models a 16-bit XOR of a general register with a 16-bit immediate, storing the result in the
 * register. Info builds instances from the two named arguments. action loads both values, runs
 * xor_proc_word, and copies pe.tmpw_res into op1; no segment base or memory is involved.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.IMM16;

public final class XOR_R16IMM16 extends Operation {

  public static final IInfo INFO = new Info();

  private static final class Info extends InfoAndRule {
    Info() {
      super(XOR_R16IMM16.class, "XOR_R16IMM16",
                new ArgumentDecls()
          .add("op1", GPR16.INFO)
          .add("op2", IMM16.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final GPR16 op1 = (GPR16) getArgument("op1", args);
      final IMM16 op2 = (IMM16) getArgument("op2", args);

      return new XOR_R16IMM16(op1, op2);
    }
  }

  public final GPR16 op1;
  public final IMM16 op2;

  public XOR_R16IMM16(final GPR16 op1, final IMM16 op2) {
    assert GPR16.INFO.isSupported(op1);
    assert IMM16.INFO.isSupported(op2);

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

    // Unlike the memory forms, the image uses only fixed bits and the two operand images, with no
    // mod or rm read from PE state.
    return String.format("1000000111110%s%s", op1.image(peState), op2.image(peState));
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;

    // Both values are loaded before the procedure runs; adding zero leaves each numeric value
    // unchanged, and the result is expected in pe.tmpw_res afterwards.
    new xor_proc_word(new Immediate(op1.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe);
    // All 16 bits overwrite op1, while the immediate op2 is left as it was.
    op1.access(pe).store(pe.tmpw_res.access().bitField(0, 15).load());
    // instr_size is increased rather than reset, so earlier contributions remain.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 4)));
  }
}
