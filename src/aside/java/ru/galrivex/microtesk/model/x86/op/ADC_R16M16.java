/*
 * Models a 16-bit add-with-carry of a general register and a word in memory, addressed as a
 * segment-derived base plus an offset mode. Info describes the operation and builds it from a
 * name-to-argument map, and Info_x86 builds the same operation wrapped in the x86 root. An
 * instance renders assembly text through syntax and a bit string through image. It executes
 * through action, which hands the addition to add_proc_word and stores the result in op1.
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

/**
 * Adds addend1, addend2 and carry flag
 * 
 * @param seg_ovrd segment override
 * @param op1 addend1
 * @param op2 addend2
 */
public final class ADC_R16M16 extends Operation
{
  /**
   * Single shared descriptor through which callers look up this operation and create it by
   * argument name.
   */
  public static final IInfo INFO = new Info();
  
  // BEGIN: ADC_R16M16 => Info
  private final static class Info extends InfoAndRule
  {
    Info()
    {
      super(
          ADC_R16M16.class,
          "ADC_R16M16",
          new ArgumentDecls()
            .add("seg_ovrd", RSEG16.INFO)
            .add("op1", GPR16.INFO)
            .add("op2", MOFFS.INFO),
          new Shortcuts()
            .addShortcut(new Info_x86(), "#root")
      );
    }

    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
      final GPR16 op1 = getArgument("op1", args);
      final AddressingMode op2 = getArgument("op2", args);

      return new ADC_R16M16(seg_ovrd,op1,op2);
    }
  }
  // END: ADC_R16M16 => Info

  // Shortcut that wraps the operation into the x86 root operation
  private final static class Info_x86 extends InfoAndRule
  {
    Info_x86()
    {
      super(
          x86.class,
          "ADC_R16M16",
          new ArgumentDecls()
            .add("seg_ovrd", RSEG16.INFO)
            .add("op1", GPR16.INFO)
            .add("op2", MOFFS.INFO)
      );
    }

    @Override
    public Operation create(Map<String, Primitive> args)
    {
      final RSEG16 seg_ovrd = getArgument("seg_ovrd", args);
      final GPR16 op1 = getArgument("op1", args);
      final AddressingMode op2 = getArgument("op2", args);

      return new x86(new ADC_R16M16(seg_ovrd,op1,op2));
    }
  }
  
  public final RSEG16 seg_ovrd;
  public final GPR16 op1;
  public final AddressingMode op2;
  
  public ADC_R16M16(RSEG16 seg_ovrd, GPR16 op1, AddressingMode op2)
  {
    // Each argument must be accepted by its declared mode's INFO. op2 is typed only as
    // AddressingMode, so this assertion is what ties it to MOFFS.
    assert(RSEG16.INFO.isSupported(seg_ovrd));
    assert(GPR16.INFO.isSupported(op1));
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
      return String.format("ADC %s, %s:%s", op1.syntax(peState), seg_ovrd.syntax(peState), op2.syntax(peState));
    }
  }

  @Override
  public String image(PEState peState)
  {
    final PE pe__ = (PE)peState;

    {
      // mod and rm come from the current PE state, not from the arguments, so the image reflects
      // whatever those fields hold when this is called.
      return String.format("001%s11000010011%s%s%s%s", seg_ovrd.image(peState), pe__.mod.access().load().toString(), op1.image(peState), pe__.rm.access().load().toString(), op2.image(peState));
    }
  }

  public void action(PEState peState)
  {
    final PE pe__ = (PE)peState;

    {
      // The segment value is zero-extended to address width and shifted left by four. For example,
      // 0x1234 gives a base of 0x12340.
      pe__.base.access().store(Data.zeroExtend(TypeDefs.ADDR, seg_ovrd.access(pe__).load()).shiftLeft(Data.valueOf(TypeDefs.ADDR, 4)));
      // The first addend is op1 plus the carry flag widened to a word. The second joins the memory
      // bytes at base+offset and base+offset+1 into one 16-bit value.
      new add_proc_word(new Immediate(op1.access(pe__).load().add(Data.zeroExtend(TypeDefs.WORD, pe__.CF.access().load()))), new Immediate(Location.concat(pe__.M.access(pe__.base.access().load().add(op2.access(pe__).load())), pe__.M.access(pe__.base.access().load().add(op2.access(pe__).load()).add(Data.valueOf(TypeDefs.ADDR, 1)))))).execute(pe__);
      // add_proc_word leaves its result in tmpw_res, so this write-back must follow that call.
      // Only bits 0 to 15 go to op1.
      op1.access(pe__).store(pe__.tmpw_res.access().bitField(0,15).load());
      op2.execute(pe__);
      pe__.instr_size.access().store(pe__.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 3)));
      return;
    }
  }
}
