/*
 * Models a signed register addition as an instruction-set primitive. The nested Info descriptors
 * build add objects from named arguments, and the constructor records the three registers. syntax,
 * image and action render the operation as assembly text, as a bit string, and as its effect on
 * the processing element. action first writes the 33-bit sum into the shared temporary vars.temp
 * and then reads its top bits, so that store must come before the test.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.mode.REG;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Signed register addition: rd receives rs plus rt; an overflow raises IntegerOverflow and leaves
 * rd unchanged.
 */
public final class add extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "add", add.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rs", REG.INFO);
      addArgument("rt", REG.INFO);

      // Registering Info_instruction as a shortcut for the "#root" context lets the same three
      // registers build an add already wrapped in an instruction.
      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      // Arguments are looked up by the names declared above; an entry of another primitive type
      // fails the REG cast with a ClassCastException.
      final REG rd = (REG)getArgument("rd", arguments);
      final REG rs = (REG)getArgument("rs", arguments);
      final REG rt = (REG)getArgument("rt", arguments);
      return new add(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "add", instruction.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rs", REG.INFO);
      addArgument("rt", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rd = (REG)getArgument("rd", arguments);
      final REG rs = (REG)getArgument("rs", arguments);
      final REG rt = (REG)getArgument("rt", arguments);
      return new instruction(new add(rd, rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rs;
  public final REG rt;

  public add(REG rd, REG rs, REG rt)
  {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;

    // These names must match the ones declared in both Info descriptors, since they describe the
    // same operands.
    addArgument("rd", rd);
    addArgument("rs", rs);
    addArgument("rt", rt);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    return String.format("add %s, %s, %s", this.rd.text(vars), this.rs.text(vars), this.rt.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // The register fields run rs, rt, rd between a 6-character prefix and an 11-character suffix,
    // although syntax prints rd first.
    return String.format("000000%s%s%s00000100000", this.rs.image(vars), this.rt.image(vars), this.rd.image(vars));
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // The sum is taken in 33 bits: a carry into bit 32 that differs from bit 31 is an overflow.
    vars.temp.access().store(
        Data.signExtend(Type.INT(33), this.rs.access(pe, vars).load()).add(Data.signExtend(Type.INT(33), this.rt.access(pe, vars).load())));
    // For example, rs = 0x7FFFFFFF and rt = 1 give the 33-bit sum 0x080000000, whose bit 32 is 0
    // and bit 31 is 1, so the operation traps. rs = -1 and rt = 1 give 0 in 33 bits with both bits
    // 0, so rd gets 0.
    if (!vars.temp.access().bitField(32, 32).load().equals(vars.temp.access().bitField(31, 31).load())) {
      // The address of the faulting instruction is kept in COP0 register 14.
      pe.COP0_R.access(14).store(pe.CIA.access().load());
      Execution.exception("IntegerOverflow");
    } else {
      // bitField(31, 0) drops bit 32, which after the test above equals bit 31 and carries no
      // extra information.
      this.rd.access(pe, vars).store(vars.temp.access().bitField(31, 0).load());
    }
  }
}
