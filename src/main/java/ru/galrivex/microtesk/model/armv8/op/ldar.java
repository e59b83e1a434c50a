/*
 * Defines the ldar operation on a register rt and a base register rn. syntax prints ldar rt, [rn,
 * #0]. image builds a bit string from a fixed 22-character prefix followed by the rn and rt
 * images. action delegates the load to AR_GENERAL_64. Info builds a bare instance from the rt and
 * rn arguments, while the #root shortcut Info_instruction builds it inside instruction, so PC
 * advances after the load when no branch is flagged.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ldar extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ldar", ldar.class, null);
      addArgument("rt", REG.INFO);
      addArgument("rn", REG.INFO);
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rt = ((REG)(getArgument("rt", args)));
      final REG rn = ((REG)(getArgument("rn", args)));
      return new ldar(rt, rn);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "ldar", instruction.class, null);
      addArgument("rt", REG.INFO);
      addArgument("rn", REG.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rt = ((REG)(getArgument("rt", args)));
      final REG rn = ((REG)(getArgument("rn", args)));
      return new instruction(new ldar(rt, rn));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final REG rn;

  public ldar(REG rt, REG rn)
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
    // When rn's index i equals 31, the base is printed as sp instead of rn's own text, so index 31
    // renders as [sp, #0]. Every other index uses rn.text.
    return String.format("ldar %s, [%s, #0]", rt.text(vars__), rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
    init(vars__);
    // %5s pads but never truncates, and rn's image comes before rt's. The result is a 32-character
    // string of 0s and 1s only when each register image is exactly 5 characters. A shorter image
    // is left-padded with spaces, and a longer one lengthens the string.
    return String.format("1100100011011111111111%5s%5s", rn.image(vars__), rt.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = ((PE)(procElem));
    final TempVars vars__ = ((TempVars)(tempVars));
    init(vars__);
    // AR_GENERAL_64 receives the immediates 0, rt, rn, 64 and access type 6. ldar_32 and ldarb
    // instead call AR_GENERAL_32 with 32 and 8 in the fourth position.
    new AR_GENERAL_64(new Immediate(Data.valueOf(TypeDefs.BYTE, 0)), rt, rn, new Immediate(Data.valueOf(TypeDefs.BYTE, 64)), new Immediate(Data.valueOf(TypeDefs.AccType, 6))).execute(pe__, vars__);
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
  }
}
