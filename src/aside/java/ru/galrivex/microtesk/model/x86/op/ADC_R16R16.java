/*
 * Models a 16-bit add-with-carry of two general registers. The carry flag is folded into op2, the
 * sum goes through add_proc_word, and the low 16 bits of its tmpw_res result are written back to
 * op1. Info builds the bare operation from named arguments, and Info_x86 builds it wrapped in the
 * x86 root. syntax and image render the assembly text and bit encoding from the operands.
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

/**
 * Adds addend1, addend2 and carry flag
 * 
 * @param op1 addend1
 * @param op2 addend2
 */
public final class ADC_R16R16 extends Operation
{
  public static final IInfo INFO = new Info();
  
  // BEGIN: ADC_R16R16 => Info
  private final static class Info extends InfoAndRule
  {
    Info()
    {
      super(
          ADC_R16R16.class,
          "ADC_R16R16",
          new ArgumentDecls()
            .add("op1", GPR16.INFO)
            .add("op2", GPR16.INFO),
          new Shortcuts()
            .addShortcut(new Info_x86(), "#root")
      );
    }

    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final GPR16 op1 = getArgument("op1", args);
      final GPR16 op2 = getArgument("op2", args);

      return new ADC_R16R16(op1,op2);
    }
  }
  // END: ADC_R16R16 => Info

  // Shortcut that wraps the operation into the x86 root operation
  private final static class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super(
          x86.class,
          "ADC_R16R16",
          new ArgumentDecls()
            .add("op1", GPR16.INFO)
            .add("op2", GPR16.INFO)
      );
    }

    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final GPR16 op1 = getArgument("op1", args);
      final GPR16 op2 = getArgument("op2", args);

      // This is the wrapped form registered under "#root", with the same argument names and modes
      // as Info.
      return new x86(new ADC_R16R16(op1,op2));
    }
  }
  
  public final GPR16 op1;
  public final GPR16 op2;
  
  public ADC_R16R16(GPR16 op1, GPR16 op2)
  {
    assert(GPR16.INFO.isSupported(op1));
    assert(GPR16.INFO.isSupported(op2));
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(PEState peState)
  {
    final PE pe__ = (PE)peState;

    {
      return String.format("ADC %s, %s", op1.syntax(peState), op2.syntax(peState));
    }
  }

  @Override
  public String image(PEState peState)
  {
    final PE pe__ = (PE)peState;

    {
      // A fixed bit prefix is followed by the two register images, op1's image first.
      return String.format("0001001111%s%s", op1.image(peState), op2.image(peState));
    }
  }

  public void action(PEState peState)
  {
    final PE pe__ = (PE)peState;

    {
      // The carry is zero-extended to a word before the add so both sides share a width. With op2
      // = 0x0010 and CF = 1, the second addend is 0x0011.
      new add_proc_word(new Immediate(op1.access(pe__).load().add(Data.valueOf(TypeDefs.WORD, 0))), new Immediate(op2.access(pe__).load().add(Data.zeroExtend(TypeDefs.WORD, pe__.CF.access().load())))).execute(pe__);
      // tmpw_res is read only after add_proc_word has run, since that call is what fills it.
      op1.access(pe__).store(pe__.tmpw_res.access().bitField(0,15).load());
      // Adds two to the running instr_size total.
      pe__.instr_size.access().store(pe__.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
      return;
    }
  }
}
