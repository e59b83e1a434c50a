/*
 * Models a signed comparison of register rs against a 16-bit immediate, writing 1 or 0 into rt.
 * The descriptors take rt, rs and a SHORT immediate from a named map and return the operation bare
 * or inside an instruction. The instance then renders assembly text, an encoding string and its
 * effect on a processing element.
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
 * Set on less than immediate: rt becomes 1 if rs is below the sign-extended immediate, otherwise
 * 0.
 */
public final class slti extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "slti", slti.class, null);
      addArgument("rt", REG.INFO);
      addArgument("rs", REG.INFO);
      // The immediate uses the model's SHORT type rather than a register mode, and create casts it
      // to Immediate.
      addArgument("imm", TypeDefs.SHORT);

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rt = (REG)getArgument("rt", arguments);
      final REG rs = (REG)getArgument("rs", arguments);
      final Immediate imm = (Immediate)getArgument("imm", arguments);
      return new slti(rt, rs, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "slti", instruction.class, null);
      addArgument("rt", REG.INFO);
      addArgument("rs", REG.INFO);
      addArgument("imm", TypeDefs.SHORT);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rt = (REG)getArgument("rt", arguments);
      final REG rs = (REG)getArgument("rs", arguments);
      final Immediate imm = (Immediate)getArgument("imm", arguments);
      return new instruction(new slti(rt, rs, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final REG rs;
  public final Immediate imm;

  public slti(REG rt, REG rs, Immediate imm)
  {
    super();

    // Here the destination is rt, not rd, and it comes first in the parameters.
    this.modifier = Primitive.Modifier.NORMAL;
    this.rt = rt;
    this.rs = rs;
    this.imm = imm;

    addArgument("rt", rt);
    addArgument("rs", rs);
    addArgument("imm", imm);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // bigIntegerValue(false) reads the bits without sign, so a stored 0xFFFF prints as 0xffff even
    // though action treats it as -1.
    return String.format("slti %s, %s, 0x%x", this.rt.text(vars), this.rs.text(vars), this.imm.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // No suffix follows the immediate, and rs precedes rt here although syntax names rt first.
    return String.format("001010%s%s%s", this.rs.image(vars), this.rt.image(vars), this.imm.access().load().toString());
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // The immediate is sign-extended to a word before the compare. Example: imm 0xFFFF becomes
    // 0xFFFFFFFF, which is -1, so rs 0xFFFFFFFE (-2) gives rt 1 and rs 0 gives rt 0.
    if (this.rs.access(pe, vars).load().compareTo(Data.signExtend(TypeDefs.WORD, this.imm.access().load())) < 0)
      this.rt.access(pe, vars).store(Data.valueOf(TypeDefs.WORD, 1));
    else
      this.rt.access(pe, vars).store(Data.valueOf(TypeDefs.WORD, 0));
  }
}
