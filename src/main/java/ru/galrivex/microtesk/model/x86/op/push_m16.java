/*
 * Models pushing a 16-bit word read from memory at seg_ovrd:src onto the stack at SS:SP. action
 * puts the source segment base, the segment register times 16, into the shared base temporary and
 * lowers SP by 2. It then copies the byte at base+offset to SS*16+SP and the byte at base+offset+1
 * to the next address. init clears mod and rm in the shared TempVars before initializing src, and
 * image reads them back, so image always runs init first. The image holds the segment override,
 * opcode bits, mod, a fixed field, rm and src's own image, and the recorded size is 3.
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
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.MOFFS;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class push_m16 extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "push_m16", push_m16.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("src", MOFFS.INFO);
      // The shortcut builds the same op wrapped in an instruction at the "#root" context.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final RSEG16 seg_ovrd          = (RSEG16)           getArgument("seg_ovrd", args);
      final IsaPrimitive src         =                    getArgument("src", args);

      return new push_m16(seg_ovrd, src);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "push_m16", instruction.class, null);
      addArgument("seg_ovrd", RSEG16.INFO);
      addArgument("src", MOFFS.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final RSEG16 seg_ovrd          = (RSEG16)           getArgument("seg_ovrd", args);
      final IsaPrimitive src         =                    getArgument("src", args);

      return new instruction(new push_m16(seg_ovrd, src));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16           seg_ovrd;
  public final IsaPrimitive     src;

  public push_m16(
    RSEG16           seg_ovrd,
    IsaPrimitive     src)
  {

    // These checks run only when Java assertions are enabled; otherwise the arguments are stored
    // as given.
    assert RSEG16.INFO.isSupported(seg_ovrd);
    assert MOFFS.INFO.isSupported(src);

    this.seg_ovrd      = seg_ovrd;
    this.src           = src;

    addArgument("seg_ovrd", seg_ovrd);
    addArgument("src", src);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    // mod and rm live in the shared TempVars, so each init resets them to zero before src.init
    // runs and before image reads them.
    vars__.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars__.rm.access().store(Data.valueOf(Type.CARD(3), 0));
    src.init(vars__);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    return String.format("push %s:%s",
      seg_ovrd.syntax(vars__),
      src.syntax(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    return String.format("001%s11011111111%s110%s%s",
      seg_ovrd.image(vars__),
      vars__.mod.access().load().toString(),
      vars__.rm.access().load().toString(),
      src.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    vars__.base.access().store((Data.zeroExtend(TypeDefs.addR, seg_ovrd.access(pe__, vars__).load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4))));
    // SP is lowered before the stores, so the word lands at the new SP. For example, SS=0x3000 and
    // SP=0x0020 write to 0x3001E and 0x3001F.
    pe__.SP.access().store(pe__.SP.access().load().subtract(Data.valueOf(TypeDefs.WORD, 2)));
    pe__.MEM.access( Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load())) ).store(pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load())).load());
    pe__.MEM.access( Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)).add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 1)))) ).store(pe__.MEM.access(vars__.base.access().load().add(src.access(pe__, vars__).load()).add(Data.valueOf(TypeDefs.addR, 1))).load());
    // The operand's own action runs only after both bytes have been read through its offset.
    src.execute(pe__, vars__);
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 3));
  }
}
