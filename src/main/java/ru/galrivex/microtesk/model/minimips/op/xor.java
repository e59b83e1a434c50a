/*
 * Models the xor operation, which writes the bitwise exclusive or of registers rs and rt to rd.
 * Info builds a bare xor from a name-keyed map of three registers, and Info_instruction builds one
 * wrapped in an instruction. The constructor stores the registers and registers them by name.
 * syntax, image and action read those fields for text, encoding and the register update.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Bitwise exclusive or of two registers.
 */
public final class xor extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "xor", xor.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rs", REG.INFO);
      addArgument("rt", REG.INFO);

      // Info_instruction takes the same three registers, so one map serves both builders.
      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rd = (REG)getArgument("rd", arguments);
      final REG rs = (REG)getArgument("rs", arguments);
      final REG rt = (REG)getArgument("rt", arguments);
      return new xor(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "xor", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rs", REG.INFO);
      addArgument("rt", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rd = (REG)getArgument("rd", arguments);
      final REG rs = (REG)getArgument("rs", arguments);
      final REG rt = (REG)getArgument("rt", arguments);
      return new instruction(new xor(rd, rs, rt));
    }
  }

  /**
   * Shared descriptor, built at class load along with its shortcut.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rs;
  public final REG rt;

  public xor(REG rd, REG rs, REG rt)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;

    addArgument("rd", rd);
    addArgument("rs", rs);
    addArgument("rt", rt);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // Text order is rd, rs, rt.
    return String.format("xor %s, %s, %s", this.rd.text(vars), this.rs.text(vars), this.rt.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // Encoding order is rs, rt, rd; with 5-character register images 6 + 15 + 11 = 32 characters.
    return String.format("000000%s%s%s00000100110", this.rs.image(vars), this.rt.image(vars), this.rd.image(vars));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // Each result bit is 1 where the inputs differ: 0b1100 xor 0b1010 gives 0b0110, and a register
    // xor itself gives 0. Both loads precede the store, so rd may alias rs or rt.
    this.rd.access(pe, vars).store(this.rs.access(pe, vars).load().xor(this.rt.access(pe, vars).load()));
  }
}
