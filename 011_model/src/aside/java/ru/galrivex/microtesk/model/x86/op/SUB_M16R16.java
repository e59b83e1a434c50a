/*
 * Models a 16-bit subtraction whose destination is a word in memory and whose source is a 16-bit
 * register. The memory word is found from a segment register plus an offset operand. Info builds
 * the operation from a named-argument map, and its "#root" shortcut Info_x86 builds the same
 * operation wrapped in x86. action forms the address in pe.base, delegates the arithmetic to
 * sub_proc_word, stores the word left in pe.tmpw_res back to memory and grows pe.instr_size.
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

public final class SUB_M16R16 extends Operation
{
  private static final class Info extends Operation.InfoAndRule
  {
    Info()
    {
      super
      (
          SUB_M16R16.class,
          "SUB_M16R16",
          new ArgumentDecls().add("seg_ovrd", RSEG16.INFO).add("op1", MOFFS.INFO).add("op2", GPR16.INFO),
          new Shortcuts()
            .addShortcut(new Info_x86(), new String[]{"#root"})
      );
    }
 
    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      // A map entry of another type fails these casts with ClassCastException; op1 is held only as
      // an AddressingMode.
      final RSEG16 seg_ovrd = (RSEG16) SUB_M16R16.getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode) SUB_M16R16.getArgument("op1", args);
      final GPR16 op2 = (GPR16) SUB_M16R16.getArgument("op2", args);
      return new SUB_M16R16(seg_ovrd, op1, op2);
    }
  }
 
  private static final class Info_x86 extends Operation.InfoAndRule
  {
    Info_x86()
    {
      super
      (
          x86.class,
          "SUB_M16R16",
          new ArgumentDecls().add("seg_ovrd", RSEG16.INFO).add("op1", MOFFS.INFO).add("op2", GPR16.INFO)
      );
    }
 
    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16) SUB_M16R16.getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode) SUB_M16R16.getArgument("op1", args);
      final GPR16 op2 = (GPR16) SUB_M16R16.getArgument("op2", args);
      return new x86(new SUB_M16R16(seg_ovrd, op1, op2));
    }
  }
 
  public static final Operation.IInfo INFO = new Info();
 
  public final RSEG16 seg_ovrd;
  public final AddressingMode op1;
  public final GPR16 op2;
 
  public SUB_M16R16(final RSEG16 seg_ovrd, final AddressingMode op1, final GPR16 op2)
  {
    // Checked only when the JVM runs with assertions enabled.
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert MOFFS.INFO.isSupported(op1);
    assert GPR16.INFO.isSupported(op2);
    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(final PEState peState)
  {
    final PE pe = (PE) peState;
    return String.format
      ("SUB %s:%s, %s",
      seg_ovrd.syntax(peState),
      op1.syntax(peState),
      op2.syntax(peState));
  }
 
  @Override
  public String image(final PEState peState)
  {
    final PE pe = (PE) peState;
    // Bit order: fixed bits, segment image, fixed bits, pe.mod, op2, pe.rm, op1. The mod and rm
    // fields are read from PE state, not from the operands, so they reflect whatever was last
    // stored there.
    return String.format
      ("001%s11000101001%s%s%s%s",
      seg_ovrd.image(peState),
      pe.mod.access().load().toString(),
      op2.image(peState),
      pe.rm.access().load().toString(),
      op1.image(peState));
  }
 
  public void action(final PEState peState)
  {
    final PE pe = (PE) peState;
    // Segment base address: segment register shifted left by 4
    pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
    // Operand values are read before the subtraction runs. The destination word is built from the
    // bytes at base+offset and base+offset+1: segment 0x1234 gives base 0x12340, and offset 0x0010
    // then reads 0x12350 and 0x12351. Adding a WORD zero leaves op2's value unchanged.
    final Operation op1_op = new sub_proc_word(new Immediate(Location.concat(pe.M.access(pe.base.access().load().add(op1.access(pe).load())), pe.M.access(pe.base.access().load().add(op1.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1))))), new Immediate(op2.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0))));
    op1_op.execute(pe);
    // The two concatenations line up position for position, so the byte at base+offset receives
    // result bits 8..15 and the next byte receives bits 0..7.
    Location.concat(pe.M.access(pe.base.access().load().add(op1.access(pe).load())), pe.M.access(pe.base.access().load().add(op1.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1)))).store(Location.concat(pe.tmpw_res.access().bitField(8, 15), pe.tmpw_res.access().bitField(0, 7)).load());
    op1.execute(pe);
    // Each execution adds 3 to the running instruction size.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
