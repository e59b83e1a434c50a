/*
 * Models a 16-bit subtract-with-borrow between a register and a 16-bit immediate, with no segment
 * or memory involved. Info and Info_x86 register it, the latter wrapping it in x86. action passes
 * the register value and the immediate plus CF to sub_proc_word, stores tmpw_res into the
 * register, and adds 4 to instr_size.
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
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.IMM16;

public final class SBB_R16IMM16 extends Operation
{
  /**
   * create casts op1 to GPR16 and op2 to IMM16; there is no segment argument in this form.
   */
  private final static class Info extends Operation.InfoAndRule
  {
    Info()
    {
      
super(SBB_R16IMM16.class,
"SBB_R16IMM16",
new ArgumentDecls()
.add("op1", GPR16.INFO)
.add("op2", IMM16.INFO),
new Operation.Shortcuts(
)
.addShortcut(new Info_x86(), new String[]{"#root"}));
      
    }
    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final GPR16 op1 = (GPR16)getArgument("op1", args);
      final IMM16 op2 = (IMM16)getArgument("op2", args);
      return new SBB_R16IMM16(
op1,
op2);
    }
  }

  /**
   * Same two arguments, registered under x86.class and wrapped in x86 on creation.
   */
  private final static class Info_x86 extends Operation.InfoAndRule
  {
    Info_x86()
    {
      
super(x86.class,
"SBB_R16IMM16",
new ArgumentDecls()
.add("op1", GPR16.INFO)
.add("op2", IMM16.INFO));
      
    }
    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final GPR16 op1 = (GPR16)getArgument("op1", args);
      final IMM16 op2 = (IMM16)getArgument("op2", args);
      return new x86(new SBB_R16IMM16(
op1,
op2));
    }
  }

  public final static IInfo INFO = new Info();

  public final GPR16 op1;
  public final IMM16 op2;

  public SBB_R16IMM16(
GPR16 op1,
IMM16 op2)
  {
    // Checked only when Java assertions are enabled.
    assert GPR16.INFO.isSupported(op1);
    assert IMM16.INFO.isSupported(op2);

    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(
      PEState peState)
  {
    final PE pe = (PE)peState;
    return String.format("SBB %s, %s",
      op1.syntax(peState),
      op2.syntax(peState));
  }

  @Override
  public String image(
      PEState peState)
  {
    final PE pe = (PE)peState;
    // Unlike the memory forms, nothing is read from PE state: the image is a literal followed by
    // op1's bits and then op2's bits.
    return String.format("1000000111011%s%s",
      op1.image(peState),
      op2.image(peState));
  }

  public void action(
      PEState peState)
  {
    // Both operands are loaded before op1 is overwritten, so the subtraction sees the register's
    // old value.
    final PE pe = (PE)peState;
    (new sub_proc_word(
      new Immediate(
        op1.access(pe).load().
add(Data.valueOf(TypeDefs.WORD,0)))
      ,new Immediate(
op2.access(pe).load().
add(
  Data.zeroExtend(
    TypeDefs.WORD,
    pe.CF.access().load()
            ))))).execute(pe);
    // Stores bits 0-15 of tmpw_res, which is the full WORD width of op1. The second operand was
    // the immediate plus CF, e.g. 0x0100 with CF=1 gives 0x0101.
    op1.access(pe).store(
pe.tmpw_res.access().bitField(0,15).
load());
    // No operand is executed here; after the write-back only instr_size changes, growing by 4.
    pe.instr_size.access().store(
pe.instr_size.access().load().
add(Data.valueOf(TypeDefs.SIZE,4)));
  }
}
