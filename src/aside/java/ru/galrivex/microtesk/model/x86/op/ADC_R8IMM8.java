/*
 * Models an 8-bit add-with-carry of a byte register and an 8-bit immediate. The carry flag is
 * folded into the immediate, add_proc_byte performs the sum, and the low eight bits of tmpb_res
 * are stored back into op1. Info constructs the bare operation from named arguments, and Info_x86
 * constructs the same one wrapped in the x86 root. syntax and image render it as text and as a bit
 * string.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.IMM8;
import ru.galrivex.microtesk.model.x86.mode.R8;

/**
 * Adds addend1, addend2 and carry flag
 * 
 * @param op1 addend1
 * @param op2 addend2
 */
public final class ADC_R8IMM8 extends Operation
{
  public static final IInfo INFO = new Info();
  
  // BEGIN: ADC_R8IMM8 => Info
  private final static class Info extends InfoAndRule
  {
    Info()
    {
      super(
          ADC_R8IMM8.class,
          "ADC_R8IMM8",
          new ArgumentDecls()
            .add("op1", R8.INFO)
            .add("op2", IMM8.INFO),
          new Shortcuts()
            .addShortcut(new Info_x86(), "#root")
      );
    }

    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final R8 op1 = getArgument("op1", args);
      final IMM8 op2 = getArgument("op2", args);

      return new ADC_R8IMM8(op1,op2);
    }
  }
  // END: ADC_R8IMM8 => Info

  // Shortcut that wraps the operation into the x86 root operation
  private final static class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super(
          x86.class,
          "ADC_R8IMM8",
          new ArgumentDecls()
            .add("op1", R8.INFO)
            .add("op2", IMM8.INFO)
      );
    }

    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final R8 op1 = getArgument("op1", args);
      final IMM8 op2 = getArgument("op2", args);

      return new x86(new ADC_R8IMM8(op1,op2));
    }
  }
  
  public final R8 op1;
  public final IMM8 op2;
  
  public ADC_R8IMM8(R8 op1, IMM8 op2)
  {
    // The assertions check that each operand is accepted by its declared mode: R8 for the
    // destination and IMM8 for the source.
    assert(R8.INFO.isSupported(op1));
    assert(IMM8.INFO.isSupported(op2));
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
      // A fixed bit prefix is followed by the register image, then the immediate's image.
      return String.format("1000000011010%s%s", op1.image(peState), op2.image(peState));
    }
  }

  public void action(PEState peState)
  {
    final PE pe__ = (PE)peState;

    {
      // The first addend is op1 plus a zero of CARD(8). The second is the immediate plus the carry
      // widened to BYTE; for example, 0x7F with CF = 1 gives 0x80.
      new add_proc_byte(new Immediate(op1.access(pe__).load().add(Data.valueOf(Type.CARD(8), 0))), new Immediate(op2.access(pe__).load().add(Data.zeroExtend(TypeDefs.BYTE, pe__.CF.access().load())))).execute(pe__);
      // tmpb_res is filled by add_proc_byte, so this store must come after that call.
      op1.access(pe__).store(pe__.tmpb_res.access().bitField(0,7).load());
      // Adds three to the running instr_size total.
      pe__.instr_size.access().store(pe__.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
      return;
    }
  }
}
