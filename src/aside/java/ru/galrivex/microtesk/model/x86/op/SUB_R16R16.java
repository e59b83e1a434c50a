/*
 * Models a 16-bit register-to-register subtraction. The action passes both GPR16 operands to
 * sub_proc_word and copies the low 16 bits of tmpw_res into op1, which leaves op2 unchanged. It
 * then adds 2 to instr_size. syntax prints "SUB op1, op2", and image appends both operand images
 * to a fixed bit prefix. As in the other operation classes, Info's "#root" shortcut yields the
 * same operation wrapped in x86.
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

public final class SUB_R16R16 extends Operation {
  private static final class Info extends InfoAndRule {
    Info() {
      super(SUB_R16R16.class, "SUB_R16R16",
        new ArgumentDecls().add("op1", ru.galrivex.microtesk.model.x86.mode.GPR16.INFO).add("op2",
          ru.galrivex.microtesk.model.x86.mode.GPR16.INFO), new Shortcuts()
          .addShortcut(new Info_x86(), new String[] {"#root"}));
    }

    @Override
    public Operation create(Map<String, Primitive> args) {
      // The lookup names must match the "op1" and "op2" keys declared in the ArgumentDecls above.
      final ru.galrivex.microtesk.model.x86.mode.GPR16 op1 = getArgument("op1", args);
      final ru.galrivex.microtesk.model.x86.mode.GPR16 op2 = getArgument("op2", args);
      return new SUB_R16R16(op1, op2);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(x86.class, "SUB_R16R16", new ArgumentDecls().add("op1",
        ru.galrivex.microtesk.model.x86.mode.GPR16.INFO).add("op2",
        ru.galrivex.microtesk.model.x86.mode.GPR16.INFO));
    }

    @Override
    public Operation create(Map<String, Primitive> args) {
      final ru.galrivex.microtesk.model.x86.mode.GPR16 op1 = getArgument("op1", args);
      final ru.galrivex.microtesk.model.x86.mode.GPR16 op2 = getArgument("op2", args);
      return new x86(new SUB_R16R16(op1, op2));
    }
  }

  public static final IInfo INFO = new Info();

  public final ru.galrivex.microtesk.model.x86.mode.GPR16 op1;
  public final ru.galrivex.microtesk.model.x86.mode.GPR16 op2;

  public SUB_R16R16(ru.galrivex.microtesk.model.x86.mode.GPR16 op1,
      ru.galrivex.microtesk.model.x86.mode.GPR16 op2) {
    // Both operands use the same GPR16 mode, so one descriptor validates each of them; the check
    // happens only when assertions are enabled.
    assert ru.galrivex.microtesk.model.x86.mode.GPR16.INFO.isSupported(op1);
    assert ru.galrivex.microtesk.model.x86.mode.GPR16.INFO.isSupported(op2);
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(PEState peState) {
    PE pe = (PE) peState;

    return String.format("SUB %s, %s", op1.syntax(peState), op2.syntax(peState));
  }

  @Override
  public String image(PEState peState) {
    PE pe = (PE) peState;

    // The result is the ten prefix bits, then op1's image, then op2's, in the same operand order
    // that syntax uses.
    return String
      .format("0010101111%s%s", op1.image(peState), op2.image(peState));
  }

  public void action(PEState peState) {
    PE pe = (PE) peState;

    // Both operands are read before anything is written back. Because op1 is stored only
    // afterwards, the result stays correct even when op1 and op2 name the same register.
    new sub_proc_word(new Immediate(op1.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(
      op2.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe);
    // Bits 0 to 15 of tmpw_res form the result, and any bit above 15 is discarded; a value of
    // 0x10000 would store 0x0000.
    op1.access(pe).store(pe.tmpw_res.access().bitField(0, 15).load());

    // The counter grows by 2 for this form, compared with 3 for the register-immediate byte form.
    pe.instr_size.access().store(
      pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }
}
