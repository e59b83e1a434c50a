/*
 * Models the STLXRH form with a 32-bit register rs, a 32-bit data register rt and a base register
 * rn. It exposes the op three ways: syntax gives assembly text, image gives a 32-character
 * encoding and action executes it. The nested Info builds the op from a name-keyed argument map,
 * and its shortcut Info_instruction builds the same op already wrapped in an instruction. syntax,
 * image and action each call init before reading operands, and action hands all of the work to
 * XR_GENERAL_32 with fixed settings.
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

//STLXRH  (<Ws>, <Wt>, [<Xn|SP>{,#0}])
public final class stlxrh_32 extends IsaPrimitive
{
  /**
   * Describes the op to the model. The argument names and types declared here must match the keys
   * that create reads and the names the constructor registers.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "stlxrh_32", stlxrh_32.class, null);

      addArgument("rs", REG_32.INFO);
      addArgument("rt", REG_32.INFO);
      addArgument("rn", REG.INFO);

      // Registered under "#root" so a caller can get a ready instruction straight from this
      // description, without building the op and wrapping it separately.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // Each cast throws ClassCastException if the map holds a primitive of another type under
      // that name.
      final REG_32 rs = (REG_32) getArgument("rs", args);
      final REG_32 rt = (REG_32) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);

      return new stlxrh_32(rs, rt, rn);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "stlxrh_32", instruction.class, null);

      addArgument("rs", REG_32.INFO);
      addArgument("rt", REG_32.INFO);
      addArgument("rn", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rs = (REG_32) getArgument("rs", args);
      final REG_32 rt = (REG_32) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);

      // Reads the same operands as Info.create, but returns the op inside an instruction.
      return new instruction( new stlxrh_32(rs, rt, rn));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG_32 rs;
  public final REG_32 rt;
  public final REG rn;

  public stlxrh_32(final REG_32 rs, final REG_32 rt, final REG rn)
  {
    this.modifier = Primitive.Modifier.NORMAL;

    this.rs = rs;
    this.rt = rt;
    this.rn = rn;

    // Registers the operands with the base class under the same names Info declares, so lookups by
    // name find them.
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

    // An rn holding index 31 prints as "sp" instead of its own text, and the offset is always
    // printed as #0, so rn with index 31 yields "[sp, #0]".
    return String.format("stlxrh %s, %s, [%s, #%d]",
                         rs.text(vars), rt.text(vars), rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(vars), 0);
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;

    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // Fixed bits frame three 5-character fields in the order rs, rn, rt: 11 + 5 + 6 + 5 + 5 = 32
    // characters when each register image fills its width.
    return String.format("01001000000%5s111111%5s%5s",
                         rs.image(vars),
                         rn.image(vars),
                         rt.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // There is only one data register, so a fresh REG_32 with index 31 fills the second register
    // slot. The remaining immediates are fixed constants passed to XR_GENERAL_32 as they stand.
    new XR_GENERAL_32(new Immediate(Data.valueOf(TypeDefs.BYTE, 1)),
                      rs,
                      rt,
                      new REG_32(new Immediate(Data.valueOf(TypeDefs.INDEX, 31))),
                      rn,
                      new Immediate(Data.valueOf(TypeDefs.BYTE, 16)),
                      new Immediate(Data.valueOf(TypeDefs.AccType, 6)),
                      new Immediate(Data.valueOf(TypeDefs.BIT, 0)),
                      new Immediate(Data.valueOf(TypeDefs.BYTE, 16))).execute(pe, vars);
  }

  /**
   * Does nothing beyond casting the temporaries; no operand is derived from an encoding here.
   */
  public void decode(final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
