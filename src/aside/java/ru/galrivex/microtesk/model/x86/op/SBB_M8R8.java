/*
 * Models an 8-bit subtract-with-borrow whose destination is a memory byte at segment:offset and
 * whose source is an 8-bit register. Info and Info_x86 register it twice, the latter wrapping the
 * operation in x86 and reached through the "#root" shortcut. action stores the base address in
 * pe.base and runs sub_proc_byte on the memory byte and the register plus CF. It then writes bits
 * 0-7 of tmpb_res back to that byte, executes op1, and adds 3 to instr_size.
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
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.R8;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class SBB_M8R8 extends Operation
{
  /**
   * create casts each named argument to its declared mode; a mismatched argument raises
   * ClassCastException.
   */
  private final static class Info extends Operation.InfoAndRule
  {
    Info()
    {
      
super(SBB_M8R8.class,
"SBB_M8R8",
new ArgumentDecls()
.add("seg_ovrd", RSEG16.INFO)
.add("op1", MOFFS.INFO)
.add("op2", R8.INFO),
new Operation.Shortcuts(
)
.addShortcut(new Info_x86(), new String[]{"#root"}));
      
    }
    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode)getArgument("op1", args);
      final R8 op2 = (R8)getArgument("op2", args);
      return new SBB_M8R8(
seg_ovrd,
op1,
op2);
    }
  }

  /**
   * Registers the same argument list under x86.class and wraps the created operation in x86.
   */
  private final static class Info_x86 extends Operation.InfoAndRule
  {
    Info_x86()
    {
      
super(x86.class,
"SBB_M8R8",
new ArgumentDecls()
.add("seg_ovrd", RSEG16.INFO)
.add("op1", MOFFS.INFO)
.add("op2", R8.INFO));
      
    }
    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode)getArgument("op1", args);
      final R8 op2 = (R8)getArgument("op2", args);
      return new x86(new SBB_M8R8(
seg_ovrd,
op1,
op2));
    }
  }

  public final static IInfo INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final AddressingMode op1;
  public final R8 op2;

  public SBB_M8R8(
RSEG16 seg_ovrd,
AddressingMode op1,
R8 op2)
  {
    // Checked only under enabled Java assertions; op1 must be accepted by MOFFS.
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert MOFFS.INFO.isSupported(op1);
    assert R8.INFO.isSupported(op2);

    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(
      PEState peState)
  {
    final PE pe = (PE)peState;
    return String.format("SBB %s:%s, %s",
      seg_ovrd.syntax(peState),
      op1.syntax(peState),
      op2.syntax(peState));
  }

  @Override
  public String image(
      PEState peState)
  {
    final PE pe = (PE)peState;
    // Field order is prefix bits with seg_ovrd, opcode bits, mod from PE state, op2, rm from PE
    // state, then op1's bits. The mod and rm fields therefore depend on PE state at call time.
    return String.format("001%s11000011000%s%s%s%s",
      seg_ovrd.image(peState),
pe.mod.access().load().toString(),
      op2.image(peState),
pe.rm.access().load().toString(),
      op1.image(peState));
  }

  public void action(
      PEState peState)
  {
    // pe.base is written first because both memory accesses read it from PE state.
    final PE pe = (PE)peState;
    // Base is the segment shifted left 4, e.g. 0x2000 gives 0x20000. The second operand is the
    // register plus CF in BYTE width, e.g. 0x7F with CF=1 gives 0x80.
    pe.base.access().store(
Data.zeroExtend(
  TypeDefs.ADDR,
                  seg_ovrd.access(pe).load()).
shiftLeft(
                  Data.valueOf(
                    TypeDefs.ADDR,
                    4)));
    (new sub_proc_byte(
      new Immediate(
        pe.M.access(
pe.base.access().load().
add(op1.access(pe).load())))
      ,new Immediate(
op2.access(pe).load().
add(
  Data.zeroExtend(
    TypeDefs.BYTE,
    pe.CF.access().load()
            ))))).execute(pe);
    // The target address matches the one read for the subtraction, so the memory byte is updated
    // in place with the low 8 bits of tmpb_res.
    pe.M.access(
pe.base.access().load().
add(op1.access(pe).load()))
          .store(
pe.tmpb_res.access().bitField(0,7).
load());
    // op1 is executed last among the operand steps, after its offset has been used twice.
    op1.execute(pe);
    // Accumulates 3 into instr_size.
    pe.instr_size.access().store(
pe.instr_size.access().load().
add(Data.valueOf(TypeDefs.SIZE,3)));
  }
}
