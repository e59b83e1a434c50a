/*
 * Models a 16-bit subtraction that takes a word from memory away from a 16-bit register and leaves
 * the result in that register. The memory word is found from a segment register plus an offset
 * operand. Info builds the operation from a named-argument map, and its "#root" shortcut Info_x86
 * wraps it in x86. action forms pe.base, reads the memory word, delegates to sub_proc_word and
 * copies pe.tmpw_res into the register; this method writes no memory.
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

public final class SUB_R16M16 extends Operation
{
  private static final class Info extends Operation.InfoAndRule
  {
    Info()
    {
      super
      (
          SUB_R16M16.class,
          "SUB_R16M16",
          new ArgumentDecls().add("seg_ovrd", RSEG16.INFO).add("op1", GPR16.INFO).add("op2", MOFFS.INFO),
          new Shortcuts()
            .addShortcut(new Info_x86(), new String[]{"#root"})
      );
    }
 
    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      // A mismatched map entry fails these casts with ClassCastException; op2 is held only as an
      // AddressingMode.
      final RSEG16 seg_ovrd = (RSEG16) SUB_R16M16.getArgument("seg_ovrd", args);
      final GPR16 op1 = (GPR16) SUB_R16M16.getArgument("op1", args);
      final AddressingMode op2 = (AddressingMode) SUB_R16M16.getArgument("op2", args);
      return new SUB_R16M16(seg_ovrd, op1, op2);
    }
  }
 
  private static final class Info_x86 extends Operation.InfoAndRule
  {
    Info_x86()
    {
      super
      (
          x86.class,
          "SUB_R16M16",
          new ArgumentDecls().add("seg_ovrd", RSEG16.INFO).add("op1", GPR16.INFO).add("op2", MOFFS.INFO)
      );
    }
 
    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16) SUB_R16M16.getArgument("seg_ovrd", args);
      final GPR16 op1 = (GPR16) SUB_R16M16.getArgument("op1", args);
      final AddressingMode op2 = (AddressingMode) SUB_R16M16.getArgument("op2", args);
      return new x86(new SUB_R16M16(seg_ovrd, op1, op2));
    }
  }
 
  public static final Operation.IInfo INFO = new Info();
 
  public final RSEG16 seg_ovrd;
  public final GPR16 op1;
  public final AddressingMode op2;
 
  public SUB_R16M16(final RSEG16 seg_ovrd, final GPR16 op1, final AddressingMode op2)
  {
    // Checked only with JVM assertions enabled; here MOFFS validates op2, the memory operand.
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert GPR16.INFO.isSupported(op1);
    assert MOFFS.INFO.isSupported(op2);
    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(final PEState peState)
  {
    final PE pe = (PE) peState;
    return String.format
      ("SUB %s, %s:%s",
      op1.syntax(peState),
      seg_ovrd.syntax(peState),
      op2.syntax(peState));
  }
 
  @Override
  public String image(final PEState peState)
  {
    final PE pe = (PE) peState;
    // The layout matches the memory-destination word form except in two ways: the fixed bits
    // differ, and op2's image comes last. op1, the register, sits between pe.mod and pe.rm, and
    // mod and rm are read from PE state.
    return String.format
      ("001%s11000101011%s%s%s%s",
      seg_ovrd.image(peState),
      pe.mod.access().load().toString(),
      op1.image(peState),
      pe.rm.access().load().toString(),
      op2.image(peState));
  }
 
  public void action(final PEState peState)
  {
    final PE pe = (PE) peState;
    // Segment base address: segment register shifted left by 4
    pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
    // Adding a WORD zero keeps op1's value unchanged. The second immediate is the word built from
    // the bytes at base+offset and base+offset+1: segment 0x0100 gives base 0x01000, and offset
    // 0x0020 then reads 0x01020 and 0x01021.
    final Operation op1_op = new sub_proc_word(new Immediate(op1.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(Location.concat(pe.M.access(pe.base.access().load().add(op2.access(pe).load())), pe.M.access(pe.base.access().load().add(op2.access(pe).load()).add(Data.valueOf(TypeDefs.ADDR, 1))))));
    op1_op.execute(pe);
    // Only bits 0..15 of pe.tmpw_res reach the register.
    op1.access(pe).store(pe.tmpw_res.access().bitField(0, 15).load());
    // op2's own action runs after the register write.
    op2.execute(pe);
    // Adds 3 to the running instruction size.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
  }
}
