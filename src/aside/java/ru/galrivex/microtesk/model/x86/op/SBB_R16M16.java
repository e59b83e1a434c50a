/*
 * Models a 16-bit subtract-with-borrow whose destination is a 16-bit register and whose source is
 * a memory word at segment:offset. Unlike the other forms, CF is subtracted from the register
 * before the call rather than added to the source. For example, register 0x0010 with CF=1 and
 * memory word 0x0003 gives first operand 0x000F and difference 0x000C, the same as
 * 0x0010-(0x0003+1). The result goes back to the register, and memory is only read.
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

public final class SBB_R16M16 extends Operation
{
  /**
   * create casts each named argument; op2 is the memory offset here, so it is the AddressingMode
   * argument.
   */
  private final static class Info extends Operation.InfoAndRule
  {
    Info()
    {
      
super(SBB_R16M16.class,
"SBB_R16M16",
new ArgumentDecls()
.add("seg_ovrd", RSEG16.INFO)
.add("op1", GPR16.INFO)
.add("op2", MOFFS.INFO),
new Operation.Shortcuts(
)
.addShortcut(new Info_x86(), new String[]{"#root"}));
      
    }
    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      final GPR16 op1 = (GPR16)getArgument("op1", args);
      final AddressingMode op2 = (AddressingMode)getArgument("op2", args);
      return new SBB_R16M16(
seg_ovrd,
op1,
op2);
    }
  }

  /**
   * Same argument list registered under x86.class; created operations are wrapped in x86.
   */
  private final static class Info_x86 extends Operation.InfoAndRule
  {
    Info_x86()
    {
      
super(x86.class,
"SBB_R16M16",
new ArgumentDecls()
.add("seg_ovrd", RSEG16.INFO)
.add("op1", GPR16.INFO)
.add("op2", MOFFS.INFO));
      
    }
    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      final GPR16 op1 = (GPR16)getArgument("op1", args);
      final AddressingMode op2 = (AddressingMode)getArgument("op2", args);
      return new x86(new SBB_R16M16(
seg_ovrd,
op1,
op2));
    }
  }

  public final static IInfo INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final GPR16 op1;
  public final AddressingMode op2;

  public SBB_R16M16(
RSEG16 seg_ovrd,
GPR16 op1,
AddressingMode op2)
  {
    // Enforced only with Java assertions enabled; op2 must be a MOFFS mode.
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert GPR16.INFO.isSupported(op1);
    assert MOFFS.INFO.isSupported(op2);

    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(
      PEState peState)
  {
    final PE pe = (PE)peState;
    // The register is printed first, followed by the segment and the offset.
    return String.format("SBB %s, %s:%s",
      op1.syntax(peState),
      seg_ovrd.syntax(peState),
      op2.syntax(peState));
  }

  @Override
  public String image(
      PEState peState)
  {
    final PE pe = (PE)peState;
    // Field order is prefix bits with seg_ovrd, opcode bits, mod from PE state, op1, rm from PE
    // state, then op2's bits.
    return String.format("001%s11000011011%s%s%s%s",
      seg_ovrd.image(peState),
pe.mod.access().load().toString(),
      op1.image(peState),
pe.rm.access().load().toString(),
      op2.image(peState));
  }

  public void action(
      PEState peState)
  {
    // pe.base must be set before the memory word is read through it.
    final PE pe = (PE)peState;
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
        op1.access(pe).load().
subtract(
  Data.zeroExtend(
    TypeDefs.WORD,
    pe.CF.access().load()
            )))
      ,new Immediate(
        Location.concat(
          pe.M.access(
pe.base.access().load().
add(op2.access(pe).load()))
          ,pe.M.access(
pe.base.access().load().
add(op2.access(pe).load()).
add(Data.valueOf(TypeDefs.ADDR,1)))))))
    .execute(pe);
    // Only the register is written back, taking the full 16 bits of tmpw_res; the memory word is
    // left unchanged.
    op1.access(pe).store(
pe.tmpw_res.access().bitField(0,15).
load());
    // op2 is executed after the register has received the result.
    op2.execute(pe);
    // Adds 3 to the running instr_size.
    pe.instr_size.access().store(
pe.instr_size.access().load().
add(Data.valueOf(TypeDefs.SIZE,3)));
  }
}
