/*
 * Models lui. INFO takes a REG rt and a SHORT immediate imm and builds a bare lui, while the
 * "#root" shortcut builds it wrapped in an instruction. syntax prints rt and imm's integer value,
 * and image joins a fixed prefix with rt's image and imm's text. action writes the shifted
 * immediate into rt.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Load upper immediate: rt receives the immediate in its high half and zeros below.
 */
public final class lui extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "lui", lui.class, null);
      addArgument("rt", REG.INFO);
      // imm is declared with the SHORT type, so it arrives as an Immediate rather than an
      // addressing mode, and create casts it accordingly.
      addArgument("imm", TypeDefs.SHORT);

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rt = (REG)getArgument("rt", arguments);
      final Immediate imm = (Immediate)getArgument("imm", arguments);
      return new lui(rt, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "lui", instruction.class, null);
      addArgument("rt", REG.INFO);
      addArgument("imm", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rt = (REG)getArgument("rt", arguments);
      final Immediate imm = (Immediate)getArgument("imm", arguments);
      return new instruction(new lui(rt, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final Immediate imm;

  public lui(REG rt, Immediate imm)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rt = rt;
    this.imm = imm;

    addArgument("rt", rt);
    addArgument("imm", imm);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // imm.access() takes no arguments, so no PE or vars are needed to read the immediate.
    return String.format("lui %s, %d", this.rt.text(vars), this.imm.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // An 11-bit fixed prefix sits before rt, and imm is written through its Data toString form
    // rather than an image call.
    return String.format("00111100000%s%s", this.rt.image(vars), this.imm.access().load().toString());
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // imm is zero-extended to WORD before the shift, so its sign is never carried: 0x1234 gives
    // 0x12340000, 0xFFFF gives 0xFFFF0000, and the low 16 bits are always zero.
    this.rt.access(pe, vars).store(Data.zeroExtend(TypeDefs.WORD, this.imm.access().load()).shiftLeft(Data.valueOf(TypeDefs.WORD, 16)));
  }
}
