/*
 * Reads a memory word at a segment-relative offset and XORs it into a 16-bit register, the mirror
 * of the memory-destination form with operand roles swapped. Info builds instances from three
 * named arguments. action sets pe.base, runs xor_proc_word on the memory word and the register,
 * stores pe.tmpw_res into the register, then runs the offset operand's action; memory is only
 * read.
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
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

/**
 * Combines a 16-bit register with the memory word at segment base plus op2's offset. This action
 * writes the result to that register.
 */
public final class XOR_R16M16 extends Operation {

  public static final IInfo INFO = new Info();

  private static final class Info extends InfoAndRule {
    Info() {
      super(XOR_R16M16.class, "XOR_R16M16",
                new ArgumentDecls()
          .add("seg_ovrd", RSEG16.INFO)
          .add("op1", GPR16.INFO)
          .add("op2", MOFFS.INFO)
      );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      // Each cast throws ClassCastException if the map holds another type under that name.
      final RSEG16 seg_ovrd = (RSEG16) getArgument("seg_ovrd", args);
      final GPR16 op1 = (GPR16) getArgument("op1", args);
      final AddressingMode op2 = (AddressingMode) getArgument("op2", args);

      return new XOR_R16M16(seg_ovrd, op1, op2);
    }
  }

  public final RSEG16 seg_ovrd;
  public final GPR16 op1;
  public final AddressingMode op2;

  public XOR_R16M16(final RSEG16 seg_ovrd, final GPR16 op1, final AddressingMode op2) {
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert GPR16.INFO.isSupported(op1);
    // Assertions are checked only with assertions enabled; op2 is held as AddressingMode but must
    // be accepted by MOFFS.
    assert MOFFS.INFO.isSupported(op2);

    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(final PEState peState) {
    final PE pe = (PE) peState;

    // Text puts the register first and the segment:offset pair second, the reverse of the
    // memory-destination form.
    return String.format("XOR %s, %s:%s", op1.syntax(peState), seg_ovrd.syntax(peState), op2.syntax(peState));
  }

  @Override
  public String image(final PEState peState) {
    final PE pe = (PE) peState;

    // Here the register image sits between mod and rm, and the offset image comes last; mod and rm
    // are read from PE state, not set by this class.
    return String.format("001%s11000110011%s%s%s%s", seg_ovrd.image(peState), pe.mod.access().load().toString(), op1.image(peState), pe.rm.access().load().toString(), op2.image(peState));
  }

  public void action(final PEState peState) {
    final PE pe = (PE) peState;

    // Base is the segment zero-extended and shifted left by 4: segment 0x0100 gives base 0x1000,
    // and offset 0x0010 then reads 0x1010 and 0x1011.
    pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
    // The two consecutive bytes are passed together as one Immediate, and the register value is
    // loaded before the procedure runs, so the register is read before it is overwritten.
    new xor_proc_word(new Immediate(Location.concat(new Location[] {pe.M.access(pe.base.access().load().add(op2.access(pe).load())), pe.M.access(pe.base.access().load().add(op2.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1)))})), new Immediate(op1.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe);
    // The result is written back to the destination register op1.
    op1.access(pe).store(pe.tmpw_res.access().bitField(0, 15).load());
    // The offset operand's action runs after the register write, once the address is no longer
    // needed.
    op2.execute(pe);
    // The size is added to the current instr_size, so any amount added by op2.execute is kept.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
