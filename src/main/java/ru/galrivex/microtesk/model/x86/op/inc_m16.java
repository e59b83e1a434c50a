/*
 * Models an increment of a 16-bit value in memory. The address is the segment value shifted left
 * four bits plus the MOFFS offset, and the operand is the two bytes at that address and the next
 * one. The Info descriptors build the op on its own or, through the "#root" shortcut, already
 * wrapped in instruction. init sets mod and rm in the shared TempVars, and syntax, image and
 * action each call it first. action hands the loaded word to inc_proc_word, which puts the sum in
 * the shared tmpw_res and sets flags, and then writes tmpw_res back to the same two bytes.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

/**
 * Increments the 16-bit memory operand at seg_ovrd:op1.
 */
public final class inc_m16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "inc_m16", inc_m16.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);

      // Registers the wrapping descriptor under "#root", so the same two arguments can also
      // produce this op already inside an instruction.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      IsaPrimitive op1 = getArgument("op1", args);
      return new inc_m16(seg_ovrd, op1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "inc_m16", instruction.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("op1", MOFFS.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      IsaPrimitive op1 = getArgument("op1", args);
      return new instruction(new inc_m16(seg_ovrd, op1));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final IsaPrimitive op1;

  public inc_m16(RSEG16 seg_ovrd, IsaPrimitive op1)
  {
    this.seg_ovrd = seg_ovrd;
    this.op1 = op1;
    addArgument("seg_ovrd", seg_ovrd);
    addArgument("op1", op1);
  }

  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    // mod and rm are both 0 for this form, so image emits 00 and 000 when it reads them back.
    vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));
    op1.init(vars__);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("inc %s:%s", seg_ovrd.text(vars__), op1.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Fixed bits come first, then the segment image, the stored mod, a fixed 000, the stored rm,
    // and last the offset image.
    return String.format("001%s11011111111%s000%s%s", seg_ovrd.image(vars__), vars__.mod.access().load().toString(), vars__.rm.access().load().toString(), op1.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Shifting left by 4 multiplies the segment by 16. A segment of 0x0100 gives base 0x1000, so
    // the operand starts at 0x1000 + op1.
    vars__.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
    // Concatenates the bytes at base+op1 and base+op1+1, then joins bits 7..0 and bits 15..8 of
    // that pair into one 16-bit location. Adding a WORD zero leaves the loaded value unchanged,
    // and inc_proc_word fills tmpw_res, OF, ZF and SF.
    new inc_proc_word(new Immediate(Location.concat(Location.concat(pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load())), pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1)))).bitField(7, 0), Location.concat(pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load())), pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1)))).bitField(15, 8)).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe__, vars__);
    // This must run after the call above because it reads tmpw_res. It rebuilds the same two-byte
    // location and writes bits 15..0 of the result into it.
    Location.concat(Location.concat(pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load())), pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1)))).bitField(7, 0), Location.concat(pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load())), pe__.MEM.access(vars__.base.access().load().add(op1.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1)))).bitField(15, 8)).store(vars__.tmpw_res.access().bitField(15, 0).load());
    // op1 executes only after the memory write, so any effect of its action comes after the store.
    op1.execute(pe__, vars__);
    // When no branch is taken, instruction adds this size to IP, which moves IP 3 past this op.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }
}
