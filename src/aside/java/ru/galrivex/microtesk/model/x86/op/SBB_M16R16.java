/*
 * Models a 16-bit subtract-with-borrow whose destination is a memory word at segment:offset and
 * whose source is a 16-bit register. Info builds the bare operation and carries a "#root" shortcut
 * to Info_x86, whose create wraps the same operation in an x86 instance. action first sets pe.base
 * from the segment. It then hands the memory word and the register plus CF to sub_proc_word, and
 * writes tmpw_res back to the same two bytes. Finally it executes op1 and adds to instr_size,
 * while syntax and image render the operands as assembly text and as a bit string.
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

public final class SBB_M16R16 extends Operation
{
  /**
   * Registry entry keyed by this class; create looks up each argument by its declared name and
   * casts it, so an argument of another type fails with ClassCastException.
   */
  private final static class Info extends Operation.InfoAndRule
  {
    Info()
    {
      
super(SBB_M16R16.class,
"SBB_M16R16",
new ArgumentDecls()
.add("seg_ovrd", RSEG16.INFO)
.add("op1", MOFFS.INFO)
.add("op2", GPR16.INFO),
new Operation.Shortcuts(
)
.addShortcut(new Info_x86(), new String[]{"#root"}));
      
    }
    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode)getArgument("op1", args);
      final GPR16 op2 = (GPR16)getArgument("op2", args);
      return new SBB_M16R16(
seg_ovrd,
op1,
op2);
    }
  }

  /**
   * Declares the same arguments as Info but registers under x86.class, so the operation can be
   * built as the root of an instruction.
   */
  private final static class Info_x86 extends Operation.InfoAndRule
  {
    Info_x86()
    {
      
super(x86.class,
"SBB_M16R16",
new ArgumentDecls()
.add("seg_ovrd", RSEG16.INFO)
.add("op1", MOFFS.INFO)
.add("op2", GPR16.INFO));
      
    }
    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      final AddressingMode op1 = (AddressingMode)getArgument("op1", args);
      final GPR16 op2 = (GPR16)getArgument("op2", args);
      return new x86(new SBB_M16R16(
seg_ovrd,
op1,
op2));
    }
  }

  public final static IInfo INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final AddressingMode op1;
  public final GPR16 op2;

  public SBB_M16R16(
RSEG16 seg_ovrd,
AddressingMode op1,
GPR16 op2)
  {
    // These checks run only when Java assertions are enabled; op1 is typed AddressingMode but must
    // be accepted by MOFFS.
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert MOFFS.INFO.isSupported(op1);
    assert GPR16.INFO.isSupported(op2);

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
    // mod and rm are read from PE state, not from the operands, so the image shows whatever those
    // fields hold when it is called. Field order is prefix bits with seg_ovrd, opcode bits, mod,
    // op2, rm, then op1's own bits.
    return String.format("001%s11000011001%s%s%s%s",
      seg_ovrd.image(peState),
pe.mod.access().load().toString(),
      op2.image(peState),
pe.rm.access().load().toString(),
      op1.image(peState));
  }

  public void action(
      PEState peState)
  {
    // pe.base is shared PE state and is set first, because every memory access below reads it back
    // instead of recomputing it.
    final PE pe = (PE)peState;
    // Base is the segment zero-extended to ADDR and shifted left 4, e.g. segment 0x1234 gives
    // 0x12340. The word is read as the bytes at base+op1 and base+op1+1. The second operand is op2
    // plus zero-extended CF, e.g. 0x0010 with CF=1 gives 0x0011.
    pe.base.access().store(
Data.zeroExtend(
  TypeDefs.ADDR,
                  seg_ovrd.access(pe).load()).
shiftLeft(
                  Data.valueOf(
                    TypeDefs.ADDR,
                    4)));
    (new sub_proc_word(
      new Immediate(
        Location.concat(
          pe.M.access(
pe.base.access().load().
add(op1.access(pe).load()))
          ,pe.M.access(
pe.base.access().load().
add(op1.access(pe).load()).
add(Data.valueOf(TypeDefs.ADDR,1)))))
      ,new Immediate(
op2.access(pe).load().
add(
  Data.zeroExtend(
    TypeDefs.WORD,
    pe.CF.access().load()
            ))))).execute(pe);
    // The write-back pairs the two concats by position, so bits 8-15 go to base+op1+1 and bits 0-7
    // to base+op1; e.g. result 0xABCD puts 0xAB at offset+1 and 0xCD at offset. tmpw_res is read
    // only after sub_proc_word has executed.
    ru.galrivex.microtesk.model.api.memory.Location.concat(
          pe.M.access(
pe.base.access().load().
add(op1.access(pe).load()).
add(Data.valueOf(TypeDefs.ADDR,1)))
          ,pe.M.access(
pe.base.access().load().
add(op1.access(pe).load())))
              .store(
Location.concat(
  pe.tmpw_res.access().bitField(8,15)
  ,pe.tmpw_res.access().bitField(0,7)).
load());
    // op1 is executed only after its offset has served both the read and the write.
    op1.execute(pe);
    // instr_size accumulates: 3 is added to the running value rather than stored over it.
    pe.instr_size.access().store(
pe.instr_size.access().load().
add(Data.valueOf(TypeDefs.SIZE,3)));
  }
}
