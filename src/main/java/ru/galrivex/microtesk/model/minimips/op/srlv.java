/*
 * Models the srlv operation, which shifts rt right with zero fill by the low bits of register rs
 * and writes rd. Info builds a bare srlv from a name-keyed map of three registers, and
 * Info_instruction builds one wrapped in an instruction. The constructor stores the registers and
 * registers them by name. syntax, image and action read those fields for text, encoding and
 * execution.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Shift right logical by the low five bits of rs.
 */
public final class srlv extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "srlv", srlv.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rt", REG.INFO);
      addArgument("rs", REG.INFO);

      // Info_instruction declares the same three registers, so one operand map serves both
      // builders.
      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rd = (REG)getArgument("rd", arguments);
      final REG rt = (REG)getArgument("rt", arguments);
      final REG rs = (REG)getArgument("rs", arguments);
      return new srlv(rd, rt, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "srlv", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rt", REG.INFO);
      addArgument("rs", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rd = (REG)getArgument("rd", arguments);
      final REG rt = (REG)getArgument("rt", arguments);
      final REG rs = (REG)getArgument("rs", arguments);
      return new instruction(new srlv(rd, rt, rs));
    }
  }

  /**
   * Shared descriptor, built at class load along with its shortcut.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rt;
  public final REG rs;

  public srlv(REG rd, REG rt, REG rs)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rt = rt;
    this.rs = rs;

    addArgument("rd", rd);
    addArgument("rt", rt);
    addArgument("rs", rs);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // Text order is rd, rt, rs.
    return String.format("srlv %s, %s, %s", this.rd.text(vars), this.rt.text(vars), this.rs.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // Encoding order is rs, rt, rd, unlike the text; with 5-character register images 6 + 15 + 11
    // = 32 characters.
    return String.format("000000%s%s%s00000000110", this.rs.image(vars), this.rt.image(vars), this.rd.image(vars));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // Only bits 4 to 0 of rs count, so rs = 33 shifts by 1. The CARD(32) cast gives zero fill and
    // the outer cast returns the value to TypeDefs.WORD: rt = 0x80000000 shifted by 31 gives 1.
    // All loads precede the store, so rd may alias rt or rs.
    this.rd.access(pe, vars).store(Data.cast(TypeDefs.WORD, Data.cast(Type.CARD(32), this.rt.access(pe, vars).load()).shiftRight(this.rs.access(pe, vars).bitField(4, 0).load())));
  }
}
