/*
 * Models pushing a segment register. action stores the stack segment base, SS shifted left by 4,
 * in the shared base temporary and lowers SP by 2. It then writes the register's low byte at
 * base+SP and its high byte at base+SP+1. The image places the register's code between two fixed
 * three-bit fields, and the recorded size is one byte. pop_rseg reads a word back from the same
 * two addresses in the same byte order.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.RSEG16;

public final class push_rseg extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "push_rseg", push_rseg.class, null);
      addArgument("src", RSEG16.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final RSEG16 src                       = (RSEG16)                    getArgument("src", args);

      return new push_rseg(src);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "push_rseg", instruction.class, null);
      addArgument("src", RSEG16.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final RSEG16 src                       = (RSEG16)                    getArgument("src", args);

      return new instruction(new push_rseg(src));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16                    src;

  public push_rseg(
    RSEG16                    src)
  {

    // Checked only when Java assertions are enabled; otherwise any RSEG16 passed in is kept.
    assert RSEG16.INFO.isSupported(src);

    this.src                       = src;

    addArgument("src", src);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    return String.format("push %s",
      src.syntax(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    return String.format("000%s110",
      src.image(vars__));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    init(vars__);

    // base comes from SS alone and does not depend on SP, so computing it before the subtraction
    // leaves the addresses unchanged.
    vars__.base.access().store((Data.zeroExtend(TypeDefs.addR, pe__.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4))));
    // Lowering SP first makes both stores target the new top. For example, SS=0x0800 and SP=0x0040
    // give base 0x8000 and bytes at 0x803E and 0x803F.
    pe__.SP.access().store(pe__.SP.access().load().subtract(Data.valueOf(TypeDefs.WORD, 2)));
    pe__.MEM.access(vars__.base.access().load().add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load()))).store(src.access(pe__, vars__).bitField(7, 0).load());
    pe__.MEM.access(vars__.base.access().load().add(Data.zeroExtend(TypeDefs.addR, pe__.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 1))))).store(src.access(pe__, vars__).bitField(15, 8).load());
    // One byte, as for push_r16 and pop_rseg, which also have no operand bytes beyond the opcode.
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 1));
  }
}
