/*
 * Models an 8-bit add-with-carry of a byte register and a byte in memory, where the address is a
 * segment-derived base plus an offset addressing mode. Info builds the bare operation from named
 * arguments, and Info_x86 wraps it in the x86 root. action first writes the shared base field and
 * reads memory through it. It then hands both addends to add_proc_byte and stores the low byte of
 * tmpb_res into op1.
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

/**
 * Adds addend1, addend2 and carry flag
 * 
 * @param seg_ovrd segment override
 * @param op1 addend1
 * @param op2 addend2
 */
public final class ADC_R8M8 extends Operation
{
  public static final IInfo INFO = new Info();
  
  // BEGIN: ADC_R8M8 => Info
  private final static class Info extends InfoAndRule
  {
    Info()
    {
      super(
          ADC_R8M8.class,
          "ADC_R8M8",
          new ArgumentDecls()
            .add("seg_ovrd", RSEG16.INFO)
            .add("op1", R8.INFO)
            .add("op2", MOFFS.INFO),
          new Shortcuts()
            .addShortcut(new Info_x86(), "#root")
      );
    }

    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
      final R8 op1 = getArgument("op1", args);
      final AddressingMode op2 = getArgument("op2", args);

      return new ADC_R8M8(seg_ovrd,op1,op2);
    }
  }
  // END: ADC_R8M8 => Info

  // Shortcut that wraps the operation into the x86 root operation
  private final static class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super(
          x86.class,
          "ADC_R8M8",
          new ArgumentDecls()
            .add("seg_ovrd", RSEG16.INFO)
            .add("op1", R8.INFO)
            .add("op2", MOFFS.INFO)
      );
    }

    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
      final R8 op1 = getArgument("op1", args);
      final AddressingMode op2 = getArgument("op2", args);

      return new x86(new ADC_R8M8(seg_ovrd,op1,op2));
    }
  }
  
  public final RSEG16 seg_ovrd;
  public final R8 op1;
  public final AddressingMode op2;
  
  public ADC_R8M8(RSEG16 seg_ovrd, R8 op1, AddressingMode op2)
  {
    // op2 is declared as any AddressingMode, but this assertion requires MOFFS to accept it.
    assert(RSEG16.INFO.isSupported(seg_ovrd));
    assert(R8.INFO.isSupported(op1));
    assert(MOFFS.INFO.isSupported(op2));
    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(PEState peState)
  {
    final PE pe__ = (PE)peState;

    {
      // Printed as the destination register, then segment:offset.
      return String.format("ADC %s, %s:%s", op1.syntax(peState), seg_ovrd.syntax(peState), op2.syntax(peState));
    }
  }

  @Override
  public String image(PEState peState)
  {
    final PE pe__ = (PE)peState;

    {
      // Besides the operand images, the current mod and rm values in PE state are spliced into the
      // bit string, so the output depends on them at call time.
      return String.format("001%s11000010010%s%s%s%s", seg_ovrd.image(peState), pe__.mod.access().load().toString(), op1.image(peState), pe__.rm.access().load().toString(), op2.image(peState));
    }
  }

  public void action(PEState peState)
  {
    final PE pe__ = (PE)peState;

    {
      // base must be written before the memory read on the next line, which adds it to the offset.
      // A segment of 0x2000 yields a base of 0x20000.
      pe__.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe__).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
      // The carry, widened to BYTE, is added to op1. The second addend is the single byte at base
      // plus offset.
      new add_proc_byte(new Immediate(op1.access(pe__).load().add(Data.zeroExtend(TypeDefs.BYTE, pe__.CF.access().load()))), new Immediate(pe__.M.access(pe__.base.access().load().add(op2.access(pe__).load())))).execute(pe__);
      op1.access(pe__).store(pe__.tmpb_res.access().bitField(0,7).load());
      // The addressing mode's own action runs only after the result has been written to op1.
      op2.execute(pe__);
      pe__.instr_size.access().store(pe__.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
      return;
    }
  }
}
