/*
 * Models an 8-bit subtraction of an immediate from a byte in memory, with the result written back
 * to that byte. The byte is found from a segment register plus an offset operand. Info builds the
 * operation from a named-argument map, and its "#root" shortcut Info_x86 wraps it in x86. action
 * forms pe.base, delegates to sub_proc_byte and stores the low byte of pe.tmpb_res at the same
 * address.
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
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class SUB_M8IMM8 extends Operation
{
  private static final class Info extends Operation.InfoAndRule
  {
    Info()
    {
      super
      (
          SUB_M8IMM8.class,
          "SUB_M8IMM8",
          new ArgumentDecls().add("seg_ovrd", RSEG16.INFO).add("op1", MOFFS.INFO).add("op2", IMM8.INFO),
          new Shortcuts()
            .addShortcut(new Info_x86(), new String[]{"#root"})
      );
    }
 
    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      // A mismatched map entry fails these casts with ClassCastException; op1 is held only as an
      // AddressingMode.
      final RSEG16 seg_ovrd = (RSEG16) SUB_M8IMM8.getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode) SUB_M8IMM8.getArgument("op1", args);
      final IMM8 op2 = (IMM8) SUB_M8IMM8.getArgument("op2", args);
      return new SUB_M8IMM8(seg_ovrd, op1, op2);
    }
  }
 
  private static final class Info_x86 extends Operation.InfoAndRule
  {
    Info_x86()
    {
      super
      (
          x86.class,
          "SUB_M8IMM8",
          new ArgumentDecls().add("seg_ovrd", RSEG16.INFO).add("op1", MOFFS.INFO).add("op2", IMM8.INFO)
      );
    }
 
    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16) SUB_M8IMM8.getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode) SUB_M8IMM8.getArgument("op1", args);
      final IMM8 op2 = (IMM8) SUB_M8IMM8.getArgument("op2", args);
      return new x86(new SUB_M8IMM8(seg_ovrd, op1, op2));
    }
  }
 
  public static final Operation.IInfo INFO = new Info();
 
  public final RSEG16 seg_ovrd;
  public final AddressingMode op1;
  public final IMM8 op2;
 
  public SUB_M8IMM8(final RSEG16 seg_ovrd, final AddressingMode op1, final IMM8 op2)
  {
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert MOFFS.INFO.isSupported(op1);
    assert IMM8.INFO.isSupported(op2);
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
    // Bit order: fixed bits, segment image, fixed bits, pe.mod, a fixed three-bit field, pe.rm,
    // op1, and the immediate op2 last. The fixed three-bit field sits where the register forms put
    // a register image.
    return String.format
      ("001%s11010000000%s101%s%s%s",
      seg_ovrd.image(peState),
      pe.mod.access().load().toString(),
      pe.rm.access().load().toString(),
      op1.image(peState),
      op2.image(peState));
  }
 
  public void action(final PEState peState)
  {
    final PE pe = (PE) peState;
    // Segment base address: segment register shifted left by 4
    pe.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
    // One byte is read at base+offset: segment 0x2000 gives base 0x20000, and offset 0x0005 then
    // reads 0x20005. Adding a BYTE zero leaves the immediate's value unchanged.
    final Operation op1_op = new sub_proc_byte(new Immediate(pe.M.access(pe.base.access().load().add(op1.access(pe).load()))), new Immediate(op2.access(pe).load().add(Data.valueOf(TypeDefs.BYTE, 0))));
    op1_op.execute(pe);
    // The address is recomputed from pe.base as stored above. Only bits 0..7 of pe.tmpb_res are
    // written, so exactly one byte is written here.
    pe.M.access(pe.base.access().load().add(op1.access(pe).load())).store(pe.tmpb_res.access().bitField(0, 7).load());
    // op1's own action runs after the memory write.
    op1.execute(pe);
    // Adds 4 to the running instruction size, against 3 for the register-source byte form.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 4)));
  }
}
