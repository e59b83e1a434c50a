/*
 * Defines ldarb, which takes a REG_32 rt and a REG base rn. It prints as ldarb rt, [rn, #0],
 * encodes as a fixed 22-character prefix followed by the 5-character images of rn and rt, and
 * executes through AR_GENERAL_32. Info builds a bare instance from the argument map. The #root
 * shortcut, Info_instruction, builds it wrapped in instruction, so a top-level ldarb clears
 * BRANCH, runs, and advances PC by 4 if BRANCH is still 0.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ldarb extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ldarb", ldarb.class, null);
      addArgument("rt", REG_32.INFO);
      addArgument("rn", REG.INFO);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rt = ((REG_32)(getArgument("rt", args)));
      final REG rn = ((REG)(getArgument("rn", args)));
      return new ldarb(rt, rn);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "ldarb", instruction.class, null);
      addArgument("rt", REG_32.INFO);
      addArgument("rn", REG.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rt = ((REG_32)(getArgument("rt", args)));
      final REG rn = ((REG)(getArgument("rn", args)));
      // The wrapper holds the new ldarb as its command, so the resulting instruction's syntax and
      // image are ldarb's own.
      return new instruction(new ldarb(rt, rn));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rt;
  public final REG rn;

  public ldarb(REG_32 rt, REG rn)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.rt = rt;
    this.rn = rn;
    addArgument("rt", rt);
    addArgument("rn", rn);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
    init(vars__);
    // Index 31 in rn selects the literal sp, so rn.i = 31 gives [sp, #0]. Any other index prints
    // through rn.text.
    return String.format("ldarb %s, [%s, #0]", rt.text(vars__), rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
    init(vars__);
    // The prefix differs from ldar_32's only in its first character. The remaining layout, rn
    // image then rt image with %5s padding, is the same.
    return String.format("0000100011011111111111%5s%5s", rn.image(vars__), rt.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = ((PE)(procElem));
    final TempVars vars__ = ((TempVars)(tempVars));
    init(vars__);
    // This is the same call as ldar_32's except that the fourth immediate is 8 rather than 32. The
    // first immediate, 0, and access type 6 are unchanged.
    new AR_GENERAL_32(new Immediate(Data.valueOf(TypeDefs.BYTE, 0)), rt, rn, new Immediate(Data.valueOf(TypeDefs.BYTE, 8)), new Immediate(Data.valueOf(TypeDefs.AccType, 6))).execute(pe__, vars__);
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
  }
}
