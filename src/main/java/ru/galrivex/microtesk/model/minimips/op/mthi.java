/*
 * Models mthi: INFO takes one REG named rs and builds a bare mthi, the "#root" shortcut builds it
 * wrapped in an instruction, syntax and image render rs, and action stores rs's value into HI.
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
 * mthi operation: copies rs into HI.
 */
public final class mthi extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "mthi", mthi.class, null);

      // Single operand rs; the destination HI is implicit.
      addArgument("rs", REG.INFO);

      addShortcut(new Info_instruction(), new String [] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      // A non-REG rs fails this cast with a ClassCastException.
      final REG rs = (REG)getArgument("rs", arguments);

      return new mthi(rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "mthi", instruction.class, null);

      addArgument("rs", REG.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final REG rs = (REG)getArgument("rs", arguments);

      // The shortcut yields an instruction wrapping mthi.
      return new instruction(new mthi(rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rs;

  public mthi(REG rs)
  {
    super();

    // NORMAL marks mthi as a real op, unlike the PSEUDO modifier that la sets.
    this.modifier = Primitive.Modifier.NORMAL;
    this.rs = rs;

    addArgument("rs", rs);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    PE pe = null;

    final TempVars vars = (TempVars) temporaryVariables;
    // Only the register's text appears, and HI is not printed.
    return String.format("mthi %s", this.rs.text(vars));
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    PE pe = null;

    final TempVars vars = (TempVars) temporaryVariables;
    // Only rs varies in the encoding; the rest is fixed.
    return String.format("000000%s000000000000000010001", this.rs.image(vars));
  }

  /**
   * LO is not touched. A later mult overwrites this HI value.
   */
  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    // pe is cast before use, so a ProcessingElement that is not a PE throws a ClassCastException
    // here.
    PE pe = (PE) processingElement;
    // mfhi in this package reads HI through index 0, so mthi followed by mfhi moves rs's value
    // into mfhi's rd; for example, rs holding 7 leaves 7 in rd.
    final TempVars vars = (TempVars) temporaryVariables;

    {
      // HI is written through index 0, the same index mult uses.
      pe.HI.access(0).store(this.rs.access(pe, vars).load());
    }
  }

  @Override
  public void init(TemporaryVariables temporaryVariables)
  {
    PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
  }

  public void decode(TemporaryVariables temporaryVariables)
  {
    PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
  }
}
