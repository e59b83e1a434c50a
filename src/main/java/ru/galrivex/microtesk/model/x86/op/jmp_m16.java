/*
 * Indirect jump that reads a 16-bit target from memory at a segment:offset address and stores it
 * in NEXTPC relative to IP. seg_ovrd is a segment register operand and rel a memory offset
 * operand. Info builds both, and Info_instruction wraps the result in instruction. init writes the
 * shared mod and rm temporaries that image reads, and syntax, image and action each call init
 * first.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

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
 * Jumps to the address held in the word at seg_ovrd:rel.
 */
public final class jmp_m16 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "jmp_m16", jmp_m16.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("rel", MOFFS.INFO);

      // Lets jmp_m16 be built directly as a whole instruction at "#root".
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      IsaPrimitive rel = getArgument("rel", args);
      return new jmp_m16(seg_ovrd, rel);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "jmp_m16", instruction.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("rel", MOFFS.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      RSEG16 seg_ovrd = (RSEG16)getArgument("seg_ovrd", args);
      IsaPrimitive rel = getArgument("rel", args);
      return new instruction(new jmp_m16(seg_ovrd, rel));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 seg_ovrd;
  public final IsaPrimitive rel;

  public jmp_m16(RSEG16 seg_ovrd, IsaPrimitive rel)
  {
    this.seg_ovrd = seg_ovrd;
    this.rel = rel;
    addArgument("seg_ovrd", seg_ovrd);
    addArgument("rel", rel);
  }

  public void init(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    // mod 00 and rm 000 fill the ModR/M fields that image formats, so they must be stored before
    // image reads them.
    vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));
    // rel shares the same temporaries, so its own init runs inside this one.
    rel.init(vars__);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    return String.format("jmp %s:%s", seg_ovrd.text(vars__), rel.text(vars__));
  }

  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Emits a prefix of 001, seg_ovrd's bits and 110, then opcode 11111111, then ModR/M as mod,
    // reg field 100 and rm, then rel's image.
    return String.format("001%s11011111111%s100%s%s", seg_ovrd.image(vars__), vars__.mod.access().load().toString(), vars__.rm.access().load().toString(), rel.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The segment value is widened to addR and shifted left by 4, so a segment of 0x1000 gives a
    // base of 0x10000.
    vars__.base.access().store(Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
    // The target word is read from MEM at base+rel and base+rel+1. Those two bytes are joined,
    // then bits 7..0 and 15..8 of that join are joined again, which swaps the halves. A word of
    // 0x0200 with IP 0x0150 stores 0x00B0.
    pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // NEXTPC holds the distance from IP to the target.
    pe__.NEXTPC.access().store(Location.concat(Location.concat(pe__.MEM.access(vars__.base.access().load().add(rel.access(pe__, vars__).load())), pe__.MEM.access(vars__.base.access().load().add(rel.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1)))).bitField(7, 0), Location.concat(pe__.MEM.access(vars__.base.access().load().add(rel.access(pe__, vars__).load())), pe__.MEM.access(vars__.base.access().load().add(rel.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1)))).bitField(15, 8)).load().subtract(pe__.IP.access().load()));
    // rel.execute runs only after NEXTPC is stored, so the memory read above uses rel as it was
    // before execute.
    rel.execute(pe__, vars__);
  }
}
