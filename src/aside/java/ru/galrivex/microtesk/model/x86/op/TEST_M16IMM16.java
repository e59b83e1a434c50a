/*
 * Models a 16-bit test of a memory word against an immediate. The memory word is addressed as
 * seg_ovrd:op1. The action builds the segment base, joins the locations at that address and the
 * next one into a single 16-bit operand, and passes it with op2 to test_proc_word. Nothing is
 * stored back into either operand, so any effect comes only from that procedure. op1's own action
 * runs afterwards, and instr_size grows by 5. syntax prints "TEST seg:op1, op2", and image mixes
 * operand images with the current mod and rm values.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class TEST_M16IMM16 extends Operation {
  private static final class Info extends InfoAndRule {
    Info() {
      super(TEST_M16IMM16.class,
        "TEST_M16IMM16",
        new ArgumentDecls().add("seg_ovrd",
          ru.galrivex.microtesk.model.x86.mode.RSEG16.INFO).add("op1",
          ru.galrivex.microtesk.model.x86.mode.MOFFS.INFO).add("op2",
          ru.galrivex.microtesk.model.x86.mode.IMM16.INFO),
        new Shortcuts().addShortcut(new Info_x86(), new String[] {"#root"}));
    }

    @Override
    public Operation create(Map<String, Primitive> args) {
      final ru.galrivex.microtesk.model.x86.mode.RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
      // The memory operand arrives as a generic AddressingMode, and its MOFFS type is checked only
      // by the constructor assertion.
      final AddressingMode op1 = getArgument("op1", args);
      final ru.galrivex.microtesk.model.x86.mode.IMM16 op2 = getArgument("op2", args);
      return new TEST_M16IMM16(seg_ovrd, op1, op2);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(x86.class, "TEST_M16IMM16", new ArgumentDecls().add("seg_ovrd",
        ru.galrivex.microtesk.model.x86.mode.RSEG16.INFO).add("op1",
        ru.galrivex.microtesk.model.x86.mode.MOFFS.INFO).add("op2",
        ru.galrivex.microtesk.model.x86.mode.IMM16.INFO));
    }

    @Override
    public Operation create(Map<String, Primitive> args) {
      final ru.galrivex.microtesk.model.x86.mode.RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
      final AddressingMode op1 = getArgument("op1", args);
      final ru.galrivex.microtesk.model.x86.mode.IMM16 op2 = getArgument("op2", args);
      return new x86(new TEST_M16IMM16(seg_ovrd, op1, op2));
    }
  }

  public static final IInfo INFO = new Info();

  public final ru.galrivex.microtesk.model.x86.mode.RSEG16 seg_ovrd;
  public final AddressingMode op1;
  public final ru.galrivex.microtesk.model.x86.mode.IMM16 op2;

  public TEST_M16IMM16(ru.galrivex.microtesk.model.x86.mode.RSEG16 seg_ovrd, AddressingMode op1,
      ru.galrivex.microtesk.model.x86.mode.IMM16 op2) {
    assert ru.galrivex.microtesk.model.x86.mode.RSEG16.INFO.isSupported(seg_ovrd);
    // op1 must be a MOFFS mode and op2 an IMM16 mode, checked only when assertions are enabled.
    assert ru.galrivex.microtesk.model.x86.mode.MOFFS.INFO.isSupported(op1);
    assert ru.galrivex.microtesk.model.x86.mode.IMM16.INFO.isSupported(op2);
    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(PEState peState) {
    PE pe = (PE) peState;

    return String.format("TEST %s:%s, %s", seg_ovrd.syntax(peState), op1.syntax(peState), op2.syntax(peState));
  }

  @Override
  public String image(PEState peState) {
    PE pe = (PE) peState;

    // The literal 000 sits between mod and rm. The operand images come last, op1 first and then
    // op2.
    return String.format("001%s11011110111%s000%s%s%s", seg_ovrd.image(peState), pe.mod.access().load().toString(), pe.rm.access().load().toString(),
      op1.image(peState), op2.image(peState));
  }

  public void action(PEState peState) {
    PE pe = (PE) peState;

    // Segment base: segment register shifted left by 4 bits
    pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));

    // Both locations share the base-plus-offset address, and the second adds 1. With base 0x12340
    // and offset 0x0010, for example, the two locations are 0x12350 and 0x12351. Because op1 is
    // read twice, the two reads must see the same offset.
    new test_proc_word(new Immediate(Location.concat(pe.M.access(pe.base.access().load().add(op1.access(pe).load())),
      pe.M.access(pe.base.access().load().add(op1.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1))))), new Immediate(op2.access(pe)
        .load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe);
    // op1's action runs only after its offset has been read for both address computations.
    op1.execute(pe);

    // Adds 5, the largest increment among these operations.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 5)));
  }
}
