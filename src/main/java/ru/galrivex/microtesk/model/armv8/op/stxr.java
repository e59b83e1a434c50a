/*
 * Models the 64-bit STXR form with a 32-bit register rs, a 64-bit data register rt and a base
 * register rn. syntax yields assembly text, image yields a 32-character encoding and action
 * executes the op. Info builds the op from a name-keyed argument map, and its "#root" shortcut
 * Info_instruction produces it wrapped in an instruction. All three paths call init first, and
 * action delegates to XR_GENERAL_64 with fixed constants.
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

//STXR  (<Ws>, <Xt>, [<Xn|SP>{,#0}])
public final class stxr extends IsaPrimitive
{
  /**
   * Declares rs as a 32-bit register and rt and rn as 64-bit registers, under the names create and
   * the constructor also use.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "stxr", stxr.class, null);

      addArgument("rs", REG_32.INFO);
      addArgument("rt", REG.INFO);
      addArgument("rn", REG.INFO);

      // The shortcut gives callers a ready instruction built from this same description.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Each cast throws ClassCastException if the map holds a different primitive type under that
      // name.
      final REG_32 rs = (REG_32) getArgument("rs", args);
      final REG rt = (REG) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);

      return new stxr(rs, rt, rn);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "stxr", instruction.class, null);

      addArgument("rs", REG_32.INFO);
      addArgument("rt", REG.INFO);
      addArgument("rn", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rs = (REG_32) getArgument("rs", args);
      final REG rt = (REG) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);

      return new instruction( new stxr(rs, rt, rn));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rs;
  public final REG rt;
  public final REG rn;

  public stxr(final REG_32 rs, final REG rt, final REG rn)
  {
    this.modifier = Primitive.Modifier.NORMAL;

    this.rs = rs;
    this.rt = rt;
    this.rn = rn;

    // The base class records the operands under the names Info declares.
    addArgument("rs", rs);
    addArgument("rt", rt);
    addArgument("rn", rn);
  }

  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;

    final TempVars vars = (TempVars) tempVars;

  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;

    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // An rn with index 31 prints as "sp", and the offset is always #0, so the base operand then
    // reads "[sp, #0]".
    return String.format("stxr %s, %s, [%s, #%d]",
                         rs.text(vars), rt.text(vars), rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(vars), 0);
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;

    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Fields follow the order rs, rn, rt between fixed bits: 11 + 5 + 6 + 5 + 5 = 32 characters
    // when each register image fills its width.
    return String.format("11001000000%5s011111%5s%5s",
                         rs.image(vars),
                         rn.image(vars),
                         rt.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // With a single data register, a fresh REG with index 31 takes the second register slot and
    // the flag is 0. The byte values and access type are fixed constants passed to XR_GENERAL_64
    // as they stand.
    new XR_GENERAL_64(new Immediate(Data.valueOf(TypeDefs.BYTE, 1)),
                      rs,
                      rt,
                      new REG(new Immediate(Data.valueOf(TypeDefs.INDEX, 31))),
                      rn,
                      new Immediate(Data.valueOf(TypeDefs.BYTE, 64)),
                      new Immediate(Data.valueOf(TypeDefs.AccType, 4)),
                      new Immediate(Data.valueOf(TypeDefs.BIT, 0)),
                      new Immediate(Data.valueOf(TypeDefs.BYTE, 64))).execute(pe, vars);
  }

  /**
   * Does nothing beyond casting the temporaries.
   */
  public void decode(final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
