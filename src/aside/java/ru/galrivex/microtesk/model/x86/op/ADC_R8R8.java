/*
 * Models an 8-bit add-with-carry between two byte registers. Info builds the operation from the
 * named arguments op1 and op2, Info_x86 builds it wrapped in the x86 root, and syntax and image
 * render it. action folds the carry flag into op2, runs add_proc_byte, and writes the low byte of
 * tmpb_res back into op1.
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
import ru.galrivex.microtesk.model.x86.mode.R8;

/**
 * Adds addend1, addend2 and carry flag
 * 
 * @param op1 addend1
 * @param op2 addend2
 */
public final class ADC_R8R8 extends Operation
{
  public static final IInfo INFO = new Info();
  
  // BEGIN: ADC_R8R8 => Info
  private final static class Info extends InfoAndRule
  {
    Info()
    {
      super(
          ADC_R8R8.class,
          "ADC_R8R8",
          new ArgumentDecls()
            .add("op1", R8.INFO)
            .add("op2", R8.INFO),
          new Shortcuts()
            .addShortcut(new Info_x86(), "#root")
      );
    }

    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final R8 op1 = getArgument("op1", args);
      final R8 op2 = getArgument("op2", args);

      return new ADC_R8R8(op1,op2);
    }
  }
  // END: ADC_R8R8 => Info

  // Shortcut that wraps the operation into the x86 root operation
  private final static class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super(
          x86.class,
          "ADC_R8R8",
          new ArgumentDecls()
            .add("op1", R8.INFO)
            .add("op2", R8.INFO)
      );
    }

    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final R8 op1 = getArgument("op1", args);
      final R8 op2 = getArgument("op2", args);

      return new x86(new ADC_R8R8(op1,op2));
    }
  }
  
  public final R8 op1;
  public final R8 op2;
  
  public ADC_R8R8(R8 op1, R8 op2)
  {
    // Both operands must be accepted by R8. Nothing prevents the same register from being passed
    // for both.
    assert(R8.INFO.isSupported(op1));
    assert(R8.INFO.isSupported(op2));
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
      // A fixed bit prefix is followed by the images of op1, then op2.
      return String.format("0001001011%s%s", op1.image(peState), op2.image(peState));
    }
  }

  public void action(PEState peState)
  {
    final PE pe__ = (PE)peState;

    {
      // The carry is zero-extended to BYTE to match op2's width. With op1 = 0xFE, op2 = 0x01 and
      // CF = 1, the addends are 0xFE and 0x02.
      new add_proc_byte(new Immediate(op1.access(pe__).load().add(Data.valueOf(Type.CARD(8), 0))), new Immediate(op2.access(pe__).load().add(Data.zeroExtend(TypeDefs.BYTE, pe__.CF.access().load())))).execute(pe__);
      // This must follow add_proc_byte, which is what fills tmpb_res. Bits 0 to 7 become op1.
      op1.access(pe__).store(pe__.tmpb_res.access().bitField(0,7).load());
      // Adds two to the running instr_size total.
      pe__.instr_size.access().store(pe__.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
      return;
    }
  }
}
