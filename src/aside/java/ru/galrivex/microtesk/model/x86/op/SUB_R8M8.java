/*
 * Models an 8-bit subtraction of a memory byte from a register, where the memory operand is
 * addressed through a segment override. The action computes a segment base from seg_ovrd and adds
 * op2's offset to it. It reads M at that address and passes the register and memory values to
 * sub_proc_byte. The low byte of tmpb_res goes back into op1, then op2's own action runs and
 * instr_size grows by 3. The text form is "SUB op1, seg:op2", and the bit image also embeds the
 * current mod and rm values.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class SUB_R8M8 extends Operation {
  private static final class Info extends InfoAndRule {
    Info() {
      super(SUB_R8M8.class, "SUB_R8M8",
        new ArgumentDecls().add("seg_ovrd", ru.galrivex.microtesk.model.x86.mode.RSEG16.INFO).add(
          "op1", ru.galrivex.microtesk.model.x86.mode.R8.INFO).add("op2",
          ru.galrivex.microtesk.model.x86.mode.MOFFS.INFO), new Shortcuts()
          .addShortcut(new Info_x86(), new String[] {"#root"}));
    }

    @Override
    public Operation create(Map<String, Primitive> args) {
      final ru.galrivex.microtesk.model.x86.mode.RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
      final ru.galrivex.microtesk.model.x86.mode.R8 op1 = getArgument("op1", args);
      // op2 is held as a plain AddressingMode rather than a MOFFS type, although it is declared
      // and checked as MOFFS.
      final AddressingMode op2 = getArgument("op2", args);
      return new SUB_R8M8(seg_ovrd, op1, op2);
    }
  }

  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(x86.class, "SUB_R8M8", new ArgumentDecls().add("seg_ovrd",
        ru.galrivex.microtesk.model.x86.mode.RSEG16.INFO).add("op1",
        ru.galrivex.microtesk.model.x86.mode.R8.INFO).add("op2",
        ru.galrivex.microtesk.model.x86.mode.MOFFS.INFO));
    }

    @Override
    public Operation create(Map<String, Primitive> args) {
      final ru.galrivex.microtesk.model.x86.mode.RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
      final ru.galrivex.microtesk.model.x86.mode.R8 op1 = getArgument("op1", args);
      final AddressingMode op2 = getArgument("op2", args);
      return new x86(new SUB_R8M8(seg_ovrd, op1, op2));
    }
  }

  public static final IInfo INFO = new Info();

  public final ru.galrivex.microtesk.model.x86.mode.RSEG16 seg_ovrd;
  public final ru.galrivex.microtesk.model.x86.mode.R8 op1;
  public final AddressingMode op2;

  public SUB_R8M8(ru.galrivex.microtesk.model.x86.mode.RSEG16 seg_ovrd,
      ru.galrivex.microtesk.model.x86.mode.R8 op1, AddressingMode op2) {
    assert ru.galrivex.microtesk.model.x86.mode.RSEG16.INFO.isSupported(seg_ovrd);
    assert ru.galrivex.microtesk.model.x86.mode.R8.INFO.isSupported(op1);
    // The memory operand must be a MOFFS mode, so any other addressing mode fails here when
    // assertions are enabled.
    assert ru.galrivex.microtesk.model.x86.mode.MOFFS.INFO.isSupported(op2);
    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(PEState peState) {
    PE pe = (PE) peState;

    // The segment and offset are joined with a colon to mirror the segment:offset form used in
    // action.
    return String.format("SUB %s, %s:%s", op1.syntax(peState), seg_ovrd.syntax(peState), op2
      .syntax(peState));
  }

  @Override
  public String image(PEState peState) {
    PE pe = (PE) peState;

    // The values of mod and rm are read from the PE state when image is called, so the same
    // operation can produce different bit strings if those fields change in between.
    return String.format("001%s11000101010%s%s%s%s", seg_ovrd.image(peState), pe.mod.access()
      .load().toString(), op1.image(peState), pe.rm.access().load().toString(), op2
      .image(peState));
  }

  public void action(PEState peState) {
    PE pe = (PE) peState;

    // Segment base: segment register shifted left by 4 bits
    pe.base.access().store(
      Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));

    // The operand address is the base stored just above plus op2's value. For example, segment
    // 0x1234 gives base 0x12340, and an offset of 0x0010 then reads address 0x12350. The base must
    // be stored before this line reads it.
    new sub_proc_byte(
      new Immediate(op1.access(pe).load().add(Data.valueOf(Type.CARD(8), 0))), new Immediate(pe.M.access(
        pe.base.access().load().add(op2.access(pe).load())))).execute(pe);
    // The result goes to the register operand only, so the memory byte is never written.
    op1.access(pe).store(pe.tmpb_res.access().bitField(0, 7).load());
    // op2's own action runs after its value has already been read and used, so it cannot change
    // this instruction's result.
    op2.execute(pe);

    // Adds 3 to the instruction size counter.
    pe.instr_size.access().store(
      pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
