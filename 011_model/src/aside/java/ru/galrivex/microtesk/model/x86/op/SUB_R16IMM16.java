/*
 * Models a 16-bit subtraction of an immediate from a 16-bit register, with the result written back
 * to that register. Info builds it from a named-argument map, and its "#root" shortcut Info_x86
 * wraps the same operation in x86. action delegates the arithmetic to sub_proc_word and reads the
 * outcome from pe.tmpw_res.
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

public final class SUB_R16IMM16 extends Operation
{
  private static final class Info extends Operation.InfoAndRule
  {
    Info()
    {
      super
      (
          SUB_R16IMM16.class,
          "SUB_R16IMM16",
          new ArgumentDecls().add("op1", GPR16.INFO).add("op2", IMM16.INFO),
          new Shortcuts()
            .addShortcut(new Info_x86(), new String[]{"#root"})
      );
    }
 
    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      // The casts fail with ClassCastException if the map holds other primitive kinds under these
      // names.
      final GPR16 op1 = (GPR16) SUB_R16IMM16.getArgument("op1", args);
      final IMM16 op2 = (IMM16) SUB_R16IMM16.getArgument("op2", args);
      return new SUB_R16IMM16(op1, op2);
    }
  }
 
  private static final class Info_x86 extends Operation.InfoAndRule
  {
    Info_x86()
    {
      super
      (
          x86.class,
          "SUB_R16IMM16",
          new ArgumentDecls().add("op1", GPR16.INFO).add("op2", IMM16.INFO)
      );
    }
 
    @Override
    public Operation create(final Map<String, Primitive> args)
    {
      final GPR16 op1 = (GPR16) SUB_R16IMM16.getArgument("op1", args);
      final IMM16 op2 = (IMM16) SUB_R16IMM16.getArgument("op2", args);
      return new x86(new SUB_R16IMM16(op1, op2));
    }
  }
 
  public static final Operation.IInfo INFO = new Info();
 
  public final GPR16 op1;
  public final IMM16 op2;
 
  public SUB_R16IMM16(final GPR16 op1, final IMM16 op2)
  {
    assert GPR16.INFO.isSupported(op1);
    assert IMM16.INFO.isSupported(op2);
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(final PEState peState)
  {
    final PE pe = (PE) peState;
    return String.format
      ("SUB %s, %s",
      op1.syntax(peState),
      op2.syntax(peState));
  }
 
  @Override
  public String image(final PEState peState)
  {
    final PE pe = (PE) peState;
    // Only fixed bits, then op1's image, then op2's image; unlike the memory forms, no mod or rm
    // state is read.
    return String.format
      ("1000000111101%s%s",
      op1.image(peState),
      op2.image(peState));
  }
 
  public void action(final PEState peState)
  {
    final PE pe = (PE) peState;
    // Adding a WORD zero leaves each operand's value unchanged. Both operands are read before
    // sub_proc_word runs, so the register is read before it is overwritten below.
    final Operation op1_op = new sub_proc_word(new Immediate(op1.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(pe).load().add(Data.valueOf(TypeDefs.WORD, 0))));
    op1_op.execute(pe);
    // Only bits 0..15 of pe.tmpw_res go into the register.
    op1.access(pe).store(pe.tmpw_res.access().bitField(0, 15).load());
    // Adds 4 here, one more than the register-to-memory word form.
    pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 4)));
  }
}
