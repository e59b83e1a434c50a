/*
 * Models pushing a 16-bit segment register onto the stack. Info takes one RSEG16 argument, src,
 * and its "#root" shortcut builds the same op inside an instruction. syntax prints the register,
 * and image places the register's image between two fixed three-character fields. action computes
 * the stack segment base into tmp.base, lowers SP by 2, stores the register's low byte at base+SP
 * and its high byte at base+SP+1, and records an image size of 1.
 */
package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;
import ru.galrivex.microtesk.model.x86nasm.mode.RSEG16;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class push_rseg extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "push_rseg", push_rseg.class, null);
      addArgument("src", RSEG16.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The cast requires an RSEG16 under "src". Any other type throws ClassCastException.
      final RSEG16 src = (RSEG16) getArgument("src", args);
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
      final RSEG16 src = (RSEG16) getArgument("src", args);
      return new instruction(new push_rseg(src));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final RSEG16 src;

  public push_rseg(RSEG16 src)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.src = src;
    addArgument("src", src);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars tmp = (TempVars)tempVars;
  }

  public String syntax(TemporaryVariables tempVars)
  {
  final PE pe = null;
  final TempVars tmp = (TempVars)tempVars;
    init(tmp);
    return String.format("push %s", src.text(tmp));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
  final PE pe = null;
  final TempVars tmp = (TempVars)tempVars;
    init(tmp);
    // Unlike the other ops here, the operand image sits between fixed bits rather than after a
    // prefix: "000", src's image, then "110".
    return String.format("000%s110", src.image(tmp));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars tmp = (TempVars)tempVars;
    init(tmp);
    {
        // tmp.base holds SS zero-extended to addR and shifted left by 4. For example, SS 0x1000
        // gives 0x10000.
        tmp.base.access().store(Data.zeroExtend(TypeDefs.addR, pe.SS.access().load()).shiftLeft(Data.valueOf(TypeDefs.addR, 4)));
        // SP drops by 2 before the stores, so the word occupies the new SP and SP+1. For example,
        // SP 0x0100 becomes 0x00FE.
        pe.SP.access().store(pe.SP.access().load().subtract(Data.valueOf(TypeDefs.WORD, 2)));
        // Bits 7..0 of the register go to base+SP. SP is zero-extended before it is added.
        pe.MEM.access(tmp.base.access().load().add(Data.zeroExtend(TypeDefs.addR, pe.SP.access().load()))).store(src.access(pe, tmp).bitField(7, 0).load());
        // The high byte goes one address above the low byte, so the word is stored low byte first.
        // src 0x1234 puts 0x34 at SP and 0x12 at SP+1.
        pe.MEM.access(tmp.base.access().load().add(Data.zeroExtend(TypeDefs.addR, (pe.SP.access().load().add(Data.valueOf(TypeDefs.WORD, 1)))))).store(src.access(pe, tmp).bitField(15, 8)
            .load());
        // Records an image size of 1, the smallest among these ops.
        tmp.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 1));
    }
  }

  public void decode(TemporaryVariables tempVars)
  {
  final PE pe = null;
  final TempVars tmp = (TempVars)tempVars;
  }
}
