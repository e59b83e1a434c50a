/*
 * Models a 16-bit XOR of two general registers, storing the result in the first. Info builds
 * instances from two named arguments. action loads both registers, runs xor_proc_word, and copies
 * pe.tmpw_res into op1.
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

public final class XOR_R16R16 extends Operation {

  public static final IInfo INFO = new Info();

  private static final class Info extends InfoAndRule {
    Info() {
      super(XOR_R16R16.class, "XOR_R16R16",
                new ArgumentDecls()
          .add("op1", GPR16.INFO)
          .add("op2", GPR16.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final GPR16 op1 = (GPR16) getArgument("op1", args);
      final GPR16 op2 = (GPR16) getArgument("op2", args);

      return new XOR_R16R16(op1, op2);
    }
  }

  public final GPR16 op1;
  public final GPR16 op2;

  public XOR_R16R16(final GPR16 op1, final GPR16 op2) {
    assert GPR16.INFO.isSupported(op1);
    assert GPR16.INFO.isSupported(op2);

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

    // Only a fixed bit prefix and the two register images make up the encoding; no PE state fields
    // are read.
    return String.format("0011001111%s%s", op1.image(peState), op2.image(peState));
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;

    // Both registers are loaded before op1 is written, so when op1 and op2 name the same register
    // the procedure sees that one value twice, e.g. 0x00FF and 0x00FF.
    new xor_proc_word(new Immediate(op1.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe);
    // The full 16-bit result from pe.tmpw_res replaces op1; op2 is written only if it is the same
    // register.
    op1.access(pe).store(pe.tmpw_res.access().bitField(0, 15).load());
    // instr_size grows by this amount on top of its current value rather than being set to it.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
}
