/*
 * Models a post-indexed STR of a 64-bit register rt through base rn with a 9-bit offset imm9. It
 * produces assembly text, a 32-character encoding and an executable action. Info builds the op
 * from a name-keyed argument map, and its "#root" shortcut Info_instruction builds the same op
 * wrapped in an instruction. syntax, image and action call init first. action delegates execution
 * to R_GENERAL_64 and passes the offset after sign-extending it to 64 bits.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

//STR (<Xt>, [<Xn|SP>], #<simm>)
public final class str_postindex extends IsaPrimitive
{
  /**
   * Lists the two register operands and the offset; the names must match the keys create reads and
   * the names the constructor registers.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "str_postindex", str_postindex.class, null);

      addArgument("rt", REG.INFO);
      addArgument("rn", REG.INFO);

      // imm9 is declared with a plain 9-bit integer type rather than a register mode, which is why
      // create receives it as an Immediate.
      addArgument("imm9", Type.INT(9));

      // The shortcut lets a caller obtain the op already wrapped in an instruction from this same
      // description.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rt = (REG) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);
      // A primitive of a different type under any of these names makes the cast throw
      // ClassCastException.
      final Immediate imm9 = (Immediate) getArgument("imm9", args);

      return new str_postindex(rt, rn, imm9);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "str_postindex", instruction.class, null);

      addArgument("rt", REG.INFO);
      addArgument("rn", REG.INFO);

      addArgument("imm9", Type.INT(9));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rt = (REG) getArgument("rt", args);
      final REG rn = (REG) getArgument("rn", args);
      final Immediate imm9 = (Immediate) getArgument("imm9", args);

      return new instruction( new str_postindex(rt, rn, imm9));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rt;
  public final REG rn;
  public final Immediate imm9;   // -256..255

  public str_postindex(final REG rt, final REG rn, final Immediate imm9)
  {
    this.modifier = Primitive.Modifier.NORMAL;

    this.rt = rt;
    this.rn = rn;
    this.imm9 = imm9;

    // Operands are registered under the names Info uses, so the base class can look them up
    // consistently.
    addArgument("rt", rt);
    addArgument("rn", rn);
    addArgument("imm9", imm9);
  }

  @Override
  // To calculate the value of variables used in the text it should be always executed before invocation of "text"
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

    // An rn with index 31 prints as "sp". The offset is printed with %d from the BigInteger that
    // imm9's loaded value returns, so it appears as a decimal number.
    return String.format("str %s, [%s], #%d",
                         rt.text(vars), rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)) ? "sp" : rn.text(vars), imm9.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;

    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // imm9 sits in a 9-character field ahead of rn and rt: 11 + 9 + 2 + 5 + 5 = 32. %9s only sets
    // a minimum width, padded on the left with spaces, so a 32-character result needs an imm9
    // string of exactly 9 characters.
    return String.format("11111000000%9s01%5s%5s",
                         imm9.access().load().toString(),
                         rn.image(vars),
                         rt.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);

    // rt and rn go in unchanged, and the leading flags, byte values and access type are fixed
    // constants. imm9 is sign-extended to a 64-bit CARD: a 9-bit value of 0x1FF becomes all 64
    // bits set, while 0x0FF stays 255.
    new R_GENERAL_64(new Immediate(Data.valueOf(TypeDefs.BIT, 1)),
                     new Immediate(Data.valueOf(TypeDefs.BIT, 1)),
                     new Immediate(Data.valueOf(TypeDefs.BYTE, 1)),
                     new Immediate(Data.valueOf(TypeDefs.BIT, 0)),
                     rt,
                     rn,
                     new Immediate(Data.signExtend( Type.CARD(64), imm9.access().load() )),
                     new Immediate(Data.valueOf(TypeDefs.BYTE, 64)),
                     new Immediate(Data.valueOf(TypeDefs.AccType, 0))).execute(pe, vars);
  }

  /**
   * Empty apart from the cast; decoding derives nothing for this op.
   */
  public void decode(final ru.galrivex.microtesk.model.TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
    
  }
}
