/*
 * Defines the variant printed as ldar whose rt is a REG_32 while rn stays a REG. syntax prints
 * ldar rt, [rn, #0], image appends the 5-character images of rn and rt to a fixed prefix, and
 * action delegates the load to AR_GENERAL_32. Info builds a bare instance. The #root shortcut,
 * Info_instruction, builds the same operands inside instruction, whose action advances PC by 4
 * after the load unless BRANCH was set.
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

public final class ldar_32 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ldar_32", ldar_32.class, null);
      // rt and rn use different mode types, so a caller must supply a REG_32 for rt and a REG for
      // rn, or the casts in create throw ClassCastException.
      addArgument("rt", REG_32.INFO);
      addArgument("rn", REG.INFO);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rt = ((REG_32)(getArgument("rt", args)));
      final REG rn = ((REG)(getArgument("rn", args)));
      return new ldar_32(rt, rn);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "ldar_32", instruction.class, null);
      addArgument("rt", REG_32.INFO);
      addArgument("rn", REG.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rt = ((REG_32)(getArgument("rt", args)));
      final REG rn = ((REG)(getArgument("rn", args)));
      return new instruction(new ldar_32(rt, rn));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rt;
  public final REG rn;

  public ldar_32(REG_32 rt, REG rn)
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
    // The text has the same form as ldar's: rn with index 31 prints as sp, any other index uses
    // rn.text, and rt uses REG_32's text.
    return String.format("ldar %s, [%s, #0]", rt.text(vars__), rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
    init(vars__);
    // The prefix differs from ldar's only in its second character. The same %5s rule applies, so
    // the result is 32 characters of 0s and 1s only when both register images are exactly 5
    // characters.
    return String.format("1000100011011111111111%5s%5s", rn.image(vars__), rt.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = ((PE)(procElem));
    final TempVars vars__ = ((TempVars)(tempVars));
    init(vars__);
    // AR_GENERAL_32 gets 32 where ldar hands AR_GENERAL_64 the value 64. The other immediates, 0
    // and access type 6, are the same.
    new AR_GENERAL_32(new Immediate(Data.valueOf(TypeDefs.BYTE, 0)), rt, rn, new Immediate(Data.valueOf(TypeDefs.BYTE, 32)), new Immediate(Data.valueOf(TypeDefs.AccType, 6))).execute(pe__, vars__);
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
  }
}
