/*
 * Models the sra operation of the minimips model. Info declares its operands (registers rd and rt
 * and a 5-bit unsigned constant sa) and builds an sra from a map of primitives keyed by those
 * names. Info_instruction builds the same sra already wrapped in an instruction. Each instance
 * keeps its operands in final fields and also registers them by name through addArgument. syntax
 * renders assembler text, image renders the encoding string, and action reads rt from the
 * processing element, shifts it and writes rd.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Shift right arithmetic by the constant sa: the sign bit enters from the left.
 */
public final class sra extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sra", sra.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rt", REG.INFO);
      // Type.CARD(5) is a 5-bit unsigned type, so sa can only hold shift amounts 0 to 31.
      addArgument("sa", Type.CARD(5));

      // Attaches Info_instruction under the "#root" key; it declares the same three arguments so
      // one operand map serves both builders.
      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      // Each cast throws ClassCastException if the map holds a primitive of another kind under
      // that name.
      final REG rd = (REG)getArgument("rd", arguments);
      final REG rt = (REG)getArgument("rt", arguments);
      final Immediate sa = (Immediate)getArgument("sa", arguments);
      return new sra(rd, rt, sa);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sra", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rt", REG.INFO);
      addArgument("sa", Type.CARD(5));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rd = (REG)getArgument("rd", arguments);
      final REG rt = (REG)getArgument("rt", arguments);
      final Immediate sa = (Immediate)getArgument("sa", arguments);
      return new instruction(new sra(rd, rt, sa));
    }
  }

  /**
   * Built once when the class loads; building it also builds the Info_instruction shortcut.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rt;
  public final Immediate sa;

  public sra(REG rd, REG rt, Immediate sa)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rt = rt;
    this.sa = sa;

    addArgument("rd", rd);
    addArgument("rt", rt);
    addArgument("sa", sa);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // sa is printed in decimal through its BigInteger value, so a shift of four prints as 4.
    return String.format("sra %s, %s, %d", this.rd.text(vars), this.rt.text(vars), this.sa.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // Fields are spliced in the order rt, rd, sa, not the rd, rt, sa order of syntax; with
    // 5-character register and sa strings the total is 11 + 5 + 5 + 5 + 6 = 32 characters.
    return String.format("00000000000%s%s%s000011", this.rt.image(vars), this.rd.image(vars), this.sa.access().load().toString());
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // The shift works on rt in the type it loads with, whereas srl first casts to CARD(32); per
    // the class description the sign bit fills in, so rt = 0xFFFFFFF0 with sa = 4 gives rd =
    // 0xFFFFFFFF.
    this.rd.access(pe, vars).store(this.rt.access(pe, vars).load().shiftRight(this.sa.access().load()));
  }
}
